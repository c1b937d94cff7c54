/*
 * Request for service code 22023001 with a page index and a page size, both 0 by default and
 * serialized at indexes 0 and 1.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetUserFavoritesRequest extends CtripBusinessBean implements Cloneable {

    // 页码
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 0)
    public int pageIndex = 0;

    // 页面大小
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 1)
    public int pageSize = 0;

    public GetUserFavoritesRequest() {
        // GetUserFavoritesResponse sets this same code.
        this.realServiceCode = "22023001";
    }

    @Override
    public GetUserFavoritesRequest clone() {
        GetUserFavoritesRequest newObj = null;
        try {
            // With only primitive fields, super.clone() is the whole copy. Any exception prints
            // its trace and yields null.
            newObj = (GetUserFavoritesRequest)super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
