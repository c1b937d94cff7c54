/*
 * Carries one comment at positions 0 to 9: ctripUid, commentUserId, commentId, commentUserName,
 * commentTime, commentContent, answerUserName, answerContent, clientAuth and coverImgUrl. The
 * constructor sets the service code, and clone returns a copy, or null after a logged failure.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地游记评论
 */
public class DistrictJournalCommentItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * ctripUid is a String while commentUserId is an Int32; both are kept, and nothing here links
     * them.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String ctripUid = "";

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentUserId = 0;

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentId = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String commentUserName = "";

    /**
     * Declared as DateTime but held as a String. The pattern yyyyMMddHHmmss has 4+2+2+2+2+2 = 14
     * characters, matching length 14. No parsing happens here, so callers get the raw text.
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 4, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String commentTime = "";

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String commentContent = "";

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String answerUserName = "";

    /**
     * answerUserName and answerContent both start empty, so a comment with no answer keeps two
     * empty strings.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String answerContent = "";

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String clientAuth = "";

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImgUrl = "";

    public DistrictJournalCommentItemModel() {
        realServiceCode = "22004101";
    }
    @Override
    public DistrictJournalCommentItemModel clone() {
        DistrictJournalCommentItemModel cModel = null;
        try {
            cModel = (DistrictJournalCommentItemModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
