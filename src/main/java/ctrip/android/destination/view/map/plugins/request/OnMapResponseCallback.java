/*
 * Receives a parsed map response with the processor that requested it, or a failure.
 */
package ctrip.android.destination.view.map.plugins.request;

import ctrip.android.destination.view.map.GSMapProcessor;

public interface OnMapResponseCallback {

    void onSuccess(GSMapProcessor processor, GSMapNormalResponse response);

    void onFail();

}
