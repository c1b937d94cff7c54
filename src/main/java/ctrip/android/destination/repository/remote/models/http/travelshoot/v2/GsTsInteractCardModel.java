/*
 * Holds the state of one interactive card: its int type, name, end display time, join count, item
 * list, and flags for whether the user has interacted and whether it has ended. Nullable
 * annotations mark name, end time and items as possibly absent, while the primitives default to 0
 * and false.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot.v2;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public class GsTsInteractCardModel implements Serializable {
    private int type;
    @Nullable
    private String name;
    @Nullable
    private String endDisplayTime;
    /**
     * joinCount is a long kept as received; it is not recomputed from interactItems.
     */
    private long joinCount;
    @Nullable
    private List<GSTSInteractItemInfo> interactItems;
    private boolean isInteract;
    private boolean isEnd;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public String getEndDisplayTime() {
        return endDisplayTime;
    }

    public void setEndDisplayTime(@Nullable String endDisplayTime) {
        this.endDisplayTime = endDisplayTime;
    }

    public long getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(long joinCount) {
        this.joinCount = joinCount;
    }

    @Nullable
    public List<GSTSInteractItemInfo> getInteractItems() {
        return interactItems;
    }

    public void setInteractItems(@Nullable List<GSTSInteractItemInfo> interactItems) {
        this.interactItems = interactItems;
    }

    /**
     * The boolean getters use a getIs prefix, matching setIsInteract and setIsEnd.
     */
    public boolean getIsInteract() {
        return isInteract;
    }

    public void setIsInteract(boolean interact) {
        isInteract = interact;
    }

    public boolean getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean end) {
        isEnd = end;
    }

    private boolean isSubmit;
}
