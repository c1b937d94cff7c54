/*
 * Two tab kinds, each holding the fixed title text its page shows, which getPageTitle reads back.
 */
package ctrip.android.destination.view.dest.subject;

/** The kinds of topic a destination has, each a tab: its own topics (Original) and special ones (Cyj). */
public enum SubjectType {
    Original("主题"),
    Cyj("专题");

    private final String pageTitle;

    SubjectType(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }
}
