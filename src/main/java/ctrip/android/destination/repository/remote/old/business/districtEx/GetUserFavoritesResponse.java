/*
 * Wraps one UserFavoriteStatInfoModel result for service code 22023001, declared as a
 * NullableClass and set to an empty instance by default. clone copies the bean and, when the model
 * is not null, gives the copy a separate model from the model's own clone().
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.UserFavoriteStatInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetUserFavoritesResponse extends CtripBusinessBean implements Cloneable {

    // 返回结果
    @SerializeField(serverType = "UserFavoriteStatInfo", type = SerializeType.NullableClass, index = 0)
    public UserFavoriteStatInfoModel userFavoriteStatInfoModel = new UserFavoriteStatInfoModel();

    public GetUserFavoritesResponse() {
        this.realServiceCode = "22023001";
    }

    @Override
    public GetUserFavoritesResponse clone() {
        GetUserFavoritesResponse newObj = null;
        try {
            newObj = (GetUserFavoritesResponse)super.clone();
            // A null model is left as the null that super.clone() carried over.
            if (userFavoriteStatInfoModel != null) newObj.userFavoriteStatInfoModel = userFavoriteStatInfoModel.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
