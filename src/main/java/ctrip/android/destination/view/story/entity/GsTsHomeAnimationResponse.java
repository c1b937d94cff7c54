/*
 * Holds the home animation's frame list and play length as plain fields; ImageInfo wraps one
 * frame's address, and the accessors add no checks.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The home animation: its frames and how long it plays.
 */
public class GsTsHomeAnimationResponse implements Serializable {
    /**
     * Seconds as a double, so fractions are kept: 1.5 becomes 1500 when multiplied by 1000 for an
     * API that takes milliseconds. It is 0 until set.
     */
    private double durationSec;
    private List<ImageInfo> images;

    public double getDurationSec() {
        return durationSec;
    }

    public void setDurationSec(double durationSec) {
        this.durationSec = durationSec;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    /**
     * One frame of the home animation.
     */
    public static class ImageInfo implements Serializable {
        private String dynamicUrl;

        public String getDynamicUrl() {
            return dynamicUrl;
        }

        public void setDynamicUrl(String dynamicUrl) {
            this.dynamicUrl = dynamicUrl;
        }
    }
}
