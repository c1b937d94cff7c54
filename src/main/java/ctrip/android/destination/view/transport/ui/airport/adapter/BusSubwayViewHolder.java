/*
 * Groups the views of one bus or subway row in package-visible fields, for code in this adapter
 * package to fill.
 */
package ctrip.android.destination.view.transport.ui.airport.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shared by the bus and subway row layouts; the heading row sets only gowhereView.
 */
class BusSubwayViewHolder {
    TextView gowhereView;//去哪儿车站
    TextView lineNameView;//线路名称
    TextView fromToView;//服务站点
    TextView priceView;//票价
    TextView openTimeView;//运营时间
    TextView intervalTimeView;//发车间隔
    TextView describeView;//线路内容
    TextView phoneView;//联系电话
    LinearLayout phoneLayout;
    LinearLayout describeLayout;
    TextView detailShowDownView;
    TextView detailShowUpView;
}
