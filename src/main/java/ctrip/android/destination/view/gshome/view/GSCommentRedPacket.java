package ctrip.android.destination.view.gshome.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import ctrip.android.destination.view.external.GSH5Util;

/**
 * The red packet offered after a comment is sent, over {@link GSRedPacketDialog}: shown closed,
 * opened by a tap that scratches the card, then the prize with a share button, or the result
 * without one.
 */
public class GSCommentRedPacket {
    private final GSRedPacketDialog dialog = new GSRedPacketDialog();
    private final Activity activity;

    public GSCommentRedPacket(Activity activity, String pageCode) {
        this.activity = activity;
    }

    /** Shows the closed packet. */
    public void a(Activity activity, String ruleTitle) {
        dialog.show2(activity);
    }

    /** What a tap on the closed packet does; ruleUrl is the rule page the opened packet links to. */
    public void a(View.OnClickListener openListener, String ruleUrl, String ruleTitle) {
        dialog.showClosed(openListener);
    }

    /** The result with no prize to share: title above, note below. */
    public void a(String desc, String title, String note, String ruleLink) {
        dialog.showPrizeResult(title, note);
    }

    /** The prize won: title above, note below, the share button, and the rule link. */
    public void a(String desc, String note, String title, View.OnClickListener shareListener, final String ruleLink) {
        dialog.showOpened(title, note, shareListener, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(ruleLink)) {
                    GSH5Util.openUrl(activity, ruleLink, "");
                }
            }
        });
    }
}
