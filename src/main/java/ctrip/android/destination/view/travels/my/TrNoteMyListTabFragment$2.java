/*
 * Handles the title bar's write button. It records a trace code and stops with a toast on systems
 * older than Honeycomb MR2. Otherwise it stores a preference flag marking this list as the
 * starting point, then asks ItineraryService to create a new note.
 */
package ctrip.android.destination.view.travels.my;

import android.os.Build;
import android.view.View;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.travels.service.ItineraryService;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;

class TrNoteMyListTabFragment$2 implements android.view.View.OnClickListener {
	TrNoteMyListTabFragment$2(TrNoteMyListTabFragment fragment) {
		this.fragment = fragment;
	}

	final TrNoteMyListTabFragment fragment;

	@Override
	public void onClick(View view) {
		TraceUtil.logCode("c_travelnotes_write");
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			CommonUtil.showToast("您的手机系统版本过老，暂不支持传图");
			return;
		}
		// The flag is stored before the creation screen is launched.
		PreferencesHelper.getInstance(
				CtripBaseApplication.getInstance()).putBoolean(
				"is_from_ItineraryMyListTabFragment",
				true);
		ItineraryService.createItinerary(fragment.getActivity());
	}
}
