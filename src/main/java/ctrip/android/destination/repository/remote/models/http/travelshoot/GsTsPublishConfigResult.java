/*
 * Wraps a list of GsTsPublishConfig entries. The field, the getter and the setter parameter are
 * all marked @Nullable, so callers must check for null before iterating.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public class GsTsPublishConfigResult implements Serializable {

    @Nullable
    private List<GsTsPublishConfig> result;

    @Nullable
    public List<GsTsPublishConfig> getResult() {
        return result;
    }

    public void setResult(@Nullable List<GsTsPublishConfig> result) {
        this.result = result;
    }
}
