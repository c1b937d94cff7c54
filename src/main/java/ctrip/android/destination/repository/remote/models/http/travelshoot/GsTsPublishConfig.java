/*
 * Serializable model of one named publish configuration that holds a nullable list of resource
 * items. Each nested item carries a content address, a cover image address and a visibility flag.
 * There are only getters and setters, and every reference may be null, so callers check name and
 * resourceItems before using them.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

/**
 * One named publish configuration (for example "launchvideo") and its resources.
 */
public class GsTsPublishConfig implements Serializable {
    @Nullable
    private String name;
    /**
     * The getter returns this very list, so adding or removing through it changes this config. A
     * reply without resources leaves it null, not empty.
     */
    @Nullable
    private List<GsTsPublishConfigItem> resourceItems;

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public List<GsTsPublishConfigItem> getResourceItems() {
        return resourceItems;
    }

    public void setResourceItems(@Nullable List<GsTsPublishConfigItem> resourceItems) {
        this.resourceItems = resourceItems;
    }

    /**
     * One resource: content is its file address, coverImageUrl its cover; only a visible one is
     * shown.
     */
    public static class GsTsPublishConfigItem implements Serializable {
        @Nullable
        private String content;
        @Nullable
        private String coverImageUrl;
        /**
         * Starts as false, so an item whose visibility the reply never sets counts as hidden.
         */
        private boolean isVisible;

        @Nullable
        public String getContent() {
            return content;
        }

        public void setContent(@Nullable String content) {
            this.content = content;
        }

        @Nullable
        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public void setCoverImageUrl(@Nullable String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }
    }
}
