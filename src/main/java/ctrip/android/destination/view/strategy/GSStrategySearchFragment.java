/*
 * Keyword search page for a strategy guide. Before any search it lists saved keywords of type 8; a
 * search from the button, the enter key or a history row hides that panel and shows a loading
 * status. It then calls GSStrategySearchUtil, whose $5 callback fills result and words and calls
 * refresh to bind the result list. The package-private fields are shared with the $1 to $8
 * listener classes, which read and write mInput, mLastInput, result and words directly.
 * onCreateView must run first, since it binds every view those listeners touch.
 */
package ctrip.android.destination.view.strategy;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.destination.R;
import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.business.districtEx.model.AutoCompleteKeywordModel;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.strategy.model.entity.OnePageItemParentEntity;
import ctrip.android.destination.view.strategy.util.GSStrategySearchUtil;
import ctrip.android.destination.view.util.KeyboardUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class GSStrategySearchFragment extends GSBaseFragment {
	LinearLayout mHistoryLayout;
	ListView mHistoryList;
	EditText mInput;
	TextView mBtnSearch;
	/**
	 * Entries of the latest successful search, set by the search callback before refresh;
	 * result-row clicks index into this list.
	 */
	ArrayList<OnePageItemParentEntity> result;
	/**
	 * Second list from the search callback, passed unchanged to the detail page on a result click.
	 */
	ArrayList<String> words;
	FrameLayout4Loading booksLayout;
	ListView mResultList;
	LinearLayout mResultLayout;
	/**
	 * Created on the first non-empty result and kept for later searches, so refresh only rebinds
	 * and notifies it after that.
	 */
	SearchResultAdapter resultAdapter;
	ImageView mClearBtn;
	private ArrayList<String> mArrayList = new ArrayList<String>();
	/**
	 * Mirror of the input text, kept in step by the text watcher and reset to empty by the clear
	 * button.
	 */
	String mLastInput;
	
	/**
	 * Both listeners are built once per fragment and attached in onCreateView.
	 */
	private final View.OnClickListener mOnClearBtnClickListener = new GSStrategySearchFragment$7(this);
	
	private final TextWatcher mTextWatcher = new GSStrategySearchFragment$8(this);
	
	/**
	 * Opens this page inside the generic fragment activity with an empty bundle.
	 */
	public static void goTo(Activity act) {
		GSGenericFragmentActivity.start(act, GSStrategySearchFragment.class, new Bundle());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		PageCode = "pocketguide_catalog_search";
		// Inflated with a null parent, so the layout's root layout parameters are not applied
		// here.
		View v = inflater.inflate(R.layout.gs_fragment_strategy_search, null);
		mHistoryLayout = (LinearLayout) v.findViewById(R.id.historyLayout);
		mResultLayout = (LinearLayout) v.findViewById(R.id.result_layout);
		mHistoryList = (ListView) v.findViewById(R.id.historyList);
		mResultList = (ListView) v.findViewById(R.id.result_list);
		mBtnSearch = (TextView) v.findViewById(R.id.btnSearch);
		mInput = (EditText) v.findViewById(R.id.etKeyword);
		mClearBtn = (ImageView) v.findViewById(R.id.clear_btn);
		mClearBtn.setOnClickListener(mOnClearBtnClickListener);
		mInput.addTextChangedListener(mTextWatcher);
		booksLayout = (FrameLayout4Loading) v.findViewById(R.id.bookslayout);
		mBtnSearch.setOnClickListener(new GSStrategySearchFragment$1(this));
		
		mInput.setOnKeyListener(new GSStrategySearchFragment$2(this));
		
		// init runs after every view field is bound, because it uses the history and result
		// layouts.
		KeyboardUtil.showKeyboard(this, mInput);
		init();

		return v;
	}

	private void init() {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.gs_strategy_search_list_footer_view, null);
		// The history panel is made visible before getHistoryList runs, so an empty history can
		// still hide it again.
		mHistoryLayout.setVisibility(View.VISIBLE);
		mResultLayout.setVisibility(View.GONE);
		mHistoryList.setAdapter(new ArrayAdapter<String>(getActivity(),
				R.layout.gs_strategy_search_item_layout, R.id.mTitleView,
				this.getHistoryList()));
		mHistoryList.setOnItemClickListener(new GSStrategySearchFragment$3(this));
		// The footer holds the clear-history button, whose handler is wired just below.
		mHistoryList.addFooterView(view);
		TextView clearBtn = (TextView) view.findViewById(R.id.clearHistoryBtn);
		clearBtn.setOnClickListener(new GSStrategySearchFragment$4(this));
		
	}
	
	@Override
	public void onDestroyView() {
		// The keyboard is hidden while mInput is still attached, before the base class tears the
		// view down.
		CtripInputMethodManager.hideSoftInput(mInput);
		super.onDestroyView();
	}
	// 8 is the keyword history type of this search page
	final void setHistory(String input) {
		// The search callback calls this once a search returns at least one entry; the third
		// argument is passed as 0.
		DestinationDBUtils.saveSearchHistory(8, input, 0);
	}

	private ArrayList<String> getHistoryList() {
		// Takes at most five keywords of type 8, in the order getSearchHistory returns them; for
		// example, 7 stored keywords give a list of 5.
		ArrayList<String> al = new ArrayList<String>();
		List<AutoCompleteKeywordModel> ll = DestinationDBUtils
				.getSearchHistory(8);
		int count = 0;
		// show at most five recent keywords
		for (AutoCompleteKeywordModel in : ll) {
			if (count >= 5) {
				break;
			}
			al.add(in.keyword);
			count++;
		}
		// An empty history hides the whole panel, which overrides the VISIBLE set in init.
		if (al.size() == 0) {
			mHistoryLayout.setVisibility(View.GONE);
		}
		return al;
	}

	final void searching(String input) {
		// Empty input returns with no logging and no change to the panels; a null input would
		// throw here.
		if (input.length() == 0) {
			return;
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("c_search_keyword", input);
		TraceUtil.logAction("c_search",map);
		
		// Switches from the history panel to the result panel and shows a loading status until the
		// callback answers.
		mHistoryLayout.setVisibility(View.GONE);
		mResultLayout.setVisibility(View.VISIBLE);
		booksLayout.showStatusView(200, R.layout.gs_strategy_noload_layout,
				"游游努力加载中...", false, FrameLayout4Loading.Emoji.GO);
		try {
			GSStrategySearchUtil.getInstance().doSearch(input,
					new GSStrategySearchFragment$5(this, input));
		} catch (JSONException e) {
			// A JSONException from doSearch replaces the loading status with the no-data status,
			// so the page does not stay on loading.
			booksLayout.showStatusView(100, R.layout.gs_strategy_noload_layout,
					"没有找到符合条件的结果", false, FrameLayout4Loading.Emoji.NODATA);
		}
	}

	final void refresh() {
		// result must be non-null here; the search callback sets it before each call.
		if (result.size() > 0) {
			if (resultAdapter == null) {
				resultAdapter = new SearchResultAdapter(
						GSStrategySearchFragment.this);
				mResultList.setAdapter(resultAdapter);
			} else {
				mResultList.setAdapter(resultAdapter);
				resultAdapter.notifyDataSetChanged();
			}
			
		} else {
			// An empty result clears the adapter so that rows from an earlier search disappear.
			mResultList.setAdapter(null);
		}
		
		
		// A fresh row-click listener is set on every refresh, replacing the one before.
		mResultList.setOnItemClickListener(new GSStrategySearchFragment$6(this));
	}
	
	public void showClearBtn() {
		// The null check covers calls made before onCreateView binds the button; the visibility
		// check skips a redundant set.
		if (mClearBtn != null && mClearBtn.getVisibility() != View.VISIBLE) {
			mClearBtn.setVisibility(View.VISIBLE);
		}
	}

	public void hideClearBtn() {
		if (mClearBtn != null && mClearBtn.getVisibility() != View.GONE) {
			mClearBtn.setVisibility(View.GONE);
		}
	}
}
