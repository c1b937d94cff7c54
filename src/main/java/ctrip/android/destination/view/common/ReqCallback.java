/*
 * Response callback base that binds a request to an activity or fragment through weak references,
 * and optionally to a loading frame. Every constructor goes through init, which rejects a null
 * host and can show loading at once. onSuccess and onFail hide loading and forward to onReqSuccess
 * or onReqFail only while the host is still alive, unless isAlwaysCallback returns true. On
 * failure the frame also shows the response error before onReqFail runs.
 */
package ctrip.android.destination.view.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.ResponseModel;

import java.lang.ref.WeakReference;

public abstract class ReqCallback<T> implements ResponseCallback<T> {
    private static final int DEFAULT_START_PAGEINDEX = 1;
    private WeakReference<FragmentActivity> mActivityRef;
    private WeakReference<Fragment> mFragmentRef;
    private WeakReference<FrameLayout4Loading> mFrameLayout4LoadingRef;

    public ReqCallback(FragmentActivity activity) {
        init(activity, null, false);
    }

    public ReqCallback(FragmentActivity activity, FrameLayout4Loading frame) {
        init(activity, frame, true);
    }

    /**
     * Loading starts only for the first page; e.g. pageIndex 2 with the default first index 1
     * gives false. getFirstPageIndex runs during construction, before subclass fields are set.
     */
    public ReqCallback(FragmentActivity activity, FrameLayout4Loading frame,
                       int pageIndex) {
        init(activity, frame, pageIndex == getFirstPageIndex());
    }

    public ReqCallback(Fragment fragment) {
        init(fragment, null, false);
    }

    public ReqCallback(Fragment fragment, FrameLayout4Loading frame) {
        init(fragment, frame, true);
    }

    public ReqCallback(Fragment fragment, FrameLayout4Loading frame,
                       int pageIndex) {
        init(fragment, frame, pageIndex == getFirstPageIndex());
    }

    protected int getFirstPageIndex() {
        return 1;
    }

    /**
     * A fragment not yet attached gives a null getActivity, which the activity init rejects with a
     * RuntimeException.
     */
    private void init(Fragment fragment, FrameLayout4Loading frame,
                      boolean letLoadingRun) {
        if (fragment == null)
            throw new RuntimeException("fragment should not be null "
                    + "when init ReqCallback");

        mFragmentRef = new WeakReference<Fragment>(fragment);
        init(fragment.getActivity(), frame, letLoadingRun);
    }

    private void init(FragmentActivity activity, FrameLayout4Loading frame,
                      boolean letLoadingRun) {
        if (activity == null)
            throw new RuntimeException("activity should not be null "
                    + "when init ReqCallback");

        mActivityRef = new WeakReference<FragmentActivity>(activity);
        // frame may be null; exists then returns false, so startLoading and endLoading do nothing.
        mFrameLayout4LoadingRef = new WeakReference<FrameLayout4Loading>(frame);

        // startLoading is overridable and runs inside the constructor.
        if (letLoadingRun) {
            startLoading();
        }
    }

    protected void onReqFail(int errorCode, String errorInfo) {
    }

    /**
     * Returning true delivers results even after the host is gone.
     */
    protected boolean isAlwaysCallback() {
        return false;
    }

    @Override
    public void onFail(int requestCode, ResponseModel responseModel) {
        if (isAlwaysCallback() || canCallback()) {
            endLoading();

            if (exists(mFrameLayout4LoadingRef)) {
                mFrameLayout4LoadingRef.get().showResponseError(responseModel);
            }

            // Assumes responseModel is non-null.
            onReqFail(responseModel.getErrorCode(),
                    responseModel.getErrorInfo());
        }
    }

    /**
     * For a fragment host, the fragment must still be referenced and attached; in both cases the
     * activity reference must still be live.
     */
    private boolean canCallback() {
        return (mFragmentRef == null || (exists(mFragmentRef) && mFragmentRef
                .get().getActivity() != null))
                && exists(mActivityRef);
    }

    /**
     * Final, so the liveness check always runs; subclasses handle success in onReqSuccess.
     */
    @Override
    public final void onSuccess(T responseModel) {
        if (isAlwaysCallback() || canCallback()) {
            endLoading();
            onReqSuccess(responseModel);
        }
    }

    protected abstract void onReqSuccess(T responseModel);

    private <T> boolean exists(WeakReference<T> ref) {
        return ref != null && ref.get() != null;
    }

    protected void startLoading() {
        if (exists(mFrameLayout4LoadingRef)) {
            mFrameLayout4LoadingRef.get().showLoading();
        }
    }

    protected void endLoading() {
        if (exists(mFrameLayout4LoadingRef)) {
            mFrameLayout4LoadingRef.get().hideLoading();
        }
    }


}
