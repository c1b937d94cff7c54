/*
 * Draws random numbers from one java.util.Random shared by all instances: floats in [0, boundary)
 * or between two bounds, and ints in [0, boundary).
 */
package ctrip.android.destination.view.widget.snow

import java.util.Random
import kotlin.math.max
import kotlin.math.min

class SnowRandomGenerator {

    fun getRandom(lowerBound: Float, upperBound: Float): Float {
        // The bounds may be given in either order.
        val low = min(lowerBound, upperBound)
        val high = max(lowerBound, upperBound)
        val delta = high - low
        return low + getRandom(delta)
    }

    fun getRandom(boundary: Float): Float {
        return RANDOM.nextFloat() * boundary
    }

    fun getRandom(boundary: Int): Int {
        // Non-positive bounds return 0, since nextInt would reject them.
        return if (boundary <= 0) 0 else RANDOM.nextInt(boundary)
    }

    companion object {
        private val RANDOM = Random()
    }
}
