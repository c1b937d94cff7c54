/*
 * Shows up to three image-and-caption tiles from a travel info model in a horizontal row, plus an
 * optional "more" block. initialize must be called with data after construction. It clears the
 * row, inflates one tile per item and gives each tile an equal share of the width. Tile and "more"
 * clicks go to the CugListener and also write a trace event. When the items are null or empty, the
 * whole view is hidden instead.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.XTravelInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.XTravelItemInfoModel;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.util.StringUtil;

public class CugView extends LinearLayout {

    private View rootView;
    private Context context;
    private int screenWidth;
    private GSDeviceUtil deviceUtil = new GSDeviceUtil();
    private LinearLayout container;
    private View moreBlock;
    /**
     * Replaced on every initialize call. Click handlers read it when clicked, so they reach the
     * most recent listener and do nothing if it is null.
     */
    private CugListener mCugListener;

    public CugView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.rootView = LayoutInflater.from(context).inflate(1090715782, this);
        this.container = (LinearLayout) this.rootView.findViewById(2131296797);
        this.screenWidth = deviceUtil.getScreenWidth();
        this.moreBlock = this.rootView.findViewById(1091043951);

    }

    private void regulateViewSize(View view, int pos) {
        // A zero width with weight 1 makes the tiles share the row equally, so three tiles each
        // take a third, less their margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0F;
        // 最后一项不留右边距
        if (pos==2){
        }else{
            // Positions 0 and 1 get a 6 dp right gap, which the device helper converts to pixels.
            params.setMargins(0, 0, deviceUtil.dip2pix(6), 0);
        }
        view.setLayoutParams(params);

    }

    public void initialize(final XTravelInfoModel info, int districtID, CugListener listener) {
        mCugListener = listener;
        if ((info != null) && (info.itemsList != null) && (info.itemsList.size() != 0)) {
            setVisibility(View.VISIBLE);


            // Clearing first keeps repeated initialize calls from stacking tiles. With five items,
            // only the first three are shown.
            container.removeAllViews();
            for (int i = 0; i < (info.itemsList.size() > 3 ? 3 : info.itemsList.size()); i++) {
                final XTravelItemInfoModel model = info.itemsList.get(i);
                // Inflated against this view to get layout params, but not attached; the row
                // container receives the tile below.
                View lv = LayoutInflater.from(this.context).inflate(1090715781, this, false);

                ImageLoaderHelper.displayImage((ImageView) lv.findViewById(1091044041),
                        model.imageUrl);
                ((TextView) lv.findViewById(1091044042)).setText(model.desc);
                regulateViewSize(lv, i);
                lv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCugListener != null) {
                            mCugListener.onClick(model);
                        }
                        TraceUtil.write("c_paipaitag");
                    }
                });

                // INVISIBLE rather than GONE keeps the space of the count label, so tiles with and
                // without a count keep the same layout.
                if (TextUtils.isEmpty(model.labelXTravelCount)) {
                    lv.findViewById(1091044043).setVisibility(View.INVISIBLE);
                } else {
                    TextView tagCntTv = (TextView) lv.findViewById(1091044043);
                    tagCntTv.setText(model.labelXTravelCount);
                }

                container.addView(lv);
            }
            // The "more" block appears only when the model carries a URL. Its click does not read
            // that URL; it calls onMoreClicked instead.
            if (StringUtil.emptyOrNull(info.url)) {
                moreBlock.setVisibility(View.GONE);
            } else {
                moreBlock.setVisibility(View.VISIBLE);
                moreBlock.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (mCugListener != null) {
                            mCugListener.onMoreClicked();
                        }
                        TraceUtil.write("c_morepaipai");
                    }
                });
            }

        } else {
            this.setVisibility(View.GONE);
        }
    }

    /**
     * One callback is for a tapped tile and receives that tile's item model; the other is for the
     * "more" block.
     */
    public interface CugListener {
        void onClick(XTravelItemInfoModel model);

        void onMoreClicked();
    }
}
