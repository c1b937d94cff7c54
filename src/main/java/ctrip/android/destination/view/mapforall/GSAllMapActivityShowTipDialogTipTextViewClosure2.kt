package ctrip.android.destination.view.mapforall

import android.view.View
import android.widget.TextView

internal class GSAllMapActivityShowTipDialogTipTextViewClosure2(private val container: View) : () -> TextView {
    override fun invoke(): TextView {
        // The cast throws if that view is not a TextView.
        return container.findViewById<View>(1091043895) as TextView
    }
}
