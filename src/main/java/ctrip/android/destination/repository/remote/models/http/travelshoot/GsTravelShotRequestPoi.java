package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * A place attached to an image or node of a trip-shoot request. Nothing in the module reads its fields, so it declares none.
 */
public class GsTravelShotRequestPoi implements Serializable {
}
