/*
 * Opens the local guide search React Native page for subEntry "localRaiders", passing searchText
 * and a numeric districtId. Other subEntry values, or a non-numeric districtId, show an
 * incorrect-parameters toast.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.destination.view.gshome.GSDistrictResidenceFragment;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.h5.GSCRNUtil;

import java.util.Map;

public class SearchAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        try {
            String subEntry = map.get("subEntry");
            if(subEntry.equals("localRaiders")){
                // Without searchText, nothing opens and no toast is shown.
                if(map.containsKey("searchText")){
                    String searchText = map.get("searchText");
                    // Parsed after searchText is read, so a bad districtId throws into the catch
                    // below and nothing opens.
                    int districtId = Integer.parseInt(map.get("districtId"));
                    GSCRNUtil.openCRNUrl(activity, GSDistrictResidenceFragment.constructRNUrl(
                            "search","","localRaiders",districtId,searchText), "");
                }
            }else{
                CommonUtil.showToast("传入参数有误");
            }
        } catch (NumberFormatException e) {
            CommonUtil.showToast("传入参数有误");
            e.printStackTrace();
        }
    }
}
