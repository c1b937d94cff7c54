package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * One tag of a circle (quanzi). Nothing in the module reads its fields, so it declares none.
 */
public class GsCirTagDto implements Serializable {
}
