/*
 * A function object that returns the add_iv ImageView from the given item view. The holder's addIv
 * property calls it lazily.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.ImageView

internal class GSMapDestAreaViewHolderAddIvClosure2(private val view: View) : () -> ImageView {
    override fun invoke(): ImageView {
        return view.findViewById<ImageView>(R.id.add_iv)
    }
}
