package ctrip.android.destination.view.support.share;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.view.travels.model.DetailViewModel;

/**
 * Plain data holder passed to the share helpers; every field may be null or zero unless the caller
 * sets it.
 */
public class ShareInfoModel {
	public DetailViewModel viewModel;
	public DistrictJournalDetailSearchResponse model;
	public String title;
	public String nickName;
	public boolean isOld;
	public boolean isPublishShare;
	public int lookCount;
	public int loveCount;
	public String weixinShareContent;
	public String sinaWeiboShareContent;
	public String imgUrl;
	public String shareUrl;
	/** The circle (moments) title, the QQ zone and QQ friend texts. */
	public String CircleTitle;
	public String QQZoneContext;
	public String QQFriendContext;
	/** A bundled picture to share when the picture address cannot be loaded. */
	public int imgResource;

}
