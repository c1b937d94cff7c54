/*
 * Abstract base for a destination picker built on CityListFragmentV2. onCreate reads the
 * domestic/global flag, sets up the header and tabs of the CityListEntity, and takes the cached
 * location city. If there is none, it asks the server for the nearest city to the cached
 * coordinates. It also wraps the inherited mListData and mIndexData in a CityListData. Subclasses
 * name the list type, fill rows through fillPageData and receive clicks. getCurrentLocation
 * refills the data and pushes lists and indexes into mCityView, and CityListData keeps each index
 * label pointing at its row.
 */
package ctrip.android.destination.view.citylist;

import android.os.Bundle;
import android.util.Pair;

import ctrip.android.destination.business.districtEx.DistrictNearCitySearchResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.android.destination.view.citylist.absviews.CityListEntity;
import ctrip.android.destination.view.citylist.absviews.CityListFragmentV2;
import ctrip.android.destination.view.viewcache.util.GSCitySelectUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;
import java.util.List;

public abstract class GSCityListFragment extends CityListFragmentV2 {
    /**
     * Argument key read in onCreate; when absent it defaults to false, which selects the domestic
     * tab.
     */
    public static final String KEY_IS_GLOBAL = "KEY_IS_GLOBAL";
    public static final int CHOOSECITY=120;
    protected boolean mIsGlobal;
    protected void initBusinessData() {
        // no head data to init
    }

    /**
     * By default no current indexes are marked; subclasses override this to highlight rows.
     */
    public List<Integer> computeIndexes(
            List<CityModelForCityList> mListData,
            CityModelForCityList currentLocation) {
        return new ArrayList<Integer>();
    }

    /**
     * pos must lie within mListData; the row's city name is used as the label text.
     */
    public String getShowTextByPos(int pos) {
        CityModelForCityList city = mListData.get(pos);
        // 用于标签的展示
        return city.isFromPositionLocation ? city.cityModel.cityName
                : mListData.get(pos).cityModel.cityName;
    }

    public boolean isDomesticTab() {
        // Matches the tab value onCreate sets when mIsGlobal is false.
        return mEntity.getmTabType() == 8193;
    }

    public  void setShowGpsView (boolean isShow){
        mShowGpsView=isShow;
    }

    /**
     * Created at the end of onCreate, so the methods that use it need onCreate to have run first.
     */
    private CityListData mCityListData;
    /**
     * Filled from the cached coordinates only when no cached location city exists, then sent with
     * the nearby-city request.
     */
    String strLatit = "";
    String strLong = "";
    @Deprecated
    public int getPosByTouchIndex(int index) {
        // Maps an index-bar position to a row position; the index must be below the number of
        // index entries.
        return mCityListData.getPositionByIndex(index);
    }

    @Deprecated
    protected final List<Integer> computeIndex() {

        // The current location is wrapped only when its district is positive, otherwise null is
        // passed.
        if(currentLocation == null || currentLocation.districtID <= 0){
            return computeIndexes(mCityListData.mDataList, null);
        }else {
            // fromCityModel(CityModel) throws when districtID is 0 or below, so the check above must
            // stay.
            return computeIndexes(mCityListData.mDataList, CityModelForCityListUtil.fromCityModel(currentLocation));
        }
    }

    @Deprecated
    protected final void updatePageData(boolean isLoading) {
        // The global flag is the inverse of isDomesticTab, and currentLocation may be null.
        fillPageData(mCityListData, !isDomesticTab(), currentLocation);
    }

    /**
     * 注册到这个方法，用于在列表项被点击之后通知外界
     */
    public abstract void handleItemClick(CityModelForCityList cityModelForCityList);

    /**
     * 注册到这个方法，用于在搜索框点击后通知外界
     * 外界需要自己弹出新的界面对数据进行搜索
     */
    public abstract void handleSearchClick();

    /**
     * 注册到这个方法，当定位状态需要刷新的时候，会回调这个方法 提供外界增加更新头部数据（比如：热门城市）机会
     *
     * @param mCityListData 用来在头部数据已经准确，现在想对数据进行增加或者删除的时候
     * @param isLoading     true 代表在定位中，否则 位置已经成功获取
     * @param currentCity   当前定位城市，可能为 null
     */
    public abstract void fillPageData(CityListData mCityListData, boolean isGlobal,
            CityModel currentCity);
    @Deprecated
    public final void processListItemClick(CityModelForCityList cityModelForCityList) {
        handleItemClick(cityModelForCityList);
    }

    @Deprecated
    public final void processSearchViewClick() {
        handleSearchClick();
    }

    public abstract CityListType getListType();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created with
        // arguments.
        Bundle bundle = getArguments();
        mIsGlobal = bundle.getBoolean(KEY_IS_GLOBAL, false);
        regLocationListener();
        if (mEntity == null) {
            mEntity = new CityListEntity();
        }
        mEntity.setmTitle("选择目的地");
        mEntity.setmTopLayoutType(4099);
        mEntity.setmLeftText(CtripBaseApplication.getInstance().getString(2131296604));
        mEntity.setmRightText(CtripBaseApplication.getInstance().getString(2131296606));
        mEntity.setmSearchHint("中文/拼音/首字母/英文");

        // Phone lists replace the top layout type set just above.
        if(getListType() == CityListType.Phone){
            mEntity.setmTopLayoutType(4097);
        }

        mEntity.setmTabType((mIsGlobal ? 8194 : 8193));
        // These texts overwrite the resource strings set a few lines earlier.
        mEntity.setmLeftText("国内目的地");
        mEntity.setmRightText("海外目的地");
        currentLocation = CityModelHelper.getCahcheLocationCity();

