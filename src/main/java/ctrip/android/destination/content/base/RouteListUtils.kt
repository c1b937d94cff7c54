/*
 * Both trims remove one item at a time and clamp the count to the list size. A count at or above
 * the size empties the list, and zero or a negative count removes nothing.
 */
package ctrip.android.destination.content.base

/**
 * Trims a route's stop list from either end.
 */
object RouteListUtils {

    /** Drops the first [count] items, or all when there are fewer. */
    @JvmStatic
    fun <T> removeHead(list: MutableList<T>, count: Int) {
        // Every removeAt(0) shifts the remaining items, so on an ArrayList this costs about count
        // times size.
        repeat(minOf(count, list.size)) { list.removeAt(0) }
    }

    @JvmStatic
    fun <T> removeTail(list: MutableList<T>, count: Int) {
        // Removes from the end, so nothing shifts. e.g. [a,b,c,d] with count 2 leaves [a,b].
        repeat(minOf(count, list.size)) { list.removeAt(list.size - 1) }
    }
}
