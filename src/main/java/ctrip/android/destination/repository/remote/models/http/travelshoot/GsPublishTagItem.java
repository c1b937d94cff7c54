package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * One topic attached to a trip shoot or its draft. Nothing in the module reads its fields, so it declares none.
 */
public class GsPublishTagItem implements Serializable {
}
