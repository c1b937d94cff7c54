/*
 * Response listener that parses a string result as a JSON array and hands it to the fragment's
 * showData. It hides the loading indicator on success, and shows error state 0 on a null result or
 * malformed JSON.
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.handler.GSResponseListener;

import org.json.JSONArray;
import org.json.JSONException;

class GSStrategyContentsFragmentClosure12 extends GSResponseListener {
    final GSStrategyContentsFragment fragment;

    GSStrategyContentsFragmentClosure12(GSStrategyContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // ctrip.android.destination.view.util.handler.GSResponseListener
    protected void onResponse(Object obj) {
        // Stops before any view is touched when Checker.needBreak rejects the fragment's activity.
        if (Checker.needBreak(this.fragment.mActivity)) {
            return;
        }
        if (obj == null) {
            this.fragment.mLoadingLayout.hideLoading();
            this.fragment.mLoadingLayout.showError(0);
            return;
        }
        try {
            // The non-null result is cast to String. Loading is hidden only after showData
            // returns, so a parse failure goes to the catch and ends in the error state.
            this.fragment.showData(new JSONArray((String) obj));
            this.fragment.mLoadingLayout.hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
            this.fragment.mLoadingLayout.hideLoading();
            this.fragment.mLoadingLayout.showError(0);
        }
    }
}
