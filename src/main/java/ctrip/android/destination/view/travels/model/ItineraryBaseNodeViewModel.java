/*
 * Serializable, cloneable base of the itinerary node view models, holding the node kind and its
 * date string. Validation accepts everything and clean does nothing at this level; clone is
 * Object's shallow copy.
 */
package ctrip.android.destination.view.travels.model;

import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;

import java.io.Serializable;

public class ItineraryBaseNodeViewModel implements Serializable, Cloneable {

    private static final long serialVersionUID = 5534879618603035060L;

    public DestIteNodeEnum eNodeType;//节点类型

    public String date;//时间

    public boolean isValidate() {
        return true;
    }

    public void clean() {

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (ItineraryBaseNodeViewModel) super.clone();
    }

}
