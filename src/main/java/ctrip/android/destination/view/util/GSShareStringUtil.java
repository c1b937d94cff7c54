package ctrip.android.destination.view.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;

/** What a destination page shares: its texts for each channel, its page address and its picture. */
public class GSShareStringUtil {

    /**
     * A friend gets the friend text with the circle text under it; the other channels the longer
     * text. The picture is the page's cover, or the default share picture when there is none.
     */
    public static CTShareModel getShareContent(CTShare.CTShareType shareType, String districtName, Bitmap cover, Resources resources,
                                               int districtId, String districtEName) {
        Bitmap bitmap = cover != null ? cover : BitmapFactory.decodeResource(resources, R.drawable.share_defalt_image);
        String url = String.format(GSH5Url.baseUrl + "html5/you/place/%s.html", districtEName + districtId);
        if (shareType == CTShare.CTShareType.CTShareTypeWeixinFriend) {
            return new CTShareModel(districtName + "好像很不错，快来行旅网攻略社区看看。",
                    "好想去旅行，刚在行旅网发现了一个好地方：" + districtName + ",一起去看看？", url, bitmap);
        }
        return new CTShareModel("好想去旅行，刚在行旅网发现了一个好地方：" + districtName + "，感兴趣的小伙伴都来看看。", "", url, bitmap);
    }
}
