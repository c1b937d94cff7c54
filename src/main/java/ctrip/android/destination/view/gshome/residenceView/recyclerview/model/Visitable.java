/*
 * Contract for list items that report their view type through a TypeFactory.
 */
package ctrip.android.destination.view.gshome.residenceView.recyclerview.model;

import ctrip.android.destination.view.gshome.residenceView.recyclerview.type.TypeFactory;

public interface Visitable {
    int type(TypeFactory typeFactory);

}
