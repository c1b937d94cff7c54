/* Host stand-in: one download for the host's file downloader: the URL, the key it is known by,
   the file type policy and the callback. */
package ctrip.business.filedownloader;

public class DefaultDownloadConfig {
    final String url;
    final String key;
    final FileTypePolicy policy;
    final DownloadCallback callback;

    private DefaultDownloadConfig(Builder builder) {
        url = builder.url;
        key = builder.key == null ? builder.url : builder.key;
        policy = builder.policy;
        callback = builder.callback;
    }

    public static class Builder {
        private String url;
        private String key;
        private FileTypePolicy policy;
        private DownloadCallback callback;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setFileTypePolicy(FileTypePolicy policy) {
            this.policy = policy;
            return this;
        }

        public Builder setCallback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public DefaultDownloadConfig build() {
            return new DefaultDownloadConfig(this);
        }
    }
}
