package ctrip.android.destination.view.poi.list.map;

/**
 * Carries the page's doRequest arguments onto the main thread, where loadPois is called with the
 * same type, centre and radius (loadPois takes the radius, as its zoom, before the centre).
 */
class PoiListOverseaMapActivity$GSGoogleMapJsInterface$1 implements Runnable {
    final PoiListOverseaMapActivity$GSGoogleMapJsInterface this$1;
    final int val$mapType;
    final double val$latitude;
    final double val$longitude;
    final double val$radius;

    PoiListOverseaMapActivity$GSGoogleMapJsInterface$1(PoiListOverseaMapActivity$GSGoogleMapJsInterface gSGoogleMapJsInterface, int mapType, double latitude, double longitude, double radius) {
        this.this$1 = gSGoogleMapJsInterface;
        this.val$mapType = mapType;
        this.val$latitude = latitude;
        this.val$longitude = longitude;
        this.val$radius = radius;
    }

    @Override
    public void run() {
        this.this$1.this$0.loadPois(this.val$mapType, this.val$radius, this.val$latitude, this.val$longitude);
    }
}
