/*
 * Splits a string on a regular-expression separator into a list, and returns an empty list when
 * the input is null or empty.
 */
package ctrip.android.destination.view.story.helper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GSTripShootStringUtil {
    public static List<String> separationStr2List(String oldStr, String separationStr) {
        if (TextUtils.isEmpty(oldStr)) return new ArrayList<>();
        // The separator is a regular expression, so characters such as "|" or "." must be escaped
        // by the caller.
        String[] stringArray = oldStr.split(separationStr);
        // Arrays.asList gives a fixed-size list, so add or remove on this result throws, while the
        // empty-input result can grow.
        return Arrays.asList(stringArray);
    }
}
