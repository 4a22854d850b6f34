/*
 * Validates version text and invite-code text with whole-string regular expressions; null fails
 * both.
 */
package app.common.base.util;

public class ValidationUtils {

    /**
     * A version with its separators removed: digits only.
     */
    public static boolean isValidVersion(String version) {
        // "1.2.3" fails until its dots are removed, and "" fails because + needs at least one
        // digit.
        return version != null && version.matches("\\d+");
    }

    /**
     * An invite code: 16 letters or digits.
     */
    public static boolean isValidCode(String code) {
        return code != null && code.matches("[0-9a-zA-Z]{16}");
    }
}
