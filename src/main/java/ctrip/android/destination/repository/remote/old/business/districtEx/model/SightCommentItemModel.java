/*
 * Carries one review as a serializable bean with 36 annotated fields at consecutive indexes 0 to
 * 35. They cover the reviewer, ratings, text, pictures, roles and business links, each preset to
 * 0, false, an empty string or an empty list. Only resourceType and commentTag are marked require
 * = true, and those two plus star are the Int32 fields sized 4 instead of 10. commentTime is a
 * String whose pattern yyyyMMddHHmmss spans 4+2+2+2+2+2 = 14 characters, matching its length of
 * 14. replyExpanded carries no annotation, so no index covers it.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

//景点点评
public class SightCommentItemModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 点评id
   */
  @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int commentId = 0;

  /**
   * 点评人id
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String commentUserId = "";

  /**
   * 点评人名称
   */
  @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String commentUserName = "";

  /**
   * 点评时间:YYYYMMDDHHMISS
   */
  @SerializeField(format = "yyyyMMddHHmmss", index = 3, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
  public String commentTime = "";

  /**
   * 点评星级（1-5星）
   */
  @SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
  public int star = 0;

  /**
   * 点评内容
   */
  @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String commentContent = "";

  /**
   * 点评pioId
   */
  @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int poiId = 0;

  /**
   * 点评poi名
   */
  @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String poiName = "";

  /**
   * 口味（1-5）
   */
  @SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int taste = 0;

  /**
   * 服务（1-5）
   */
  @SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int service = 0;

  /**
   * 环境（1-5）
   */
  @SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int environment = 0;

  /**
   * 平均消费
   */
  @SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int averagePrice = 0;

  /**
   * 游玩日期
   */
  @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String playTime = "";

  /**
   * 用户目的地名称
   */
  @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String userDistrictName = "";

  /**
   * 点评图片
   */
  @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "DistrictPictrueItem", type = SerializeType.List)
  public ArrayList<DistrictPictrueItemModel> commentPictruesList = new ArrayList<>();

  /**
   * 真实感有用总数，由此控制点亮的个数
   */
  @SerializeField(format = "", index = 15, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int validCount = 0;

  /**
   * isValid=TRUE;ValidUsers=使用人，使用“，”号分割，点亮的头像要从最后一个用户依次点亮前ValidCount个（validCount包括当前用户）,如果当前用户有使用(userIsValid为TRUE)，则将当前用户排在首位。isValid=FALSE;ValidCount的值固定为ValidUsers拆分出来的长度,CommentId可用于分页
   */
  @SerializeField(format = "", index = 16, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
  public boolean userIsValid = false;

  /**
   * 发表点评状态0待发表，1已发表
   */
  @SerializeField(format = "", index = 17, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int publishStatus = 0;

  /**
   * 点评时间(美食)
   */
  @SerializeField(format = "", index = 18, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String time = "";

  /**
   * 点评来源(美食)
   */
  @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String source = "";

  /**
   * ClientAuth
   */
  @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String clientAuth = "";

  /**
   * 点评模板封面图
   */
  @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String coverImgUrl = "";

  /**
   * 点评类型 1-4
   */
  @SerializeField(format = "", index = 22, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
  public int resourceType = 0;

  /**
   * 用户等级
   */
  @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String userHonor = "";

  /**
   * 点评用户类型
   */
  @SerializeField(format = "", index = 24, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String userType = "";

  /**
   * 点评TAG
   */
  @SerializeField(format = "", index = 25, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
  public int commentTag = 0;

  /**
   * 是否国内
   */
  @SerializeField(format = "", index = 26, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
  public boolean isInChina = false;

  /**
   * 业务id
   */
  @SerializeField(format = "", index = 27, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int businessId = 0;

  /**
   * 业务类型
   */
  @SerializeField(format = "", index = 28, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int businessType = 0;

  /**
   * 业务子类型
   */
  @SerializeField(format = "", index = 29, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int businessSubType = 0;

  /**
   * 业务标题
   */
  @SerializeField(format = "", index = 30, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String businessTitle = "";

  /**
   * 发表者用户角色（用于显示导游、领队等角色）
   */
  @SerializeField(format = "", index = 31, length = 0, require = false, serverType = "UserRole", type = SerializeType.List)
  public ArrayList<UserRoleModel> userRoleList = new ArrayList<>();

  /**
   * 点评类型（用于显示有价值点评标识）
   */
  @SerializeField(format = "", index = 32, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int commentType = 0;

  /**
   * 航空公司编码
   */
  @SerializeField(format = "", index = 33, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String airlineCode = "";

  /**
   * 商家回复
   */
  @SerializeField(format = "", index = 34, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String merchangeReply = "";
  /**
   * 航班号
   */
  @SerializeField(format = "", index = 35, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String flightNo = "";

  /***
   * 商家已展开状态
   */
  public boolean replyExpanded = false;

  /**
   * No-argument constructor; the fields keep their declared defaults, so a new instance has empty
   * lists rather than null ones.
   */
  public SightCommentItemModel()
  {
    // Stamps the inherited realServiceCode with a value that none of the other models here share.
    super.realServiceCode = "22006901";
  }

  /**
   * Builds the copy in two steps: super.clone() for the bean itself, then the picture and
   * user-role lists are reassigned from BusinessListUtil.cloneList on the original's lists.
   * Strings, primitives and replyExpanded get no extra step.
   */
  @Override
  public SightCommentItemModel clone()
  {
    // Null until super.clone() succeeds.
    SightCommentItemModel cloneRes = null;
    try
    {
      // Must run first, since both list assignments below write into the object it returns.
      cloneRes = (SightCommentItemModel)super.clone();
      // The list is passed to cloneList without a null check, so what cloneList returns for a null
      // list decides what the copy holds.
      cloneRes.commentPictruesList = BusinessListUtil.cloneList(this.commentPictruesList);
      // Same treatment for the role list; if this line throws, the picture list above has already
      // been replaced on the copy.
      cloneRes.userRoleList = BusinessListUtil.cloneList(this.userRoleList);
    }
    catch (Exception e)
    {
      // Swallows any failure after printing it. An exception from super.clone() leaves null to
      // return, while one from either list step returns the partly built copy.
      e.printStackTrace();
    }
    // Callers must handle a null result.
    return cloneRes;
  }
}
