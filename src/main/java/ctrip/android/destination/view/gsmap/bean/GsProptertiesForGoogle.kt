/*
 * Receives the web map's reported view; an absent visibleRect stays null, while missing numbers
 * read 0.0.
 */
package ctrip.android.destination.view.gsmap.bean

/** The Google web map's properties as it reports them (JSON): its visible rectangle and zoom. */
class GsProptertiesForGoogle {
    class VisibleRect {
        var neLat: Double = 0.0
        var neLng: Double = 0.0
        var swLat: Double = 0.0
        var swLng: Double = 0.0
    }

    var visibleRect: VisibleRect? = null
    var zoom: Double = 0.0
}
