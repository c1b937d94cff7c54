/*
 * Shows a titled list of ticket packages from ticketList and reports which one the user picks.
 * onCreateView inflates the layout, sets a fixed title, wires the return button to a back-key
 * event and attaches PoiTicketItemAdapter, which reads ticketList and formatPrice from this
 * fragment. A tap on a row passes its position to itemSelectedListener. Both fields are
 * package-private and have no setter here, so code in this package fills them before the view is
 * shown.
 */
package ctrip.android.destination.view.poi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.NewSightTicketItemModel;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.view.view.CtripAlertDialog;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class PoiTicketItemFragment extends GSBaseFragment {
    ArrayList<NewSightTicketItemModel> ticketList;
    CtripAlertDialog.OnItemSelectedListener itemSelectedListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dest_gs_poi_ticket_item_fragment, container, false);
        ( (TextView) rootView.findViewById(R.id.gs_ticket_title)).setText("套餐列表");
        ( (FrameLayout) rootView.findViewById(R.id.return_bt)).setOnClickListener(new PoiTicketItemFragment$1(this));
        ListView listView=(ListView)rootView.findViewById(R.id.gs_poi_ticket_lv);
        PoiTicketItemAdapter adapter=new PoiTicketItemAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PoiTicketItemFragment$2(this));
        return rootView;
    }
    /**
     * Builds the price label: the string StringUtil.getFormatCurrency gives for "RMB", a space,
     * the price, then a fixed suffix. A "0" price, or one that StringUtil.emptyOrNull flags,
     * returns "" instead.
     */
    final String formatPrice(String str) {
        String strPrice = "";
        if (!StringUtil.emptyOrNull(str)) {
            if (!"0".equals(str)) {
                strPrice = StringUtil.getFormatCurrency("RMB") + " " + str + " 起";
            }
        }
        return strPrice;
    }
}
