/*
 * Gives one null-or-empty test across text, collections, maps and arrays, with isNotEmpty as its
 * negation.
 */
package app.common.base.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class CollectionUtils {

    /**
     * True for null, an empty text, collection or map, and an array of length 0.
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        // Only length counts, so " " is not empty.
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        // Array.getLength works for primitive arrays too, so an empty int[] counts as empty.
        if (o.getClass().isArray()) {
            return Array.getLength(o) == 0;
        }
        // Any other type, such as the number 0, counts as not empty.
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }
}
