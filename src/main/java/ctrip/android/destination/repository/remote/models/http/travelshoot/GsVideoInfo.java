package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * Video of a published trip-shoot node. Nothing in the module reads its fields, so it declares none.
 */
public class GsVideoInfo implements Serializable {
}
