/*
 * Declares a single callback that receives an item position together with an integer state.
 */
package ctrip.android.destination.view.story.util

interface GsTsRecycleFirstVisibleListener {
    fun onItemFirstVisiblePosition(position: Int, state: Int)
}
