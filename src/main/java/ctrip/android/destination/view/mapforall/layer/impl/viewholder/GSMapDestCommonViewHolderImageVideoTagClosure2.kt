/*
 * Finds the ImageView with id iv_video_tag with the type argument named explicitly, and the search
 * repeats on every invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import android.widget.ImageView

internal class GSMapDestCommonViewHolderImageVideoTagClosure2(private val view: View) : () -> ImageView {
    override fun invoke(): ImageView = view.findViewById<ImageView>(ctrip.android.destination.R.id.iv_video_tag)
}
