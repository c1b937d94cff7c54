/*
 * A callback that reports a change to the item at a given adapter position.
 */
package ctrip.android.destination.view.story.v2.waterflow.helper

interface ViewHolderCallBack {
    fun viewHolderItemChanged(position:Int)
}
