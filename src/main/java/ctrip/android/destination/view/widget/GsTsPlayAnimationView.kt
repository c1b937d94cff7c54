/*
 * Plays a frame-by-frame animation from one horizontal strip image by shifting the image matrix
 * one frame width at a time. Construction reads the frame count and timing from XML attributes and
 * shrinks the strip if it exceeds half the device's GL texture limit. It then derives the
 * per-frame width and delay from the final drawable. play() shows the current frame, reports to
 * the listener and reposts itself with that delay until all frames have been shown, then resets
 * and reports the end; detaching removes any pending repost.
 */
package ctrip.android.destination.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.opengl.EGL14
import android.opengl.GLES10
import android.os.Build
import android.util.AttributeSet
import android.widget.ImageView

import ctrip.android.destination.R
import ctrip.android.destination.library.base.toBitmap
import ctrip.android.destination.library.utils.GSLogUtil

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext

import kotlin.math.max

@SuppressLint("WrongThread")
class GsTsPlayAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ImageView(context, attrs, defStyleAttr) {
    /**
     * 单帧播放的时间
     */
    private var duration = 0
    /**
     * 总动画帧数
     */
    private var totalFrame = 0
    /**
     * 当前帧数
     */
    private var currentFrame = 0
    /**
     * 动画单帧宽度
     */
    private var singleWidth = 0
    private var runnable: Runnable? = null
    /**
     * 动画回调
     */
    var animationListener: AnimationListener? = null

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GsTsPlayAnimationView)
            if (typedArray != null) {
                duration = typedArray.getInteger(R.styleable.GsTsPlayAnimationView_singleDuration, 0)
                totalFrame = typedArray.getInteger(R.styleable.GsTsPlayAnimationView_totalFrame, 0)
                typedArray.recycle()
            }
        }
        //1.加载图片
        scaleType = ImageView.ScaleType.MATRIX
        val drawable = drawable
        var bitmap = drawable?.toBitmap()
        //2.check是否大于约束，然后进行压缩
        val openglRenderLimitValue = openglRenderLimitValue
        val maxAllowWidth = openglRenderLimitValue / 2
        if (null != bitmap) {
            val contentWidth = bitmap.width
            val contentHeight = bitmap.height
            // The strip is re-encoded only when either side exceeds half the texture limit, for
            // example 2048 px when the limit is 4096.
            if (contentWidth > maxAllowWidth || contentHeight > maxAllowWidth) {
                try {
                    val mWidth = contentWidth.toFloat()
                    val mHeight = contentHeight.toFloat()
                    // With a 2048 bound, a 5000 x 3000 bitmap gives round(3000/2048)=1 and
                    // round(5000/2048)=2, so 2. A 2100 x 100 bitmap rounds to 1, which the next
                    // line raises to 2, since a sample size of 1 decodes at full size.
                    var inSampleSize = max(Math.round(mHeight / maxAllowWidth), Math.round(mWidth / maxAllowWidth))
                    // inJustDecodeBounds decode时为true，不去真正的解析图片，只是获取图片宽高信息
                    // 计算实际缩放比例
                    if (inSampleSize == 1) inSampleSize = 2
                    // Resampling goes through an in-memory PNG round trip because inSampleSize
                    // applies only when decoding; any exception leaves the original drawable in
                    // place.
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    val bais = ByteArrayInputStream(baos.toByteArray())
                    val ops = BitmapFactory.Options()
                    ops.inSampleSize = inSampleSize
                    ops.inJustDecodeBounds = false
                    bitmap = BitmapFactory.decodeStream(bais, null, ops)
                    setImageBitmap(bitmap)
                } catch (e: Exception) {
                }
            }
        }
        // The width is read after any resampling, so singleWidth matches the image actually shown;
        // for example, 600 px over 10 frames gives 60 px frames.
        val width = getDrawable()?.intrinsicWidth ?: 0
        GSLogUtil.d("jordan==>", "width:" + width + "  limitValue:" + maxAllowWidth)
        if (totalFrame != 0) {
            singleWidth = width / totalFrame
            // The attribute value is divided by the frame count here, and this quotient is the
            // repost delay used in play().
            duration = duration / totalFrame
        }
        // One Runnable instance is kept so onDetachedFromWindow can remove exactly the callback
        // that play() posts.
        runnable = Runnable { play() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(singleWidth, heightMeasureSpec)
    }

    fun play() {
        // Frames 0 to totalFrame-1 each get one pass. The call after the last frame resets
        // currentFrame to 0 and fires onAnimationEnd, so a later play() starts over; with
        // totalFrame 0 the else branch runs at once.
        if (currentFrame < totalFrame) {
            if (currentFrame == 0) {
                animationListener?.onAnimationStart()
            }
            animationListener?.animationProgress(currentFrame / totalFrame)
            val matrix = Matrix()
            // Shifting left by currentFrame * singleWidth brings that frame into view, relying on
            // the MATRIX scale type set in init; frame 3 of 60 px frames moves the strip by -180
            // px.
            matrix.preTranslate(-(currentFrame * singleWidth).toFloat(), 0f)
            imageMatrix = matrix
            currentFrame++
            runnable?.let { postDelayed(it, duration.toLong()) }
        } else {
            currentFrame = 0
            animationListener?.onAnimationEnd()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes a pending repost so playback stops on a detached view; currentFrame keeps its
        // value.
        runnable?.let { removeCallbacks(it) }
    }

    interface AnimationListener {
        //播放回调
        fun animationProgress(process: Int)

        //播放开始回调
        fun onAnimationStart()

        //播放结束回调
        fun onAnimationEnd()
    }

    open class SampleAnimationListener : AnimationListener {
        override fun animationProgress(process: Int) {}
        override fun onAnimationStart() {}
        override fun onAnimationEnd() {}
    }

    /**
     * 获取opengl渲染大小限制
     *
     * @return Opengl渲染大小限制
     */
    val openglRenderLimitValue: Int
        get() {
            var limitValue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                gLESTextureLimitEqualAboveLollipop
            } else {
                openglRenderLimitBelowLollipop
            }
            // A zero result, for example when a query leaves its array untouched, falls back to
            // 4096.
            if (limitValue == 0) {
                // 获取失败时使用默认值
                limitValue = 4096
            }
            return limitValue
        }

    /**
     * Android 5.0 以下获取Opengl画布大小方式
     */
    private val openglRenderLimitBelowLollipop: Int
        private get() {
            val maxSize = IntArray(1)
            //需要有效的GL上下文
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0)
            return maxSize[0]
        }

    /**
     * Android 5.0 以上获取Opengl画布大小方式
     */
    private val gLESTextureLimitEqualAboveLollipop: Int
        private get() {
            // Sets up a temporary EGL display, a 64 x 64 pbuffer surface and an ES 1 context so
            // that GLES10 has a current context when GL_MAX_TEXTURE_SIZE is queried.
            val egl10 = EGLContext.getEGL() as EGL10
            val display = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            val version = IntArray(2)
            egl10.eglInitialize(display, version)
            val configAttributes = intArrayOf(
                    EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                    EGL10.EGL_LEVEL, 0,
                    EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                    EGL10.EGL_NONE
            )
            val configs = arrayOfNulls<EGLConfig>(1)
            val configNum = IntArray(1)
            egl10.eglChooseConfig(display, configAttributes, configs, 1, configNum)

            val configAttrib = intArrayOf(
                    EGL10.EGL_WIDTH, 64,
                    EGL10.EGL_HEIGHT, 64,
                    EGL10.EGL_NONE
            )
            val surface = egl10.eglCreatePbufferSurface(display, configs[0], configAttrib)
            val contextAttrib = intArrayOf(
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 1,
                    EGL14.EGL_NONE
            )
            val context = egl10.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT, contextAttrib)
            egl10.eglMakeCurrent(display, surface, surface, context)
            val maxSize = IntArray(1)
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0)
            // The surface and context are released and the display terminated before returning, so
            // the query leaves no EGL context current on this thread.
            egl10.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_CONTEXT)
            egl10.eglDestroySurface(display, surface)
            egl10.eglDestroyContext(display, context)
            egl10.eglTerminate(display)
            return maxSize[0]
        }
}
