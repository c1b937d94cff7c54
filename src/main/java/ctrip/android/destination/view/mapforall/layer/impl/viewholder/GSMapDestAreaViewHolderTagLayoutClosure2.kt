/*
 * Supplies the LinearLayoutCompat with id tagLayout2 from the held view. Each invoke repeats the
 * findViewById lookup and caches nothing.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

internal class GSMapDestAreaViewHolderTagLayoutClosure2(private val view: View) :
    Function0<LinearLayoutCompat> {
    override fun invoke(): LinearLayoutCompat {
        return view.findViewById<LinearLayoutCompat>(R.id.tagLayout2);
    }

}
