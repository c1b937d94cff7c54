package ctrip.android.destination.library.widget

import android.view.View

/**
 * Adapts a one-argument title factory to the (index, TabInfo) shape. The index is ignored and only
 * the title is passed on.
 */
internal class GSCheckBoxGroupViewInitializeClosure2(private val titleViewFactory: (String) -> View) :
    (Int, GSCheckBoxGroupView.TabInfo) -> View {
    override fun invoke(index: Int, tabInfo: GSCheckBoxGroupView.TabInfo): View {
        return titleViewFactory(tabInfo.title)
    }
}
