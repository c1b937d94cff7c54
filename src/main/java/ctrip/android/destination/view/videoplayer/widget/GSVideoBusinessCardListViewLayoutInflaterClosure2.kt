/*
 * Builds a callback that returns a LayoutInflater for the context it was given.
 */
package ctrip.android.destination.view.videoplayer.widget

import android.content.Context
import android.view.LayoutInflater

internal class GSVideoBusinessCardListViewLayoutInflaterClosure2(
    private val context: Context
) : () -> LayoutInflater {
    override fun invoke(): LayoutInflater {
        // This class keeps no result, so each invoke calls LayoutInflater.from again.
        return LayoutInflater.from(context)
    }
}
