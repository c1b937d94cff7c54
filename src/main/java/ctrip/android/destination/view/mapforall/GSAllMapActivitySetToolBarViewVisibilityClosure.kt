package ctrip.android.destination.view.mapforall

internal object GSAllMapActivitySetToolBarViewVisibilityClosure : () -> Unit {
    /**
     * Passed where a callback is required but no action is wanted.
     */
    override fun invoke() {
        // No-op callback
    }
}
