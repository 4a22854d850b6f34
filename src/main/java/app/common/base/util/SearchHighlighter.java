/*
 * Collects the positions of a key in a text by calling indexOf repeatedly.
 */
package app.common.base.util;

import java.util.ArrayList;
import java.util.List;

public class SearchHighlighter {

    /**
     * Every start index of key in text; empty for a null or empty key or text.
     */
    public static List<Integer> findMatches(String text, String key) {
        List<Integer> matches = new ArrayList<>();
        // The empty-key guard also stops an endless loop: indexOf("") finds index 0, and the
        // search would never move forward.
        if (text == null || key == null || key.isEmpty()) {
            return matches;
        }
        int index = text.indexOf(key);
        while (index != -1) {
            matches.add(index);
            // The search resumes after the whole match, so matches never overlap: "aaaa" with key
            // "aa" gives [0, 2].
            index = text.indexOf(key, index + key.length());
        }
        return matches;
    }
}
