/*
 * Response callback that holds its activity and optional loading frame weakly and shows the
 * frame's loading state when bound. On a reply it hides that state and hands on the data or error
 * only while the activity is still alive. Subclasses implement onDataReceived and may override
 * onFailure; onSuccess and onFail are final, so the liveness checks always run.
 */
package ctrip.android.destination.view.common;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkStateUtil;

import java.lang.ref.WeakReference;

public abstract class DefaultDataEvent<T> implements ResponseCallback<T> {

	private WeakReference<FragmentActivity> activityRef;
	private WeakReference<FrameLayout4Loading> loadingRef;

	public DefaultDataEvent(FragmentActivity activity) {

		// With no network a dialog is shown and nothing is bound, so any later reply to this
		// callback is dropped by the isAlive checks.
		if (!NetworkStateUtil.checkNetworkState()) {
			DialogHelper.showNoNetwork(activity);
		}
		else {
			bindReferences(activity, null);
		}
	}

	public DefaultDataEvent(FragmentActivity activity, FrameLayout4Loading loadingLayout) {

		bindReferences(activity, loadingLayout);
	}

	private void bindReferences(FragmentActivity activity, FrameLayout4Loading loadingLayout) {

		if (activity != null) {

			this.activityRef = new WeakReference<>(activity);

			// A frame is kept only when an activity is given; without one nothing is kept and no
			// loading state is shown.
			if (loadingLayout != null) {

				this.loadingRef = new WeakReference<>(loadingLayout);
				this.showLoading();
			}
		}
	}

	private <T> boolean isAlive(WeakReference<T> ref) {

		return ref != null && ref.get() != null;
	}

	protected void showLoading() {

		if (isAlive(loadingRef)) {

			loadingRef.get().showLoading();
		}
	}

	private void hideLoading() {

		if (isAlive(loadingRef)) {

			loadingRef.get().hideLoading();
		}
	}

	protected void onFailure(int errorCode, String errorInfo) {

	}

	protected abstract void onDataReceived(T model);

	@Override
	public final void onFail(int errorCode, ResponseModel responseModel) {

		if (isAlive(activityRef)) {

			hideLoading();

			if (isAlive(loadingRef)) {

				loadingRef.get().showResponseError(responseModel);
			}

			onFailure(responseModel.getErrorCode(), responseModel.getErrorInfo());
		}
	}

	@Override
	public final void onSuccess(T model) {

		if (isAlive(activityRef)) {

			hideLoading();
			onDataReceived(model);
		}
	}
}
