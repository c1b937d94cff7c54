/*
 * Single callback that receives a boolean to enable or disable home refresh.
 */
package ctrip.android.destination.view.story.v2

interface HomeRefreshEnableCallBack {
    fun onHomeRefreshEnable(enable : Boolean)
}
