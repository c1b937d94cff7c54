/*
 * Fills a container with tappable booking rows for a transport detail page, chosen by the view
 * model's POI type. Airports get flight ticket and car transfer rows, bus stations and cruise
 * ports get one fixed booking row, and train stations get one row per recognised product. Each row
 * is an inflated layout with a coloured label, a title and an optional price, and a tap opens a
 * search or web page unless it follows the last tap too closely. The flight and train helpers
 * choose origin and destination cities so that a search never starts and ends in the same city.
 */
package ctrip.android.destination.view.transport.ui.commonview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictRStationProductModel;
import ctrip.android.destination.view.external.FlightJumper;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.external.TrainJumper;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.transport.base.IItemClick;
import ctrip.android.destination.view.transport.factory.DetailFragment;
import ctrip.android.destination.view.transport.model.TransportViewModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.bus.Bus;
import ctrip.business.controller.BusinessController;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;

public class TransportDetailContentTagView {
    /**
     * The first colour marks ticket and booking labels; the second marks pickup and drop-off
     * labels.
     */
    private static final int highlightColor = Color.parseColor("#f7b400");
    private static final int secondaryColor = Color.parseColor("#67C7C2");
    private LayoutInflater inflater;
    private LinearLayout container;

    DetailFragment fragment;
    TransportViewModel viewModel;
    /**
     * One holder is reused for every row. It points at the row being filled only during
     * addTagItem, and afterwards at the most recently added row rather than at any particular one.
     */
    TransportHeaderHolder tagHolder = new TransportHeaderHolder();

