/*
 * Models one falling snowflake that moves and draws itself each time draw is called. create picks
 * a random bitmap, shrinks it toward a random size of 40 to 65 pixels and places the flake at a
 * random point, heading nearly straight down. Each draw first calls move, which steps the position
 * by mIncrement along mAngle and nudges the angle slightly. Once the flake leaves the canvas, move
 * respawns it just above the top edge. The bitmap is then drawn with a rotation that keeps
 * growing.
 */
package ctrip.android.destination.view.widget.snow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import kotlin.math.cos
import kotlin.math.sin

class SnowFlake private constructor(private var mRandom: SnowRandomGenerator,
                                    private var mPosition: Point,
                                    private var mAngle: Float,
                                    private var mIncrement: Float,
                                    private var mFlakeSize: Float,
                                    private var mBitmap: Bitmap) {

    /**
     * Rotation in degrees, as Matrix.setRotate expects, growing by 0 to 2 per frame.
     */
    private var selfAngle = 0f

    fun draw(canvas: Canvas) {
        move(canvas.width, canvas.height)
        canvas.save()
        val matrix = Matrix()
        matrix.postTranslate(-mPosition.x.toFloat(), -mPosition.y.toFloat())
        selfAngle += mRandom.getRandom(0f, 2f)
        matrix.setRotate(selfAngle)
        matrix.postTranslate(mPosition.x.toFloat(), mPosition.y.toFloat())
        canvas.drawBitmap(mBitmap, matrix, null)
        canvas.restore()
    }

    private fun move(width: Int, height: Int) {
        // Headings near HALF_PI make cos close to 0 and sin close to 1, so the flake moves mostly
        // downward, by up to mIncrement pixels per frame.
        val x = mPosition.x + mIncrement * cos(mAngle.toDouble()).toFloat()
        val y = mPosition.y + mIncrement * sin(mAngle.toDouble()).toFloat()
        // Drift per frame is at most 55 / 10000 = 0.0055 radians either way, so the heading
        // wanders slowly.
        mAngle += mRandom.getRandom(-ANGLE_SEED, ANGLE_SEED) / ANGLE_DIVISOR
        // Indexed assignment calls Point.set(x, y); the fractional part of each coordinate is
        // dropped.
        mPosition[x.toInt()] = y.toInt()
        if (!isInside(width, height)) {
            reset(width)
        }
    }

    private fun isInside(width: Int, height: Int): Boolean {
        val x = mPosition.x
        val y = mPosition.y
        // Allows the flake up to its size plus one pixel past the left and top edges, so a flake
        // just reset to y = -size - 1 still counts as inside.
        return (x >= -mFlakeSize - 1
                && x + mFlakeSize <= width
                && y >= -mFlakeSize - 1
                && y - mFlakeSize < height)
    }

    // Respawns the flake just above the top edge at a random horizontal position
    private fun reset(width: Int) {
        mPosition.x = mRandom.getRandom(width)
        mPosition.y = (-mFlakeSize - 1).toInt()
        // Example: a random value of 27.5 gives 0.5 * 0.1 + 1.5708 - 0.05 = 1.5708, straight down;
        // the full range is HALF_PI ± 0.05 radians.
        mAngle = (mRandom.getRandom(ANGLE_SEED) / ANGLE_SEED * ANGE_RANGE
                + HALF_PI - HALF_ANGLE_RANGE)
    }

    companion object {
        private const val HALF_PI = (Math.PI / 2).toFloat()

        private const val ANGE_RANGE: Float = 0.1f
        private const val HALF_ANGLE_RANGE: Float = ANGE_RANGE / 2

        private const val INCREMENT_LOWER = 3.0f
        private const val INCREMENT_UPPER = 10.0f
        private const val FLAKE_SIZE_UPPER = 65.0f
        private const val FLAKE_SIZE_LOWER = 40.0f

        private const val ANGLE_SEED = 55.0f
        private const val ANGLE_DIVISOR = 10000.0f

        @JvmStatic
        fun create(width: Int, height: Int, bitmaps: List<Bitmap>): SnowFlake {
            val mRandom = SnowRandomGenerator()
            val angle = (mRandom.getRandom(ANGLE_SEED) / ANGLE_SEED * ANGE_RANGE
                    + HALF_PI - HALF_ANGLE_RANGE)
            val increment = mRandom.getRandom(INCREMENT_LOWER, INCREMENT_UPPER)
            val flakeSize = mRandom.getRandom(FLAKE_SIZE_LOWER, FLAKE_SIZE_UPPER)

            // An empty list gives index 0, and the lookup below throws.
            val index = mRandom.getRandom(bitmaps.size)
            var bitmap = bitmaps[index]
            bitmap = changeBitmapSize(bitmap, flakeSize)

            val x = mRandom.getRandom(width)
            val y = mRandom.getRandom(height)

            val position = Point(x, y)
            // Bounds use the smaller side of the final bitmap rather than flakeSize, since
            // changeBitmapSize may return the source unscaled.
            return SnowFlake(mRandom, position, angle, increment,
                    Math.min(bitmap.width, bitmap.height).toFloat(), bitmap)
        }

        @JvmStatic
        fun changeBitmapSize(bitmap : Bitmap, flakeSize : Float) : Bitmap{
            val width = bitmap.width
            val height = bitmap.height
            val newWidth = flakeSize
            val newHeight = flakeSize

            val scaleWidth = newWidth / width
            val scaleHeight = newHeight / height

            // Only shrinks, and both sides go to flakeSize, so the result is square. Example:
            // 100x80 with flakeSize 50 scales by 0.5 and 0.625 to 50x50; 60x30 gives a height
            // scale of 1.67 and stays 60x30.
            if (scaleWidth > 1 || scaleHeight > 1) {
                return bitmap
            }

            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)

            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        }
    }

}
