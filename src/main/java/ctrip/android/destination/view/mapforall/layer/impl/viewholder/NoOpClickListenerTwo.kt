/*
 * Shared stateless click listener whose onClick ignores the view entirely.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View

internal object NoOpClickListenerTwo : View.OnClickListener { override fun onClick(v: View) {} }
