/*
 * Shows a grid of business entry buttons, one per BusinessEntryModel, built on AbstractGrid.
 * fillData stores the flip flag and district id, then rebuilds the items through initialize, which
 * calls bindViews for each model, and finally sizes the grid for four or five columns. bindViews
 * picks both faces of each item's FlipView by entry type and fills the title, optional icon and
 * optional label image. It also sets a click listener that writes a trace event for the entry type
 * with the district id and then opens the entry's schema through GSH5Util.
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
import ctrip.android.destination.business.districtEx.model.BusinessEntryModel;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.AnimationUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;

import java.util.List;

public class CoinCirclesGrid extends AbstractGrid<BusinessEntryModel> {
    /**
     * Read by bindViews for entry type 1, so it must be set before initialize runs; fillData does
     * this in that order.
     */
    private boolean flipped = false;
    /**
     * Read by the click listeners at click time, not at bind time, so every item logs the id from
     * the most recent fillData call.
     */
    private int districtId = 0;

    public CoinCirclesGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.layout_coin;
    }

    @Override
    protected int getColumnCount() {
        // This is called from the AbstractGrid constructor, before this class's fields are set, so
        // it returns a constant; resizeViewsByColumn later replaces the count.
        return 4;
    }

    @Override
    protected void bindViews(View singleView, final BusinessEntryModel entry,
            final Activity activity) {
        FlipView flipView = (FlipView) singleView.findViewById(R.id.flip_view);
        TextView title = (TextView) singleView.findViewById(R.id.tv_title);
        View meishilin = singleView.findViewById(R.id.mei_shi_lin);
        View meishilinNew = singleView.findViewById(R.id.meishilin_new);
        View hui = singleView.findViewById(R.id.hui);
        ImageView labelIv = (ImageView) singleView.findViewById(R.id.icon_reserve);

        // Only entry type 1 has different up and down drawables; every other type shows the same
        // drawable on both faces.
        flipView.changeUpSideDrawable(getEntryDrawable(entry.entryType, false));
        flipView.changeDownSideDrawable(getEntryDrawable(entry.entryType, true));
        // Type 5 shows the hui view by default, but a non-empty label image below hides it again.
        hui.setVisibility(entry.entryType == 5 ? View.VISIBLE : View.GONE);
        // For type 1 the flip flag decides the start state. When it is set, the view is flipped
        // and the meishilin badge animates; otherwise only the meishilin_new badge animates.
        if (entry.entryType == 1) {
            if (flipped) {
                flipView.performFlip();
                AnimationUtil.playRightTopAnimation(meishilin);
            } else {
                AnimationUtil.playRightTopAnimation(meishilinNew);
            }
        }
        // A non-empty icon URL replaces the drawable chosen above, while an empty or null URL
        // keeps that drawable.
        if (!TextUtils.isEmpty(entry.iconUrl)) {
            flipView.changeIcon(entry.iconUrl);
        }
        if (!TextUtils.isEmpty(entry.labelImageUrl)) {
            ImageLoaderHelper.displaySmallImage(labelIv, entry.labelImageUrl);
            AnimationUtil.playRightTopAnimation(labelIv);
            if (entry.entryType == 5) {
                hui.setVisibility(View.GONE);
            }
        }
        title.setText(entry.title);

        singleView.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Each known type from 0 to 9 logs its own event name, and any other type
                        // falls back to the same event as type 0.
                        switch (entry.entryType) {
                            case 1:
                                TraceUtil.write(
                                        "c_food_entrance",
                                        TraceUtil.createMap("districtid", districtId));
                                break;
                            case 0:
                                TraceUtil.write(
                                        "c_attractions_entrance",
                                        TraceUtil.createMap("districtid", districtId));
                                break;
                            case 4:
                                TraceUtil.write(
                                        "c_airfare", TraceUtil.createMap("districtid", districtId));
                                break;
                            case 7:
                                TraceUtil.write(
                                        "c_train", TraceUtil.createMap("districtid", districtId));
                                break;
                            case 9:
                                TraceUtil.write(
                                        "c_car", TraceUtil.createMap("districtid", districtId));
                                break;
                            case 5:
                                TraceUtil.write(
                                        "c_reserve_hotel", TraceUtil.createMap("districtid", districtId));
                                break;
                            case 3:
                                TraceUtil.write(
                                        "c_play_entrance", TraceUtil.createMap("districtid", districtId));
                                break;
                            case 6:
                                TraceUtil.write(
                                        "c_vacation", TraceUtil.createMap("districtid", districtId));
                                break;
                            case 8:
                                TraceUtil.write("c_bus", TraceUtil.createMap("districtid", districtId));
                                break;
                            case 2:
                                TraceUtil.write(
                                        "c_shopping_entrance",
                                        TraceUtil.createMap("districtid", districtId));
                                break;
                            default:
                                TraceUtil.write(
                                        "c_attractions_entrance",
                                        TraceUtil.createMap("districtid", districtId));
                                break;
                        }

                        // Navigation runs after the trace call for every type.
                        GSH5Util.goByUrl(activity, entry.schema, "");
                    }
                });
    }

    /**
     * Starts from ic_sight, so unknown types show the same icon as type 0; downSide only matters
     * for type 1.
     */
    private int getEntryDrawable(int entryType, boolean downSide) {
        int drawable = R.drawable.ic_sight;
        switch (entryType) {
            case 0:
                drawable = R.drawable.ic_sight;
                break;
            case 1:
                drawable =
                        (downSide
                                ? R.drawable.ic_meishi
                                : R.drawable.logo_meishilin);
                break;
            case 4:
                drawable = R.drawable.ic_feiji;
                break;
            case 7:
                drawable = R.drawable.ic_huoche;
                break;
            case 9:
                drawable = R.drawable.ic_yongche;
                break;
            case 5:
                drawable = R.drawable.ic_zhusu;
                break;
            case 3:
                drawable = R.drawable.ic_wanle;
                break;
            case 6:
                drawable = R.drawable.ic_dujia;
                break;
            case 8:
                drawable = R.drawable.ic_qiche;
                break;
            case 2:
                drawable = R.drawable.ic_gouwu;
                break;
            default:
                break;
        }
        return drawable;
    }

    public void fillData(
            List<BusinessEntryModel> models,
            Activity activity,
            boolean flipped,
            int districtId) {
        this.flipped = flipped;
        this.districtId = districtId;
        // The grid is shown and rebuilt before sizing, since resizeViewsByColumn adjusts the item
        // views that initialize creates.
        setVisibility(View.VISIBLE);
        initialize(models, activity);

        // Only exactly five models give a five-column row; any other count, including zero, uses
        // four columns.
        switch (models.size()) {
            case 4:
                resizeViewsByColumn(4);
                break;
            case 5:
                resizeViewsByColumn(5);
                break;
            case 7:
                resizeViewsByColumn(4);
                break;
            case 8:
                resizeViewsByColumn(4);
                break;
            default:
                resizeViewsByColumn(4);
                break;
        }
    }

    /**
     * Splits the free screen width into equal gaps around fixed-size items: five 45dp items leave
     * six gaps, and otherwise four 50dp items leave five. At 1080px with 50dp = 150px, wPadding =
     * (1080 - 600) / 5 = 96, each side gets 48, and each cell is 246, so 4 × 246 + 96 = 1080. With
     * 45dp = 135px and five columns, wPadding = 405 / 6 = 67 after truncation.
     */
    public void resizeViewsByColumn(int column) {
        setColumnCount(column);
        GSDeviceUtil deviceUtil = new GSDeviceUtil(CtripBaseApplication.getInstance().getApplicationContext());
        int screenWidth = deviceUtil.getScreenWidth();
        // The top and bottom padding is a fixed 20dp, independent of the column count.
        int padding = DeviceInfoUtil.getPixelFromDip(20.0F);
        int wPadding;
        if (column == 5) {
            wPadding = (screenWidth - DeviceInfoUtil.getPixelFromDip(45.0F) * 5) / 6;
        } else {
            wPadding = (screenWidth - DeviceInfoUtil.getPixelFromDip(50.0F) * 4) / 5;
        }
        gridLayout.setPadding(wPadding / 2, padding, wPadding / 2, padding);

        // Only a 4-column grid uses the wider 50dp item; any other count uses 45dp
        int width = DeviceInfoUtil.getPixelFromDip(column == 4 ? 50.0F : 45.0F) + wPadding;
        // Each cell is the item size plus one gap, while its flip view is set to a square of the
        // item size alone.
        for (View v : views) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = width;
            params = v.findViewById(R.id.flip_view).getLayoutParams();
            params.width = params.height = width - wPadding;
            // The params were changed in place without calling setLayoutParams, so requestLayout
            // is what makes the new sizes take effect.
            v.requestLayout();
            v.findViewById(R.id.flip_view);
        }
    }

}
