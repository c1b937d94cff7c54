/*
 * Plain pair of a service code and its URI, both defaulting to empty strings.
 */
package ctrip.android.destination.sender.destination.help.json;

public class GSHttpServiceCodesModel {
    public String serviceCode = "";
    public String uri = "";

}
