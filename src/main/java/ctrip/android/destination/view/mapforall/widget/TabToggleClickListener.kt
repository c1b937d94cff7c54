/*
 * Toggles one option inside the popup. After dropping rapid repeat taps, it saves the last data
 * cache key, flips the option's active flag, shows the new flag as the text view's selected state,
 * and reports the option to the popup listener with true. The popup stays open, unlike with the
 * tab listeners.
 */
package ctrip.android.destination.view.mapforall.widget

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationTabInfo
import ctrip.android.destination.view.util.GsClickUtils

internal class TabToggleClickListener(
    private val info: AllMapDestinationTabInfo,
    private val textView: TextView,
    private val filterView: GSAllMapDestTabFilterView,
    private val tabInfo: AllMapDestinationTabInfo,
    private val layout: LinearLayout,
): View.OnClickListener {
    override fun onClick(v: View) {
        if (GsClickUtils.isFastDoubleClick()) return
        filterView.saveLastDataCacheKey()
        // A null flag becomes true, so the first tap on an unset option turns it on; after that,
        // each tap switches true and false.
        info.isActive = info.isActive?.not() ?: true
        textView.isSelected = info.isActive == true
        filterView.onPopResultListener?.invoke(true, info)
    }
}
