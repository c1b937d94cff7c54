/*
 * Hosts a React Native page (CRNBaseFragment) as a child fragment in R.id.crn_layout and covers it
 * with a loading layout until the page reports that it is displayed. The page URL starts from a
 * built-in default and is replaced by the configured travel record home URL when one exists. When
 * a transparent status bar is supported, the status bar height is appended to it. A load error
 * turns the loading layout into a no-data error whose refresh button removes the child by tag and
 * adds a new one. The fragment also drives PushServerUtil: the login receiver is registered in
 * onCreate and unregistered in onDestroy, and visibility changes update its flags and clear the
 * red dot.
 */
package ctrip.android.destination.view.story;

import ctrip.android.destination.R;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.destination.view.common.DestinationConfigHelper;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.util.PushServerUtil;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.foundation.util.StringUtil;

import org.json.JSONObject;

public class GSTravelRecordHomeFragment extends Fragment implements CRNBaseFragment.OnLoadRNErrorListener, CRNBaseFragment.OnReactViewDisplayListener {

    /**
     * Default CRN URL, used only when the configured URL is empty or null; the status bar
     * parameter is appended to whatever value this holds.
     */
    private String mCrnUrl = "/rn_destination_video/main.js?CRNModuleName=destinationlive&CRNType=1&initialPage=TravelHomePageB&hideDefaultLoading=true&source=apptab";

    private CRNBaseFragment mCRNBaseFragment;

    private CtripLoadingLayout mLoadingLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregisterLoginReceiver in onDestroy.
        PushServerUtil.getInstance().registerLoginReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final String travelRecordHomeUrl = DestinationConfigHelper.getDestinationConfig().getTravelRecordHomeUrl();
        if (!StringUtil.emptyOrNull(travelRecordHomeUrl)) {
            mCrnUrl = travelRecordHomeUrl;
        }

        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            CtripStatusBarUtil.setTransparentForWindow(getActivity());
            CtripStatusBarUtil.setStatusBarLightMode(getActivity(), true);
            int statusBarHeight = CtripStatusBarUtil.getStatusBarHeight(getActivity());
            // The height from getStatusBarHeight passes through GSDeviceUtil.px2dip before it is
            // added as the statusBarHeight query parameter.
            mCrnUrl += "&statusBarHeight=" + GSDeviceUtil.px2dip(getActivity(), statusBarHeight);
        }
        // Inflated without a parent; the fragment manager attaches the returned view.
        final View root = inflater.inflate(R.layout.fragment_travel_record_home, null);
        mLoadingLayout = (CtripLoadingLayout)root.findViewById(R.id.ctrip_loading);
        mLoadingLayout.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (transaction != null) {
                    // Looks up the child by the class-name tag used in initCRNFragment, so the
                    // fragment added there is removed before a fresh one is added under the same
                    // tag.
                    CRNBaseFragment rnBaseFragment = (CRNBaseFragment)getChildFragmentManager().findFragmentByTag(CRNBaseFragment.class.getName());
                    if (rnBaseFragment != null) {
                        // commitAllowingStateLoss lets the change run even after state is saved,
                        // and such a change is lost if that state is later restored.
                        transaction.remove(rnBaseFragment).commitAllowingStateLoss();
                    }
                    initCRNFragment();
                }
            }
        });
        // The loading layout is shown before the child is added, so it covers the page until
        // reactViewDisplayed hides it.
        showLoading();
        initCRNFragment();
        return root;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Status bar styling is reapplied each time the page becomes visible again.
        if (!hidden && CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            CtripStatusBarUtil.setTransparentForWindow(getActivity());
            CtripStatusBarUtil.setStatusBarLightMode(getActivity(), true);
        }
        if(!hidden) {
            // Becoming visible resets lastMessageType and broadcasts TravelRecordHomeAppearEvent
            // with an empty JSON payload.
            PushServerUtil.getInstance().lastMessageType = "";
            CtripEventCenter.getInstance().sendMessage("TravelRecordHomeAppearEvent", new JSONObject());
        }
        // isFragmentShow follows visibility for PushServerUtil and is written on both show and
        // hide.
        PushServerUtil.getInstance().isFragmentShow = !hidden;
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // onResume also runs while the fragment is hidden, so styling and red-dot clearing are
        // limited to the visible case; getTripShootMessageStatus runs every time.
        if (CtripStatusBarUtil.isTransparentStatusBarSupported() && !isHidden()) {
            CtripStatusBarUtil.setTransparentForWindow(getActivity());
            CtripStatusBarUtil.setStatusBarLightMode(getActivity(), true);
        }
        if(!isHidden()) {
            PushServerUtil.getInstance().clearTableRedDot();
        }
        PushServerUtil.getInstance().getTripShootMessageStatus();
        super.onResume();
    }

    private void initCRNFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (transaction != null) {
            // Each call builds a new child and registers this fragment for its error and displayed
            // callbacks; mCRNBaseFragment always refers to the latest child.
            mCRNBaseFragment = new CRNBaseFragment();
            mCRNBaseFragment.setLoadRNErrorListener(this);
            mCRNBaseFragment.setReactViewDisplayListener(this);
            try {
                Bundle bundle = new Bundle();
                // The page URL is passed under the argument key CRNURLKey, so mCrnUrl must be
                // complete before this runs.
                bundle.putString("CRNURLKey", mCrnUrl);
                mCRNBaseFragment.setArguments(bundle);
            } catch (Exception e) {
            }
            transaction.add(R.id.crn_layout, mCRNBaseFragment, CRNBaseFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onErrorBrokeCallback(int error, String message) {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
            // Shows the error state, whose refresh click rebuilds the child.
            mLoadingLayout.showNoDataError();
        }
    }

    @Override
    public void reactViewDisplayed() {
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCRNBaseFragment != null) {
            // Clears both listeners on the latest child, undoing the registration made in
            // initCRNFragment.
            mCRNBaseFragment.setReactViewDisplayListener(null);
            mCRNBaseFragment.setLoadRNErrorListener(null);
        }
        PushServerUtil.getInstance().unregisterLoginReceiver();
    }

    private void hideLoading() {
        if (mLoadingLayout != null) {
            // Stops the progress indicator before hiding the layout.
            mLoadingLayout.removeProcess();
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
            mLoadingLayout.showProcess();
        }
    }
}
