/*
 * Wraps a nullable list of recommended author models; getUsers can return null, so callers must
 * handle null as well as an empty list.
 */
package ctrip.android.destination.view.story.entity;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class GsTsRecommendUserModel implements Serializable {
    @Nullable
    private List<GSTravelRecordAuthorDtoModel> users;

    @Nullable
    public List<GSTravelRecordAuthorDtoModel> getUsers() {
        return users;
    }

    public void setUsers(@Nullable List<GSTravelRecordAuthorDtoModel> users) {
        this.users = users;
    }
}
