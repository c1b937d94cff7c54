/*
 * Declares one callback for a reload-city click during city selection.
 */
package ctrip.android.destination.view.cityselect;

public interface  GSCitySelectLocationListener {
    public void onReloadCityClick();
}
