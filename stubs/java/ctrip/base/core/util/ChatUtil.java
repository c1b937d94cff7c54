/* Host stand-in: the host's chat (instant messages) counters. The stand-in has no message service,
   so no conversation holds unread messages. */
package ctrip.base.core.util;

public class ChatUtil {
    public static int getUnreadMessageCountByUser(String uid) {
        return 0;
    }

    public static int getUnreadMessageTotalCount() {
        return 0;
    }
}
