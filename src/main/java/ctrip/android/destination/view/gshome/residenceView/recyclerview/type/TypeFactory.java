/*
 * Factory that maps each item model to an integer view type and maps that integer back to a view
 * holder for an inflated item view.
 */
package ctrip.android.destination.view.gshome.residenceView.recyclerview.type;

import android.view.View;

import ctrip.android.destination.view.gshome.footprints.model.FavoriteModel;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.holder.GSBaseViewHolder;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.model.Foot;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.model.Normal;

public interface TypeFactory {
    int typeOfFoot(Foot foot);
    int typeOfFavorite(FavoriteModel favorite);
    int typeOfNormal(Normal normal);

    /**
     * The type passed here should be a value returned by one of the typeOf methods above.
     */
    GSBaseViewHolder createHolder(int type, View itemView);
}
