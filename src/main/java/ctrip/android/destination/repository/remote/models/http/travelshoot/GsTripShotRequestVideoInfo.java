package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * Video of a node in a trip-shoot request. Nothing in the module reads its fields, so it declares none.
 */
public class GsTripShotRequestVideoInfo implements Serializable {
}
