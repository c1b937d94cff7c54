/*
 * Callback that delivers a single string result to its implementer.
 */
package ctrip.android.destination.view.travels.edit;

interface OnResultListener
{
  void onResult(String result);
}
