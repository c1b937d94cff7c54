/*
 * A FrameLayout that lays one status view over the page content: loading, no data, network error,
 * a generic error, or a state picked from a server error code. Each state number maps to a layout
 * id, which init reads from XML attributes with built-in fallbacks. A state's view is inflated the
 * first time it is shown, cached in views and added as a full-size child. showState walks the
 * mapped states, showing the requested one and hiding the rest. Retry and dial handlers are
 * attached only when a view is first inflated. Many of the public methods are other names that
 * forward to these core ones.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.destination.DestinationStyleable;
import ctrip.android.destination.R;
import ctrip.android.view.gif.GifImageView;
import ctrip.business.viewmodel.ResponseModel;

/**
 * View state keys: 0 loading, 1 generic error, 2-5 states for server error codes,
 * 6 network error, 7 no data.
 */
public class FrameLayout4Loading extends FrameLayout {
    /**
     * Initial capacity only; the array grows as needed. With attributes present, init sets eight
     * keys.
     */
    private SparseIntArray layoutIds = new SparseIntArray(7);
    /**
     * Cached views, keyed like layoutIds. showEmptyView can add keys that have no layout id;
     * hideAll hides those, but showState never visits them.
     */
    public SparseArray<View> views = new SparseArray<View>(7);
    private LayoutInflater inflater;


    private boolean filterable;
    /**
     * Scratch reference shared by the show and hide paths. After hideView it points at the last
     * view hidden, not at the visible one.
     */
    private View currentView;
    View.OnClickListener refreshListener;
    View.OnClickListener dialListener;


    @SuppressWarnings("deprecation")
    public FrameLayout4Loading(Context context) {
        super(context);
        init(context, null);
    }

    @SuppressWarnings("deprecation")
    public FrameLayout4Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FrameLayout4Loading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @SuppressWarnings("deprecation")
    private void init(Context context, AttributeSet attrs) {
        // In the layout editor the setup is skipped and inflater stays null.
        if (!isInEditMode()) {
            inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // Without attributes, as with the one-argument constructor, no layout ids are set.
            // showState then does nothing until setLayoutId adds states.
            if (attrs != null) {
                TypedArray array = context.obtainStyledAttributes(attrs,
                        DestinationStyleable.FrameLayout4Loading);
                if (array != null) {
                    // States 0 and 7 both read attribute index 1, so one custom value applies to
                    // both; only their fallbacks differ.
                    setLayoutId(0, array.getResourceId(1, 2130903321));
                    setLayoutId(7, array.getResourceId(1, 2130903153));
                    setLayoutId(1, array.getResourceId(2, 2130903347));
                    setLayoutId(2, array.getResourceId(3, 2130903323));
                    setLayoutId(3, array.getResourceId(4, 2130903323));
                    setLayoutId(4, array.getResourceId(5, 2130903331));
                    setLayoutId(5, array.getResourceId(6, 2130903329));
                    // Attribute index 0 chooses which of two built-in network-error layouts state
                    // 6 falls back to.
                    filterable = array.getBoolean(0, false);
                    if (filterable) {
                        setLayoutId(6, array.getResourceId(7, 2130903340));
                    } else {
                        setLayoutId(6, array.getResourceId(7, 2130903341));
                    }
                    array.recycle();
                }
            }
        }
    }

    /**
     * Swaps state 6 only while it holds one of the two built-in layouts, so a custom id is left
     * alone. A state 6 view that is already cached is kept, so the swap takes effect only if that
     * state has not been shown yet.
     */
    public void setFilterable(boolean isFilterable) {
        this.filterable = isFilterable;
        if (filterable && getLayoutId(6) == 2130903341) {
            setLayoutId(6, 2130903340);
        } else if (!filterable
                && getLayoutId(6) == 2130903340) {
            setLayoutId(6, 2130903341);
        }
    }

    public void setLayoutId(int status, int layoutId) {
        layoutIds.put(status, layoutId);
    }

    /**
     * An unmapped state returns 0.
     */
    public int getLayoutId(int status) {
        return layoutIds.get(status);
    }

    /**
     * Example: showState(6) shows state 6 and hides every other mapped state. A state absent from
     * layoutIds is simply never matched, and nothing is shown for it.
     */
    public void showState(int state) {
        int size = layoutIds.size();
        int key;
        for (int i = 0; i < size; i++) {
            key = layoutIds.keyAt(i);
            if (key == state) {
                inflateAndShow(key);
            } else {
                hideView(key);
            }
        }
    }

