/*
 * Container screen for a district's before-travel page. start packs the district id and name into
 * arguments and launches the generic fragment host, and onAttach copies them into cityModel.
 * onViewCreated then calls loadData, which the loading layout's refresh click repeats. The
 * response picks which child fragment replaces the container: GSTravelBeforeCountryFragment for a
 * nation template, otherwise GSTravelBeforeFragment. Each child receives the response together
 * with the same id and name keys.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictMainBeforeTravelingResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.gshome.GSHomeFragmentV2;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;

public class GSDestFragment extends GSBaseFragment {


    FrameLayout4Loading loadingLayout;
    FragmentActivity activity;
    /**
     * Only districtID and cityName are filled, in onAttach; without arguments they keep the
     * CityModel defaults.
     */
    CityModel cityModel = new CityModel();

    /**
     * Read once when the fragment is constructed, so every retry of loadData sends these same
     * coordinates.
     */
    private double cachedLongitude = CityModelHelper.getCachedLongitude();
    private double cachedLatitude = CityModelHelper.getCachedLatitude();


    public static void start(
            Activity activity,
            int districtId,
            String districtName) {
        // Returns silently for a null or finishing activity or a non-positive id, so districtId 0
        // launches nothing.
        if (activity == null || activity.isFinishing()
                || districtId <= 0) {
            return;
        }

        Bundle args = new Bundle();
        // These keys must match the ones onAttach reads back and the ones showResult forwards to
        // the child.
        args.putInt("key_district_id", districtId);
        args.putString("key_district_name", districtName);
        GSGenericFragmentActivity.launchWithDefaults(
                activity,
                GSDestFragment.class,
                args);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        this.activity = (FragmentActivity) activity;
        if (bundle != null) {
            cityModel.districtID = bundle.getInt("key_district_id", 0);
            cityModel.cityName = bundle.getString("key_district_name");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the root view's layout params are not generated from a
        // parent.
        View view = inflater.inflate(R.layout.dest_gs_dest_fragment, null);
        loadingLayout = (FrameLayout4Loading)view.findViewById(R.id.mLoadingLayout);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the user retry the request from the error state.
        loadingLayout.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        loadData();
    }

    final void loadData(){
    	// Each request starts from the no-data state; it is hidden once a child fragment is
    	// placed, or swapped for an error view.
    	loadingLayout.showNoData();
        // Arguments follow the callback in order: district id, resident district id, latitude,
        // longitude (as strings), screen data.
        DestinationSender.getDistrictJournalSender().sendDistrictMainBeforeTravelingRequest(new ResponseCallback() {
            @Override
            public void onSuccess(Object baseBusinessModel) {
                showResult((DistrictMainBeforeTravelingResponse)baseBusinessModel);
            }

            public void showResult(DistrictMainBeforeTravelingResponse model) {
                // The response can arrive after the host has gone, so views and the fragment
                // manager are left alone then.
                if (activity == null || activity.isFinishing()){
                    return;
                }
                // A null success body is shown as a network error, and the refresh click can then
                // retry.
                if (model == null) {
                    loadingLayout.hideNoData();
                    loadingLayout.showNetworkError();
                    return;
                }
                // The two branches differ only in the child class; both put the response under
                // KEY_MODEL.
                if (model.isNationTemplet) {
                    GSTravelBeforeCountryFragment fragment = new GSTravelBeforeCountryFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("KEY_MODEL", model);
                    bundle.putInt("key_district_id", cityModel.districtID);
                    bundle.putString("key_district_name", cityModel.cityName);
                    fragment.setArguments(bundle);
                    // commitAllowingStateLoss lets the replace run even after the host has saved
                    // its state, at the cost of the change being lost on restore.
                    getFragmentManager().beginTransaction().replace(R.id.gs_dest_fragment, fragment).commitAllowingStateLoss();
                }else{
                    GSTravelBeforeFragment fragment = new GSTravelBeforeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("KEY_MODEL", model);
                    bundle.putInt("key_district_id", cityModel.districtID);
                    bundle.putString("key_district_name", cityModel.cityName);
                    fragment.setArguments(bundle);
                    getFragmentManager().beginTransaction().replace(R.id.gs_dest_fragment, fragment).commitAllowingStateLoss();
                }
               loadingLayout.hideNoData();
            }

            @Override
            public void onFail(int errCode, ResponseModel responseModel) {
            	// The server's error model is handed to the layout to display.
            	loadingLayout.showResponseError(responseModel);
            }
        }  , cityModel.districtID, GSHomeFragmentV2.getResidentDistrictId() , String.valueOf(cachedLatitude), String.valueOf(cachedLongitude),
                GSDeviceHelper.getScreenData());
    }

    /**
     * Alias for start, with the same guards.
     */
    public static void goToGSDestFragment(Activity activity, int districtId, String districtName) {
        start(activity, districtId, districtName);
    }

    /** As goToGSDestFragment; the district the user came from is not used. */
    public static void goToGSDestFragment(Activity activity, int districtId, String districtName, int lastDistrictId) {
        start(activity, districtId, districtName);
    }
}
