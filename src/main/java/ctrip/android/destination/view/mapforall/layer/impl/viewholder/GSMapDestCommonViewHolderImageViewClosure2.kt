/*
 * Each call returns the ImageView with id iv_image located under the view passed to the
 * constructor.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import android.widget.ImageView

internal class GSMapDestCommonViewHolderImageViewClosure2(private val view: View) : () -> ImageView {

    override fun invoke(): ImageView = view.findViewById(ctrip.android.destination.R.id.iv_image)

}
