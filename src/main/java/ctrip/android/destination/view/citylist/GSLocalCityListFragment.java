/*
 * Lists cities so the user can pick either a resident city or a destination, with the mode taken
 * from the launch arguments. In resident mode, a list click or a search result stores the city in
 * preferences and sends it to the server behind a progress dialog. On success it returns the
 * district ID and name to the caller and finishes; on failure it dismisses the dialog and shows a
 * toast. Otherwise a click opens the destination page or the around-cities screen. Locating starts
 * on start when no location city is cached, and the layout refreshes when locating ends either
 * way.
 */
package ctrip.android.destination.view.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import ctrip.android.destination.business.districtEx.DistrictHomeDistrictSetResponse;
import ctrip.android.destination.business.districtEx.model.BaseDistrictInfoModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.dest.DestJumper;
import ctrip.android.destination.view.gshome.around.GSAroundCityActivity;
import ctrip.android.destination.view.search.DistrictSearchFragment4DestHome;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.IGSLocalCallBack;
import ctrip.android.destination.view.widget.dialog.GSDialogProgress;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;
import java.util.List;

public class GSLocalCityListFragment extends AbsCityListFragmentWithView {
    /**
     * Set once in onCreate and read by the click and search handlers to pick between saving a
     * resident city and navigating.
     */
    boolean isResidentMode = false;
    /**
     * Built in saveResidentCity before the request and handed to setResult by its success
     * callback.
     */
    Intent resultIntent;
    GSDialogProgress progressDialog;

    /**
     * The around entry is shown only when not choosing a resident city, because KEY_IS_SHOWAROUND
     * is the negation of the resident flag.
     */
    public static void start(Activity activity, boolean isGlobal, boolean isResidentCity) {
        Bundle data = new Bundle();
        data.putBoolean("KEY_VALUE", isResidentCity);
        data.putBoolean("KEY_IS_GLOBAL", isGlobal);
        data.putBoolean("KEY_IS_SHOWAROUND", !isResidentCity);
        GSGenericFragmentActivity.launch(activity, GSLocalCityListFragment.class, data, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PageCode = "destination";
        Bundle b = getArguments();
        if (b != null) {
            // Without arguments the fragment stays in destination mode.
            isResidentMode = b.getBoolean("KEY_VALUE");
        }
        mEntity.setmTitle("选择当前居住地");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Locates only when no location city is cached; both outcomes of locationCallback redraw
        // the list.
        if (CityModelHelper.getCahcheLocationCity() == null) {
            CityModelHelper.startLocating(locationCallback);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    
    @Override
    public CityListType getListType() {
        return CityListType.LocalCity;
    }

    @Override
    public List<Integer> computeIndexes(List<CityModelForCityList> list, CityModelForCityList selected) {
        List<Integer> result = new ArrayList<Integer>();
        if (selected != null && selected.cityModel != null && selected.cityModel.districtID > 0) {
            for (int i = 0; i < list.size(); i++) {
                CityModel city = list.get(i).cityModel;
                if (city != null && city.equals(selected.cityModel)) {
                    result.add(i);
                }
            }
        }
        return result;
    }

    /**
     * Ignores the located city and the failure type and only redraws, so the list can show the new
     * location state.
     */
    private IGSLocalCallBack locationCallback = new IGSLocalCallBack() {

        @Override
        public void onSucess(CityModel cityModel, CTGeoAddress address) {
            refreshLayout();
        }

        @Override
        public void onFail(CTLocation.CTLocationFailType failType) {
            refreshLayout();
        }
    };

    @Override
    public void handleItemClick(CityModelForCityList model) {
        ctrip.android.destination.view.util.TraceUtil.logCode("c_destination_entry");
        CityModel city = model.cityModel;
        if (isResidentMode) {
            // Only real cities with a positive districtID are accepted; the preference is written
            // before the request, so it stays even if the server call fails.
            if (city != null && city.districtID > 0 && CityModelForCityListUtil.isRealCity(model)) {
                PreferencesHelper preferenceHelper = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
                preferenceHelper.putObject("GS_HOME_RESIDENT_CITY", city);
                saveResidentCity(city);
            }
        } else {
            // -2 marks the "around" entry
            if (city != null && city.cityID == CityModelForCityListUtil.AROUND_CITY_ID) {
                Intent i = new Intent(getActivity(), GSAroundCityActivity.class);
                startActivity(i);
            } else if (city != null && city.districtID > 0 && CityModelForCityListUtil.isRealCity(model)) {
                // Hands a clone onward so the list's own model is not passed to the destination
                // page.
                jumpToDestination(city.clone());
            }
        }
    }
    
    /** 保存常居地信息 */
    void saveResidentCity(CityModel city) {
        // The dialog is shown before the request starts, and each callback path dismisses it.
        progressDialog = new GSDialogProgress(getActivity(), "正在保存常居地", false);
        resultIntent = new Intent();
        resultIntent.putExtra("KEY_DISTRICT_ID", city.districtID);
        resultIntent.putExtra("KEY_CITY_NAME", city.cityName);
        progressDialog.mDialog.show();
        BaseDistrictInfoModel paramBean = new BaseDistrictInfoModel();
        paramBean.districtId = city.districtID;
        DestinationSender.getDistrictLinkedSender().sendDistrictHomeDistrictSet(new ResponseCallback<DistrictHomeDistrictSetResponse>() {

            @Override
            public void onSuccess(DistrictHomeDistrictSetResponse response) {
                finishWithResult(response);
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                // The screen stays open on failure so the user can pick again.
                progressDialog.mDialog.dismiss();
                Toast.makeText(getActivity(), "提交失败，请重试", Toast.LENGTH_SHORT).show();
            }

            public void finishWithResult(DistrictHomeDistrictSetResponse response) {
                progressDialog.mDialog.dismiss();
                // The caller receives KEY_DISTRICT_ID and KEY_CITY_NAME through resultIntent.
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();
            }
        }, paramBean);
    }

    /** 跳转到目的地详情 */
    private void jumpToDestination(CityModel city) {
        if (city != null && city.districtID > 0) {
            // The last argument is true for any city whose countryEnum is not Global.
            DestJumper.jump((GSBaseActivity) getActivity(), city.districtID, city.cityName, city.countryEnum != CityModel.CountryEnum.Global);
        }
    }

    @Override
    public void handleSearchClick() {
        // Returns early when Checker reports a break or a fast repeat click.
        if (Checker.needBreak(getActivity())) {
            return;
        }
        if (Checker.isFastDoubleClick()) {
            return;
        }
        ctrip.android.destination.view.util.TraceUtil.logCode("c_search");
        if (isResidentMode) {
            // Resident mode starts search for a result, so the choice comes back through
            // onActivityResult; otherwise search opens on its own.
            DistrictSearchFragment4DestHome.startForResult(this);
        } else {
            DistrictSearchFragment4DestHome.startFromActivity(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Builds a minimal CityModel holding only the id from KEY_ID and the name, then takes
            // the same save path as a list click; other result codes are ignored.
            int id = data.getExtras().getInt("KEY_ID");
            String name = data.getExtras().getString("KEY_CITY_NAME");
            CityModel cityModel = new CityModel();
            cityModel.districtID = id;
            cityModel.cityName = name;
            PreferencesHelper preferenceHelper = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
            preferenceHelper.putObject("GS_HOME_RESIDENT_CITY", cityModel);
            saveResidentCity(cityModel);
        }
    }

}
