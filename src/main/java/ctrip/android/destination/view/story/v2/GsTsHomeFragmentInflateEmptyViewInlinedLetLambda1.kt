/*
 * Retry handler for the home fragment's empty-state view: a click asks the fragment's presenter to
 * reload the request and then hides the empty view.
 */
package ctrip.android.destination.view.story.v2

import ctrip.android.basebusiness.ui.vacantstate.CtripEmptyStateView
import ctrip.android.destination.library.base.setHidden

internal class GsTsHomeFragmentInflateEmptyViewInlinedLetLambda1(
    private val view: CtripEmptyStateView,
    private val fragment: GsTsHomeFragment
) : CtripEmptyStateView.OnEmptyStateViewClickListener {

    override fun onClick() {
        fragment.presenter.reloadRequest()
        view.setHidden(true)
    }
}
