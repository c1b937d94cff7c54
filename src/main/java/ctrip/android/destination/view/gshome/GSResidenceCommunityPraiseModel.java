/*
 * Declares no fields; it only names the praise and author types.
 */
package ctrip.android.destination.view.gshome;

/** A praised post of the residence community block, with its author. */
public class GSResidenceCommunityPraiseModel {

    public static class AuthorBean {
    }
}
