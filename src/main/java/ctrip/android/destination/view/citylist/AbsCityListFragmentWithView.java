/*
 * Builds the top of a destination list before the regular cities are loaded. Depending on the list
 * type, whether a located city exists, whether boot-time location has finished and whether the tab
 * is global, it adds an all-destinations entry, a current-location group, an optional nearby group
 * and a history group. It also switches the GPS view on or off. onCreateView reads the nearby flag
 * from the fragment arguments. fillPageData then clears the data, appends the header groups in a
 * fixed order and finishes by calling loadCityList, so the regular cities always follow the
 * headers.
 */
package ctrip.android.destination.view.citylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.view.citylist.CityModelForCityListUtil.Type;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.ArrayList;

/**
 * 只有该Fragment才有条件显示"全部目的地"，附近，"当前地址"，"历史地址"等地址项
 * 需要显示地址列表项的Fragment请使用该类
 */
public abstract class AbsCityListFragmentWithView extends GSCityListFragment {

    /**
     * Set from the "KEY_IS_SHOWAROUND" argument and false when that key or the whole Bundle is
     * absent; only this flag decides whether the nearby group is added.
     */
    protected boolean showAround;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle b = getArguments();
        if (b != null) {
            showAround = b.getBoolean("KEY_IS_SHOWAROUND", false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void fillPageData(
            CityListData data,
            boolean isGlobal,
            CityModel model) {
        // Clearing first lets fillPageData be called again without stacking duplicate groups.
        data.clear();
        // Phone and Base lists skip every header group and only load the regular cities.
        if (getListType() != CityListType.Phone && getListType() != CityListType.Base) {
            // 1. 填充定位数据
            if (getListType() == CityListType.Itinerary) {
                data.addCityGroup("默认", "默认");
                data.addCity(CityModelForCityListUtil.createNamedCity("全部目的地", Type.MockCity));
            }
            // Without a located city and with boot location still running, the group shows a
            // locating placeholder. With a city on a non-global tab, it shows that city flagged as
            // position-located. Otherwise the GPS view is hidden.
            if (model == null && !CtripAppController.isBOOT_LOCATION_FINISH()) {
                data.addCityGroup("当前", "当前");
                if (getListType() == CityListType.Ticket) {
                    data.addCity(CityModelForCityListUtil.createNamedCity("我附近的景点", Type.MockCity));
                }
                setShowGpsView(true);
                data.addCity(CityModelForCityListUtil.getLocatingCity());
            } else if (model != null && !isGlobal) {
                data.addCityGroup("当前", "当前");
                if (getListType() == CityListType.Ticket) {
                    data.addCity(CityModelForCityListUtil.createNamedCity("我附近的景点", Type.MockCity));
                }
                setShowGpsView(true);
                CityModelForCityList ci = CityModelForCityListUtil.fromCityModel(model);
                ci.isFromPositionLocation = true;
                data.addCity(ci);
            } else {
                // In this branch only Ticket lists still get a current group, holding just the
                // nearby-sights entry.
                setShowGpsView(false);
                if (getListType() == CityListType.Ticket) {
                    data.addCityGroup("当前", "当前");
                    data.addCity(CityModelForCityListUtil.createNamedCity("我附近的景点", Type.MockCity));
                }
            }
            // 2. 填充附近数据
            if (showAround) {
                // The nearby group repeats the same location test, so it sets the GPS view to the
                // same value the current group already chose.
                addNearbyEntry(data, isGlobal, model);
            }
            // 3. 填充历史非定位数据
            ArrayList<CityModelForCityList> histories = (new CityListHistory(getListType())).getHistory(isDomesticTab());
            // The history group header is added only when there is at least one history entry.
            if (histories.size() > 0) {
                data.addCityGroup("历史选择", "历史");
                data.addCities(histories);
            }
            data.loadCityList(getListType(), isDomesticTab());
        } else {
            data.loadCityList(getListType(), isDomesticTab());
        }
    }

    /**
     * The nearby entry mirrors the three location cases: a locating placeholder, the
     * nearby-destination entry, or no group with the GPS view hidden.
     */
    private void addNearbyEntry(CityListData data, boolean isGlobal, CityModel model) {
        if (model == null && !CtripAppController.isBOOT_LOCATION_FINISH()) {
            data.addCityGroup("附近", "附近");
            setShowGpsView(true);
            data.addCity(CityModelForCityListUtil.getLocatingCity());
        } else if (model != null && !isGlobal) {
            //国内当前目的地
            data.addCityGroup("附近", "附近");
            setShowGpsView(true);
            data.addCity(CityModelForCityListUtil.getNearbyDestination());
        } else {
            setShowGpsView(false);
        }
    }
}
