/*
 * Holds the shared GSOkHttpClient, built when this class is first loaded.
 */
package ctrip.android.destination.view.util;

class GSOkHttpClientHolder
{
  public static GSOkHttpClient client = new GSOkHttpClient();
}
