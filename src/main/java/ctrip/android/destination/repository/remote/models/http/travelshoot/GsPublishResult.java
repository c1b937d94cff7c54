package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * Outcome part of a publish reply. Nothing in the module reads its fields, so it declares none.
 */
public class GsPublishResult implements Serializable {
}
