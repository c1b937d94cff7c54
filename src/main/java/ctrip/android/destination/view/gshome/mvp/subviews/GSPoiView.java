/*
 * Shows a four-cell grid of point-of-interest types (sight, food, shopping, play) on top of
 * GSGeneralPanel, with an icon, a label and a count in each cell. initialize sets up the panel and
 * registers this view as its grid helper, then starts it. The panel then calls
 * bindViewsAndListeners for each cell and onGridWindowClicked on taps. The icon and label are
 * chosen by position, not by the model, so the order of items must match that fixed order.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.gshome.mvp.general.GSGeneralPanel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSPoiModel;
import ctrip.android.view.svg.SVGImageView;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;

public class GSPoiView extends GSGeneralPanel implements GSGeneralPanel.GeneralGridHelper
{
    public interface POIListener
    {
        void onSceneryClicked();
        void onFoodClicked();
        void onShoppingClicked();
        void onPlayClicked();
    }

    /**
     * Set in initialize; while it is null, cell taps do nothing.
     */
    private POIListener listener;
    public GSPoiView(Context context)
    {
        super(context);
    }

    public GSPoiView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The setters are chained on the value each one returns, and beginToWork comes last, after the
     * data and helper are set. The titles are empty strings and a bottom line of
     * getPixelFromDip(0.5f) is set.
     */
    public void initialize(ArrayList<GSPoiModel> items, POIListener listener)
    {
        this.listener = listener;
        setGeometryParams(30,30,30,30,20,20,0,0,4,0)
                .setItemLayoutResource(R.layout.gs_poi_item).setTitles("","")
                .setData(GSGeneralPanel.toObjectList(items))
                .setHelper(this)
                .setBottomLine(DeviceInfoUtil.getPixelFromDip(0.5f)).beginToWork();
    }

    @Override
    public void bindViewsAndListeners(View convertView, ArrayList<Object> data, int position)
    {
        // Each item is cast back to GSPoiModel, so the list passed to initialize must hold only
        // GSPoiModel.
        GSPoiModel model = (GSPoiModel) data.get(position);
        SVGImageView v1 = (SVGImageView) convertView.findViewById(R.id.gs_poi_item_img);
        TextView txt1 = (TextView) convertView.findViewById(R.id.gs_poi_item_txt);
        // Position decides the icon and label: 0 sight, 1 food, 2 shopping, 3 play. Positions past
        // 3 keep whatever icon and label the layout has, but still show their count.
        switch (position)
        {
            case 0:
                v1.setSvgSrc(R.raw.gs_destination_svg_sight,getContext());
                txt1.setText("景点");
                break;
            case 1:
                v1.setSvgSrc(R.raw.gs_destination_svg_food,getContext());
                txt1.setText("美食");
                break;
            case 2:
                v1.setSvgSrc(R.raw.gs_destination_svg_shopping,getContext());
                txt1.setText("购物");
                break;
            case 3:
                v1.setSvgSrc(R.raw.gs_destination_svg_play,getContext());
                txt1.setText("玩乐");
                break;
            default:
                break;
        }
        TextView count = (TextView) convertView.findViewById(R.id.gs_poi_item_count);
        count.setText(String.valueOf(model.getCount()));
    }

    @Override
    public void onHyperLinkClicked()
    {

    }

    /**
     * Uses the same position order as bindViewsAndListeners, so a tap on the food cell (position
     * 1) calls onFoodClicked. Taps past position 3 are ignored.
     */
    @Override
    public void onGridWindowClicked(int position)
    {
        if (listener != null)
        {
            switch (position)
            {
                case 0:
                    listener.onSceneryClicked();
                    break;
                case 1:
                    listener.onFoodClicked();
                    break;
                case 2:
                    listener.onShoppingClicked();
                    break;
                case 3:
                    listener.onPlayClicked();
                    break;
                default:
                    break;
            }
        }
    }
}