        // Without a cached city, the request's failure callback is empty, so currentLocation stays
        // null until a later success.
        if(currentLocation==null){
            strLatit = CityModelHelper.getCachedLatitude()+"";
            strLong = CityModelHelper.getCachedLongitude()+"";

            if(currentLocation==null) {
                ModuleManager.getDistrictLinkedSender().sendDistrictNearCitySearchRequest
                        (new ResponseCallback<DistrictNearCitySearchResponse>() {

                            @Override
                            public void onSuccess(DistrictNearCitySearchResponse data) {
                                handleNearCitySearchResponse(data);
                            }

                            @Override
                            public void onFail(int code, ResponseModel responseModel) {
                            }
                        }, strLatit, strLong, 1, "0", 0,1, "");
            }
        }

        // Wraps the inherited lists themselves, so rows added through mCityListData appear in the
        // lists that getCurrentLocation hands to mCityView.
        mCityListData = new CityListData(mListData, mIndexData);
    }
    private void handleNearCitySearchResponse(DistrictNearCitySearchResponse response){
        // Stops when Checker reports the fragment should not be touched any more.
        if(Checker.needBreak(GSCityListFragment.this)){
            return;
        }
        // Only the first returned city is used; an empty list leaves the state unchanged.
        if (response.citysList.size() > 0) {
            currentLocation = CityModelHelper.getCityModel(response.citysList.get(0));

            if (currentLocation!=null) {
                refreshLayout();
            }
        }
    }

    public void getCurrentLocation(){
        // Data is refilled before the lists and computeIndex() reach the view, so the view gets
        // the updated rows and indexes.
        if (CityModelHelper.getCahcheLocationCity() != null) {
            currentLocation = CityModelHelper.getCahcheLocationCity();
            updatePageData(false);
        } else {
            updatePageData(true);
        }
        mCityView.setmListData(mListData);
        mCityView.setmIndexData(mIndexData);
        mCityView.setmCurrentIndexs(computeIndex());
        mCityView.initIndexLayout();
        mCityView.updateListLayout();
    }

    public void processSearchItemClick(CityModel cityModel) {
        // do nothing in default

    }

    protected void readDataFromDB() {
        // Requests the domestic and the global list for this list type; the returned lists are not
        // kept here.
        GSCitySelectUtil mCitySelectUtil = GSCitySelectUtil.getInstance();
        mCitySelectUtil.getCityList(CityListType.getBodyKey(getListType(), true));
        mCitySelectUtil.getCityList(CityListType.getBodyKey(getListType(), false));
    }

    public static class CityListData {
        /** mIndexList 中index序号到mDataList中真实位置 */
        public final List<Integer> mIndexToPosition;
        public final ArrayList<CityModelForCityList> mDataList;
        public final ArrayList<String> mIndexList;

        /**
         * Advanced only by addCity and addCities, and used as the row position for the next index
         * label.
         */
        private int offset;

        public CityListData(ArrayList<CityModelForCityList> dataList,
                            ArrayList<String> indexList) {
            this.mDataList = dataList;
            this.mIndexList = indexList;
            this.mIndexToPosition = new ArrayList<Integer>();
        }

        public void clear() {
            mDataList.clear();
            mIndexList.clear();
            mIndexToPosition.clear();
            offset = 0;
        }

        protected void addQuickIndex(String name) {
            // The label maps to the current offset, meaning the next row added. For example, after
            // 3 rows, addCityGroup maps its label to position 3, its own header row.
            mIndexList.add(name);
            mIndexToPosition.add(offset);
        }

        public void addCityGroup(String key, String name) {
            addQuickIndex(name);
            addCity(CityModelForCityListUtil.createNamedCity(key, CityModelForCityListUtil.Type.CityGroup));
        }

        public void addCity(CityModelForCityList item) {
            mDataList.add(item);
            offset += 1;
        }

        public void addCities(ArrayList<CityModelForCityList> list) {
            mDataList.addAll(list);
            offset += list.size();
        }
        /** 根据参数动态添加城市列表 */
		public void loadCityList(CityListType type, boolean isDomestic) {
			// Both branches shift source positions by offset. For example, with offset 2, a phone
			// index at position 0 maps to row 2. Other lists take one title per index from
			// GSCitySelectUtil, with positions looked up by title order.
			int bodyKey = CityListType.getBodyKey(type, isDomestic);
			if(bodyKey == GSPhoneCountry.SELECT_PHONE_CITY){
				Pair<ArrayList<GSPhoneCountry.Index>, ArrayList<CityModelForCityList>> _pair =
                        GSPhoneCountry.loadPhoneCountries();
				mDataList.addAll(_pair.second);
				ArrayList<String> pIndexList = new ArrayList<String>();
				ArrayList<Integer> pPosition = new ArrayList<Integer>();
				for(int i = 0; i < _pair.first.size(); i ++){
					pIndexList.add(_pair.first.get(i).label);
					pPosition.add(offset + _pair.first.get(i).position);
				}
				mIndexList.addAll(pIndexList);
				mIndexToPosition.addAll(pPosition);
			}else{
				GSCitySelectUtil citySelectUtil = GSCitySelectUtil.getInstance();
				ArrayList<String> pIndexList = citySelectUtil.getCityTitles(bodyKey);
				for (int i = 0; i < pIndexList.size(); i++) {
					mIndexToPosition.add(offset +citySelectUtil.getCityIndex(bodyKey, i));
				}
				mIndexList.addAll(pIndexList);
				mDataList.addAll(citySelectUtil.getCityList(bodyKey));
			}
        }
        /** index to position in the list */
        public int getPositionByIndex(int index) {
            // An index outside the list throws IndexOutOfBoundsException.
            return mIndexToPosition.get(index);
        }
    }

}
