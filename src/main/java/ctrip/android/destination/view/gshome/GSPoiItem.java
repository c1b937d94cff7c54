/*
 * Serializable so a single item can be put into the extras that SubPoiContentActivity.enter
 * builds.
 */
package ctrip.android.destination.view.gshome;

import java.io.Serializable;

/** A POI of a home POI entry; sort_order tells a recommendation list apart from a plain one. */
public class GSPoiItem implements Serializable {
    public String sort_order = "";
}
