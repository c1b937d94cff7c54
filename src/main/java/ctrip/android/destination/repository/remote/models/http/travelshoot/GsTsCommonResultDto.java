package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * Result part of the refresh-guide reply. Nothing in the module reads its fields, so it declares none.
 */
public class GsTsCommonResultDto implements Serializable {
}
