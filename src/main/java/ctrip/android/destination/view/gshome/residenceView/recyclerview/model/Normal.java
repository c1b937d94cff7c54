/*
 * Wraps one content card together with a variant number; type() double-dispatches to
 * TypeFactory.typeOfNormal, which reads the variant to choose which card view type the item gets.
 */
package ctrip.android.destination.view.gshome.residenceView.recyclerview.model;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardItemModel;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.type.TypeFactory;

public class Normal implements Visitable {
    private GsContentCardItemModel cardModel;
    /**
     * Read only through getVariant by the factory; in TypeFactoryForList the values 2, 3 and 4
     * select distinct types, and any other value falls back to the first card type.
     */
    private int variant;

    public Normal(GsContentCardItemModel cardModel,int variant) {
        this.cardModel = cardModel;
        this.variant = variant;
    }

    public int getVariant() {
        return variant;
    }

    public GsContentCardItemModel getCardModel() {
        return cardModel;
    }

    @Override
    public int type(TypeFactory typeFactory) {
        return typeFactory.typeOfNormal(this);
    }

}
