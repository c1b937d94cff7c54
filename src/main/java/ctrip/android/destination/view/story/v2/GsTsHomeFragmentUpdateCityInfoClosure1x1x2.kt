/*
 * Deferred action: running it calls onTabSelected on the given GsTsTabView custom tab view.
 */
package ctrip.android.destination.view.story.v2

import ctrip.android.destination.view.widget.GsTsTabView

internal class GsTsHomeFragmentUpdateCityInfoClosure1x1x2(
    private val customView: GsTsTabView
) :Runnable {

    override fun run() {
        customView.onTabSelected()
    }
}
