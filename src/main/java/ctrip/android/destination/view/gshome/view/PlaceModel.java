/*
 * A read-only name and image URL that GSHomePlacesAdapter shows in each cell.
 */
package ctrip.android.destination.view.gshome.view;

public class PlaceModel {
    private String name;
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
