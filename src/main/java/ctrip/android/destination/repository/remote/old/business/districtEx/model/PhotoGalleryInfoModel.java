/*
 * Serializable bean for a photo gallery block: a title, a description, a list of
 * PhotoGalleryImageInfoModel entries, a redirect URL and a total count, at annotation indexes 0 to
 * 4. clone() starts from the shallow super.clone() and then reassigns imagesList from
 * BusinessListUtil.cloneList instead of keeping the copied reference.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class PhotoGalleryInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String desc = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "PhotoGalleryImageInfo", type = SerializeType.List)
    public ArrayList<PhotoGalleryImageInfoModel> imagesList = new ArrayList<PhotoGalleryImageInfoModel>();

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String redirectUrl = "";

    /**
     * This is its own Int32 field and is not derived from imagesList, so it can differ from
     * imagesList.size().
     */
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;

    public PhotoGalleryInfoModel() {
        super.realServiceCode = "22014101";
    }

    @Override
    public PhotoGalleryInfoModel clone() {

        PhotoGalleryInfoModel result = null;

        try {
            result = (PhotoGalleryInfoModel) super.clone();

            // Without this reassignment the clone and the original would share one imagesList, and
            // changes made through one would show in the other.
            result.imagesList = BusinessListUtil.cloneList(this.imagesList);
        } catch (Exception e) {
            // The exception is only printed; if it came from super.clone(), the method returns
            // null.
            e.printStackTrace();
        }

        return result;
    }

}
