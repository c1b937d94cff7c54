/*
 * Response bean describing one travel note: its identity and title, when and by whom it was
 * written, raw content bytes, keywords, links, counts and user flags. The constructor sets its
 * service code. clone makes a shallow copy and then gives the copy its own keyword list reference
 * from BusinessListUtil.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.district.model.NoteKeywordItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Thirteen annotated fields, indexed 0 to 12. The date is held as a String whose pattern
 * yyyyMMddHHmmss has 4+2+2+2+2+2 = 14 characters, matching its declared length of 14. The content
 * is a byte array that starts null, while the String fields start empty. journalState declares
 * length 4, where the other Int32 fields declare 10.
 */
public class DistrictNoteDetailSearchResponse extends CtripBusinessBean implements Cloneable {
  /**
   * 游记ID
   */
  @SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", format = "", length = 10)
  public int districtNoteId = 0;

  /**
   * 游记标题
   */
  @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String")
  public String districtNoteTitle = "";

  /**
   * 游记时间
   */
  @SerializeField(index = 2, type = SerializeType.Default, serverType = "DateTime", format = "yyyyMMddHHmmss", length = 14)
  public String districtNoteDate = "";

  /**
   * 游记作者
   */
  @SerializeField(index = 3, type = SerializeType.Dynamic, serverType = "String")
  public String districtNoteAuthor = "";

  /**
   * 游记内容
   */
  @SerializeField(index = 4, type = SerializeType.ByteArray, serverType = "Byte[]")
  public byte[] districtNoteContent = null;

  /**
   * 游记关键词列表
   */
  @SerializeField(index = 5, type = SerializeType.List, serverType = "NoteKeywordItem")
  public ArrayList<NoteKeywordItemModel> noteKeywordItemItemList = new ArrayList<NoteKeywordItemModel>();

  /**
   * 游记访问地址
   */
  @SerializeField(index = 6, type = SerializeType.Dynamic, serverType = "String")
  public String url = "";

  /**
   * 游记封面图
   */
  @SerializeField(index = 7, type = SerializeType.Dynamic, serverType = "String")
  public String coverImg = "";

  /**
   * 游记评论数
   */
  @SerializeField(index = 8, type = SerializeType.Default, serverType = "Int32", format = "", length = 10)
  public int commentCount = 0;

  /**
   * 游记状态
   */
  @SerializeField(index = 9, type = SerializeType.Default, serverType = "Int32", format = "", length = 4)
  public int journalState = 0;

  /**
   * 是否喜爱
   */
  @SerializeField(index = 10, type = SerializeType.Default, serverType = "Boolean", format = "", length = 1)
  public boolean isLoved = false;

  /**
   * 是否收藏
   */
  @SerializeField(index = 11, type = SerializeType.Default, serverType = "Boolean", format = "", length = 1)
  public boolean hasCollection = false;

  /**
   * 行政区ID
   */
  @SerializeField(index = 12, type = SerializeType.Default, serverType = "Int32", format = "", length = 10)
  public int districtId = 0;


  public DistrictNoteDetailSearchResponse() {
    super.realServiceCode = "21010701";
  }

  /**
   * super.clone copies fields by reference, so districtNoteContent stays shared between the copy
   * and the original. Only the keyword list is replaced.
   */
  @Override
  public DistrictNoteDetailSearchResponse clone() {
    DistrictNoteDetailSearchResponse o = null;
    try {
      o = (DistrictNoteDetailSearchResponse)super.clone();
      o.noteKeywordItemItemList = BusinessListUtil.cloneList(this.noteKeywordItemItemList);
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }
    // This is null when super.clone throws. If cloneList throws instead, the partly built copy is
    // returned with the shared list.
    return o;
  }
}