    private void hideView(int state) {
        currentView = views.get(state);
        if (currentView != null) {
            currentView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a caller-defined status view for any state key, with the caller's layout, text, retry
     * visibility and icon. If a lookup or a null icon throws, the exception is printed and the
     * partly filled view is still cached and shown. Once cached, later calls for the same state
     * only show it again and ignore the new arguments. Other states are not hidden.
     */
    public void showEmptyView(int state, int layoutId, String text, boolean showMainpage, Emoji icon) {
        currentView = views.get(state);
        if (currentView == null) {
            currentView = inflater.inflate(layoutId, null);
            TextView tv;
            TextView tvToMain;
            GifImageView iv;
            try {
                tv = (TextView) currentView.findViewById(R.id.text);
                tvToMain = (TextView) currentView.findViewById(R.id.btn_error_retry);
                iv=(GifImageView)currentView.findViewById(R.id.empty_emo);
                tv.setText(text);
                tvToMain.setVisibility(showMainpage ? VISIBLE : GONE);
                if (refreshListener != null) {
                    tvToMain.setOnClickListener(refreshListener);
                }
                iv.setImageResource(icon.iconRes);
                View vTravel = currentView.findViewById(R.id.iv_travel_record);
                // The travel-record view appears only for Emoji.GO, and only if the layout
                // contains one.
                if(vTravel!=null&&icon==Emoji.GO){
                    vTravel.setVisibility(VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            views.put(state, currentView);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            addView(currentView, lp);
        }
        currentView.setVisibility(View.VISIBLE);
        // bringToFront places it above the earlier children, including the page content and other
        // status views.
        currentView.bringToFront();
    }

    private void inflateAndShow(int state) {
        int layoutId = layoutIds.get(state);
        // A state mapped to 0 reaches the exception below instead of showing nothing.
        if (layoutId > 0) {
            currentView = views.get(state);
            if (currentView == null) {
                currentView = inflater.inflate(layoutId, null);
                // States 1, 2, 3 and 5 put one shared message string in their text view. The other
                // states keep their layout's own text.
                if (state == 3||state==1||state==5||state==2) {
                    TextView text;
                    try {
                        text = (TextView) currentView.findViewById(R.id.text);
                        text.setText(2131296884);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                views.put(state, currentView);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
                addView(currentView, lp);
                bindClickListeners(currentView);
            }
            currentView.setVisibility(View.VISIBLE);
            currentView.bringToFront();
            return;
        }
        throw new IllegalStateException("layout is not set for " + state);
    }

    private void bindClickListeners(View loadView) {
        View btn_error_retry = loadView.findViewById(R.id.btn_error_retry);
        // The wrapper reads the field at click time, so a listener replaced later is still used.
        // If the field is null when the view is inflated, no handler is attached to that view.
        if(btn_error_retry!=null&&refreshListener!=null){
            btn_error_retry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshListener.onClick(v);
                }
            });
        }
        View btnergee = loadView.findViewById(R.id.btn_toDail);
        if (btnergee != null && dialListener!=null) {
            btnergee.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialListener.onClick(v);
                }
            });
        }
    }


    public void showLoading() {
        showState(0);
    }

    public void showNoData() {
        showState(7);
    }

    /**
     * Hides only state 0; no other state or content is shown by this call.
     */
    public void hideLoading() {
        hideView(0);
    }

    public void hideNoData() {
        hideView(7);
    }

    public void showNetworkError() {
        showState(6);
    }

    /**
     * The response is dereferenced, so it must be non-null.
     */
    public void showResponseError(ResponseModel response) {
        showErrorCode(response.getErrorCode());
    }

    public void showErrorCode(int errorCode) {
        int state = errorCodeToState(errorCode);
        showState(state);
    }

    public void hideAll() {
        int size = views.size();
        int key;
        for (int i = 0; i < size; i++) {
            key = views.keyAt(i);
            hideView(key);
        }
    }

    /**
     * Codes 90001 to 90004 map to states 4, 2, 5 and 3, and any other code falls back to state 1.
     * For example, 90002 gives state 2.
     */
    private static int errorCodeToState(int errorCode) {
        switch (errorCode) {
            case 90001:
                return 4;
            case 90002:
                return 2;
            case 90003:
                return 5;
            case 90004:
                return 3;
        }
        return 1;
    }

    public void setRefreashClickListener(OnClickListener listener) {
        refreshListener = listener;
    }

    public void setDailClickListener(View.OnClickListener listener){
        dialListener=listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Each constant holds a drawable id that showEmptyView sets on the icon view.
     */
    public enum Emoji{
        GO(2130838888),
        MU(2130838889),
        NODATA(2130838983);
        int iconRes=0;
        Emoji(int iconRes){
            this.iconRes=iconRes;
        }
    }

    /** Told that the retry on the error view was tapped. */
    public interface RefreashClickListener {
        void doClick();
    }

    /**
     * Adapts the callback to an OnClickListener. The listener is only dereferenced on tap, so a
     * null one throws then.
     */
    public void setRefreashClickListener(final RefreashClickListener listener) {
        setRefreashClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.doClick();
            }
        });
    }

    /** The older names of the states, as some pages call them. */
    public void showFeelingLoadingView() {
        showLoading();
    }

    public void hideFeelingView() {
        hideLoading();
    }

    public void showNoDataView() {
        showNoData();
    }

    public void showExceptionView(ResponseModel response) {
        showResponseError(response);
    }

    public void showExceptionView(int errorCode) {
        showErrorCode(errorCode);
    }

    public void hideAllMask() {
        hideAll();
    }

    /** The generic error state. */
    public void showError() {
        showState(1);
    }

    /** Hides every state, leaving the page's own content in view. */
    public void showDataView() {
        hideAll();
    }

    public void showLoadingView() {
        showLoading();
    }

    public void showEmpty() {
        showNoData();
    }

    public void showError(ResponseModel response) {
        showResponseError(response);
    }

    public void showError(int errorCode) {
        showErrorCode(errorCode);
    }

    /**
     * Same as showStatusView; both forward their arguments unchanged to showEmptyView.
     */
    public void doShowDIYView(int state, int layoutId, String text, boolean showMainpage, Emoji icon) {
        showEmptyView(state, layoutId, text, showMainpage, icon);
    }

    /** The guide pages' names: a status view of their own (text and icon) over the content, and hiding them all. */
    public void showStatusView(int state, int layoutId, String text, boolean showMainpage, Emoji icon) {
        showEmptyView(state, layoutId, text, showMainpage, icon);
    }

    public void hideStatusView() {
        hideAll();
    }

    /** A white backdrop behind the states, or none. */
    public void setBackgroundWhite(boolean white) {
        setBackgroundColor(white ? android.graphics.Color.WHITE : android.graphics.Color.TRANSPARENT);
    }
}
