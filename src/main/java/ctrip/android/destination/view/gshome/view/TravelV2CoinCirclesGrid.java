/*
 * Shows business entries as a grid of icon cells built on AbstractGrid. Each cell shows an icon
 * with a fallback drawable chosen by entry type, an optional label image and a title. `fillData`
 * stores the district and coordinates, passes the list and activity to the base `initialize`, then
 * resizes the cells from the screen width into four columns. Tapping a cell writes a trace event
 * chosen by entryType with the district id attached. It then navigates either through CRN, through
 * a URL extended with the district and coordinates, or through the raw schema.
 */
package ctrip.android.destination.view.gshome.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BusinessEntryModel;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.h5.GSCRNUtil;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.util.DeviceInfoUtil;

import java.util.List;
import java.util.Map;

public class TravelV2CoinCirclesGrid extends AbstractGrid<BusinessEntryModel> {

    /**
     * Read inside the click handlers at tap time, so every cell uses the values from the latest
     * `fillData` call.
     */
    private int districtId = 0;
    private String lat;
    private String lng;
    private boolean showTitle;
    private boolean showLabelImage;

    public TravelV2CoinCirclesGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected int getItemLayout() {
        return 1090715812;
    }

    @Override
    protected int getColumnCount() {
        return 4;
    }

