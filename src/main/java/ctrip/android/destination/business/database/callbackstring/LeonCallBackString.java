/*
 * Pairs one Data city record with a from string that starts empty rather than null.
 */
package ctrip.android.destination.business.database.callbackstring;

public class LeonCallBackString
{
  public Data data;
  public String from = "";
}
