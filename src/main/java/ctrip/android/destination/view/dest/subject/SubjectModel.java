/*
 * Plain data holder. The string fields start empty rather than null, so display code can read them
 * before they are set.
 */
package ctrip.android.destination.view.dest.subject;

/** A topic: its id, titles and cover; a special topic (isCyj) opens its own page, url. */
public class SubjectModel {
    public int id;
    public String title = "";
    public String subtitle = "";
    public String imageUrl = "";
    public boolean isCyj;
    public String url = "";
}