    @Override
    protected void bindViews(View view, final BusinessEntryModel model, final Activity activity) {

        ImageView iconImage = view.findViewById(R.id.gs_travel_v2_business_icon);
        TextView titleText = view.findViewById(R.id.gs_travel_v2_business_title);
        ImageView labelImage = view.findViewById(R.id.gs_travel_v2_business_label_img);
        ImageLoaderHelper.displayImageWithDefaultImage(iconImage, model.iconUrl, getLogoResId(model.entryType, false));

        // With no label URL, the label image view is left as the layout shows it.
        if (!TextUtils.isEmpty(model.labelImageUrl)) {
            ImageLoaderHelper.displayImage(labelImage, model.labelImageUrl);
        }

        titleText.setText(model.title);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> ext2 = TraceUtil.createMap("districtid", districtId);
                // Trace event names by entry type. Types 8 and 24 both log c_bus, and 31 and 36
                // both log c_citywalk. Types 22 and 27–30, and any other unlisted value, fall to
                // the default c_attractions_entrance.
                switch (model.entryType){
                    case 0:
                        TraceUtil.write("c_attractions_entrance",ext2);
                        break;
                    case 1:
                        TraceUtil.write("c_food_entrance",ext2);
                        break;
                    case 2:
                        TraceUtil.write("c_shopping_entrance",ext2);
                        break;
                    case 3:
                        TraceUtil.write("c_play_entrance",ext2);
                        break;
                    case 4:
                        TraceUtil.write("c_airfare",ext2);
                        break;
                    case 5:
                        TraceUtil.write("c_reserve_hotel",ext2);
                        break;
                    case 6:
                        TraceUtil.write("c_vacation",ext2);
                        break;
                    case 7:
                        TraceUtil.write("c_train",ext2);
                        break;
                    case 8:
                        TraceUtil.write("c_bus",ext2);
                        break;
                    case 9:
                        TraceUtil.write("c_car",ext2);
                        break;
                    case 10:
                        TraceUtil.write("c_ticket",ext2);
                        break;
                    case 11:
                        TraceUtil.write("c_bag_raiders",ext2);
                        break;
                    case 12:
                        TraceUtil.write("c_trip",ext2);
                        break;
                    case 13:
                        TraceUtil.write("c_directbus",ext2);
                        break;
                    case 14:
                        TraceUtil.write("c_visa",ext2);
                        break;
                    case 15:
                        TraceUtil.write("c_insurance",ext2);
                        break;
                    case 16:
                        TraceUtil.write("c_wifi",ext2);
                        break;
                    case 17:
                        TraceUtil.write("c_travelnotes",ext2);
                        break;
                    case 18:
                        TraceUtil.write("c_local_ask",ext2);
                        break;
                    case 19:
                        TraceUtil.write("c_local_company",ext2);
                        break;
                    case 20:
                        TraceUtil.write("c_guide",ext2);
                        break;
                    case 21:
                        TraceUtil.write("c_mleader",ext2);
                        break;
                    case 23:
                        TraceUtil.write("c_luggage",ext2);
                        break;
                    case 24:
                        TraceUtil.write("c_bus",ext2);
                        break;
                    case 25:
                        TraceUtil.write("c_homestay",ext2);
                        break;
                    case 26:
                        TraceUtil.write("c_telephone",ext2);
                        break;
                    case 31:
                        TraceUtil.write("c_citywalk",ext2);
                        break;
                    case 32:
                        TraceUtil.write("c_triplist",ext2);
                        break;
                    case 33:
                        TraceUtil.write("c_company",ext2);
                        break;
                    case 34:
                        TraceUtil.write("c_tourParty",ext2);
                        break;
                    case 35:
                        TraceUtil.write("c_ctripmall",ext2);
                        break;
                    case 36:
                        TraceUtil.write("c_citywalk",ext2);
                        break;
                    case 37:
                        TraceUtil.write("c_paipai",ext2);
                        break;
                    case 38:
                        TraceUtil.write("c_store",ext2);
                        break;
                    default:
                        TraceUtil.write("c_attractions_entrance",ext2);
                }
                // Query parameters are appended with "&", so the schema is expected to already
                // carry a query. For example, "x?a=1" with district 2, lat "31.2" and lng "121.4"
                // becomes "x?a=1&districtId=2&lat=31.2&lng=121.4".
                String url = model.schema + "&districtId=" + districtId + "&lat=" + lat + "&lng=" + lng;

                // Only type 21 with the title "微信群" goes through CRN; other type-21 entries use
                // the plain schema. Only type 0 uses the URL with district and coordinates.
                if (model.entryType == 21 && model.title.equals("微信群")) {
                    GSCRNUtil.openCRNUrl(activity, model.schema, "");
                } else if (model.entryType == 0) {
                    GSH5Util.goByUrl(activity, url, "");
                } else {
                    GSH5Util.goByUrl(activity, model.schema, "");

                }
            }
        });
    }

    /**
     * Maps an entry type to a drawable resource id. Types 1–20 each have their own id, and only
     * types 1 and 5 change with `recommend`. Every other value keeps the initial default id.
     */
    public static int getLogoResId(int i, boolean recommend) {
        int position = 1090650406;
        switch (i) {
            case 1:
                position = recommend ? 1090650398 : 1090650435;
                break;
            case 2:
                position = 1090650389;
                break;
            case 3:
                position = 1090650408;
                break;
            case 4:
                position = 1090650383;
                break;
            case 5:
                position = recommend ? 1090650416 : 1090650394;
                break;
            case 6:
                position = 1090650382;
                break;
            case 7:
                position = 1090650395;
                break;
            case 8:
                position = 1090650402;
                break;
            case 9:
                position = 1090650413;
                break;
            case 10:
                position = 1090650399;
                break;
            case 11:
                position = 1090650388;
                break;
            case 12:
                position = 1090650412;
                break;
            case 13:
                position = 1090650415;
                break;
            case 14:
                position = 1090650401;
                break;
            case 15:
                position = 1090650375;
                break;
            case 16:
                position = 1090650410;
                break;
            case 17:
                position = 1090650414;
                break;
            case 18:
                position = 1090650409;
                break;
            case 19:
                position = 1090650396;
                break;
            case 20:
                position = 1090650411;
                break;
            default:
                break;

        }
        return position;
    }

    /**
     * Makes the grid visible and stores the click-time parameters, then lets the base class build
     * the cells before resizing them to four columns.
     */
    public void fillData(List<BusinessEntryModel> iconList, Activity activity, int districtId, String lat, String lng, boolean labelImage, boolean showTitle) {
        this.setVisibility(View.VISIBLE);
        this.districtId = districtId;
        this.lat = lat;
        this.lng = lng;
        this.showTitle = showTitle;
        showLabelImage = labelImage;
        this.initialize(iconList, activity);
        resizeViewsByColumn(4);
    }

    /**
     * The spacing formula always assumes four 50dp icons and five gaps, whatever `column` is. For
     * example, on a 1080 px screen at 150 px per 50dp: (1080 − 600) / 5 = 96 spacing, and 48 px
     * side padding. Each cell is 246 px wide with a 150×150 icon, and 48 + 4 × 246 + 48 = 1080
     * fills the width.
     */
    public void resizeViewsByColumn(int column) {
        int tmpOffsetX;
        int tmpOffsetY = 0;
        setColumnCount(column);
        int screenWidth = new GSDeviceUtil().getScreenWidth();
        // 8dp of top and bottom padding around the whole grid.
        tmpOffsetY = DeviceInfoUtil.getPixelFromDip(8);

        // item 间距

        int horizontalSpacing;
        horizontalSpacing = (screenWidth - DeviceInfoUtil.getPixelFromDip(50) * 4) / 5;
        tmpOffsetX = horizontalSpacing / 2;
        gridLayout.setPadding(tmpOffsetX, tmpOffsetY, tmpOffsetX, tmpOffsetY);
        int minItemSize = DeviceInfoUtil.getPixelFromDip(50) + horizontalSpacing;

        for (View v : views) {

            // The layout params are changed in place, so `requestLayout` is needed for the new
            // width and icon size to apply.
            v.getLayoutParams().width = minItemSize;
            View imageView = v.findViewById(R.id.gs_travel_v2_business_icon);
            ViewGroup.LayoutParams imageViewLayoutParams = imageView.getLayoutParams();
            // The icon is made square at the 50dp pixel size, leaving the spacing as the gap
            // inside each cell.
            imageViewLayoutParams.width = imageViewLayoutParams.height = minItemSize - horizontalSpacing;
            v.requestLayout();
            v.findViewById(R.id.gs_travel_v2_business_icon);
        }
    }
}
