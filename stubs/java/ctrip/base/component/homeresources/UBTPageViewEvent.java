/* Host stand-in: the event the host's page tracking posts on its event bus when the page in front
   changes. */
package ctrip.base.component.homeresources;

public class UBTPageViewEvent {
    private final String pageName;
    private final String prevPageName;

    public UBTPageViewEvent(String pageName, String prevPageName) {
        this.pageName = pageName;
        this.prevPageName = prevPageName;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPrevPageName() {
        return prevPageName;
    }
}
