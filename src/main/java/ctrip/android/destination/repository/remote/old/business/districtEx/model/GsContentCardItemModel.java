/*
 * Describes one content card in slots 0 to 14. It holds title texts, imageUrls and labels lists,
 * visit, like and comment counts, an author nickName and photo, template and pictureTextType
 * values, a url, a timeDesc, a resource string and a long resourceId. clone() is shallow, so the
 * two ArrayList fields end up shared between the original and the copy.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

/**
 * imageUrls and labels are declared SerializeType.List with serverType String and start as empty
 * ArrayLists, so they are non-null after construction. resourceId is the only long field, with
 * serverType Int64.
 */
public class GsContentCardItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * title
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * subTitle
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String subTitle = "";

    /**
     * imageUrls
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.List)
    public ArrayList<String> imageUrls = new ArrayList<String>();

    /**
     * visitCount
     */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int visitCount = 0;

    /**
     * likeCount
     */
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int likeCount = 0;

    /**
     * commentCount
     */
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentCount = 0;

    /**
     * nickName
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String nickName = "";

    /**
     * userHeadPhoto
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String userHeadPhoto = "";

    /**
     * labels
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.List)
    public ArrayList<String> labels = new ArrayList<String>();

    /**
     * templateType
     */
    @SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int templateType = 0;

    /**
     * pictureTextType
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String pictureTextType = "";

    /**
     * url
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    /**
     * timeDesc
     */
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String timeDesc = "";

    /**
     * resource
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resource = "";

    /**
     * resourceId
     */
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    public long resourceId = 0;

    public GsContentCardItemModel() {
        // Shares this realServiceCode string with GsContentCardTabModel.
        super.realServiceCode = "22022901";
    }

    @Override
    public GsContentCardItemModel clone() {
        GsContentCardItemModel result = null;
        try {
            // super.clone() copies the references to imageUrls and labels, not the lists
            // themselves. For example, if the original's imageUrls holds [a] and code calls
            // copy.imageUrls.add(b), both objects now see [a, b]. The int and String fields, by
            // contrast, are independent.
            result = (GsContentCardItemModel) super.clone();
        } catch (Exception E) {
            // On failure the trace is printed and result stays null.
            E.printStackTrace();
        }
        return result;
    }
}
