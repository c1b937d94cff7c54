/*
 * Keeps the strategy search history as one JSON string in preferences and drives the search view.
 * On init the view loads the history, then attaches its listeners. Reads parse the stored JSON
 * into a list. putDataToSearchedHistory appends new entries under a five-item cap, and
 * getDataFromSearchedHistory returns them newest first.
 */
package ctrip.android.destination.view.strategy.presenter;

import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.destination.business.districtEx.model.SimpleCyWikiModelModel;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.strategy.GS_StrategySearchFragment;
import ctrip.android.destination.view.strategy.view.IStrategySearchView;
import ctrip.android.destination.view.util.KeyboardUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class StrategySearchPresenterCompl implements IStrategySearchPresenter {

    private GS_StrategySearchFragment context;
    private IStrategySearchView iStrategySearchView;
    private PreferencesHelper preferencesHelper;
    /**
     * Preferences key under which the whole history list is stored as a single JSON string.
     */
    private final String SEARCH_HISTORY = "STRATEGY_SEARCH_HISTORY";
    private ArrayList<SimpleCyWikiModelModel> searchHistoryModelList = new ArrayList<>();
    /**
     * Cap on stored entries. Once it is reached, each new entry pushes out the oldest.
     */
    private static final int SEARCH_HISTORY_ITEMS_NUMBER = 5;
    private ArrayList<SimpleCyWikiModelModel> tmpSearchHistoryModelList;


    public StrategySearchPresenterCompl(GS_StrategySearchFragment context, IStrategySearchView iStrategySearchView) {
        this.context = context;
        this.iStrategySearchView = iStrategySearchView;
        preferencesHelper = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
    }

    @Override
    public void init() {
        iStrategySearchView.loadSearchHistory();
        iStrategySearchView.initListener();
    }

    @Override
    public ArrayList<SimpleCyWikiModelModel> getDataFromSearchedHistory() {

        ArrayList<SimpleCyWikiModelModel> searchedHistoryDataList = new ArrayList<>();
        ArrayList<SimpleCyWikiModelModel> tempDataList = getSearchHistoryDataFromPreference();
        // The stored list is oldest first because inserts append at the end, so walking it
        // backwards gives newest first. For example, stored [A,B,C] returns [C,B,A].
        for (int i = tempDataList.size() - 1; i >= 0; i--) {
            searchedHistoryDataList.add(tempDataList.get(i));
        }
        return searchedHistoryDataList;
    }

    @Override
    public void putDataToSearchedHistory(SimpleCyWikiModelModel cyWikiModel) {
        // Only cyWikiName, districtName and districtId are copied into the stored entry, so other
        // fields of the passed model are not saved.
        SimpleCyWikiModelModel simpleCyWikiModelModel = new SimpleCyWikiModelModel();
        tmpSearchHistoryModelList = getSearchHistoryDataFromPreference();
        searchHistoryModelList.clear();
        // A match on both name and district name returns before any write. A repeated search
        // therefore keeps its old position and does not become the newest.
        for (SimpleCyWikiModelModel iter : tmpSearchHistoryModelList) {
            if (cyWikiModel.cyWikiName.equals(iter.cyWikiName) && cyWikiModel.districtName.equals(iter.districtName)) {
                return;  //历史记录含有记录
            }
        }

        // At the cap, indexes 1 to 4 are kept and the new entry is appended, dropping index 0, the
        // oldest. For example, [A,B,C,D,E] plus F becomes [B,C,D,E,F].
        if (tmpSearchHistoryModelList.size() >= SEARCH_HISTORY_ITEMS_NUMBER) {
            for (int i = 1; i < SEARCH_HISTORY_ITEMS_NUMBER; i++) {
                searchHistoryModelList.add(tmpSearchHistoryModelList.get(i));
            }
            simpleCyWikiModelModel.cyWikiName = cyWikiModel.cyWikiName;
            simpleCyWikiModelModel.districtName = cyWikiModel.districtName;
            simpleCyWikiModelModel.districtId = cyWikiModel.districtId;
            searchHistoryModelList.add(simpleCyWikiModelModel);
        } else {
            simpleCyWikiModelModel.cyWikiName = cyWikiModel.cyWikiName;
            simpleCyWikiModelModel.districtName = cyWikiModel.districtName;
            simpleCyWikiModelModel.districtId = cyWikiModel.districtId;
            tmpSearchHistoryModelList.add(simpleCyWikiModelModel);
            searchHistoryModelList = tmpSearchHistoryModelList;
        }

        // If serialising fails, jsonString stays null. A null or empty result skips the write, so
        // the previously stored history remains.
        String jsonString = null;
        try {
            jsonString = JSON.toJSONString(searchHistoryModelList);
        } catch (Exception e) {
        }
        if (!StringUtil.emptyOrNull(jsonString)) {
            preferencesHelper.putString(SEARCH_HISTORY, jsonString);
        }
    }

    @Override
    public ArrayList<SimpleCyWikiModelModel> getSearchHistoryDataFromPreference() {
        ArrayList<SimpleCyWikiModelModel> tempModels = new ArrayList<>();
        // An empty or null string means no history. A failed parse also returns the empty list
        // created above.
        String jsonString = preferencesHelper.getString(SEARCH_HISTORY);
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                tempModels = (ArrayList<SimpleCyWikiModelModel>) JSON
                        .parseObject(jsonString, new TypeReference<List<SimpleCyWikiModelModel>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return tempModels;
    }

    @Override
    public void clearSearchHistoryData() {
        // Clearing stores an empty string rather than removing the key.
        // getSearchHistoryDataFromPreference treats that as no history and returns an empty list.
        preferencesHelper.putString(SEARCH_HISTORY, "");
    }

    @Override
    public void showKeyBoard(EditText editText) {
        KeyboardUtil.showKeyboard(context, editText);
    }

    @Override
    public void hidKeyBoard(EditText editText) {
        CtripInputMethodManager.hideSoftInput(editText);
    }
}
