/*
 * Carries the settings for a photo-editing session: the image list, the selected position, two
 * display flags, a nickname, a filter flag, start type, state and request code. The nested
 * Builder's build copies each of its fields straight into a fresh model. A model made with the
 * plain constructor instead starts with false flags and a null list and nickname, not the
 * builder's defaults. Because the model is Serializable, a non-empty imageInfos list only
 * serializes if GsImageInfo does too.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GsTsPhotoEditModel implements Serializable {
    private List<GsImageInfo> imageInfos;
    private int position;
    private boolean showSwitch;
    private boolean showWater;
    private String nickName;
    private boolean isHasFilter;
    private int startType;
    private int state;
    private int requestCode;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public boolean getIsHasFilter() {
        return isHasFilter;
    }

    public void setIsHasFilter(boolean hasFilter) {
        isHasFilter = hasFilter;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public List<GsImageInfo> getImageInfos() {
        return imageInfos;
    }

    public void setImageInfos(List<GsImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean getShowSwitch() {
        return showSwitch;
    }

    public void setShowSwitch(boolean showSwitch) {
        this.showSwitch = showSwitch;
    }

    public boolean getShowWater() {
        return showWater;
    }

    public void setShowWater(boolean showWater) {
        this.showWater = showWater;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * A new Builder starts with an empty list, position 0, both display flags true, an empty
     * nickname and no filter. State, startType and requestCode start at 0.
     */
    public static class Builder {
        private List<GsImageInfo> imageInfos = new ArrayList<>();
        private int position = 0;
        private boolean showSwitch = true;
        private int state;
        private int startType;
        private boolean showWater = true;
        /**
         * The Builder has no setter for this field, so every built model gets the empty string;
         * change it afterwards with the model's setNickName.
         */
        private String nickName = "";
        private boolean isHasFilter = false;
        private int requestCode;

        /**
         * Stores the given list as is, replacing the default empty list; passing null makes build
         * copy null.
         */
        public Builder setImageInfos(List<GsImageInfo> imageInfos) {
            this.imageInfos = imageInfos;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setShowSwitch(boolean showSwitch) {
            this.showSwitch = showSwitch;
            return this;
        }

        public Builder setShowWater(boolean showWater) {
            this.showWater = showWater;
            return this;
        }

        public Builder setIsHasFilter(boolean isHasFilter) {
            this.isHasFilter = isHasFilter;
            return this;
        }

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setStartType(int startType) {
            this.startType = startType;
            return this;
        }

        public Builder setRequestCode(int code) {
            this.requestCode = code;
            return this;
        }

        /**
         * Each call creates a new model but copies the same list reference. Two models built from
         * one Builder therefore share one imageInfos list, and a change to it shows in both.
         */
        public GsTsPhotoEditModel build() {
            GsTsPhotoEditModel gsTsPhotoEditModel = new GsTsPhotoEditModel();
            gsTsPhotoEditModel.imageInfos = imageInfos;
            gsTsPhotoEditModel.position = position;
            gsTsPhotoEditModel.showSwitch = showSwitch;
            gsTsPhotoEditModel.showWater = showWater;
            gsTsPhotoEditModel.state = state;
            gsTsPhotoEditModel.startType = startType;
            gsTsPhotoEditModel.nickName = nickName;
            gsTsPhotoEditModel.isHasFilter = isHasFilter;
            gsTsPhotoEditModel.requestCode = requestCode;
            return gsTsPhotoEditModel;
        }
    }
}
