/*
 * Base search screen with an input box, clear and cancel buttons, a suggestion list, and progress
 * and error views. Subclasses supply the adapter and behaviour through hooks that do nothing here:
 * onCreateAdapter, onSuggestSearch, onSuggestItemClick, setmHintText, setFromPageType,
 * setBeforeDistrictId and setListSelecter. onViewCreated binds the views and the adapter, runs the
 * hooks, then wires the listeners. Each text change that differs from mLastInput triggers
 * onSuggestSearch. Progress, error and list views are toggled so that only one of them shows at a
 * time.
 */
package ctrip.android.destination.view.cityselect;

import ctrip.android.destination.R;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.util.KeyboardUtil;
import ctrip.android.destination.view.util.ListViewUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.foundation.imm.CtripInputMethodManager;

public class DestSearchFragment extends GSBaseFragment{

	EditText searchEditText;
	View clearButton;
	TextView cancelButton;
	public ListView mList;
	protected LinearLayout mEmptyLt;
	protected TextView mEmptyTv;
	public String mLastInput;
	protected CharSequence mHintText = "中文/拼音/首字母/英文";// 输入框占位提示
	protected CharSequence mSearchBtnText = "取消";
	/**
	 * Nothing in this class reads or writes these past their default of 0.
	 */
	protected int travel_before_page_type = 0;
	protected int travel_before_district_id = 0;

	/**
	 * Returning null leaves the list without an adapter. The clear listener checks for that before
	 * clearing.
	 */
	public ArrayAdapter<?> onCreateAdapter() {
		return null;
	}

	public void onSuggestItemClick(ListView l, View v, int position, long id) {

	}

