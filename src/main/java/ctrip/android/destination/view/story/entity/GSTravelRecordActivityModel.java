/*
 * Describes the activity card as a list of entries plus one extension string. Each entry holds a
 * title, a subtitle, an image model and an app link. The outer bean only stores the list it is
 * given, so the entries keep the order the setter received.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The activity card: its entries and the trace extension.
 */
public class GSTravelRecordActivityModel implements Serializable {
    private String contentExt;
    /**
     * May be null or empty when unset. Java serialization of this bean also needs the concrete
     * list and each entry to be serializable, which the nested entry class declares.
     */
    private List<ActivityItemsMode> activityItems;

    public String getContentExt() {
        return contentExt;
    }

    public void setContentExt(String contentExt) {
        this.contentExt = contentExt;
    }

    public List<ActivityItemsMode> getActivityItems() {
        return activityItems;
    }

    public void setActivityItems(List<ActivityItemsMode> activityItems) {
        this.activityItems = activityItems;
    }

    /**
     * One entry of the activity card.
     */
    public static class ActivityItemsMode implements Serializable {
        private String title;
        private String subTitle;
        private GSTravelRecordImageDtoModel image;
        private String appUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public GSTravelRecordImageDtoModel getImage() {
            return image;
        }

        public void setImage(GSTravelRecordImageDtoModel image) {
            this.image = image;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }
    }
}
