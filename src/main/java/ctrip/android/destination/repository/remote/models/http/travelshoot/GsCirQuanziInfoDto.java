/*
 * Serializable holder of a long id, a quanziName and a list of GsCirTagDto tags; unlike
 * GsCirQZInfoDto, it keeps a list of tags rather than a single one.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;
import java.util.List;

public class GsCirQuanziInfoDto implements Serializable {
    private long id;
    private String quanziName;
    private List<GsCirTagDto> quanziTagList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getQuanziName() {
        return quanziName;
    }

    public void setQuanziName(String quanziName) {
        this.quanziName = quanziName;
    }

    /**
     * Returns the stored list itself, which is null until set.
     */
    public List<GsCirTagDto> getQuanziTagList() {
        return quanziTagList;
    }

    public void setQuanziTagList(List<GsCirTagDto> quanziTagList) {
        this.quanziTagList = quanziTagList;
    }
}
