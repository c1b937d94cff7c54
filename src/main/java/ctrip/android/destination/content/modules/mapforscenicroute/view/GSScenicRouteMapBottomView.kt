/*
 * Bottom panel over the map that switches between a normal layout and a route layout, fading one
 * out and the other in. In route mode, a five-page ViewPager is kept in step with a row of radio
 * buttons added in code. Checking a button moves the pager, and selecting a page checks the
 * matching button. currentType records which layout is showing, and toggle flips it.
 */
package ctrip.android.destination.content.modules.mapforscenicroute.view



import ctrip.android.destination.R
import android.annotation.SuppressLint
import android.content.Context
import androidx.viewpager.widget.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.destination.content.base.utils.DimenUtil
import ctrip.android.destination.content.base.utils.ViewAnimUtil
import ctrip.business.util.DeviceInfoUtil

class GSScenicRouteMapBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val routeViewPager by lazy { findViewById<View>(R.id.scenicRouteViewPager) as ViewPager }
    private val radioGroup by lazy { findViewById<View>(R.id.scenicRouteRadioGroup) as RadioGroup }
    private val radioGroupRoute by lazy { findViewById<View>(R.id.scenicRouteRadioGroupRouteType) as RadioGroup }
    private val normalLayout by lazy { findViewById<View>(R.id.scenicRouteNormalLayout) }
    private val routeLayout by lazy { findViewById<View>(R.id.scenicRouteRouteLayout) }
    private val buttonMargin = DimenUtil.dpToPx(5f).toInt()
    private val iconSize = DimenUtil.dpToPx(36f).toInt()
    private val dotSpacing = DimenUtil.dpToPx(2f).toInt()
    private val viewPagerAdapter by lazy {
        // Five placeholder pages, and a click on one shows a toast naming the clicked item.
        GSScenicRouteMapBottomPageAdapter(context, mutableListOf("", "", "", "", "")) {
            CommonUtil.showToast("you click $it")
        }
    }

    private var currentType: Type = Type.NORMAL

    init {
        // The layout is attached to this view first so the lazy lookups can find their children.
        // The loop then sizes each mode button's top drawable (compoundDrawables index 1) to a
        // 36dp square.
        LayoutInflater.from(context).inflate(R.layout.widget_scenic_route_map_bottom, this, true)
        (0 until radioGroup.childCount).forEach {
            (radioGroup.getChildAt(it) as RadioButton)
                    .compoundDrawables[1].setBounds(0, 0, iconSize, iconSize)
        }

        // Four pages on each side of the current one, so all five pages stay created.
        routeViewPager.offscreenPageLimit = 4
        routeViewPager.pageMargin = DeviceInfoUtil.getPixelFromDip(0f)
        routeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                highlightRouteButton(position)
            }
        })
        routeViewPager.adapter = viewPagerAdapter
        (radioGroup.getChildAt(0) as? RadioButton)?.isChecked = true
        routeViewPager.currentItem = 0

        // Buttons are added after the adapter so their check listeners can move the pager.
        addRouteButtons()

        switchToRoute(Type.NORMAL)
    }

    @SuppressLint("InflateParams")
    private fun addRouteButtons() {
        // Only four buttons are added, for pages 0 to 3.
        for (index in 0..3) {
            val radioButton = LayoutInflater.from(context)
                    .inflate(R.layout.widget_rote_button, null, false) as RadioButton
            // Moving the pager fires onPageSelected, which checks this same button again. A button
            // that is already checked does not change, so the listeners do not loop.
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    routeViewPager.currentItem = index
                }
            }
            radioButton.layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // 5dp on the left and right of each button, no vertical margin.
                setMargins(buttonMargin, 0, buttonMargin, 0)
            }
            radioGroupRoute.addView(radioButton)
        }
        // Checks button 0, whose listener sets the pager to page 0, which is already current.
        highlightRouteButton(0)
    }

    private fun highlightRouteButton(position: Int) {
        // Page 4 has no button, so selecting it skips the check and leaves the previous button
        // checked.
        if (position <= radioGroupRoute.childCount - 1) {
            (radioGroupRoute.getChildAt(position) as RadioButton).isChecked = true
        }
    }

    fun toggle() {
        switchToRoute(when (currentType) {
            Type.NORMAL -> Type.ROUTE
            Type.ROUTE -> Type.NORMAL
        })
    }

    /**
     * Updates currentType before animating, so a toggle during the 300 ms fade flips from the new
     * state.
     */
    fun switchToRoute(type: Type) {
        currentType = type
        when (currentType) {
            GSScenicRouteMapBottomView.Type.NORMAL -> {
                ViewAnimUtil.animateVisibility(View.GONE, 300, routeLayout)
                ViewAnimUtil.animateVisibility(View.VISIBLE, 300, normalLayout)
            }
            GSScenicRouteMapBottomView.Type.ROUTE -> {
                ViewAnimUtil.animateVisibility(View.GONE, 300, normalLayout)
                ViewAnimUtil.animateVisibility(View.VISIBLE, 300, routeLayout)
            }
        }
    }

    enum class Type {
        NORMAL, ROUTE
    }

}
