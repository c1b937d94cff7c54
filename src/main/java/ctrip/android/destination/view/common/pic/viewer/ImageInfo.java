/*
 * Serializable holder for one image and its metadata, handed to the image viewers. The grid
 * fragment fills only allPath and nickName. Most string fields default to empty strings, while
 * path, allPath, thumbPath and createTime default to null.
 */
package ctrip.android.destination.view.common.pic.viewer;

import java.io.Serializable;

public class ImageInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  public String path;

  public String allPath;

  public String displayName = "";

  public String nickName = "";

  public String desp = "";

  public int id;

  public int rotate;// 旋转角度

  public int districtId;

  public int poiType;

  public int poiId;

  public int fromType;

  public int journalId;

  public int commentId;

  public String thumbPath;

  public String createTime;

  public int journalType = 0;

  public String clientAuth = "";

  public String modelName = "";

  public String journalTitle = "";

  public String photographerName = "";

  /**
   * Sets only allPath; every other field keeps its default.
   */
  public static ImageInfo obtain(String allPath) {
    ImageInfo imageInfo = new ImageInfo();
    imageInfo.allPath = allPath;
    return imageInfo;
  }
}
