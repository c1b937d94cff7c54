package ctrip.android.destination.view.mapforall.widget

import android.view.View
import android.widget.LinearLayout
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationTabInfo
import ctrip.android.destination.view.util.GsClickUtils

/**
 * Tab点击监听器：清除其他Tab的激活状态后回调
 *
 * @param layout Tab容器View
 * @param filterView 主视图引用
 * @param info 当前Tab数据
 * @param list Tab数据列表
 */
internal class ActiveTabClickListener(
    private val layout: LinearLayout,
    private val filterView: GSAllMapDestTabFilterView,
    private val info: AllMapDestinationTabInfo,
    private val list: List<AllMapDestinationTabInfo?>
): View.OnClickListener {
    /**
     * Rapid repeat taps are dropped here, so the popup is not dismissed for them either.
     */
    override fun onClick(v: View) {
        if (GsClickUtils.isFastDoubleClick()) return
        filterView.clearActive(info, list)
        // isActive is read after clearActive, so the value left by clearActive picks the branch; a
        // null flag takes the else branch.
        if (info.isActive == true) {
            filterView.innerResultListener.invoke(false, info)
        } else {
            layout.clearFocus()
            layout.isSelected = false
            filterView.setTabContainerText(false, null)
            filterView.onPopResultListener?.invoke(false, null)
        }
        // Runs on both branches, after the handlers have been called.
        filterView.dismissPopup()
    }
}
