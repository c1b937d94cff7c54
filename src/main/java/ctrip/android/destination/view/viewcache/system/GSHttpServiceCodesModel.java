/*
 * Holds a code and a uri string, both empty until assigned.
 */
package ctrip.android.destination.view.viewcache.system;

public class GSHttpServiceCodesModel {
    public String code = "";
    public String uri = "";
}
