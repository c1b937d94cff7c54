/*
 * Supplies five fixed integer ids as a new array on each call, so one caller's edits never reach
 * another.
 */
package ctrip.android.destination.view.gshome.mvp.definition;

public class OverSeasIds {
    public static int[] getOverSeasIds(){
        return new int[]{38,39,1380,360,756};
    }
}
