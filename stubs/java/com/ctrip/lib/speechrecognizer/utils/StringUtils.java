/* Host stand-in: the string helper of the host's speech-recognizer library. */
package com.ctrip.lib.speechrecognizer.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
