/*
 * Serializable holder of a quanziName, a long id and one GsCirQZTagDto quanziTag, each with a
 * getter and setter.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

public class GsCirQZInfoDto implements Serializable {
    private String quanziName;
    private long id;
    /**
     * Java serialization of an instance needs this to be null or of a Serializable type.
     */
    private GsCirQZTagDto quanziTag;

    public String getQuanziName() {
        return quanziName;
    }

    public void setQuanziName(String quanziName) {
        this.quanziName = quanziName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public GsCirQZTagDto getQuanziTag() {
        return quanziTag;
    }

    public void setQuanziTag(GsCirQZTagDto quanziTag) {
        this.quanziTag = quanziTag;
    }
}
