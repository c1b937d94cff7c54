/*
 * Shows journals fetched from the server: the user's own list when keyValue is empty, or the list
 * for the given key otherwise. loadNotes picks between the login prompt and the content view, then
 * loadPage(1) sends the request. Each response goes to the adapter, and TrNoteMyLoadMoreListener
 * drives later pages. Long-press deletion, offered only with no key, reloads from page 1 once it
 * succeeds.
 */
package ctrip.android.destination.view.travels.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictJournalDeleteResponse;
import ctrip.android.destination.business.districtEx.DistrictMyJournalListSearchResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.DefaultDataEvent;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.travels.model.LocalNoteModel;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.util.ArgumentsUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class TrNoteMyRemoteListFragment extends GSBaseFragment implements ITrNoteLoader {
  /**
   * Bundle key under which newInstance stores keyValue and from which onViewCreated reads it back.
   */
  private static final String KEY = "KEY_VALUE";
  /**
   * An empty value means no key, and isKeywordEmpty gates the login prompt, long-press delete and
   * the last argument to openDetail.
   */
  private String keyValue = "";
  FrameLayout4Loading loadingView;
  CtripBottomRefreshListView listView;
  TrNoteMyListAdapter adapter;
  /**
   * Last successful search response; it stays null until a page arrives, and only while it is null
   * does loadNotes(false) load anything.
   */
  DistrictMyJournalListSearchResponse searchResponse;
  private View emptyView;
  /**
   * Built with the fragment, so one listener and its page state serve every reload.
   */
  TrNoteMyLoadMoreListener loadMoreListener = new TrNoteMyLoadMoreListener(this);

  public static TrNoteMyRemoteListFragment newInstance(String keyValue) {
    TrNoteMyRemoteListFragment fragment = new TrNoteMyRemoteListFragment();
    Bundle bundle = new Bundle();
    bundle.putString(KEY, keyValue);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dest_gs_ite_mylist_layout, null);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // With no arguments keyValue keeps its empty default, giving the user's own list.
    if (getArguments() != null) {
      keyValue = ArgumentsUtil.getStringArgument(getArguments(), KEY, "");
    }
    loadingView = (FrameLayout4Loading) view.findViewById(R.id.my_travels_loading);
    // Retry from the loading view always restarts at page 1.
    loadingView.setRefreashClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadNotes(true);
      }
    });
    emptyView = view.findViewById(R.id.ite_my_empty);
    emptyView.findViewById(R.id.btn_ite_login).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LoginHelper.startLogin(getActivity(), new ActivityStarter.OnActivityResultCallback() {
          @Override
          public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only a successful login swaps the prompt for content and reloads; a cancelled login
            // leaves the prompt showing.
            if (resultCode == Activity.RESULT_OK) {
              showContent();
              loadNotes(true);
            }
          }
        });
      }
    });

    listView = (CtripBottomRefreshListView) view.findViewById(R.id.my_travel_list);
    listView.setPromptText("没有更多结果了");
    listView.setLoadingText("加载中...");
    View noDataLayout = view.findViewById(R.id.no_data_layout);
    TextView textView = (TextView) noDataLayout.findViewById(R.id.ite_list_empty_info);
    textView.setText("您暂未发表过任何游记");
    // This layout, with the "no published journals" text, is what the list shows when its adapter
    // has no rows.
    listView.setEmptyView(view.findViewById(R.id.no_data_layout));
    listView.setOnLoadMoreListener(loadMoreListener);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocalNoteModel model = adapter.getNote(position);
        // Type 2 opens the H5 journal page; any other type opens the native detail, passing 1 when
        // no key is set and 0 otherwise.
        if (model.journalType == 2) {
          GSH5Util.openUrl(getActivity(), "", GSH5Url.JOURNAL_URL, "0", model.journalId);
        } else {
          TrNoteDetailHomeView.openDetail(getActivity(), model.journalId, model.journalTitle, model.coverImageUrl, (isKeywordEmpty()) ? 1 : 0);
        }

      }
    });
    listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press whether or not the dialog is shown, so no item
        // click follows it.
        if (isKeywordEmpty()) {
          final LocalNoteModel model = adapter.getNote(position);
          DialogHelper.showDialog(getActivity(), "删除游记\n您确定要删除这篇游记吗？", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              TraceUtil.logCode("c_travelnotes_delete");
              deleteNote(model);
            }
          }, null);
        }
        return true;
      }
    });
    loadNotes(true);
  }

  private void deleteNote(final LocalNoteModel model) {
    // The no-network dialog is shown only for a positive journal id; otherwise the delete request
    // is sent straight away.
    if (model.journalId > 0 && !NetworkStateUtil.checkNetworkState()) {
      DialogHelper.showNoNetwork(getActivity());
    } else {
      // Both callbacks remove this progress view before showing their toast.
      showProcessView(false, "", false, false, "正在删除...", null);
      DestinationSender.getDistrictJournalSender().removeDistrictJournal(new ResponseCallback() {
        @Override
        public void onSuccess(Object result) {
          DistrictJournalDeleteResponse response = (DistrictJournalDeleteResponse) result;
          removeProcessView();
          if (response != null && response.result) {
            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
            // The list is reloaded from page 1 rather than having the row removed locally.
            loadNotes(true);
          } else {
            Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
          }
        }

        @Override
        public void onFail(int errorCode, ResponseModel responseModel) {
          removeProcessView();
          Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
        }
      }, model.journalId);
    }
  }

  @Override
  public void loadNotes(boolean forceRefresh) {
    // Without force, a call after any successful load does nothing, so the current rows are kept.
    if (searchResponse == null || forceRefresh) {
      // When logged out with no key, the login prompt shows and loadPage returns without sending a
      // request.
      if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.LogOUT && isKeywordEmpty()) {
        showEmptyState();
      } else {
        showContent();
      }
      loadingView.showLoading();
      loadPage(1);
    }
  }

  final boolean isKeywordEmpty() {
    return StringUtil.emptyOrNull(keyValue);
  }

  void loadPage(final int page) {
    // When offline the error code is shown and no request is sent.
    if (Checker.isOffline()) {
      loadingView.showErrorCode(90001);
      return;
    }

    if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.LogOUT && isKeywordEmpty()) {
      return;
    }
    DestinationSender.getDistrictJournalSender().searchDistrictMyJournalList(new DefaultDataEvent<DistrictMyJournalListSearchResponse>(getActivity()) {
      @Override
      public void onDataReceived(DistrictMyJournalListSearchResponse data) {
        // A null response leaves the loading view and the list footer as they were.
        if (null == data) {
          return;
        }
        searchResponse = data;
        // mergeJournals turns the server items into LocalNoteModel entries in a new list.
        ArrayList<LocalNoteModel> list = LocalNoteModel.mergeJournals(data.itemList, new ArrayList<LocalNoteModel>());
        // The second argument is true only for the first page.
        updateList(list, page == 1);
        loadingView.hideLoading();
        // When totalCount is 0, the footer and the list visibility are left untouched.
        if (searchResponse.totalCount != 0) {
          // Example: with totalCount 25 and 20 rows loaded, the footer is reset for more; once a
          // later page brings the count to 25, onAllLoaded ends loading.
          if (listView.getAdapter().getCount() >= data.totalCount) {
            listView.onAllLoaded();
          } else {
            listView.resetAll();
            listView.onLoadMoreComplete();
          }
          listView.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onFailure(int errCode, String errMessage) {
        // On failure the error is shown, the listener's page is rolled back and the footer is
        // reset so load-more can fire again.
        loadingView.showErrorCode(90001);
        loadingView.hideLoading();
        loadMoreListener.rollBackPage();
        listView.resetAll();
        listView.onLoadMoreComplete();
        listView.setVisibility(View.VISIBLE);
      }
    }, page, keyValue);
  }


  /**
   * Swaps the loading frame for the login prompt; showContent does the reverse.
   */
  private void showEmptyState() {
    loadingView.setVisibility(View.GONE);
    emptyView.setVisibility(View.VISIBLE);
  }

  final void showContent() {
    loadingView.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.GONE);
  }

  final void updateList(ArrayList<LocalNoteModel> list, boolean hasMore) {
    // The first result creates the adapter, flagged when a key is set; later results go through
    // updateItems.
    if (listView.getAdapter() == null) {
      adapter = new TrNoteMyListAdapter(getActivity(), list, !isKeywordEmpty());
      listView.setAdapter(adapter);
    } else {
      adapter.updateItems(list, hasMore);
    }


  }
}
