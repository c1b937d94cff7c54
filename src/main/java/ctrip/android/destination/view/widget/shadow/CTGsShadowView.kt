/*
 * Draws a shadow behind one content child, on a separate view that init inflates from
 * layout_shadow_card. Styled attributes are read once and passed to initShadow. That method either
 * sets a supplied drawable as the shadow view's background or builds a ShadowConfig for a
 * ShadowHelper, which needs a LifecycleOwner context. Whichever comes first, attaching to the
 * window or gaining focus, checks the child count and gives the content child a bottom margin of
 * shadowSize. removeShadow clears the shadow view's background.
 */
package ctrip.android.destination.view.widget.shadow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.lifecycle.LifecycleOwner
import ctrip.android.destination.R
import ctrip.android.destination.library.utils.boom.BoomEngine
import ctrip.android.destination.view.story.util.GSDisplayUtil

class CTGsShadowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created only when the context is a LifecycleOwner; while it is null the custom shadow is
     * never applied.
     */
    private var mShadowHelper: ShadowHelper? = null
    private val defaultShadowColor = Color.parseColor("#1A3D5264")
    /**
     * Shared by onAttachedToWindow and onWindowFocusChanged, so the margin setup runs once, from
     * whichever fires first.
     */
    private var mIsFirstFocus = true

    private var shadow: View? = null

    @ColorInt
    private var shadowColor: Int = 0

    @Dimension
    private var shadowRadius: Int = 0

    @Dimension
    private var shadowOffsetX: Int = 0

    @Dimension
    private var shadowOffsetY: Int = 0

    /**
     * Used as the content child's bottom margin, which leaves room below it for the shadow.
     */
    @Dimension
    private var shadowSize: Int = 0

    private var isCustomShadow: Boolean = true

    private var shadowDrawable: Drawable? = null

    init {
        // Inflated before any XML children are added, so the shadow view comes first and the
        // content child is read at index 1.
        View.inflate(context, R.layout.layout_shadow_card, this)
        shadow = findViewById(R.id.shadow)

        // Attributes are read by position in the CTGsShadowView styleable; radius and size default
        // to 8dp, offsets to 0 and isCustomShadow to true.
        val attr = context.obtainStyledAttributes(attrs, R.styleable.CTGsShadowView)
        shadowColor = attr.getColor(0, defaultShadowColor)
        shadowRadius = attr.getDimensionPixelOffset(1, GSDisplayUtil.dp2px(8f))
        shadowOffsetX = attr.getDimensionPixelOffset(2, 0)
        shadowOffsetY = attr.getDimensionPixelOffset(3, 0)
        shadowSize = attr.getDimensionPixelOffset(4, GSDisplayUtil.dp2px(8f))
        isCustomShadow = attr.getBoolean(5, true)
        shadowDrawable = attr.getDrawable(6)
        attr.recycle()
        initShadow(context)
    }

    private fun initShadow(context: Context) {
        if (!isCustomShadow) {
            // With no drawable attribute this is null, which leaves the shadow view without a
            // background.
            shadow?.background = shadowDrawable
        } else {
            if (mShadowHelper == null) {
                if (context is LifecycleOwner) {
                    mShadowHelper = ShadowHelper(context)
                } else {
                    // mShadowHelper stays null here, so the block below is skipped and no shadow
                    // is set.
                    BoomEngine.create().setException(Exception("this context not instanceof LifecycleOwner")).boom()
                }
            }

            if (mShadowHelper != null && shadow != null) {
                // The fill is transparent, so only the shadow shows, and one value serves as both
                // corner radius and shadow radius.
                val shadowConfig = ShadowConfig.Builder()
                        .setShadowColor(shadowColor)
                        .setColor(Color.TRANSPARENT)
                        .setRadius(shadowRadius)
                        .setShadowRadius(shadowRadius)
                        .setOffsetX(shadowOffsetX)
                        .setOffsetY(shadowOffsetY)
                mShadowHelper?.setShadowBgForView(shadow!!, shadowConfig)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mIsFirstFocus) {
            mIsFirstFocus = false
            // Two children are expected: the inflated shadow view and one content child. Any other
            // count goes to BoomEngine, but with three or more the child at index 1 still gets the
            // margin.
            if (childCount != 2) {
                BoomEngine.create().setException(Exception("shadowCard can only has one child view")).boom()
            }
            if (childCount >= 2) {
                getChildAt(1)?.apply {
                    layoutParams?.also {
                        // The cast expects FrameLayout params; any other type throws here.
                        val params = it as LayoutParams
                        params.setMargins(0, 0, 0, shadowSize)
                        layoutParams = params
                    }
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus && mIsFirstFocus) {
            mIsFirstFocus = false
            // Same one-time setup as onAttachedToWindow; it runs only if focus arrives while the
            // flag is still set.
            if (childCount != 2) {
                BoomEngine.create().setException(Exception("shadowCard can only has one child view")).boom()
            }
            if (childCount >= 2) {
                getChildAt(1)?.apply {
                    layoutParams?.also {
                        val params = it as LayoutParams
                        params.setMargins(0, 0, 0, shadowSize)
                        layoutParams = params
                    }
                }
            }
        }
    }

    fun removeShadow() {
        shadow?.background = null
    }

}
