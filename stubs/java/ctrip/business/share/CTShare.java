/* Host stand-in: the host's share panel. The stand-in has no panel and no share channels: it asks
   the page for what it would share to the system's share ("more"), keeps that, hands its text to
   the system's share sheet and reports success. */
package ctrip.business.share;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CTShare {

    public enum CTShareType {
        CTShareTypeWeixinFriend, CTShareTypeWeixinCircle, CTShareTypeSinaWeibo, CTShareTypeQQ, CTShareTypeQQZone,
        CTShareTypeSMS, CTShareTypeEmail, CTShareTypeCopy, CTShareTypeOSMore, CTShareTypeIMFriend
    }

    public enum CTShareResult {
        CTShareResultSuccess, CTShareResultFail, CTShareResultCancel
    }

    /**
     * Gives what to share for a channel: a page answers getShareModel or, in the older form,
     * getShareContent (with its cache settings).
     */
    public interface CTShareDataSourceListener {
        default CTShareModel getShareModel(CTShareType shareType) {
            return getShareContent(shareType);
        }

        default CTShareModel getShareContent(CTShareType shareType) {
            return null;
        }

        default boolean needCache() {
            return false;
        }

        default String getCachedContentKey() {
            return null;
        }
    }

    public interface CTShareResultListener {
        void onShareResultBlock(CTShareResult shareResult, CTShareType shareType, String shareErrMsg);
    }

    private static final List<CTShareModel> shared = Collections.synchronizedList(new ArrayList<CTShareModel>());
    private final Activity activity;

    /** The business code names the page's share channel setup at the host; the stand-in has one sheet. */
    public CTShare(Activity activity, String businessCode) {
        this.activity = activity;
    }

    /** What was shared so far, oldest first. */
    public static List<CTShareModel> getSharedModels() {
        synchronized (shared) {
            return new ArrayList<>(shared);
        }
    }

    public void doCustomShare(CTShareDataSourceListener source, CTShareResultListener result) {
        CTShareType type = CTShareType.CTShareTypeOSMore;
        CTShareModel model = source == null ? null : source.getShareModel(type);
        if (model == null) {
            if (result != null) {
                result.onShareResultBlock(CTShareResult.CTShareResultFail, type, "nothing to share");
            }
            return;
        }
        shared.add(model);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, model.title)
                .putExtra(Intent.EXTRA_TEXT, join(model.content, model.webpageUrl));
        activity.startActivity(Intent.createChooser(send, model.title));
        if (result != null) {
            result.onShareResultBlock(CTShareResult.CTShareResultSuccess, type, "");
        }
    }

    private static String join(String text, String url) {
        if (url == null || url.isEmpty()) {
            return text;
        }
        return text == null || text.isEmpty() ? url : text + " " + url;
    }
}
