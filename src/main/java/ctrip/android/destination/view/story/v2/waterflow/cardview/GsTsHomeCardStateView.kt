/*
 * A FrameLayout that shows one card state at a time: loading, empty result, network error, logged
 * out or no followed users. It does this by hiding and showing child views from one inflated
 * layout. The error view comes from a ViewStub and is inflated only on the first EMPTY or ERROR
 * call. The `type` field chooses which of two loading indicators appears. Button taps go to the
 * three listeners passed to setListener.
 */
package ctrip.android.destination.view.story.v2.waterflow.cardview



import ctrip.android.destination.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout

import ctrip.android.basebusiness.ui.vacantstate.CtripEmptyStateView
import ctrip.android.basebusiness.ui.vacantstate.EmptyStateViewType
import ctrip.android.destination.library.base.setHidden
import ctrip.base.ui.loadinglayout.CtripLoadingLayout

class GsTsHomeCardStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CtripEmptyStateView.OnEmptyStateViewClickListener {

    /**
     * Fired only through onClick, which is registered as the retry target of errorView in the
     * EMPTY and ERROR states.
     */
    private var listener: ErrorReloadListener? = null

    private var loginListener: LogInListener? = null
    private var attentionListener: AttentionListener? = null

    /**
     * loadingView and earthLoading are alternative indicators, and showLoading keeps the unused
     * one hidden.
     */
    private var loadingView: View? = null
    private var earthLoading: CtripLoadingLayout? = null
    /**
     * Stays null until inflateEmptyView runs, so LOGOUT, ATTENTION_EMPTY and LOADING simply skip
     * it through the safe calls.
     */
    private var errorView: CtripEmptyStateView? = null
    private var logoutView: CtripEmptyStateView? = null
    /**
     * TYPE_LVPAI (0, the default) uses loadingView and any other value uses earthLoading. It is
     * read on each showLoading call.
     */
    var type: Int = 0

    init {
        init(context)
    }


    private fun init(context: Context) {
        inflate(context, R.layout.layout_ts_home_card_state_view, this)

        loadingView = findViewById<View>(R.id.loadingView)
        earthLoading = findViewById<CtripLoadingLayout>(R.id.earthLoading)
        logoutView = findViewById<CtripEmptyStateView>(R.id.logoutView)
    }

    /**
     * Unhides the whole view first, so an unknown state only does that. title is the main text for
     * EMPTY, LOGOUT and ATTENTION_EMPTY and is ignored otherwise.
     */
    fun setLoadingState(state: Int, title: String) {
        this.setHidden(false)

        when (state) {
            EMPTY -> {
                this.inflateEmptyView()
                logoutView?.setHidden(true)
                errorView?.setHidden(false)
                showLoading(true)

                errorView?.setMainText(title)
                errorView?.setSubText("试试看其他内容", "", "", null)
                errorView?.setupCtripEmptyStateView(EmptyStateViewType.NO_RESULT, "tripshoot")
                // The button label is empty, but `this` still becomes the click target, which
                // routes to onClick.
                errorView?.setRetryButtonText("", this)
            }
            ERROR -> {
                this.inflateEmptyView()
                errorView?.setHidden(false)
                logoutView?.setHidden(true)
                showLoading(true)

                errorView?.setRetryButtonText("再试一次", this)
                errorView?.setSubText("", "", "", null)
                errorView?.setupCtripEmptyStateView(EmptyStateViewType.NO_NETWORK, "tripshoot")
            }
            LOGOUT -> {
                //show logout
                errorView?.setHidden(true)
                showLoading(true)
                logoutView?.setHidden(false)


                logoutView?.setupCtripEmptyStateView(EmptyStateViewType.NO_RESULT, "tripshoot")
                logoutView?.setMainText(title)
                logoutView?.setSubText("", "", "", null)
                // The click lambda is set again on every call, because ATTENTION_EMPTY reuses
                // logoutView with a different action.
                logoutView?.setRetryButtonText("立即登录") {
                    loginListener?.onLonInClick()
                }
            }
            ATTENTION_EMPTY -> {
                //show attentionEmpty
                errorView?.setHidden(true)
                showLoading(true)
                logoutView?.setHidden(false)


                logoutView?.setMainText(title)
                logoutView?.setupCtripEmptyStateView(EmptyStateViewType.NO_RESULT, "tripshoot")

                logoutView?.setSubText("来看看为你推荐的优质达人吧", "", "", null)
                // This replaces the login action set in the LOGOUT state on the same logoutView.
                logoutView?.setRetryButtonText("前往关注") {
                    attentionListener?.onAttentionClick()
                }
            }
            LOADING -> {
                // With type 0, for example, loadingView is shown and earthLoading is hidden.
                showLoading(false)
                errorView?.setHidden(true)
                logoutView?.setHidden(true)
            }
        }
    }

    /**
     * hide=true hides the active indicator, and the inactive one is hidden either way.
     */
    private fun showLoading(hide: Boolean){
        if(type == TYPE_LVPAI){
            loadingView?.setHidden(hide)
            earthLoading?.setHidden(true)
        }else{
            earthLoading?.setHidden(hide)
            loadingView?.setHidden(true)
        }
    }

    /**
     * After inflation the ViewStub leaves the hierarchy, so the null check keeps the lookup from
     * running a second time.
     */
    private fun inflateEmptyView() {
        if (errorView == null) {
            errorView = (findViewById<ViewStub>(R.id.vsError)?.inflate()) as CtripEmptyStateView?
        }
    }

    fun setListener(
        listener: ErrorReloadListener?,
        logInListener: LogInListener,
        attentionListener: AttentionListener
    ) {
        this.listener = listener
        this.loginListener = logInListener
        this.attentionListener = attentionListener
    }

    /**
     * Called by CtripEmptyStateView when its retry button is tapped.
     */
    override fun onClick() {
        listener?.onErrorClick()
    }

    companion object {
        const val LOADING: Int = 1
        const val EMPTY: Int = 2
        const val ERROR: Int = 3
        const val LOGOUT: Int = 4
        const val ATTENTION_EMPTY: Int = 5

        const val TYPE_LVPAI = 0
        const val TYPE_COMMUNITY = 1
    }

    interface ErrorReloadListener {
        fun onErrorClick()
    }

    interface LogInListener {
        fun onLonInClick()
    }

    interface AttentionListener {
        fun onAttentionClick()
    }
}
