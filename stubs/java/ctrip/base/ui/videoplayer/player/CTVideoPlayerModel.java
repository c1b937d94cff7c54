/* Host stand-in: what the host's video player is told to play. The stand-in player keeps the
   video, its cover and the event listener; the display options are accepted and not used. */
package ctrip.base.ui.videoplayer.player;

public class CTVideoPlayerModel {

    public enum CacheTypeEnum { ONLINE_CACHE }

    public enum CoverImageModeEnum { SHOW_WHEN_COMPLETED_EMED_ONLY }

    public enum FuncEntryStyleEnum { CENTER }

    public enum PlayerControlStyleEnum { CONTROL_STYLE_BARE }

    public enum PlayerControlStyleInEmbedEnum { ONLY_PROGRESS_STYLE }

    public enum ScalingModeInEmbedEnum { ASPECT_FILL, ASPECT_DYNAMIC_FILL }

    public enum WindowChangeModeEnum { TO_HORIZONTAL }

    String videoUrl;
    String coverImageUrl;
    CTVideoPlayerEvent event;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public static class Builder {
        private final CTVideoPlayerModel model = new CTVideoPlayerModel();

        public Builder setVideoUrl(String videoUrl) {
            model.videoUrl = videoUrl;
            return this;
        }

        public Builder setCoverImageUrl(String coverImageUrl) {
            model.coverImageUrl = coverImageUrl;
            return this;
        }

        public Builder setCtVideoPlayerEvent(CTVideoPlayerEvent event) {
            model.event = event;
            return this;
        }

        public Builder setIsShowWifiTipsEveryTime(boolean value) {
            return this;
        }

        public Builder setIsFullScreenEmbed(boolean value) {
            return this;
        }

        public Builder setPlayerControlStyleInEmbed(PlayerControlStyleInEmbedEnum value) {
            return this;
        }

        public Builder setIsNotLooping(boolean value) {
            return this;
        }

        public Builder setIsShowOperationMenuFirstIn(boolean value) {
            return this;
        }

        public Builder setIsOffsetStatusBarInFullScreen(boolean value) {
            return this;
        }

        public Builder setCacheType(CacheTypeEnum value) {
            return this;
        }

        public Builder setFunctionEntryText(String value) {
            return this;
        }

        public Builder setWindowChangeMode(WindowChangeModeEnum value) {
            return this;
        }

        public Builder setBizType(String value) {
            return this;
        }

        public Builder setHideMuteBtnInEmbed(boolean value) {
            return this;
        }

        public Builder setIsHideSwitchScreenBtn(boolean value) {
            return this;
        }

        public Builder setEntrySchemaUrl(String value) {
            return this;
        }

        public Builder setFuncEntryStyle(FuncEntryStyleEnum value) {
            return this;
        }

        public Builder setCoverImageMode(CoverImageModeEnum value) {
            return this;
        }

        public Builder setAutoHiddenTimeInterval(double seconds) {
            return this;
        }

        public Builder setIsMute(boolean value) {
            return this;
        }

        public Builder setIsCustomMute(boolean value) {
            return this;
        }

        public Builder setNoUnifiedMute(boolean value) {
            return this;
        }

        public Builder setScalingModeInEmbedEnum(ScalingModeInEmbedEnum value) {
            return this;
        }

        public Builder setPlayerControlStyle(PlayerControlStyleEnum value) {
            return this;
        }

        public Builder setLogExtra(java.util.Map<String, String> value) {
            return this;
        }

        public CTVideoPlayerModel build() {
            return model;
        }
    }
}
