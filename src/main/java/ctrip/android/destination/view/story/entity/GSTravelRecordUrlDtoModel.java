/*
 * Holds one link as three plain Strings whose getters and setters do no checks, so any field may
 * be null. GsTsTopicFloorDto carries it as its url, and because it is Serializable it can be
 * stored in a Bundle.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * A link of a card: the shown name, the in-app address and the page version it is for.
 */
public class GSTravelRecordUrlDtoModel implements Serializable {
    private String name;
    private String appUrl;
    private String version;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
