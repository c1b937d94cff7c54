/*
 * Presenter contract for the strategy search screen. It covers startup, reading, adding and
 * clearing a saved search history, and showing or hiding the soft keyboard for a text field.
 */
package ctrip.android.destination.view.strategy.presenter;

import android.widget.EditText;

import ctrip.android.destination.business.districtEx.model.SimpleCyWikiModelModel;

import java.util.ArrayList;

public interface IStrategySearchPresenter {

    void init();

    ArrayList<SimpleCyWikiModelModel> getDataFromSearchedHistory();

    void putDataToSearchedHistory(SimpleCyWikiModelModel cyWikiModel);

    ArrayList<SimpleCyWikiModelModel> getSearchHistoryDataFromPreference();

    void clearSearchHistoryData();

    void showKeyBoard(EditText editText);

    void hidKeyBoard(EditText editText);

}
