/*
 * Lets the user search places of one type in one district and tick several results as duplicates,
 * then returns the ticked ones to the caller. `goTo` starts it for a result under `REQUEST_CODE`,
 * and `onAttach` reads the type, district and title prefix. Pressing search on the keyboard sends
 * the query, and a success replaces `poiList` and rebuilds the multi-select rows, each row keyed
 * by `resourceId`. The title button maps the ticked rows back to `poiList` models by that id and
 * returns them as the "poiList" extra with `RESULT_OK`.
 */
package ctrip.android.destination.view.errorcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.SearchPoiListResponse;
import ctrip.android.destination.business.districtEx.model.SearchPoiListItemModel;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.errorcheck.multiselectlistview.MMultiSelectListViewUtil;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

public class ECPoiRepeatSelectFragment extends GSBaseFragment {
    private FragmentActivity activity;

    private GSSearchView searchView;
    private MMultiSelectListViewUtil multiSelectUtil;
    /**
     * Holds only the latest search result, which is what the ticked row ids are matched against.
     */
    private ArrayList<SearchPoiListItemModel> poiList = new ArrayList<>();
    /**
     * Sent with every search as set. Nothing in this class changes them, so each request uses
     * `pageIndex` 0, `pageCount` 20 and `sortType` 0 unless another class sets these public
     * fields.
     */
    public int pageIndex = 0;
    public int pageCount = 20;
    public int poiType = 0;
    public int districtId = 0;
    private String prefix = "景点";
    public int sortType = 0;
    /**
     * `ECPoiRepeatFragment` checks this code in its `onActivityResult`.
     */
    public static final int REQUEST_CODE = 777;

    /**
     * Only the fragment is checked; the type, district and prefix are passed on as given.
     */
    public static void goTo(Fragment fragment, int poiType, int districtId, String prefix) {
        if (Checker.needBreak(fragment)) {
            CommonUtil.showToast("数据格式不对");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("poiType", poiType);
            bundle.putInt("districtId", districtId);
            bundle.putString("prefix", prefix);
            GSGenericFragmentActivity.startForResult(fragment, REQUEST_CODE, ECPoiRepeatSelectFragment.class, bundle);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (FragmentActivity) activity;
        Bundle bundle = getArguments();
        if (bundle != null) {
            poiType = bundle.getInt("poiType", 0);
            districtId = bundle.getInt("districtId", 0);
            prefix = bundle.getString("prefix", "景点");
        }
        PageCode = "ECPoiRepeatSelectFragment";
        TraceUtil.changePageCode(PageCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(activity).inflate(R.layout.gs_ec_poi_repeat_select_fragment, null);
        searchView = (GSSearchView) view.findViewById(R.id.mGSSearchView);
        // Focuses the search box and opens the keyboard as soon as the screen is built.
        searchView.editText.requestFocus();
        CtripInputMethodManager.showSoftInput(searchView.editText);
        ListView listView = (ListView) view.findViewById(R.id.mListView);
        multiSelectUtil = new MMultiSelectListViewUtil(activity, listView);
        searchView.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    TraceUtil.write("c_notes");
                }
            }
        });
        searchView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query and is consumed; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchPois(searchView.editText.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.mTitleView);
        titleView.setTitleText("选择重复" + prefix);
        titleView.setOnTitleClickListener(new CtripTitleView.OnTitleClickListener() {
            @Override
            public void onLogoClick(View view) {
                TraceUtil.write("c_back");
                doBack(activity);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onButtonClick(View view) {
                TraceUtil.write("c_submit");
                // For each ticked row, takes the first `poiList` model with the same `resourceId`.
                // For example, with row 5 ticked and row 7 not, only model 5 is returned. With
                // nothing ticked, an empty list still goes back with `RESULT_OK`.
                ArrayList<SearchPoiListItemModel> datas = new ArrayList<>();
                for (MMultiSelectListViewUtil.MultiData data : multiSelectUtil.dataList) {
                    if (data.isChecked) {
                        for (SearchPoiListItemModel model : poiList) {
                            if (model.resourceId == data.id) {
                                datas.add(model);
                                break;
                            }
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("poiList", datas);
                activity.setResult(Activity.RESULT_OK, intent);
                finishCurrentActivity();
            }
        });
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    // ------------------------------------------------选择poi
    private void searchPois(String query) {
        // An empty query sends no request; the caller trims the text first, so spaces alone also
        // send nothing.
        if (!TextUtils.isEmpty(query)) {
            ModuleManager.getErrorCheckSender().searchPoiListRequest(new DataEvent() {
                @Override
                public void onSuccess(Object model) {
                    handleSearchSuccess((SearchPoiListResponse) model);
                }

                public void handleSearchSuccess(SearchPoiListResponse response) {
                    if (!Checker.needBreak(activity)) {
                        if (response != null && response.poiList != null) {
                            // Every search rebuilds both lists, so ticks from an earlier search
                            // are lost. The new rows follow the response order, start unticked and
                            // carry this screen's `poiType`.
                            multiSelectUtil.dataList.clear();
                            poiList.clear();
                            poiList = response.poiList;
                            for (SearchPoiListItemModel model : poiList) {
                                multiSelectUtil.dataList.add(new MMultiSelectListViewUtil.MultiData(model.resourceId, poiType, false, model.name, model.districtName));
                            }
                            multiSelectUtil.updateData(multiSelectUtil.dataList);
                            if (poiList.isEmpty()) {
                                CommonUtil.showToast("没有找到符合条件的结果，请修改条件重新查询");
                            }
                        }
                        // The keyboard is hidden after any successful reply, including one without
                        // a list.
                        if (searchView.editText != null) {
                            CtripInputMethodManager.hideSoftInput(searchView.editText);
                        }
                    }
                }

                @Override
                public void onFail(int whatError, ResponseModel errorModel) {
                    if (!Checker.needBreak(activity)) {
                        if (errorModel != null && !TextUtils.isEmpty(errorModel.getErrorInfo())) {
                            if (multiSelectUtil.dataList != null) {
                                multiSelectUtil.dataList.clear();
                                multiSelectUtil.updateData(multiSelectUtil.dataList);
                            }
                            if (poiList != null) {
                                poiList.clear();
                            }
                            CommonUtil.showToast(errorModel.getErrorInfo());
                        }
                    }
                }
            }, query, pageIndex, pageCount, poiType, districtId, sortType);
        }
    }

    /**
     * Sends a synthetic back-key press unless `Checker.needBreak` rejects the activity.
     */
    public static void doBack(FragmentActivity activity) {
        if (!Checker.needBreak(activity)) {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    }


}
