/*
 * Pairs a from string, empty by default, with a Data payload that stays null until set.
 */
package ctrip.android.destination.repository.remote.old.business.database.callbackstring;

public class LeonCallBackString {

    public String from = "";

    public Data data;
}
