/*
 * A View that loads a list of images one at a time and then draws 20 snowflakes built from the
 * loaded bitmaps, redrawing every 5 ms. setData starts the chain, and loading collects into
 * bitmaps before initSnow creates the flakes and arms finishRunnable. The first tap or the end of
 * the duration calls showSnowAnimationComplete, which hides the view and passes homePopEntity to
 * snowViewCallBack.
 */
package ctrip.android.destination.view.widget.snow

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import ctrip.android.destination.library.base.alphaHidden
import ctrip.android.destination.library.base.isVisibility
import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.library.utils.GSImageLoader
import ctrip.android.destination.view.story.entity.GSTripShootHomePagePopupResponse
import ctrip.android.destination.view.story.entity.GsTsHomeAnimationResponse
import ctrip.business.imageloader.listener.ImageLoadListener

class SnowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    interface SnowViewCallBack {
        fun showSnowAnimationComplete(entity: GSTripShootHomePagePopupResponse?)
    }

    companion object {
        private const val NUM_SNOWFLAKES = 20
        private const val DELAY = 5L
    }

    // 控制是否第一次点击
    private var firstTouch = false

    private var mSnowFlakes: MutableList<SnowFlake>? = null
    var snowViewCallBack: SnowViewCallBack? = null
    val bitmaps = mutableListOf<Bitmap>()

    var homePopEntity: GSTripShootHomePagePopupResponse? = null

    /**
     * Posted by initSnow and removed again in showSnowAnimationComplete, so a tap before the timer
     * fires keeps the timer from ending the animation a second time.
     */
    private var finishRunnable = Runnable {
        showSnowAnimationComplete()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only the first ACTION_DOWN after initSnow is consumed; initSnow resets firstTouch, so
        // each new animation can be dismissed once.
        return if (event?.action == MotionEvent.ACTION_DOWN && !firstTouch) {
            showSnowAnimationComplete()
            firstTouch = true
            true
        } else {
            super.onTouchEvent(event)
        }

    }

    /**
     * 设置动画参数，依次加载图片后开始动画
     */
    fun setData(animation: GsTsHomeAnimationResponse) {
        composeBitmap(animation.images.iterator(), animation.durationSec)
    }

    /**
     * Each load starts from the previous load's callback, so images load in order; with an empty
     * image list neither loading nor initSnow runs.
     */
    private fun composeBitmap(iterator: Iterator<GsTsHomeAnimationResponse.ImageInfo>, b: Double) {
        if (iterator.hasNext())
            GSImageLoader.loadBitmap(
                iterator.next().dynamicUrl,
                object : ImageLoadListener {
                    override fun onLoadingStarted(url: String?, view: ImageView?) {

                    }

                    override fun onLoadingFailed(url: String?, view: ImageView?, cause: Throwable?) {
                        if (iterator.hasNext())
                            composeBitmap(iterator, b)
                        else {
                            // A failed last image still starts the snow with whatever bitmaps
                            // loaded earlier, using the view's size at that moment.
                            initSnow(width, height, b)
                        }
                    }

                    override fun onLoadingComplete(url: String?, view: ImageView?, bitmap: Bitmap?) {
                        if (bitmap != null)
                            bitmaps.add(bitmap)
                        if (iterator.hasNext())
                            composeBitmap(iterator, b)
                        else
                            initSnow(width, height, b)
                    }

                })

    }

    private fun initSnow(width: Int, height: Int, duration: Double) {
        setHidden(false)
        firstTouch = false
        mSnowFlakes = ArrayList<SnowFlake>()
        // With no bitmaps the view is shown but no flakes or timer are set up, leaving only a tap
        // to end it.
        if (bitmaps.isEmpty()) return
        for (i in 0 until NUM_SNOWFLAKES) {
            mSnowFlakes!!.add(SnowFlake.create(width, height, bitmaps))
        }
        // The fraction of the duration is dropped before scaling, so 2.7 seconds gives 2000 ms.
        postDelayed(finishRunnable, duration.toLong() * 1000)
    }

    private fun showSnowAnimationComplete() {
        alphaHidden {
            removeCallbacks(finishRunnable)
            snowViewCallBack?.showSnowAnimationComplete(homePopEntity)
        }
    }


    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mSnowFlakes?.forEach { flake ->
            flake.draw(canvas)
        }
        // Requesting another draw from onDraw keeps the flakes redrawing about every 5 ms for as
        // long as the view draws.
        postInvalidateDelayed(DELAY)
    }

    fun isShowIng(): Boolean {
        return isVisibility()
    }

}
