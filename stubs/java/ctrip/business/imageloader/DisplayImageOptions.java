/* Host stand-in: how the host's newer image loader shows one image (images for loading, failure and an
   empty URL; caching; rounding; scale type; bitmap format). WebP and fading need nothing here. */
package ctrip.business.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class DisplayImageOptions {
    final Builder settings;

    private DisplayImageOptions(Builder settings) {
        this.settings = settings;
    }

    public static class Builder {
        int imageOnLoading;
        int imageOnFail;
        int imageForEmptyUri;
        boolean cacheInMemory;
        boolean cacheOnDisk;
        RoundParams roundParams;
        ImageView.ScaleType scaleType;
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

        public Builder showImageOnLoading(int resId) {
            imageOnLoading = resId;
            return this;
        }

        public Builder showImageOnFail(int resId) {
            imageOnFail = resId;
            return this;
        }

        public Builder showImageForEmptyUri(int resId) {
            imageForEmptyUri = resId;
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public Builder setWebpEnable(boolean enable) {
            return this;
        }

        public Builder setFadeDuration(int millis) {
            return this;
        }

        public Builder setRoundParams(RoundParams params) {
            roundParams = params;
            return this;
        }

        public Builder setScaleType(ImageView.ScaleType type) {
            scaleType = type;
            return this;
        }

        public Builder setBitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
