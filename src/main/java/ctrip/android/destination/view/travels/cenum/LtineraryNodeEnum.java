/*
 * Ties each of four node kinds, named like those in DestIteNodeEnum, to the view model class that
 * represents it, exposed through the public clas field.
 */
package ctrip.android.destination.view.travels.cenum;

import ctrip.android.destination.view.travels.model.ItineraryDateViewModel;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;
import ctrip.android.destination.view.travels.model.ItineraryNoteViewModel;

/**
 * 攻略节点类型枚举
 */
public enum LtineraryNodeEnum {
    IMAGE(ItineraryImageViewModel.class),
    POI(ItineraryLocationViewModel.class),
    NOTE(ItineraryNoteViewModel.class),
    DATA(ItineraryDateViewModel.class);

    public Class<?> clas;

    LtineraryNodeEnum(Class<?> clas) {
        this.clas = clas;
    }
}
