/*
 * Builds the collection layer's helpers from a fragment page and a context. Each lazy reaches into
 * the page's view binding, or creates a helper, only when its member is first read; later reads
 * get that same object. The page and context passed to the constructor are captured by these
 * lazies rather than stored as fields.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.content.Context
import android.widget.LinearLayout
import ctrip.android.destination.library.base.toDpFromPx
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationTabInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel

/**
 * Left out of the build: the part of this piece that GSMapLayerCollection does not carry. It was
 * written against a fragment screen (GSAllMapMainFragment with its view binding,
 * GSAllMapPoiAdapter, AllMapCheckBox, GSAllMapMarkerView) that this tree does not have; the layer
 * runs over GSAllMapContract.View and its own layout instead, and nothing calls these members.
 */
open class GSMapLayerCollection(page: GSAllMapMainFragment, context: Context) :
    GSAbstractMapLayer() {

    private val backButton = lazy { page.viewBinding.allMapFragmentBackBtn }

    /**
     * A new behavior object is created on first read; it is not looked up from the layout.
     */
    private val behaviorLazy = lazy { GSBottomSheetViewPagerBehavior<LinearLayout>() }

    internal val behavior: GSBottomSheetViewPagerBehavior<LinearLayout>
        get() {
            return behaviorLazy.value
        }

    private val closeIconLazy = lazy { page.viewBinding.allMapFragmentMapContent.allMapFragmentMapCloseBtn }

    /**
     * The filter view is built over the binding's checkbox group and is given this layer, so it
     * can report back to it.
     */
    private val checkBoxLazy = lazy {
        AllMapCheckBox.AllMapFilterView(
            context = context,
            switchCompatGroupView = page.viewBinding.allMapFragmentMapContent.allMapContentAllThingCheckbox,
            viewLayer = this@GSMapLayerCollection
        )
    }

    /**
     * Reuses the pager's current adapter when it is a GSAllMapPoiAdapter. Otherwise the page
     * creates one, so the pager's adapter is not replaced when one already exists.
     */
    private val adapterLazy = lazy {
        (page.viewBinding.allMapFragmentMapContent.allMapContentPagerView.adapter as? GSAllMapPoiAdapter)
            ?: page.createMapPagerAdapterInstance()
    }

    private val markerLazy = lazy { GSAllMapMarkerView(context) }

    /**
     * The contract view wraps the page, so collect toasts and other screen calls go through the
     * fragment.
     */
    private val contractView = lazy { GSAllMapContract.View(page) }

    /**
     * 有【收藏】功能，展示toast使用
     */
    internal val view: GSAllMapContract.View
        get() {
            return contractView.value
        }
}
