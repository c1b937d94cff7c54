/*
 * Callback for a category list request that only refreshes the stored copy. It builds
 * StrategyAreaModel entries the same way GS_StategyMainFragment$4 does and writes listTemp as JSON
 * under "WIKI_AREA". It leaves the loading view, arealist and loadData() untouched, and failures
 * are ignored.
 */
package ctrip.android.destination.view.strategy;

import com.google.gson.Gson;

import ctrip.android.destination.business.districtEx.CyWikiCategoryListSearchResponse;
import ctrip.android.destination.business.districtEx.model.CywikiCategoryModelModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.strategy.model.StrategyAreaModel;
import ctrip.business.viewmodel.ResponseModel;

import java.util.List;

class GS_StategyMainFragment$6 implements ResponseCallback
{
    final GS_StategyMainFragment fragment;
    
    GS_StategyMainFragment$6(final GS_StategyMainFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(final Object o) {
        this.cacheAreas((CyWikiCategoryListSearchResponse)o);
    }
    
    public void cacheAreas(final CyWikiCategoryListSearchResponse cyWikiCategoryListSearchResponse) {
        final List<CywikiCategoryModelModel> categoryList = cyWikiCategoryListSearchResponse.categoryList;
        // Each category's name, id and total count are copied into a new model, which is appended
        // after the entries listTemp already holds.
        for (int i = 0; i < categoryList.size(); ++i) {
            final StrategyAreaModel areaModel = new StrategyAreaModel();
            areaModel.setName(categoryList.get(i).categoryName);
            areaModel.setId(categoryList.get(i).categoryId);
            areaModel.setTotal(categoryList.get(i).totalCount);
            this.fragment.listTemp.add(areaModel);
        }
        final Gson gson = new Gson();
        // The serialized string covers all of listTemp, so earlier entries are written again
        // alongside the new ones.
        this.fragment.preferenceshelper.putString("WIKI_AREA", gson.toJson(this.fragment.listTemp));
    }
    
    @Override
    public void onFail(final int n, final ResponseModel responseModel) {
    }
}
