/*
 * Deferred action: running it selects the given TabLayout tab, which notifies that layout's
 * selection listeners.
 */
package ctrip.android.destination.view.story.v2

import com.google.android.material.tabs.TabLayout

internal class GsTsHomeFragmentUpdateCityInfoClosure1x1x1(
    private val tab: TabLayout.Tab
) : Runnable {

    override fun run() {
        tab.select()
    }
}
