/*
 * Forwards each step of the red packet to one GSRedPacketDialog made with the object: show opens
 * it, showClosed sets the tap that opens it, and showPrizeResult or showOpened fill in the result.
 */
package ctrip.android.destination.view.gshome.view;

import android.app.Activity;
import android.view.View;

/**
 * The red packet offered after a comment is sent, over {@link GSRedPacketDialog}: shown closed,
 * opened by a tap that scratches the card, then the prize with a share button, or the result
 * without one.
 */
public class GSCommentRedPacket {
    private final GSRedPacketDialog dialog = new GSRedPacketDialog();

    /** A packet for the activity's page (the page code names it in the page's traces). */
    public GSCommentRedPacket(Activity activity, String pageCode) {
    }

    /** Shows the closed packet. */
    public void show(Activity activity, String ruleTitle) {
        // The dialog is shown through show2 with the activity alone.
        dialog.show2(activity);
    }

    /** What a tap on the closed packet does; ruleUrl is the rule page the opened packet links to. */
    public void showClosed(View.OnClickListener openListener, String ruleUrl, String ruleTitle) {
        dialog.showClosed(openListener);
    }

    /** The result with no prize to share: title above, note below. */
    public void showPrizeResult(String desc, String title, String note, View.OnClickListener ruleLink) {
        dialog.showPrizeResult(title, note);
    }

    /** The prize won: title above, note below, the share button, and the rule link. */
    public void showOpened(String desc, String note, String title, View.OnClickListener shareListener, View.OnClickListener ruleLink) {
        // The dialog takes title before note, the reverse of the order of this method's note and
        // title parameters.
        dialog.showOpened(title, note, shareListener, ruleLink);
    }
}
