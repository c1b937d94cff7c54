/*
 * Reports a one-time exposure event for each tab of a TabLayout once its custom view is fully on
 * screen. Scroll events and registerTabData both feed one debounced scheduler, so the check runs
 * only after 500 ms without new calls, on the given handler. Models are matched to tabs by index.
 */
package ctrip.android.destination.view.story.v2.trace

import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.tabs.TabLayout
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.view.story.entity.GSTravelRecordDistrictGroupModel
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper

class GsTsHomeTabTraceUtil(
    private val tabLayout: TabLayout,
    val handler: Handler) {
    private var tabList: List<GSTravelRecordDistrictGroupModel>? = null
    /**
     * A reused buffer that getGlobalVisibleRect overwrites on each check, so it holds meaningful
     * values only right after that call.
     */
    private var rect = Rect()

    init {
        // API 23 and above listen on the tab strip itself; older versions use the window-wide
        // observer, which also fires when other views scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tabLayout.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                override fun onScrollChange(
                    view: View?,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    initCallBack()
                }
            })
        } else {
            tabLayout.viewTreeObserver
                .addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
                    override fun onScrollChanged() {
                        initCallBack()
                    }
                })
        }
    }

    fun registerTabData(tabList: List<GSTravelRecordDistrictGroupModel>?) {
        // Passing null stops all tracing until a list is registered again, because oTraceTab does
        // nothing while tabList is null.
        this.tabList = tabList
        initCallBack()
    }

    private var oTraceTabRunnable: Runnable? = null

    // Debounces exposure tracing: any pending run is dropped and a new one is scheduled 500 ms later.
    private fun initCallBack() {
        oTraceTabRunnable?.let { handler.removeCallbacks(it) }
        oTraceTabRunnable = object : Runnable {
            override fun run() {
                oTraceTab()
            }
        }
        handler.postDelayed(oTraceTabRunnable!!, 500)
    }

    // Traces each tab once, as soon as its custom view is fully visible on screen.
    private fun oTraceTab() {
        tabList?.let { list ->
            try {
                val count = this.tabLayout.tabCount
                // Tabs past the end of the list are skipped, and a tab with no custom view is
                // never traced.
                for (i in 0 until count step 1) {
                    val tab = this.tabLayout.getTabAt(i)

                    val tabView = tab?.customView
                    if (tabView?.getGlobalVisibleRect(rect) == true
                        && i < list.size
                        && rect.width() >= tabView.measuredWidth
                    ) {
                        list[i].run {
                            // The flag lives on the model, so registering the same model objects
                            // again does not report them twice.
                            if (!this.isHasCoded) {
                                this.isHasCoded = true
                                GsCommunityTraceHelper.traceTabExpose(
                                        name,i)
                                GSLogUtil.d("${name} -  $i")
                            }
                        }
                    }

                }
            }catch (e: Exception){
                GSLogUtil.e("GsTsHomeTabTraceUtil", e)
            }
        }
    }

}
