/*
 * Base search screen: an input box with clear and cancel buttons above a list that swaps places
 * with a loading container. onViewCreated binds the views and installs the listeners. The text
 * watcher forwards each distinct text to onInputChanged, list clicks go to onSuggestItemClick, and
 * scrolls or clicks hide the keyboard. Subclasses override these hooks and createAdapter.
 * lastKeyword remembers the last text forwarded so that repeats are skipped. onDestroyView
 * releases the view references, which is why the show and hide helpers check for null.
 */
package ctrip.android.destination.view.search;

import android.os.Bundle;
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
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.util.KeyboardUtil;
import ctrip.android.destination.view.util.ListViewUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;

/**
 * 目的地搜索的基类Fragment
 */
public class DestSearchFragment extends GSBaseFragment {

    // UI
    EditText searchInput;
    TextView cancelButton;
    ListView suggestList;
    View clearButton;
    View loadingContainer;
    FrameLayout4Loading loadingView;

    /**
     * Subclasses may replace the hint and cancel text before onViewCreated, where both are applied
     * to the views.
     */
    protected CharSequence hintText = "国家、城市、景点";
    protected CharSequence cancelText = "取消";

    // var
    String lastKeyword;

    /**
     * Returns null by default, which leaves the list with no adapter; subclasses return their own
     * adapter here.
     */
    public ArrayAdapter<?> createAdapter() {
        return null;
    }

    /**
     * Cancel removes only this fragment through the exchange controller; it does not finish the
     * activity.
     */
    public void onCancelClick(View view) {
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), this);
    }

    public void onInputChanged(EditText editText, ListView listView) {
    }

    public void onSuggestItemClick(ListView listView, View view, int position, long id) {
    }

    public ListView getSuggestList() {
        return suggestList;
    }

    public boolean isHideKeyboardOnItemClick() {
        return true;
    }

    public void hideKeyboard() {
        CtripInputMethodManager.hideSoftInput(getSearchInput());
    }

    public boolean shouldShowKeyboard() {
        return true;
    }

    /**
     * Shows the loading container with the inner loadingView hidden, and hides the list. Returns
     * silently if any of the three views is unbound, including after onDestroyView nulls
     * suggestList.
     */
    public void showLoadingState() {
        if (loadingContainer == null || suggestList == null || loadingView == null) {
            return;
        }
        loadingContainer.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        suggestList.setVisibility(View.GONE);
    }

    /**
     * Reverses showLoadingState, with the same null guard.
     */
    public void showSuggestList() {
        if (loadingContainer == null || loadingView == null || suggestList == null) {
            return;
        }
        loadingContainer.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        suggestList.setVisibility(View.VISIBLE);
    }

    /**
     * Skips the call when the button is missing or already visible; hideClearButton does the same
     * for GONE.
     */
    public void showClearButton() {
        if (clearButton == null || clearButton.getVisibility() == View.VISIBLE) {
            return;
        }
        clearButton.setVisibility(View.VISIBLE);
    }

    public void hideClearButton() {
        if (clearButton == null || clearButton.getVisibility() == View.GONE) {
            return;
        }
        clearButton.setVisibility(View.GONE);
    }

    public EditText getSearchInput() {
        return searchInput;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dest_gs_search_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every layout returned by a subclass's onCreateView must contain these ids, or the calls
        // below meet null views.
        searchInput = (EditText) view.findViewById(R.id.input);
        clearButton = view.findViewById(R.id.clear_btn);
        cancelButton = (TextView) view.findViewById(R.id.dest_gs_search_cancel);
        suggestList = (ListView) view.findViewById(R.id.suggest_list);
        loadingView = (FrameLayout4Loading) view.findViewById(R.id.loadingView);
        loadingContainer = view.findViewById(R.id.loading_container);

        // The margin is computed from loadingContainer, so it must run after the find calls above.
        setupClearButtonMargin();
        suggestList.setOnScrollListener(scrollListener);
        suggestList.setOnItemClickListener(itemClickListener);
        suggestList.setAdapter(createAdapter());
        searchInput.setHintTextColor(getResources().getColor(R.color.gray));
        searchInput.setHint(hintText);
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(cancelClickListener);
        clearButton.setOnClickListener(clearClickListener);
        // The watcher is added after the hint is set, so only later text edits reach
        // onInputChanged.
        searchInput.addTextChangedListener(textWatcher);
        if (shouldShowKeyboard()) {
            KeyboardUtil.showSoftInput(this, searchInput);
        }
    }

    private void setupClearButtonMargin() {
        // Top margin is half of the first screen-size entry minus 32dp in pixels; for example, if
        // that entry is 1080 and 32dp is 96px, the margin is 540 − 96 = 444.
        int paddingWidth = (DeviceInfoUtil.getScreenSize(CtripBaseApplication.getInstance().getResources().getDisplayMetrics())[0] / 2)
                - DeviceInfoUtil.getPixelFromDip(32f);
        // This cast requires the loading container's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) loadingContainer.getLayoutParams();
        params.setMargins(0, paddingWidth, 0, 0);
        loadingContainer.setLayoutParams(params);
    }

    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The click is handled before the keyboard is hidden, and hiding can be turned off
            // through isHideKeyboardOnItemClick.
            onSuggestItemClick((ListView) parent, view, position, id);
            if (isHideKeyboardOnItemClick()) {
                hideKeyboard();
            }
        }

    };

    private final android.view.View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCancelClick(v);
        }
    };

    private final android.view.View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((ArrayAdapter<?>) ListViewUtil.getUnwrappedAdapter(suggestList)).clear();
            // setText("") fires afterTextChanged, which hides the clear button, shows the list
            // and, if the old text was non-empty, calls onInputChanged with the empty input.
            searchInput.setText("");
            lastKeyword = "";
            hideClearButton();
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text hides the clear button and shows the list, and any text shows the button;
            // this runs even when the text is unchanged.
            if (TextUtils.isEmpty(s.toString())) {
                hideClearButton();
                showSuggestList();
            } else {
                showClearButton();
            }
            // On the first change lastKeyword is null, so the text is always forwarded; setting
            // the same text again does not forward it.
            if (lastKeyword == null || !lastKeyword.equals(s.toString())) {
                lastKeyword = s.toString();
                onInputChanged(searchInput, suggestList);
            }
        }

    };

    private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Dragging or flinging the list hides the keyboard; the idle state is ignored.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                    || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                CtripInputMethodManager.hideSoftInput(searchInput);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    @Override
    public void onDestroyView() {
        // Hides the keyboard while searchInput is still bound, then releases the views;
        // loadingContainer and loadingView are kept.
        CtripInputMethodManager.hideSoftInput(searchInput);
        suggestList = null;
        searchInput = null;
        clearButton = null;
        cancelButton = null;
        lastKeyword = null;
        super.onDestroyView();
    }

}
