/*
 * Holds runtime configuration as two nullable nested beans, one of boolean switches and one of
 * numeric and list constants, and each bean is replaced as a whole through its setter. Callers
 * must null-check getSwitchBean and getConstantBean before reading any value. Most getters return
 * the stored value directly, so an unset field reads as Java's default of false, 0 or null. Only
 * the two tag-image rate getters substitute fallback values.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public class GsTsConfigModel implements Serializable {
    @Nullable
    private Switch switchBean;

    @Nullable
    private Constant constantBean;

    @Nullable
    public Switch getSwitchBean() {
        return switchBean;
    }

    @Nullable
    public Constant getConstantBean() {
        return constantBean;
    }

    public void setSwitchBean(@Nullable Switch aSwitch) {
        switchBean = aSwitch;
    }

    public void setConstantBean(@Nullable Constant constant) {
        constantBean = constant;
    }

    /**
     * Holds boolean switches; each reads false until it is set.
     */
    public static class Switch{
        // 视频是否压缩
        private boolean isNeedCompressVideoAndroid;
        private boolean preLoadBundle;
        // 耗时埋点开关
        private boolean nativeTraceCostTimeSwitch;
        // 首页support接口缓存开关
        private boolean homeSupportCache;

        /**
         * This accessor pair keeps the field's own "is" prefix after get/set
         * (getIsNeedCompressVideoAndroid), unlike the is-style getters of the other switches.
         */
        public boolean getIsNeedCompressVideoAndroid() {
            return isNeedCompressVideoAndroid;
        }

        public void setIsNeedCompressVideoAndroid(boolean needCompressVideoAndroid) {
            isNeedCompressVideoAndroid = needCompressVideoAndroid;
        }

        public boolean isPreLoadBundle() {
            return preLoadBundle;
        }

        public void setPreLoadBundle(boolean preLoadBundle) {
            this.preLoadBundle = preLoadBundle;
        }

        public boolean isNativeTraceCostTimeSwitch() {
            return nativeTraceCostTimeSwitch;
        }

        public void setNativeTraceCostTimeSwitch(boolean zonwzLogSwitch) {
            this.nativeTraceCostTimeSwitch = zonwzLogSwitch;
        }

        public boolean isHomeSupportCache() {
            return homeSupportCache;
        }

        public void setHomeSupportCache(boolean homeSupportCache) {
            this.homeSupportCache = homeSupportCache;
        }
    }
    /**
     * Holds numeric limits, durations and a string whitelist. Values are returned without unit
     * conversion or range checks, except for the two rate fallbacks.
     */
    public static class Constant {
        // ts发布引导气泡显示时长
        private long distributeGuideViewDuration;
        /**
         * The setter stores the given list by reference, and the getter returns null until a list
         * is set.
         */
        private List<String> taskDialogShowWhiteList;

        /**
         * For both rate fields, a stored value of exactly 0 counts as unset, and the getters
         * replace it with a fallback.
         */
        private float tagImageMaxRate;
        private float tagImageMinRate;

        /**
         * Unlike the rate values, a stored 0 here is returned as 0, with no fallback.
         */
        private int videoNeedCompressSizeAndroid;
        // ts首页定位时间间隔
        private long homeLocateTimeInterval;
        private int homeGuideViewLockDuration;
        // ts 上传图片最大限制
        private int uploadPicLimit;
        //ts 视频可编辑最大数
        private int videoMaxEditTime;

        public int getVideoNeedCompressSizeAndroid() {
            return videoNeedCompressSizeAndroid;
        }

        public void setVideoNeedCompressSizeAndroid(int videoNeedCompressSizeAndroid) {
            this.videoNeedCompressSizeAndroid = videoNeedCompressSizeAndroid;
        }

        public float getTagImageMaxRate() {
            // Returns 2.0f when the stored value is 0, and any other value unchanged, even a
            // negative one. For example, a stored 0 gives 2.0f and a stored 1.5f gives 1.5f, so an
            // explicit 0 cannot be expressed.
            return tagImageMaxRate == 0 ? 2.0f : tagImageMaxRate;
        }

        public void setTagImageMaxRate(float tagImageMaxRate) {
            this.tagImageMaxRate = tagImageMaxRate;
        }

        public float getTagImageMinRate() {
            // Follows the same rule with a fallback of 0.5f: a stored 0 gives 0.5f and a stored
            // 0.8f gives 0.8f. This getter and the max-rate getter are independent; neither
            // compares min with max.
            return tagImageMinRate == 0 ? 0.5f : tagImageMinRate;
        }

        public void setTagImageMinRate(float tagImageMinRate) {
            this.tagImageMinRate = tagImageMinRate;
        }

        public int getVideoMaxEditTime() {
            return videoMaxEditTime;
        }

        public void setVideoMaxEditTime(int videoMaxEditTime) {
            this.videoMaxEditTime = videoMaxEditTime;
        }


        public int getUploadPicLimit() {
            return uploadPicLimit;
        }

        public void setUploadPicLimit(int uploadPicLimit) {
            this.uploadPicLimit = uploadPicLimit;
        }

        public long getDistributeGuideViewDuration() {
            return distributeGuideViewDuration;
        }

        public void setDistributeGuideViewDuration(long distributeGuideViewDuration) {
            this.distributeGuideViewDuration = distributeGuideViewDuration;
        }

        public int getHomeGuideViewLockDuration() {
            return homeGuideViewLockDuration;
        }

        public void setHomeGuideViewLockDuration(int homeGuideViewLockDuration) {
            this.homeGuideViewLockDuration = homeGuideViewLockDuration;
        }

        public long getHomeLocateTimeInterval() {
            return homeLocateTimeInterval;
        }

        public void setHomeLocateTimeInterval(long homeLocateTimeInterval) {
            this.homeLocateTimeInterval = homeLocateTimeInterval;
        }

        public List<String> getTaskDialogShowWhiteList() {
            return taskDialogShowWhiteList;
        }

        public void setTaskDialogShowWhiteList(List<String> taskDialogShowWhiteList) {
            this.taskDialogShowWhiteList = taskDialogShowWhiteList;
        }
    }
}
