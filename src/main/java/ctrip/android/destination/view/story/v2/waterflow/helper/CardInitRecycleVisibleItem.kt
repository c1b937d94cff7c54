/*
 * A hook for work to run when a card first becomes visible.
 */
package ctrip.android.destination.view.story.v2.waterflow.helper

interface CardInitRecycleVisibleItem {
    //view第一次展示 handle
    fun initVisibleItems()
}
