/*
 * Defines the request bean for the district selector call: the user's district and coordinates,
 * page and business type, a response hash and a list of history district ids. Four fields get
 * their defaults at declaration and the rest in the constructor. clone copies both the coordinate
 * model and the list so the copy doesn't keep the original's references.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BaseInt10Model;
import ctrip.android.destination.business.districtEx.model.LatLngCoordModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class DistrictSelectorRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int userDistrictId;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
    public LatLngCoordModel userLatLngModel;

    /**
     * Field initializers such as this one run before the constructor body, so all six fields are
     * set by the time the constructor finishes.
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageType = 0;

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int bizType = 0;

    /**
     * Sent along with the request and empty by default. Nothing in this class computes or checks
     * it.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String responseHash = "";

    /**
     * A serialized list of BaseInt10Model entries. It starts empty, not null, so a request built
     * without history still carries a list.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "BaseInt10", type = SerializeType.List)
    public ArrayList<BaseInt10Model> historyDistrictIdsList = new ArrayList<>();

    public DistrictSelectorRequest() {
        this.userDistrictId = 0;
        // Eagerly created so the coordinate field is non-null by default, which lets clone copy it
        // without special setup.
        this.userLatLngModel = new LatLngCoordModel();
        this.realServiceCode = "22022301";
    }

    @Override
    public DistrictSelectorRequest clone() {
        DistrictSelectorRequest obj = null;
        try {
            obj = (DistrictSelectorRequest) super.clone();
            if (this.userLatLngModel != null) {
                obj.userLatLngModel = this.userLatLngModel.clone();
            }
            // Replaces the list reference copied by super.clone with the result of
            // BusinessListUtil.cloneList. Because this runs unconditionally, clone depends on that
            // helper for a null list.
            obj.historyDistrictIdsList = BusinessListUtil.cloneList(this.historyDistrictIdsList);
        } catch (Exception e) {
            // A failure in super.clone returns null. A failure afterwards returns the partly
            // copied object.
            e.printStackTrace();
        }
        return obj;
    }
}
