/*
 * Static entry points for the travel-journal screens. Creation opens TitleFragment inside a
 * generic fragment activity, editing starts TrNoteEditActivity for a local id, and
 * refreshItineraryStats recounts day and picture nodes, bumps the version and saves the draft.
 */
package ctrip.android.destination.view.travels.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.help.DateHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;
import ctrip.android.destination.view.travels.edit.TitleFragment;
import ctrip.android.destination.view.travels.edit.TrNoteEditActivity;
import ctrip.android.destination.view.travels.edit.TrNoteEditFragment;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryEditViewModel;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

public class ItineraryService {

	// 创建新游记
	public static void createItinerary(Activity act) {
		showCreateItinerary(act, false, "");
	}
	public static void createItineraryWithTitle(Activity act, String title) {
		showCreateItinerary(act, false, title);
	}

	public static void showCreateItinerary(Activity act, boolean isDestHome,
			String title) {
		// A null activity is logged and ignored; below Android API 13 a toast is shown and nothing
		// is launched.
		if (act == null) {
			LogUtil.e("the act is null, can't createNewIte");
			return;
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			Toast.makeText(CtripBaseApplication.getInstance(),
					"您的手机系统版本过老，暂不支持传图", Toast.LENGTH_SHORT).show();
			return;
		}

		Bundle bundle = new Bundle();
		bundle.putBoolean(TrNoteEditFragment.destHomeKey, isDestHome);
		// The title key is added only for a non-empty title, so createItinerary, which passes "",
		// leaves it out.
		if (!StringUtil.emptyOrNull(title)) {
			bundle.putString(TitleFragment.keyTitleCreate, title);
		}
		GSGenericFragmentActivity.launchWithDefaults(act,
				TitleFragment.class, bundle);
		act.overridePendingTransition(2130968644,
				2130968645);
	}

	// 开始编辑游记
	public static void openEditItinerary(Activity activity, String localId) {
		startEditActivity(activity, localId, false);
	}

	public static void startEditActivity(Activity activity, String localId,
			boolean isNewCreate) {
		Intent i = new Intent(activity, TrNoteEditActivity.class);
		i.putExtra("itinerary_local_id", localId);
		i.putExtra(TrNoteEditActivity.keyContentChange, isNewCreate);
		// SINGLE_TOP with REORDER_TO_FRONT brings an existing TrNoteEditActivity forward instead
		// of stacking another one.
		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(i);
	}

	public static void refreshItineraryStats(final ItineraryEditViewModel editVM) {
		// lastUpdateTime is refreshed even when localId is empty; the counting and saving below
		// happen only when a local id exists.
		editVM.lastUpdateTime = DateHelper.currentTimestamp();
		if (!StringUtil.emptyOrNull(editVM.localId)) {
			int dayCount = 0;
			int picCount = 0;
			for (ItineraryBaseNodeViewModel vm : editVM.nodeList) {
				if (vm.eNodeType == DestIteNodeEnum.DATA) {
					dayCount += 1;
				}
				// DATA nodes count as days and IMAGE nodes as pictures; for example, 2 DATA and 3
				// IMAGE nodes give daysCount 2 and picCount 3.
				picCount = (vm.eNodeType == DestIteNodeEnum.IMAGE ?(picCount+1) :picCount);
			}
			editVM.daysCount = dayCount;
			editVM.picCount = picCount;
			editVM.serverVersion += 1;// 每次本地保存服务器版本号加1
			ProcessCallback saveProcess = new ProcessCallback() {
				
				@Override
				public void onProcessFinish(int errCode, Object obj) {
					onSaveFinished(errCode, (Boolean) obj);
				}

				// The save result has no effect; both branches end without action.
				public void onSaveFinished(int code, Boolean ite) {
					if (ite != null && ite) {
					}
				}
			};
			// The view model is converted to a response object and saved under its local id.
			DestinationSender.getItineraryAction(CtripBaseApplication.getInstance())
					.saveDistrictJournal(saveProcess, editVM.localId, editVM.toDistrictJournalDetailSearchResponse());
		}
	}

}
