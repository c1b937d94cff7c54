/*
 * Lists local travel-note drafts. loadNotes starts a fetch; the $4 callback stores the resulting
 * map in responses and calls showNotes. showNotes filters the entries by login state, converts
 * them to LocalNoteModel, and hands them to updateAdapter. Deleting goes through deleteNote, whose
 * $3 callback reloads on success.
 */
package ctrip.android.destination.view.travels.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.travels.model.LocalNoteModel;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;

import java.util.ArrayList;
import java.util.Map;

public class TrNoteMyLocalListFragment extends GSBaseFragment implements ITrNoteLoader{

	private CtripBottomRefreshListView listView;
	private FrameLayout4Loading loadingView;
	TrNoteMyListAdapter adapter;
	/**
	 * Result of the last successful fetch. It stays null until the first fetch completes, and
	 * showNotes needs it set.
	 */
	Map<String,DistrictJournalDetailSearchResponse> responses;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dest_gs_ite_mylist_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadingView = (FrameLayout4Loading) view
				.findViewById(R.id.view_loading);
		listView = (CtripBottomRefreshListView) view
				.findViewById(R.id.my_travel_list);
		listView.setPromptText("没有更多结果了");
		listView.setLoadingText("加载中...");
		listView.setOnItemClickListener(new TrNoteMyLocalListFragment$1(this));
		listView.setEmptyView(view.findViewById(R.id.no_data_layout));
		listView.setOnItemLongClickListener(new TrNoteMyLocalListFragment$2(this));

		loadNotes(true);
	}


	void deleteNote(LocalNoteModel note){
		// The delete callback removes this progress view whatever the outcome.
		showProcessView(false, "", false, false, "正在删除...", null);
		DestinationSender
				.getItineraryAction(CtripBaseApplication.getInstance())
				.removeDistrictJournal(new TrNoteMyLocalListFragment$3(this), note.draftKey);
	}
	@Override
	public void loadNotes(boolean fromNetwork) {
		//如果需要刷新，则重新加载数据并显示
		if(responses==null||fromNetwork){
			loadingView.showLoading();
			DestinationSender
					.getItineraryAction(CtripBaseApplication.getInstance())
					.getAllDistrictJournal(new TrNoteMyLocalListFragment$4(this));
		}else {
			showNotes();
		}
	}

	@Override
	public void onResume() {
		super.onResume();	
	}

	final void showNotes ()
	{
		ArrayList<LocalNoteModel> models = new ArrayList<LocalNoteModel>();
		for (Map.Entry<String,DistrictJournalDetailSearchResponse> response:responses.entrySet()) {
			//游客下，显示非登录状态下的游记，在登录状态下，也显示非登录状态下的游记
			if(ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin && response.getValue().journalId > 0){
              continue;
			}

			//登录态下，需要将不属于当前用户的游记过滤掉
			//如果登录状态下，对应的用户ID不相符，则直接过滤掉整个游记
			if(ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin && isNotOwnJournal(response.getValue())){
				continue;
			}
			models.add(LocalNoteModel.fromSearchResponse(response.getKey(),response.getValue()));
		}

		updateAdapter(models);
		// All entries arrive in one map, so the list is marked fully loaded right away.
		listView.onAllLoaded();
		loadingView.hideLoading();
	}

	//游记与当前登录用户不符
	private boolean isNotOwnJournal(DistrictJournalDetailSearchResponse response){
		// True only when journalId is above 0, an author is present, and its ctripUid differs from
		// the stored user_id, ignoring case; a missing author counts as own.
		String localAuthorId = BusinessController.getAttribute(CacheKeyEnum.user_id);
		return  response.journalId > 0 && response.authorModel != null && !localAuthorId.equalsIgnoreCase(response.authorModel.ctripUid);
	}

 private void updateAdapter(ArrayList<LocalNoteModel> models){

			// The first render builds the adapter with preferCreateTime false, so rows show the
			// last update time. Later renders replace all items through updateItems with needClear
			// set.
			if(adapter==null){
				adapter = new TrNoteMyListAdapter(getActivity(), models, false);
				listView.setAdapter(adapter);
			}else{
				adapter.updateItems(models,true);
			}

 }

}
