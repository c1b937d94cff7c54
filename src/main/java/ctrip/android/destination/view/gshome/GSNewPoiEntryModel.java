/*
 * Serializable so the whole entry, including its GSPoiItem list, can travel in the bundle
 * SubPoiFragment reads. The list starts empty rather than null.
 */
package ctrip.android.destination.view.gshome;

import java.io.Serializable;
import java.util.ArrayList;

/** One POI entry of the home POI block: its type, title and the top POIs it leads with. */
public class GSNewPoiEntryModel implements Serializable {
    public int type;
    public String title = "";
    public ArrayList<GSPoiItem> final_top_poi = new ArrayList<>();

    public String getTitle() {
        return title;
    }
}
