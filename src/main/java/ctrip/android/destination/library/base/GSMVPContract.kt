/*
 * Declares the MVP roles: a startable presenter, a view that supplies its Context and an optional
 * loading layout, and a bare repository marker.
 */
package ctrip.android.destination.library.base

import android.content.Context

import ctrip.base.ui.loadinglayout.CtripLoadingLayout

interface GSMVPContract {
    interface Presenter {
        fun start()
    }

    interface View {
        fun context():Context
        fun loadingLayout(): CtripLoadingLayout?
    }

    interface Repository
}
