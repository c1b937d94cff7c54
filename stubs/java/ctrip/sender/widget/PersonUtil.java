/* Host stand-in: the host's check of a person's name as written in Chinese characters. */
package ctrip.sender.widget;

public class PersonUtil {

    /**
     * 1 when the name is Chinese characters (with the middle dot a transcribed foreign name takes,
     * and spaces), 0 otherwise.
     */
    public static int isValidCN(String name) {
        if (name == null || name.trim().isEmpty()) {
            return 0;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c != ' ' && c != '·' && Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
                return 0;
            }
        }
        return 1;
    }
}
