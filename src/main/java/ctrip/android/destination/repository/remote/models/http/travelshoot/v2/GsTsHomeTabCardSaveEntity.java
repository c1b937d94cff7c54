/*
 * Bundles a home card request with its response, plus two ints, currentPosition and annotation,
 * that are stored and returned as set. It does not implement Serializable, unlike the models
 * beside it, so passing it to Java serialization directly throws NotSerializableException.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot.v2;

import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardRequest;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResponse;

public class GsTsHomeTabCardSaveEntity {
    private GSTravelRecordHomeCardRequest request;
    private GSTravelRecordHomePageResponse response;
    /**
     * Both ints default to 0 until set, so a fresh entity reports position 0.
     */
    private int currentPosition;
    private int annotation;

    public GSTravelRecordHomeCardRequest getRequest() {
        return request;
    }

    public void setRequest(GSTravelRecordHomeCardRequest request) {
        this.request = request;
    }

    public GSTravelRecordHomePageResponse getResponse() {
        return response;
    }

    public void setResponse(GSTravelRecordHomePageResponse response) {
        this.response = response;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getAnnotation() {
        return annotation;
    }

    public void setAnnotation(int annotation) {
        this.annotation = annotation;
    }
}
