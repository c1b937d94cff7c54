package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * Reply to a make-poem request. Nothing in the module reads its fields, so it declares none.
 */
public class GsTsPoemResult implements Serializable {
}
