/*
 * Builds a terminal list from a JSON array parameter and adds the airport vehicle pager fragment,
 * which starts at the tab given by selectIndex. Parse failures are swallowed, so the fragment
 * always opens, possibly with an empty or partial list and index 0.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.business.districtEx.model.DistrictAirportTerminalDtoModel;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.transport.model.TransportViewModel;
import ctrip.android.destination.view.transport.ui.airport.fragment.AirportVehiclePagerFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 跳转到机场接送
 */
public class ToAirportTrafficAction implements ActionHolder {

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		ArrayList<DistrictAirportTerminalDtoModel> list = new ArrayList<DistrictAirportTerminalDtoModel>();
		int selectIndex = 0;
		try {
			// A missing or non-numeric selectIndex keeps 0.
			selectIndex = Integer.parseInt(params.get("selectIndex"));
		} catch (NumberFormatException e) {

		}
		String jsonStr = params.get("terminalList");
		// An exception part way through the array keeps the terminals already added and drops the
		// rest.
		try {
			JSONArray jsonArray = new JSONArray(jsonStr);
			for (int i = 0; i < jsonArray.length(); i++) {// poiId, terminalId,
															// terminalName
				JSONObject obj = jsonArray.getJSONObject(i);
				DistrictAirportTerminalDtoModel model = new DistrictAirportTerminalDtoModel();

				// optInt and optString give defaults for missing fields, so an entry without them
				// still adds a terminal.
				model.poiId = obj.optInt("poiId");
				model.terminalId = obj.optInt("terminalId");
				model.terminalName = obj.optString("terminalName");
				list.add(model);
			}
		} catch (Exception e) {

		}
		TransportViewModel model = new TransportViewModel();
		model.terminalList = list;
		AirportVehiclePagerFragment fragment = AirportVehiclePagerFragment.newInstance(model,
				selectIndex);
		// Like SubjectAction, this needs a FragmentActivity, and the cast is not guarded.
		CtripFragmentExchangeController.addFragment(
				((FragmentActivity) activity).getSupportFragmentManager(),
				fragment, fragment.getTagName());
	}

}
