/*
 * Pairs a feedback entry with its reply in slots 0 to 5. Each side has an AccountBasicInfoModel
 * author, a text and a date string. Its clone() goes beyond a shallow copy: after super.clone(),
 * it replaces both author models with their own clones, so the copy does not share them with the
 * original.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Both author fields start as new AccountBasicInfoModel instances, so they are non-null right
 * after construction. The null checks in clone() cover any later assignment of null.
 */
public class GetFeedBackContentInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * feedBackEditorModel
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "AccountBasicInfo", type = SerializeType.NullableClass)
    public AccountBasicInfoModel feedBackEditorModel = new AccountBasicInfoModel();

    /**
     * feedBackContent
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String feedBackContent = "";

    /**
     * feedBackTime
     */
    @SerializeField(format = "yyyy-MM-dd", index = 2, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String feedBackTime = "";

    /**
     * feedBackReplyModel
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "AccountBasicInfo", type = SerializeType.NullableClass)
    public AccountBasicInfoModel feedBackReplyModel = new AccountBasicInfoModel();

    /**
     * replyContent
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String replyContent = "";

    /**
     * replyTime
     */
    @SerializeField(format = "yyyy-MM-dd", index = 5, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String replyTime = "";

    public GetFeedBackContentInfoModel() {
        super.realServiceCode = "22019601";
    }

    @Override
    public GetFeedBackContentInfoModel clone() {
        GetFeedBackContentInfoModel result = null;
        try {
            // super.clone() must run first so there is a result to patch. Until the two
            // replacements below run, result shares both author objects with this instance.
            result = (GetFeedBackContentInfoModel) super.clone();
            // A null author field is left as the null that super.clone() copied, because calling
            // clone() on it would throw NullPointerException.
            if (feedBackEditorModel != null) {
                result.feedBackEditorModel = feedBackEditorModel.clone();
            }
            if (feedBackReplyModel != null) {
                result.feedBackReplyModel = feedBackReplyModel.clone();
            }
        } catch (Exception E) {
            // If a nested clone() throws after super.clone() has succeeded, result is already set.
            // In that case a partly deep copy is returned instead of null.
            E.printStackTrace();
        }
        return result;
    }
}
