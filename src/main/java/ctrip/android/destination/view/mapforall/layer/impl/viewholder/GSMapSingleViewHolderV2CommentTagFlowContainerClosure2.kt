/*
 * Looks up the FlowLayout with id ll_gs_comment_tag_container inside the given view, doing a fresh
 * search on each invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import ctrip.android.destination.view.common.flow.FlowLayout

internal class GSMapSingleViewHolderV2CommentTagFlowContainerClosure2(private val view: View) : () -> FlowLayout {
    override fun invoke(): FlowLayout = view.findViewById(R.id.ll_gs_comment_tag_container)
}
