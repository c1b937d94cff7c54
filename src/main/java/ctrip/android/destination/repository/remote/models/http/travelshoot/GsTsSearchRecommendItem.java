/*
 * Describes one recommendation entry: four link strings kept side by side, plus a prefix and
 * content text. Each is stored as given with a plain getter and setter, and nothing here picks one
 * link over another.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsTsSearchRecommendItem {
    private String h5Url;
    private String appUrl;
    private String wxUrl;
    private String mainWxUrl;
    /**
     * Prefix and content are kept apart, and nothing here joins them into one display string.
     */
    private String prefix;
    private String content;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getWxUrl() {
        return wxUrl;
    }

    public void setWxUrl(String wxUrl) {
        this.wxUrl = wxUrl;
    }

    public String getMainWxUrl() {
        return mainWxUrl;
    }

    public void setMainWxUrl(String mainWxUrl) {
        this.mainWxUrl = mainWxUrl;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
