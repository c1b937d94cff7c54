package ctrip.android.destination.view.gshome;

/** A post of the residence community block that a click hands on. */
public class CommunityWriteModel {
}