    public TransportDetailContentTagView(DetailFragment fragment, TransportViewModel model, LinearLayout contentTagContainer) {
        super();
        this.fragment = fragment;
        this.viewModel = model;
        this.container = contentTagContainer;
        // The inflater comes from the application's base context, not from the fragment's
        // activity.
        inflater = (LayoutInflater) BusinessController.getApplication().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @SuppressLint("InflateParams")
    public void populateTags() {
        switch (viewModel.poiType) {
            case AIRPORT:
                // Airport rows keep a fixed order: flight ticket, drop-off car, pickup car. The
                // three models must be non-null, while an empty title only skips that row.
                addTagItem(viewModel.airportTicketModel.title, "机票", highlightColor, viewModel.airportTicketModel.price, new IItemClick<Object>() {

                    @Override
                    public void onItemClick(Object data) {
                        TraceUtil.logCode("c_ticket");
                        openFlightForCity(viewModel.districtName);
                    }
                });
                addTagItem(viewModel.setCarModel.title, "送机", secondaryColor, viewModel.setCarModel.price, new IItemClick<Object>() {

                    @Override
                    public void onItemClick(Object data) {
                        TraceUtil.logCode("c_shuttle_2");
                        GSH5Util.openUrl(fragment.getActivity(), viewModel.setCarModel.linkUrl, "");
                    }
                });
                addTagItem(viewModel.getCarModel.title, "接机", secondaryColor, viewModel.getCarModel.price, new IItemClick<Object>() {

                    @Override
                    public void onItemClick(Object data) {
                        TraceUtil.logCode("c_shuttle_1");
                        GSH5Util.openUrl(fragment.getActivity(), viewModel.getCarModel.linkUrl, "");
                    }
                });
                break;
            case BUS:
                // Bus and cruise rows use constant titles and no price, so each of these types
                // always yields exactly one row.
                addTagItem("预订汽车票", "车票", highlightColor, null, new IItemClick<Object>() {

                    @Override
                    public void onItemClick(Object data) {
                        TraceUtil.logCode("c_ticket");
                        GSH5Util.openModulePage(fragment.getActivity(), "", "train/index.html#busindex", new Object[0]);
                    }
                });
                break;
            case SHIP:
                addTagItem("预订邮轮产品", "邮轮", highlightColor, null, new IItemClick<Object>() {

                    @Override
                    public void onItemClick(Object data) {
                        TraceUtil.logCode("c_ticket");
                        GSH5Util.openModulePage(fragment.getActivity(), "", "cruise/index.html#index", new Object[0]);
                    }
                });
                break;
            case TRAIN:
                // Train products map by type: 0 becomes a ticket row that opens train search for
                // the district, 1 a pickup row and 2 a drop-off row, both of which open the
                // product's own link. Other types are skipped, rows follow the order of
                // refProductList, and a null list yields no rows.
                if (viewModel.refProductList != null) {
                    for (DistrictRStationProductModel model : viewModel.refProductList) {
                        if (model.type == 0) {
                            addTagItem(model.title, "车票", highlightColor, model.price, new IItemClick<Object>() {

                                @Override
                                public void onItemClick(Object data) {
                                    TraceUtil.logCode("c_ticket");
                                    openTrainForCity(viewModel.districtName);
                                }
                            });
                        } else if (model.type == 1) {
                            addTagItem(model.title, "接站", secondaryColor, model.price, new IItemClick<Object>() {

                                @Override
                                public void onItemClick(Object data) {
                                    TraceUtil.logCode("c_shuttle_1");
                                    // Each listener captures its own loop variable, so a tap opens
                                    // the link of the product behind that row.
                                    GSH5Util.openUrl(fragment.getActivity(), model.linkUrl, "");
                                }
                            });
                        } else if (model.type == 2) {
                            addTagItem(model.title, "送站", secondaryColor, model.price, new IItemClick<Object>() {

                                @Override
                                public void onItemClick(Object data) {
                                    TraceUtil.logCode("c_shuttle_2");
                                    GSH5Util.openUrl(fragment.getActivity(), model.linkUrl, "");
                                }
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }
        // The container is hidden when it holds one child or none, so a single row alone does not
        // keep it visible.
        if (container.getChildCount() <= 1) {
            container.setVisibility(View.GONE);
        }
    }

    @SuppressLint("InflateParams")
    private void addTagItem(String title, String tag, int tagColor, String tagValue, final IItemClick<Object> clickCallback) {
        // 标题(content)不为空，才生成view
        if (!StringUtil.emptyOrNull(title)) {
            View view = inflater.inflate(R.layout.dest_gs_transport_detail_content_tag_view, null);
            tagHolder.layout = (RelativeLayout) view.findViewById(R.id.ly_airport_tag_item);
            tagHolder.titleText = (TextView) view.findViewById(R.id.tv_gs_airport_tag_name);
            tagHolder.subtitleText = (TextView) view.findViewById(R.id.tv_gs_airport_tag_content);
            tagHolder.valueText = (TextView) view.findViewById(R.id.tv_gs_airport_tag_price);
            // 设置显示内容
            tagHolder.titleText.setText(tag);
            tagHolder.titleText.setBackgroundColor(tagColor);
            tagHolder.subtitleText.setText(title);
            if (!StringUtil.emptyOrNull(tagValue))
                tagHolder.valueText.setText(tagValue);
            tagHolder.layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Taps inside the double-click window are dropped. The callback receives the
                    // clicked view, which these callers ignore.
                    if (!Checker.isFastDoubleClick()) {
                        if (clickCallback != null)
                            clickCallback.onItemClick(v);
                    }
                }
            });
            // 添加到容器控件中去
            container.addView(view);
        }
    }

    /**
     * 利用目的地名称获取城市模型，并跳转机票查询
     *
     * @param destName
     */
    final void openFlightForCity(String destName) {
        // The origin comes from the cached location city and the destination from the flight
        // module's city for destName; each is empty when unavailable. With no location the search
        // starts from 上海, and a 上海 destination becomes 北京. When location and destination match,
        // the search starts from 北京, and a 北京 destination becomes 上海. For example, location 北京
        // with destination 北京 searches 北京 to 上海, and no location with destination 广州 searches 上海
        // to 广州.
        String cahcheCityCity = "";
        CityModel cahcheCity = CityModelHelper.getCahcheLocationCity();
        CityModel destFlightCity = (CityModel) Bus.callData(null, "flight/getCityModelForDest", destName);
        if (cahcheCity != null) {
            cahcheCityCity = cahcheCity.cityName;
        }

        String destCityName = "";
        if (destFlightCity != null) {
            destCityName = destFlightCity.cityName;
        }

        if (!StringUtil.emptyOrNull(cahcheCityCity)) {
            if (cahcheCityCity.equals(destCityName)) {
                if (destCityName.equals("北京"))
                    destCityName = "上海";
                FlightJumper.openFlightSearch(fragment.getActivity(), "北京", destCityName);
            } else {
                FlightJumper.openFlightSearch(fragment.getActivity(), cahcheCityCity, destCityName);
            }
        } else {
            if (destCityName.equals("上海"))
                destCityName = "北京";
            FlightJumper.openFlightSearch(fragment.getActivity(), "上海", destCityName);
        }
    }

    /**
     * 利用目的地名称获取火车站城市模型，并跳转火车票查询
     *
     * @param destName
     */
    final void openTrainForCity(String destName) {
        // Picks the cities exactly as openFlightForCity does, but resolves the destination through
        // the train station lookup and opens train search.
        String cahcheCityCity = "";
        CityModel cahcheCity = CityModelHelper.getCahcheLocationCity();
        CityModel destTrainCity = (CityModel) Bus.callData(null, "train/get_station", destName);
        if (cahcheCity != null) {
            cahcheCityCity = cahcheCity.cityName;
        }

        String destCityName = "";
        if (destTrainCity != null) {
            destCityName = destTrainCity.cityName;
        }

        if (!StringUtil.emptyOrNull(cahcheCityCity)) {
            if (cahcheCityCity.equals(destCityName)) {
                if (destCityName.equals("北京"))
                    destCityName = "上海";
                TrainJumper.jump(fragment.getActivity(), "北京", destCityName);
            } else {
                TrainJumper.jump(fragment.getActivity(), cahcheCityCity, destCityName);
            }
        } else {
            if (destCityName.equals("上海"))
                destCityName = "北京";
            TrainJumper.jump(fragment.getActivity(), "上海", destCityName);
        }
    }
}
