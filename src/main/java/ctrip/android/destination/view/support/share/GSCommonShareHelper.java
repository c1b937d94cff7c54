/*
 * Builds share content for an item from a ShareInfoModel and hands it to CTShare. doShare or
 * doShareWithListener creates a CTShare on the stored activity and passes it mShareListener.
 * CTShare calls that listener for the chosen channel, and it delegates to getShareContent.
 * getShareContent picks the channel's text and pairs it with the model's title and link, plus
 * either its picture address or a bundled bitmap.
 */
package ctrip.android.destination.view.support.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;

import ctrip.android.destination.view.GSHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;

public class GSCommonShareHelper {
	   private FragmentActivity mActivity;
	    private ShareInfoModel mShareInfo;
	    /** Whether the share may tell the user how it ended; callers that do so themselves clear it. */
	    public boolean isToast = true;

	    /**
	     * The default listener ignores every outcome; doShareWithListener overwrites this field,
	     * and later doShare calls keep using the replacement.
	     */
	    public CTShare.CTShareResultListener shareResultListener = new CTShare.CTShareResultListener()
	    {

	        @Override
	        public void onShareResultBlock(
	                ctrip.business.share.CTShare.CTShareResult shareResult,
	                ctrip.business.share.CTShare.CTShareType shareType,
	                String shareErrMsg)
	        {
	        }
	    };

	    public CTShare.CTShareDataSourceListener mShareListener    = new CTShare.CTShareDataSourceListener()
	    {
	        @Override
	        public CTShareModel getShareModel(CTShare.CTShareType shareType)
	        {
	            // Without application resources no model is returned, so the chosen channel gets
	            // nothing to share.
	            if (CtripBaseApplication.getInstance().getResources() == null )
	            {
	                return null;
	            }
	            return GSCommonShareHelper.this.getShareContent(shareType);
	        }
	    };

	/**
	 * 分享
	 * 
	 * @param activity
	 * @param shareInfo
	 */
	public GSCommonShareHelper(FragmentActivity activity, ShareInfoModel shareInfo) {

		super();

		// Sets GSHomeActivity's context from the application's base context before any share can
		// start.
		GSHomeActivity.initContext(CtripBaseApplication.getInstance()
				.getBaseContext());
		this.mActivity = activity;
		this.mShareInfo = shareInfo;
	}

	/**
	 * 执行分享操作
	 */
	public void doShare() {
		startShareWork();
	}

	/**
	 * Shares, and tells the listener how the share ended.
	 */
	public void doShareWithListener(CTShare.CTShareResultListener listener) {
		// Assigned before startShareWork, because the new CTShare receives whatever listener this
		// field holds at that moment.
		shareResultListener = listener;
		startShareWork();
	}

	/**
	 * 获取分享内容
	 * 
	 * @param shareType
	 *            分享类型
	 */
	final CTShareModel getShareContent(CTShare.CTShareType shareType) {

		if (CtripBaseApplication.getInstance().getResources() == null) {
			return null;
		}

		// 分享内容
		String shareContent = " ";
		// 具体的分享内容
		switch (shareType) {

		case CTShareTypeWeixinFriend:
			// 微信好友
			shareContent = mShareInfo.weixinShareContent;
			break;

		case CTShareTypeWeixinCircle:
			// 微信朋友圈
			shareContent = mShareInfo.weixinShareContent;
			break;

		case CTShareTypeSinaWeibo:
			// 新浪微博
			shareContent = mShareInfo.sinaWeiboShareContent;
			break;
		case CTShareTypeSMS:
			// 短信
		case CTShareTypeCopy:
			// 复制
		case CTShareTypeEmail:
			// 邮箱
		case CTShareTypeQQ:
			// QQ
		case CTShareTypeQQZone:
			// QQ空间
		case CTShareTypeOSMore:
			// 系统分享
			shareContent = mShareInfo.sinaWeiboShareContent;
			break;
		default:
			break;
		}
		CTShareModel model = null;
		// A null or empty imgUrl falls back to a bitmap decoded from a bundled resource; otherwise
		// the address string itself goes into the model.
		if (TextUtils.isEmpty(mShareInfo.imgUrl)) {

			// 分享默认图片
			Bitmap shareImg = BitmapFactory.decodeResource(
					mActivity.getResources(), 2130838323);
			// The title is the same mShareInfo.title on every channel; only the body text differs.
			model = new CTShareModel(mShareInfo.title, shareContent,// 标题，内容
					mShareInfo.shareUrl, shareImg);// 链接地址, 默认分享图片
		} else {
			model = new CTShareModel(mShareInfo.title, shareContent,// 标题，内容

					mShareInfo.shareUrl, mShareInfo.imgUrl);// 链接地址, 自定义分享图片
		}
		return model;
	}

	/** 打开分享 */
	private void startShareWork() {

		CTShare share = new CTShare(mActivity, "");
		share.doCustomShare(mShareListener, shareResultListener);
	}
}