	/**
	 * Passes the click to the subclass hook first, then hides the keyboard unless
	 * hideKeyboardAfterItemClick returns false.
	 */
	private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			onSuggestItemClick((ListView) parent, view, position, id);
			if (hideKeyboardAfterItemClick())
				hideKeyboard();
		}
	};

	public ListView getSuggestList() {
		return mList;
	}

	public boolean hideKeyboardAfterItemClick() {
		return true;
	}

	public void setFromPageType() {}

	public void setBeforeDistrictId() {}

	public void hideKeyboard() {
		CtripInputMethodManager.hideSoftInput(getEditText());
	}

	View progressView;
	FrameLayout4Loading loadingView;

	/**
	 * Does nothing unless all three views are bound. responseModel must be non-null because its
	 * error code is read.
	 */
	public void showErrorPage(ResponseModel responseModel , View.OnClickListener listener) {
		if (progressView != null && mList!=null && loadingView != null){
			loadingView.setRefreashClickListener(listener);
			loadingView.showErrorCode(responseModel.getErrorCode());
			loadingView.setVisibility(View.VISIBLE);
			mList.setVisibility(View.GONE);
			progressView.setVisibility(View.GONE);
		}
	}

	public boolean initKeyboardStatus() {
		return true;
	}

	/**
	 * Like hideProgress, this is a no-op before onViewCreated, and after onDestroyView once mList
	 * is null.
	 */
	public void showProgress() {
		if (progressView != null && mList!=null && loadingView != null) {
			progressView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
			mList.setVisibility(View.GONE);
		}
	}

	public void hideProgress() {
		if (progressView != null && loadingView != null && mList!=null) {
			progressView.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			mList.setVisibility(View.VISIBLE);
		}
	}

	public void showClearBtn() {
		// The visibility check skips setting a state the button already has.
		if (clearButton != null && clearButton.getVisibility() != View.VISIBLE) {
			clearButton.setVisibility(View.VISIBLE);
		}
	}

	public void hideClearBtn() {
		if (clearButton != null && clearButton.getVisibility() != View.GONE) {
			clearButton.setVisibility(View.GONE);
		}
	}

	/**
	 * The default cancel action removes this fragment. Subclasses may override it, and the trace
	 * is written afterward either way.
	 */
	public void onSearchBtnClick(View v) {
		CtripFragmentExchangeController.removeFragment(getFragmentManager(),this);
	}

	private final View.OnClickListener searchBtnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onSearchBtnClick(view);
			TraceUtil.write("c_cancel");
		}
	};

	//清除上面输入框按钮监听器
	private final View.OnClickListener clearClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			// The adapter is cleared before the text is reset. setText("") runs the text watcher
			// at once: it hides the clear button and progress, and, if mLastInput was not already
			// "", stores "" and calls onSuggestSearch. The lines after it then reassert the same
			// state.
			if (ListViewUtil.getUnwrappedAdapter(mList) != null)
				((ArrayAdapter) ListViewUtil.getUnwrappedAdapter(mList)).clear();
			searchEditText.setText("");
			mLastInput = "";
			hideClearBtn();
		}
	};

	public EditText getEditText() {
		return searchEditText;
	}

	public ListView getListView() {
		return mList;
	}

	//输入框监听器
	private final TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
		@Override
		public void afterTextChanged(Editable editable) {
			// Empty text also hides the progress view, so a pending load indicator does not stay
			// on an empty box.
			if (TextUtils.isEmpty(editable.toString())) {
				hideClearBtn();
				hideProgress();
			} else {
				showClearBtn();
			}
			// A repeated value such as "ab" followed by "ab" does not search again. A null
			// mLastInput, at start or after onDestroyView, always triggers a search.
			if (mLastInput == null || !mLastInput.equals(editable.toString())) {
				mLastInput = editable.toString();
				onSuggestSearch(searchEditText, mList);
			}
		}
	};

	public void onSuggestSearch(EditText et, ListView l) {
	}

	private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// 1 and 2 are AbsListView's touch-scroll and fling states, so the keyboard closes on
			// any scroll except idle.
			if (scrollState == 1 || scrollState == 2) {
				CtripInputMethodManager.hideSoftInput(searchEditText);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	};

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.destmarket_dest_search_layout, null);
	}

	public void setListSelecter() {

	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		searchEditText = (EditText) view.findViewById(R.id.gsdest_searchlayout_searchinput);//editText
		clearButton = view.findViewById(R.id.gsdest_searchlayout_searchclear);//clearButton
		cancelButton = (TextView) view.findViewById(R.id.gsdest_search_cancel);//searchCancelBtn

		mList = (ListView) view.findViewById(R.id.self_traval_list_view);
		loadingView = (FrameLayout4Loading) view.findViewById(R.id.city_list_state_view);
		progressView = view.findViewById(R.id.progress_init);
		mEmptyLt = (LinearLayout) view.findViewById(R.id.listview_empty_lt);
		mEmptyTv = (TextView) view.findViewById(R.id.listview_empty_tv);

		mList.setOnScrollListener(scrollListener);
		mList.setOnItemClickListener(itemClickListener);
		// The adapter is attached before the hooks run, so setListSelecter and the others can
		// already see it.
		mList.setAdapter(onCreateAdapter());
		searchEditText.setHintTextColor(this.getResources().getColor(R.color.res_c_979797));
		// The hint is applied before setmHintText. A new mHintText set in that hook is not shown
		// unless the hook sets the hint itself. mSearchBtnText, by contrast, is read after the
		// hooks.
		searchEditText.setHint(mHintText);
		setListSelecter();
		setmHintText();
		setFromPageType();
		setBeforeDistrictId();
		cancelButton.setText(mSearchBtnText);
		cancelButton.setOnClickListener(this.searchBtnClickListener);
		clearButton.setOnClickListener(this.clearClickListener);
		// The watcher is attached after the hooks, so text set during them does not trigger a
		// search.
		searchEditText.addTextChangedListener(textWatcher);
		// Any exception from opening the keyboard is swallowed so that view setup completes.
		if (initKeyboardStatus()) {
			try {
				KeyboardUtil.keyboardOn(this, searchEditText);
			} catch (Exception e) {
			}
		}
	}

	public void setmHintText() {

	}

	@Override
	public void onDestroyView() {
		// The keyboard is hidden while searchEditText is still bound. Nulling mLastInput makes the
		// first text change on a recreated view search again.
		CtripInputMethodManager.hideSoftInput(searchEditText);
		mList = null;
		searchEditText = null;
		clearButton = null;
		cancelButton = null;
		mLastInput = null;
		super.onDestroyView();
	}
}
