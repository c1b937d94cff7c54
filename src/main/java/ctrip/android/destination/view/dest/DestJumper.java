/*
 * Opens the destination page for a district. When the given id is not positive it falls back to
 * the local district. If that id is not positive either, nothing opens. The other four static
 * methods forward their arguments to jump unchanged.
 */
package ctrip.android.destination.view.dest;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.view.gshome.travelbefore.GSDestFragment;
import ctrip.android.destination.view.support.CityModelHelper;

public class DestJumper {
    public static void jump(FragmentActivity activity, int districtId, String disName, boolean isQuery) {
        // For example, districtId 0 is replaced by the local district id. The check below then
        // opens the page only if that id is above 0.
        if (districtId <= 0) {
            districtId = CityModelHelper.getLocalDistrictId();
        }
        if (districtId > 0) {
            GSDestFragment.start(activity, districtId, disName);
        }
    }

    public static void go(FragmentActivity activity, int districtId, String disName, boolean isQuery) {
        jump(activity, districtId, disName, isQuery);
    }

    public static void jumpToDest(FragmentActivity activity, int districtId, String disName, boolean isQuery) {
        jump(activity, districtId, disName, isQuery);
    }

    public static void jumpToDestination(FragmentActivity activity, int districtId, String disName, boolean isQuery) {
        jump(activity, districtId, disName, isQuery);
    }

    public static void openDestination(FragmentActivity activity, int districtId, String disName, boolean isQuery) {
        jump(activity, districtId, disName, isQuery);
    }
}
