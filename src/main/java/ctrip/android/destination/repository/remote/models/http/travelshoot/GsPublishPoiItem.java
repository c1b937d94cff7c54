package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * One place attached to a trip shoot or its draft. Nothing in the module reads its fields, so it declares none.
 */
public class GsPublishPoiItem implements Serializable {
}
