package ctrip.android.destination.view.dest.subject;

import ctrip.android.destination.view.poi.PoiType;

/** A POI of a topic list: its id, name, cover, description, score and type. */
public class SubjectPoiModel {
    public int id;
    public String name = "";
    public String imageUrl = "";
    public String subtitle = "";
    public float score;
    public PoiType poiType;
}
