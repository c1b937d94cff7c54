/*
 * Runs a search page: typing in the keyword field sends a wiki search through
 * DestinationBusinessManager and shows hits in the result list, while clearing the field reloads
 * recent searches from the presenter into the history list. The presenter is built in onCreateView
 * with this fragment as its view, and loadSearchHistory and initListener implement that view
 * interface. The shared field mLastInput holds the newest query, and each search callback compares
 * against it so replies for older queries are dropped. Tapping a result saves it to history and
 * opens a detail page by URL.
 */
package ctrip.android.destination.view.strategy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.CyWikiSearchResponse;
import ctrip.android.destination.business.districtEx.model.SimpleCyWikiModelModel;
import ctrip.android.destination.sender.destination.core.SenderCallback;
import ctrip.android.destination.sender.destination.inter.DestinationBusinessManager;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.strategy.presenter.StrategySearchPresenterCompl;
import ctrip.android.destination.view.strategy.view.IStrategySearchView;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.FrameLayout4Loading.Emoji;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Owns both lists, the loading overlay and the empty view, switching their visibility so that at
 * most one of history or results is shown at a time.
 */
public class GS_StrategySearchFragment extends GSBaseFragment implements
		OnClickListener, IStrategySearchView {

	FrameLayout4Loading mUiLoadingView;

	LinearLayout mHistoryLayout;

	private LinearLayout mResultLayout;

	private ListView mHistoryList;
	ListView mResultList;
	private TextView mCancelBtn;

	EditText mInput;
	View mClearBtn;
	String mLastInput;
	private final boolean isHistoryList = true;

	StrategySearchPresenterCompl strategySearchPresenterCompl;
	View mEmptyView;

	public GS_StrategySearchFragment() {
	}

	public static void goTo(Activity context) {
		Bundle b = new Bundle();
		GSGenericFragmentActivity.start(context, GS_StrategySearchFragment.class, b);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// PageCode names this page for the base fragment.
		this.PageCode = "pocketguide_home_search";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.gs_strategy_search_layout, null);
		mEmptyView = v.findViewById(R.id.empty_view);
		mHistoryLayout = (LinearLayout) v
				.findViewById(R.id.historySearchLayout);
		mResultLayout = (LinearLayout) v.findViewById(R.id.result_layout);
		mHistoryList = (ListView) v.findViewById(R.id.lvHistory);
		mResultList = (ListView) v.findViewById(R.id.result_list);
		mCancelBtn = (TextView) v.findViewById(R.id.btnCancel);

		mClearBtn = v.findViewById(R.id.clear_btn);
		mCancelBtn.setOnClickListener(this);
		mClearBtn.setOnClickListener(this);

		mInput = (EditText) v.findViewById(R.id.etKeyword);
		mInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
		mUiLoadingView = (FrameLayout4Loading) v
				.findViewById(R.id.loading_view);

		// The fragment is passed twice because it serves as both the presenter's context and its
		// view.
		strategySearchPresenterCompl = new StrategySearchPresenterCompl(this,
				this);
		strategySearchPresenterCompl.showKeyBoard(mInput);
		strategySearchPresenterCompl.init();
		return v;
	}

	/**
	 * Hides history and the empty view, shows loading, then requests results for the given text;
	 * the text is captured so callbacks can check it. Example: typing "a" then "ab" fires two
	 * searches, and if the "a" reply lands last, mLastInput is "ab" so it is ignored.
	 */
	final void doSearch(final String valueof) {
		if (mHistoryLayout.getVisibility() == View.VISIBLE) {
			mHistoryLayout.setVisibility(View.GONE);
		}

		hidEmptyView();

		mUiLoadingView.showLoadingView();

		DestinationBusinessManager.getInstance().doCyWikiSearch(new SenderCallback<CyWikiSearchResponse>() {

			@Override
			public void onSuccess(CyWikiSearchResponse result) {
				if (!TextUtils.equals(valueof, mLastInput)) {
					return;
				}
				showSearchResults(result);

			}

			// A non-empty reply builds a fresh adapter for the result list; in both branches the
			// loading overlay is hidden.
			public void showSearchResults(CyWikiSearchResponse response){

				// An empty list shows the empty view and hides the loading view.
				if (response.cyWikiList.isEmpty()) {
					mEmptyView.setVisibility(View.VISIBLE);
					mUiLoadingView.hideLoading();

				} else {
					addDataToAdapter(false, mResultList, response.cyWikiList);
					mUiLoadingView.hideLoading();
				}

			}

			@Override
			public void onFail(int tag, ResponseModel response) {
				if (!TextUtils.equals(valueof, mLastInput)) {
					return;
				}

				if (mHistoryLayout.getVisibility() == View.VISIBLE) {
					mHistoryLayout.setVisibility(View.GONE);
				}

				// On failure the loading view switches to a retry status layout; its refresh click
				// reruns doSearch with mLastInput.
				mUiLoadingView.showStatusView(98,
						R.layout.gs_strategy_noload_layout,
						"网络不给力，请再试试吧", true,
						Emoji.MU);

			}
		}, valueof);
	}

	/**
	 * Each call creates a new adapter over the given list. The history branch hides results and
	 * shows the history layout only when data has at least one item; the result branch hides
	 * history.
	 */
	final void addDataToAdapter(boolean isHistory, ListView lv, ArrayList<SimpleCyWikiModelModel> data) {
		StrategySearchListAdapter adapter = new StrategySearchListAdapter(this, data);

		if (isHistory) {
			mResultLayout.setVisibility(View.GONE);
			// The footer count guards against adding the clear-history footer a second time, since
			// this runs on every history reload.
			int headViewSize = lv.getFooterViewsCount();
			if (headViewSize <= 0) {
				View footerV = LayoutInflater.from(getActivity())
						.inflate(
								R.layout.gs_strategy_search_list_footer_view,
								null);
				TextView clearHistoryBtn = (TextView) footerV
						.findViewById(R.id.clearHistoryBtn);
				// 清除最近搜索记录
				clearHistoryBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						TraceUtil.trace("c_clearhistory");
						mHistoryLayout.setVisibility(View.GONE);
						// The presenter clears stored history; the layout is hidden first so the
						// list vanishes at once.
						strategySearchPresenterCompl
								.clearSearchHistoryData();
					}
				});
				lv.addFooterView(footerV);
			}
			if (data.size() > 0) {
				mHistoryLayout.setVisibility(View.VISIBLE);
			} else {
				mHistoryLayout.setVisibility(View.GONE);
			}
			lv.setAdapter(adapter);
		} else {
			mHistoryLayout.setVisibility(View.GONE);
			mResultLayout.setVisibility(View.VISIBLE);
			lv.setAdapter(adapter);
		}
	}


	@Override
	public void loadSearchHistory() {

		ArrayList<SimpleCyWikiModelModel> resultData =  strategySearchPresenterCompl.getDataFromSearchedHistory();
		addDataToAdapter(true, mHistoryList, resultData);
	}
	/**
	 * Used only to post the delayed history reload from a background thread.
	 */
	ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

	@Override
	public void initListener() {
		mUiLoadingView.setRefreashClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!CheckDoubleClick.isFastDoubleClick()) {
					doSearch(mLastInput);
				}
			}
		});

		mInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() > 0) {
					mClearBtn.setVisibility(View.VISIBLE);
				} else {
					mClearBtn.setVisibility(View.GONE);
					// Clearing the field resets mLastInput, so any pending search reply no longer
					// matches and is dropped. Trace: clearing "ab" sets " ", then afterTextChanged
					// sees "" differs, stores "" and schedules the history reload.
					mLastInput = " ";
					hidEmptyView();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any status or loading view from the last search is hidden before deciding what
				// to show.
				mUiLoadingView.hideAll();

				// Only a real change of text acts, so the same text does not search twice.
				if (mLastInput == null || !mLastInput.equals(s.toString())) {
					mLastInput = s.toString();

					if (TextUtils.isEmpty(mLastInput)) {
						cachedThreadPool.execute(new Runnable() {
							@Override public void run() {
								// Sends message 1 after 200 ms; uiHandler ignores the message code
								// and just reloads history.
								uiHandler.sendEmptyMessageDelayed(1, 200);
							}
						});

					} else {
						doSearch(mLastInput);
					}
				}

			}
		});

		mInput.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {

				// Action id 6 is EditorInfo.IME_ACTION_DONE, matching the IME option set in
				// onCreateView; returning false leaves the default handling in place.
				if (6 == actionId) {// 收起软键盘
					strategySearchPresenterCompl.hidKeyBoard(mInput);
				}
				return false;
			}
		});

		mResultList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				if (!CheckDoubleClick.isFastDoubleClick()) {
					// Positions are traced one-based, so the first row logs "c_pocketguide_1".
					TraceUtil.trace("c_pocketguide_" + (position + 1));
					SimpleCyWikiModelModel cyWikiModelModel = (SimpleCyWikiModelModel) parent
							.getItemAtPosition(position);

					if (cyWikiModelModel != null) {

						// A tapped result is stored in history before its detail page opens.
						strategySearchPresenterCompl
								.putDataToSearchedHistory(cyWikiModelModel);
						// The district name is left empty and the district id fills %d, so the id
						// must be an integer type or String.format throws.
						GSH5Util.openUrl(
								getActivity(),
								String.format("ctrip://wireless/destination/" +
	                                            "toWikiDetail?districtname=%s&cyDestId=%d",
										"", cyWikiModelModel.districtId), "");
					}

				}
			}

		});

		mHistoryList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// A history tap opens the same detail page as a result tap but does not store the
				// entry again.
				if (!CheckDoubleClick.isFastDoubleClick()) {
					TraceUtil.trace("c_history");
					SimpleCyWikiModelModel cyWikiModelModel = (SimpleCyWikiModelModel) parent
							.getItemAtPosition(position);

					// the footer row has no item behind it
					if (cyWikiModelModel != null) {
						GSH5Util.openUrl(
								getActivity(),
								String.format("ctrip://wireless/destination/"+
	                                            "toWikiDetail?districtname=%s&cyDestId=%d",
										"", cyWikiModelModel.districtId), "");
					}

				}

			}

		});
	}

	/**
	 * Any message reloads search history, whatever its code.
	 */
	Handler uiHandler = new Handler() {
		@Override public void handleMessage(Message msg) {
			loadSearchHistory();
		}
	};

	final void hidEmptyView() {
		mEmptyView.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (!CheckDoubleClick.isFastDoubleClick()) {
			// Setting empty text fires the text watcher, which in turn schedules the history
			// reload.
			if (R.id.clear_btn == v.getId()) {
				mInput.setText("");
				hidEmptyView();

			} else if (R.id.btnCancel == v.getId()) {
				TraceUtil.trace("c_cancel");
				// The keyboard is hidden before the host activity is closed.
				strategySearchPresenterCompl.hidKeyBoard(mInput);
				getActivity().finish();
			}
		}
	}


	/**
	 * Holds the title view for one list row.
	 */
	public static class ViewHolder {
		public TextView mTitleView;
	}

}
