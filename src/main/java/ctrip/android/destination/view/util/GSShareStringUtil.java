package ctrip.android.destination.view.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;

public class GSShareStringUtil
{
  public static CTShareModel getShareContent(CTShare.CTShareType shareType, String placeName, Bitmap bitmap, Resources resources, int placeId, String placePrefix)
  {

          // Returns null for every share type when the application has no resources.
          if (CtripBaseApplication.getInstance().getResources() == null)
          {
                  return null;
          }
    Bitmap shareBitmap = getShareBitmap(bitmap, resources);
    String shareUrl = getShareURl(placeId, placePrefix);
    String shareContent = getShareContent(placeName);
    // Only a WeChat friend share gets body text; every other channel falls to the default with the
    // circle title and empty content.
    switch (shareType)
      {
      case CTShareTypeWeixinFriend:
        return new CTShareModel(getWeixinFriendShareTitle(placeName), shareContent, shareUrl, shareBitmap);
      case CTShareTypeSinaWeibo:
      case CTShareTypeQQ:
      case CTShareTypeWeixinCircle:
      case CTShareTypeQQZone:
      case CTShareTypeSMS:
      case CTShareTypeCopy:
      case CTShareTypeEmail:
      case CTShareTypeOSMore:
      default:
        return new CTShareModel(getWeixinCircleShareTitle(placeName), "", shareUrl, shareBitmap);
      }
  }

  public static String getWeixinFriendShareTitle(String placeName)
  {    String groupName;
      groupName = placeName + "好像很不错，快来游趣攻略社区看看。";
      return groupName;
  }

  public static String getWeixinCircleShareTitle(String placeName)
  {
      String str = "好想去旅行，刚在游趣发现了一个好地方：" + placeName + "，感兴趣的小伙伴都来看看。";
      return str;
  }

  public static String getShareContent(String placeName)
  {
      String str = "好想去旅行，刚在游趣发现了一个好地方：" + placeName + ",一起去看看？";
      return str;
  }

  /**
   * Key is prefix plus id, e.g. prefix "p" and id 42 give ".../html5/you/place/p42.html".
   */
  public static String getShareURl(int placeId, String placePrefix)
  {
    String placeKey = placePrefix + placeId;
    String url = String.format(GSH5Url.urlStart + "html5/you/place/%s.html", new Object[] { placeKey });
    return url;
  }

  public static Bitmap getShareBitmap(Bitmap bitmap, Resources resources)
  {
    // With no bitmap a bundled drawable is decoded from the given resources.
    if (bitmap == null){
        return BitmapFactory.decodeResource(resources, 2130839038);
    }
    else{
        // Crops 10 px off the right and bottom edges; a bitmap 10 px or less in either dimension
        // makes createBitmap throw.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth()-10, bitmap.getHeight()-10, new Matrix(), true);
    }
  }
}
