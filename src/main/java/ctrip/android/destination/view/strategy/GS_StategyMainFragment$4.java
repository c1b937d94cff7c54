/*
 * Callback for the category list request. On success, each category in the response becomes a
 * StrategyAreaModel appended to the fragment's listTemp. The whole listTemp is then stored as JSON
 * under "WIKI_AREA", the loading view is hidden, the new entries are copied into arealist and
 * loadData() is called. On failure, the loading view shows the error from the response model.
 */
package ctrip.android.destination.view.strategy;

import com.google.gson.Gson;

import ctrip.android.destination.business.districtEx.CyWikiCategoryListSearchResponse;
import ctrip.android.destination.business.districtEx.model.CywikiCategoryModelModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.strategy.model.StrategyAreaModel;
import ctrip.business.viewmodel.ResponseModel;

import java.util.List;

class GS_StategyMainFragment$4 implements ResponseCallback
{
    final GS_StategyMainFragment fragment;
    
    GS_StategyMainFragment$4(final GS_StategyMainFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(final Object o) {
        this.populateAreas((CyWikiCategoryListSearchResponse)o);
    }
    
    /**
     * Entries are appended to whatever listTemp already holds, nothing is cleared first, and a
     * null categoryList would throw a NullPointerException.
     */
    public void populateAreas(final CyWikiCategoryListSearchResponse cyWikiCategoryListSearchResponse) {
        final List<CywikiCategoryModelModel> categoryList = cyWikiCategoryListSearchResponse.categoryList;
        for (int i = 0; i < categoryList.size(); ++i) {
            final StrategyAreaModel areaModel = new StrategyAreaModel();
            areaModel.setName(categoryList.get(i).categoryName);
            areaModel.setId(categoryList.get(i).categoryId);
            areaModel.setTotal(categoryList.get(i).totalCount);
            fragment.listTemp.add(areaModel);
        }
        final Gson gson = new Gson();
        // The stored JSON covers all of listTemp, including any entries added before this call,
        // not only this response.
        fragment.preferenceshelper.putString("WIKI_AREA", gson.toJson(fragment.listTemp));
        fragment.mainLoading.hideLoading();
        // arealist is filled before loadData() runs, so that call already sees these areas.
        fragment.arealist.addAll(fragment.listTemp);
        fragment.loadData();
    }
    
    @Override
    public void onFail(final int n, final ResponseModel responseModel) {
        fragment.mainLoading.showError(responseModel);
    }
}
