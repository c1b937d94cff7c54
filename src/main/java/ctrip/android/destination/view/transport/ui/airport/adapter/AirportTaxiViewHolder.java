/*
 * Holds text views for all three taxi row kinds. Each row's holder fills only the fields its
 * layout has and leaves the rest null.
 */
package ctrip.android.destination.view.transport.ui.airport.adapter;

import android.widget.TextView;

class AirportTaxiViewHolder {
    TextView gowhereTextView;//去哪儿车站
    TextView districtNameView;//目的地名称
    TextView priceView;//价格
    TextView distanceView;//公里数
    TextView dayNightView;//白天夜晚内容描述

}
