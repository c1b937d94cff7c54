/*
 * Base node plus a location view model, so image nodes carry their place; the journal save path
 * compares its poiId.
 */
package ctrip.android.destination.view.travels.model;

public class ItineraryBaseNodeDetailViewModel extends ItineraryBaseNodeViewModel {

    private static final long serialVersionUID = 8367883218292726960L;

    //*******游记元素***
    public ItineraryLocationViewModel locationElementModel = null;// 地点元素

}
