package app.scenic.data;

import com.github.megatronking.stringfog.xor.StringFogImpl;

/**
 * 字符串解码器，内部使用 StringFog XOR 算法解密字符串
 */
public final class StringDecoder {

    public static final StringFogImpl fog = new StringFogImpl();

    /**
     * 解码加密后的字符串
     * @param encrypted 加密后的字符串
     * @return 解密后的明文字符串
     */
    public static String decrypt(String encrypted) {
        return fog.decrypt(encrypted, "STRINGFOG_KEY_PLACEHOLDER");
    }
}
