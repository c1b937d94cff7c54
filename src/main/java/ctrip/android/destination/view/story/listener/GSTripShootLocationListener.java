/*
 * Callback contract that receives a located coordinate with a timestamp and address, or a failure
 * signal.
 */
package ctrip.android.destination.view.story.listener;

import ctrip.android.location.CTCoordinate2D;

public interface GSTripShootLocationListener {

    void onLocationSuccess(CTCoordinate2D coordinate2D,long currentTimeMillis,String address);

    void onLocationFailure();
}
