package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * Cover image of a published trip shoot. Nothing in the module reads its fields, so it declares none.
 */
public class GsCoverImage implements Serializable {
}
