package ctrip.android.destination.view.citylist.absviews;

import android.view.View;
import android.widget.BaseAdapter;

import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * 当前页面所需要的所有外部方法
 */
public interface CityActionListener {
    /**
     * 获取到当前的Adapter
     *
     * @return
     */
    BaseAdapter getListAdapter();

    /**
     * 根据当前index触发的点击事件
     *
     * @param pos
     * @return
     */
    int getPosByTouchIndex(int pos);

    /**
     * 根据点击事件选择当前indexshow的text
     *
     * @param pos
     * @return
     */
    String getShowTextByPos(int pos);

    /**
     * 开始获取当前列表itemlist数据
     */
    void prepareDataForService();

    /**
     * 全局刷新当前页面所有数据
     */
    void refreshLayout();

    /**
     * 点击的item，传入城市数据
     *
     * @param item
     */
    void processListItemClick(CityModelForCityList item);

    /**
     * Index触发
     *
     * @param view
     * @param pos
     */
    void processIndexActionDown(View view, int pos);

    /**
     * Index触发结束
     *
     * @param view
     * @param pos
     */
    void processIndexActionUp(View view, int pos);

    /**
     * 点击输入区域
     */
    void processSearchViewClick();

    /**
     * 点击搜索结果城市
     *
     * @param cityModelForCityList
     */
    void processSearchItemClick(CityModel cityModelForCityList);
}
