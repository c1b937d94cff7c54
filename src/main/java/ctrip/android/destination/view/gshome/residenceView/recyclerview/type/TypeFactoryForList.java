/*
 * Concrete factory for the residence list. Each Visitable's type() calls one of the typeOf
 * methods, and the integer it returns is later passed with an inflated itemView to createHolder.
 * Every value a typeOf method can return has a matching branch in createHolder, so new item kinds
 * need both a typeOf result and a createHolder branch.
 */
package ctrip.android.destination.view.gshome.residenceView.recyclerview.type;

import android.view.View;

import ctrip.android.destination.view.gshome.footprints.model.FavoriteModel;
import ctrip.android.destination.view.gshome.footprints.viewholder.GSPlayHolder;
import ctrip.android.destination.view.gshome.footprints.viewholder.GSSightHolder;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.holder.GSBaseViewHolder;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.holder.GSCardView1Holder;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.holder.GSCardView2Holder;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.holder.GSCardView3Holder;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.holder.GSCardViewVideoHolder;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.holder.GSFootViewHolder;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.model.Foot;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.model.Normal;

public class TypeFactoryForList implements TypeFactory {
    @Override
    public int typeOfNormal(Normal normal) {
        // Example: a Normal built with variant 3 returns 1090715699, which createHolder turns into
        // a GSCardView3Holder.
        switch (normal.getVariant()){
            case 2:
                return 1090715698;
            case 3:
                return 1090715699;
            case 4:
                return 1090715700;
        }
        // Reached for any variant other than 2, 3 or 4, including 0, 1 and negatives, so those
        // cards use GSCardView1Holder.
        return 1090715697;
    }

    @Override
    public int typeOfFoot(Foot foot) {
        return 1090715702;
    }

    @Override
    public int typeOfFavorite(FavoriteModel favorite) {
        // Only favorite types 1 and 2 are told apart here.
        switch (favorite.getFavoriteType()){
            case 1:
                return 1090715695; // 景点
            case 2:
                return 1090715694; // 玩法
        }
        // Unknown favorite types get the same type as case 1 and so are shown with GSSightHolder.
        return 1090715695;
    }

    @Override
    public GSBaseViewHolder createHolder(int type, View itemView) {
        // Each branch matches one value produced by typeOfNormal, typeOfFoot or typeOfFavorite.
        if (type == 1090715697){
            return new GSCardView1Holder(itemView);
        } else if (type == 1090715702){
            return new GSFootViewHolder(itemView);
        } else if (type == 1090715698) {
            return new GSCardView2Holder(itemView);
        } else if (type == 1090715699) {
            return new GSCardView3Holder(itemView);
        } else if (type == 1090715700) {
            return new GSCardViewVideoHolder(itemView);
        } else if (type == 1090715695) {
            return new GSSightHolder(itemView);
        } else if (type == 1090715694) {
            return new GSPlayHolder(itemView);
        }
        // Returned for any type that no typeOf method produces, so callers get no holder for it.
        return null;
    }
}
