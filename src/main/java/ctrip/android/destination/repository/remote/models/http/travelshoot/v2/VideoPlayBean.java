/*
 * Model of what the trip-shoot video player opens with: article and media ids, video and cover
 * addresses, and the author's nickname and avatar. Outside code can only read the fields. Values
 * are written through the nested Builder, which fills a single instance and returns it from build.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot.v2;

/**
 * What the video player is opened with from a trip-shoot card; sent as JSON, made with Builder.
 */
public class VideoPlayBean {
    /**
     * Both ids stay 0, and each string stays null, when its builder setter is never called.
     */
    private long articleId;
    private long mediaId;
    private String videoUrl;
    private String coverImageUrl;
    private String nickName;
    private String headUrl;

    public long getArticleId() {
        return articleId;
    }

    public long getMediaId() {
        return mediaId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public static class Builder {
        /**
         * The builder owns exactly one bean, and every build call returns that same object.
         * Setting a value after build therefore changes the bean that was already handed out.
         */
        private final VideoPlayBean bean = new VideoPlayBean();

        public Builder setArticleId(long articleId) {
            bean.articleId = articleId;
            return this;
        }

        public Builder setMediaId(long mediaId) {
            bean.mediaId = mediaId;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            bean.videoUrl = videoUrl;
            return this;
        }

        public Builder setCoverImageUrl(String coverImageUrl) {
            bean.coverImageUrl = coverImageUrl;
            return this;
        }

        public Builder setNickName(String nickName) {
            bean.nickName = nickName;
            return this;
        }

        public Builder setHeadUrl(String headUrl) {
            bean.headUrl = headUrl;
            return this;
        }

        public VideoPlayBean build() {
            return bean;
        }
    }
}
