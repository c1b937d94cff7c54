/*
 * Carries the status code, message and DistrictPoiCommentAddResponse payload returned when a
 * comment is added.
 */
package ctrip.android.destination.view.comment.net;

import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiCommentAddResponse;

public class GSCommentAddResponse {

    public int code;
    public String msg;
    public DistrictPoiCommentAddResponse result;
}
