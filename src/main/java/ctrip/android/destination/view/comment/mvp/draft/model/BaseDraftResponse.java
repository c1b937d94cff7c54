/*
 * Common base for draft responses: the HTTP response type plus a status field.
 */
package ctrip.android.destination.view.comment.mvp.draft.model;

import ctrip.android.httpv2.CTHTTPResponse;

public abstract class BaseDraftResponse extends CTHTTPResponse {
    public ResponseStatus responseStatus;
}
