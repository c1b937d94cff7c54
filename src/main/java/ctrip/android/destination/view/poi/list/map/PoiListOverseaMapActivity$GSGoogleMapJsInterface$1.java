package ctrip.android.destination.view.poi.list.map;

/**
 * Carries the page's doRequest arguments onto the main thread, where loadPois is called with the
 * same type, centre and radius (loadPois takes the radius, as its zoom, before the centre).
 */
class PoiListOverseaMapActivity$GSGoogleMapJsInterface$1 implements Runnable {
    final PoiListOverseaMapActivity$GSGoogleMapJsInterface jsInterface;
    final int mapType;
    final double latitude;
    final double longitude;
    final double radius;

    PoiListOverseaMapActivity$GSGoogleMapJsInterface$1(PoiListOverseaMapActivity$GSGoogleMapJsInterface jsInterface, int mapType, double latitude, double longitude, double radius) {
        this.jsInterface = jsInterface;
        this.mapType = mapType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    @Override
    public void run() {
        this.jsInterface.activity.loadPois(this.mapType, this.radius, this.latitude, this.longitude);
    }
}
