/*
 * Carries a draft as returned by the draft service, with images and shortVideoList in place of
 * DraftModel's image and video lists, and convertToDraft maps it onto a new DraftModel. Plain
 * fields are copied across. Score, tag, extension and extraInfo objects are assigned by reference,
 * so both objects share them. Content has escaped line breaks and ampersands restored, and each
 * image is split into a matching ImageId and ImageTag entry.
 */
package ctrip.android.destination.view.comment.mvp.draft.model;

import android.text.TextUtils;

import ctrip.android.destination.repository.remote.models.GSBeanModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <des>
 * <p>
 * 草稿服务器获取携带数据类,两 get 类请求需要接口兼容现有数据
 * 有些 DraftModel 草稿数据需要组装此结构返回
 *
 */
public class DraftModelGet implements Serializable {


  public int commentId;
  //poiId表示点评景点id  districtId表示 带看id
  public int poiId;
  public int districtId;
  public String poiName;
  public int resourceId;
  public int resourceType;
  public int sourceType;
  public int businessId;
  public int businessType;
  public String uid;
  public float score;
  public int touristType;
  public int customScore1;
  public int customScore2;
  public int customScore3;
  public int customScore4;
  public int customScore5;
  public int customScore6;
  public ArrayList<DraftModel.Score> commentScoreList = new ArrayList<>();
  public ArrayList<DraftModel.RecommendFood> commentTagList = new ArrayList<>();
  /**
   * Defaults to an empty string because convertToDraft calls replaceAll on it with no null check.
   */
  public String content = "";
  public String ip;
  public int platform;
  public String platformVersion;
  public int parentId;
  public int publishStatus;
  public String publishTime;
  public long externalResourceId;
  public String title;
  public DraftModel.Entertainment entertainmentExtension;
  public DraftModel.Sight sightExtension;
  public DraftModel.Restaurant restaurantExtension;
  public DraftModel.Shopping shoppingExtension;
  public DraftModel.Flight flightExtension;
  public ArrayList<ImageBack> images = new ArrayList<>();
  public ArrayList<DraftModel.Video> shortVideoList = new ArrayList<>();
  public String languageType;
  public DraftModel.ExtraInfo extraInfo;
  //导购点评添加
  public int importType;
  public String fp;
  public String idfa;


  /**
   * 提供获取的点评 bean 类 转换为 外界直接可调用的结构
   *
   * @return 外界实际需要的草稿实体类
   */
  public DraftModel convertToDraft() {
    DraftModel draftModel = new DraftModel();

    draftModel.commentId = this.commentId;
    draftModel.poiName = this.poiName;
    draftModel.poiId = this.poiId;
    draftModel.uid = this.uid;
    draftModel.title = this.title;
    draftModel.touristType = this.touristType;
    draftModel.parentId = this.parentId;

    draftModel.platform = this.platform;
    draftModel.platformVersion = this.platformVersion;
    draftModel.publishStatus = this.publishStatus;
    draftModel.resourceId = this.resourceId;
    draftModel.districtId = this.districtId;
    draftModel.businessId = this.businessId;
    draftModel.businessType = this.businessType;
    draftModel.externalResourceId = this.externalResourceId;

    draftModel.ip = this.ip;
    draftModel.languageType = this.languageType;

    // 还原转义后的换行符和 &amp;
    draftModel.content = this.content.replaceAll("&amp;#x0A;", "\n").replaceAll("&#x0A;", "\n").replaceAll("&amp;", "&").replaceAll("#x0A;", "\n");
    draftModel.score = this.score;
    draftModel.resourceType = this.resourceType;
    draftModel.sourceType = this.sourceType;
    draftModel.extraInfo = this.extraInfo;
    // The list is shared, not copied, so editing the draft's scores also changes this object's
    // list.
    draftModel.commentScoreList = this.commentScoreList;

    draftModel.commentTagList = this.commentTagList;
    draftModel.restaurantExtension = this.restaurantExtension;

    draftModel.shoppingExtension = this.shoppingExtension;
    draftModel.flightExtension = this.flightExtension;
    draftModel.sightExtension = this.sightExtension;
    draftModel.entertainmentExtension = this.entertainmentExtension;

    draftModel.importType = this.importType;
    draftModel.idfa = this.idfa;
    draftModel.fp = this.fp;

    draftModel.customScore1 = this.customScore1;
    draftModel.customScore2 = this.customScore2;
    draftModel.customScore3 = this.customScore3;
    draftModel.customScore4 = this.customScore4;
    draftModel.customScore5 = this.customScore5;
    draftModel.customScore6 = this.customScore6;
    draftModel.publishTime = this.publishTime;

    //视频
    if (shortVideoList != null) {
      draftModel.videoInfoList = new ArrayList<>();
      draftModel.videoInfoList.addAll(this.shortVideoList);
    }

    // With no images the draft keeps its default empty image lists.
    if (this.images != null && !this.images.isEmpty()) {
      //照片
      draftModel.imageList = new ArrayList<>();
      draftModel.imageTagList = new ArrayList<>();
      for (ImageBack photo : this.images) {
        DraftModel.ImageId imageId = new DraftModel.ImageId();
        DraftModel.ImageTag imageTag = new DraftModel.ImageTag();

        imageId.imageId = photo.imageId;

        // A non-empty baseUrl takes priority over photoPath as the tag's path.
        if (TextUtils.isEmpty(photo.baseUrl)) {
          imageTag.fPath = photo.photoPath;
        } else {
          imageTag.fPath = photo.baseUrl;
        }

        // Without tag data, only the narrowed image id and an empty text are set, and the tag ids
        // stay 0.
        if (photo.imageTag != null) {
          imageTag.imageId = photo.imageTag.imageId;
          imageTag.tagId = photo.imageTag.tagId;
          imageTag.tagText = photo.imageTag.tagText;
          imageTag.parentTagId = photo.imageTag.parentTagId;
          imageTag.imageTagInfoId = photo.imageTag.imageTagInfoId;
        } else {
          imageTag.imageId = (int) photo.imageId;
          imageTag.tagText = "";
        }

        draftModel.imageList.add(imageId);
        draftModel.imageTagList.add(imageTag);
      }
    }
    return draftModel;
  }


  /**
   * <des>
   * <p>
   * 照片实体类 获取
   *
   */
  public static class ImageBack {
    public long imageId;
    public String photoPath;
    public String baseUrl;
    public String name;
    public int width;
    public int height;
    public String thumbnailUrl;
    public String uploadTime;
    public ImageTagBack imageTag;
  }


  /**
   * <des>
   * <p>
   * 图片标签实体
   *
   */
  public static class ImageTagBack extends GSBeanModel {
    public int imageId;
    public int imageTagInfoId;
    public int parentTagId;
    public int tagId;
    public String tagText;
  }

}
