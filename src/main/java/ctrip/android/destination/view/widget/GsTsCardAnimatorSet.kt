/*
 * Runs a one-second grow or shrink on a view by animating scaleX, scaleY and alpha together, and
 * reports each finish to a RepeatCallBack so the caller can chain the opposite step. The six
 * ObjectAnimators are built once and reused; setAnimator wraps three of them in a fresh
 * AnimatorSet and posts its start after a delay. Only the alpha animators carry listeners, so one
 * callback fires per run. A pause flag set through operate travels into every callback, and
 * pausing tears the set down.
 */
package ctrip.android.destination.view.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import ctrip.foundation.util.threadUtils.ThreadUtils

class GsTsCardAnimatorSet(val view: View) {

    /**
     * With three keyframes the value reaches its end in the first half of the duration and holds
     * for the second half, so with the set's 1000 ms it moves for about 500 ms and then stays
     * still for about 500 ms.
     */
    private val scaleXToSmall = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f,0.0f)
    private val scaleYToSmall = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f,0.0f)
    private val alphaToSmall = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f,0.0f)

    private val scaleXToBig = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f,1.0f)
    private val scaleYToBig = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f,1.0f)
    private val alphaToBig = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f,1.0f)

    private var animatorSet: AnimatorSet? = null
    private var selectPosition: Int? = null

    private var callback: RepeatCallBack? = null
    private var pause: Boolean? = false

    init {
        alphaToBig.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // The end of the grow run reports onToSmall, and the end of the shrink run below
            // reports onToBig with the stored position.
            override fun onAnimationEnd(animation: Animator?) {
                callback?.onToSmall(pause)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })

        alphaToSmall.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                callback?.onToBig(selectPosition,pause)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
    }


    fun setRepeatCallBack(callback: RepeatCallBack) {
        this.callback = callback
    }

    fun setAnimator(show: Boolean, delay: Long,selectPosition:Int) {
        this.selectPosition = selectPosition
        animatorSet = AnimatorSet()
        animatorSet?.duration = 1000

        if (!show) {
            animatorSet?.playTogether(scaleXToBig,scaleYToBig,alphaToBig)
        } else {
            animatorSet?.playTogether(scaleXToSmall,scaleYToSmall,alphaToSmall)
        }
        start(delay)
    }



    /**
     * The listeners removed here are the ones added in init and are not added back, so after clear
     * no further callbacks reach RepeatCallBack from this instance.
     */
    fun clear() {
        alphaToBig.removeAllListeners()
        alphaToSmall.removeAllListeners()
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet = null
    }

    fun operate(pause:Boolean) {
        if(pause) {
            clear()
        }
        this.pause = pause
    }



    interface RepeatCallBack {
        fun onToBig(selectPosition:Int?,pause:Boolean?)
        fun onToSmall(pause:Boolean?)
    }

    private fun start(delay:Long) {
        // animatorSet is read when the runnable fires, so a clear() during the delay leaves it
        // null and nothing starts.
        ThreadUtils.postDelayed(Runnable { animatorSet?.start() },delay)
    }
}
