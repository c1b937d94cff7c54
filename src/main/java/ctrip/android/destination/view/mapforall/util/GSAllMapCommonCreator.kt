/*
 * Holds lazily converted pixel sizes of 8, 32 and 82 dp in a companion object, each computed once
 * on first access.
 */
package ctrip.android.destination.view.mapforall.util

import ctrip.android.destination.library.base.toPxFromDp

class GSAllMapCommonCreator {
    companion object {
        private val dp8Lazy = lazy { 8.toPxFromDp() }
        private val dp32Lazy = lazy { 32.toPxFromDp() }
        private val dp82Lazy = lazy { 82.toPxFromDp() }
    }
}
