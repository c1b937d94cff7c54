/*
 * Supplies, on each invoke, the system's scaled touch slop for the given context as a lazily
 * callable Int.
 */
package ctrip.android.destination.view.videoplayer.widget.animation

import android.content.Context
import android.view.ViewConfiguration

/**
 *介绍: 获取scaledTouchSlop
 */
internal class GSSwipeMenuLayoutScaleTouchSlopClosure2(private val context: Context)
    : Function0<Int> {
    override fun invoke(): Int {
        return ViewConfiguration.get(context).scaledTouchSlop
    }
}
