package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * Photo metadata sent with a make-poem request. Nothing in the module reads its fields, so it declares none.
 */
public class GsTsPoemExif implements Serializable {
}
