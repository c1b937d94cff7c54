package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * Result part of the publish-intro reply. Nothing in the module reads its fields, so it declares none.
 */
public class GsTripShootPublishIntroResultInfo implements Serializable {
}
