/*
 * Wraps one user favorite record and its favorite type as a list item, so the list's type factory
 * can choose a view type for it.
 */
package ctrip.android.destination.view.gshome.footprints.model;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.UserFavoriteInfoModel;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.model.Visitable;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.type.TypeFactory;

public class FavoriteModel  implements Visitable {

    private int favoriteType;
    private UserFavoriteInfoModel model;

    public FavoriteModel(UserFavoriteInfoModel model, int favoriteType) {
        this.favoriteType = favoriteType;
        this.model = model;
    }

    public UserFavoriteInfoModel getModel() {
        return model;
    }

    public void setModel(UserFavoriteInfoModel model) {
        this.model = model;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    /**
     * Double dispatch: the factory is handed this object and returns whatever view type its
     * typeOfFavorite gives for favorites.
     */
    @Override
    public int type(TypeFactory typeFactory) {
        return typeFactory.typeOfFavorite(this);
    }
}
