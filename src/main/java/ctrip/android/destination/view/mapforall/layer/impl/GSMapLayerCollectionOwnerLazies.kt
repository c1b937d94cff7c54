/*
 * Gives the collection layer its behavior, bottom sheet, main layout, header, header height,
 * contract view and checkbox group through calls on owner. Each field holds whatever the matching
 * owner call returns when the layer is constructed.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer

/**
 * Left out of the build: the part of this piece that GSMapLayerCollection does not carry. These
 * lazies take the layer's views from an `owner` object that this tree does not have; the layer
 * reads the same views through its own lookups (bottomSheetBehavior, bottomContainer,
 * touchLayout, tabCheckBoxGroupView, view, and a 227dp headerHeight).
 */
open class GSMapLayerCollection : GSAbstractMapLayer() {
    private val behaviorLazy = owner.lazyBehavior()
    private val bottomSheetLazy = owner.lazyBottomSheetView()

    private val constrainLayout = owner.lazyMainLayout()
    private val headerView = owner.lazyHeaderView()
    private val headerHeight = owner.headerHeightLazy()
    private val contractView = owner.lazyContractView()
    private val checkBoxGroupView = owner.lazyCheckBoxGroupView()
}
