/*
 * Runs setup work for the home fragment. It places the pull-to-refresh spinner relative to the tab
 * bar's top edge, and pushes the top bar below a display notch when the notch is tall enough. It
 * then starts the entry video. It reads tabLayout.top, so the offsets are only meaningful once the
 * tab bar has been laid out.
 */
package ctrip.android.destination.view.story.v2

import com.google.android.material.appbar.AppBarLayout
import ctrip.android.basebusiness.utils.CtripNotchUtil
import ctrip.android.destination.view.story.util.GSDisplayUtil

internal class GsTsHomeFragmentOnViewCreatedClosure(
    private val fragment: GsTsHomeFragment
) : Runnable {

    override fun run() {
        // Example: a tab top of 400px gives a spinner start offset of 200 and an end offset of
        // 400. When tabLayout is null, the offsets are left unchanged.
        fragment.tabLayout?.top?.let { posY->
            fragment.refreshLayout?.setProgressViewOffset(false, posY/2, posY/2+200)
        }
        // Only a non-null result can move the top bar; the no-notch and exception callbacks leave
        // the layout as it is.
        CtripNotchUtil.checkNotchScreen(fragment.activity, object : CtripNotchUtil.NotchScreenCheckListener {
            override fun onNotchScreenCheckResult(notchScreenCheckResult: CtripNotchUtil.NotchScreenCheckResult?) {
                if (notchScreenCheckResult != null) {
                    val top = notchScreenCheckResult.safeInsetTop
                    // Move the top bar below the notch when its safe inset is taller than 20dp
                    if(top> GSDisplayUtil.dp2px(20f)){
                        // Nothing happens when topView is null.
                        fragment.topView?.run {
                            (layoutParams as? AppBarLayout.LayoutParams)?.apply {
                                topMargin = top
                            }.also {
                                layoutParams = it
                            }
                            requestLayout()
                        }
                    }
                }
            }

            override fun onNotchScreenNotExist() {}

            override fun onNotchScreenCheckException(e: CtripNotchUtil.NotchScreenCheckException) {}
        })
        // Called right after the notch check is requested and does not depend on its result.
        fragment.enterStartVideo()
    }
}
