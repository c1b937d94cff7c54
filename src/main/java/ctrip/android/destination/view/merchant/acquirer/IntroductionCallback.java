/*
 * Callback that hands a chosen introduction text back to the caller.
 */
package ctrip.android.destination.view.merchant.acquirer;

interface IntroductionCallback {
    void onIntroductionChosen(String introduction);
}
