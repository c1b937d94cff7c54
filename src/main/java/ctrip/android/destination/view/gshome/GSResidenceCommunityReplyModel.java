package ctrip.android.destination.view.gshome;

/** A reply shown under a post of the residence community block. */
public class GSResidenceCommunityReplyModel {
}
