/*
 * Renders a block of up to four recommended food items from a LocalRecommendFoodModel, plus a more
 * entry. initialize clears the container and inflates one home_smzdc tile per item at half the
 * usable screen width. It wires clicks on the tiles and the more entry to the SmzdcListener stored
 * in a field, and each click also writes a trace event. The smzdc_view layout and the screen width
 * are set up in the constructor, before initialize runs.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import ctrip.android.destination.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalRecommendFoodInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalRecommendFoodModel;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;

public class SmzdcView extends LinearLayout {

    /**
     * This field is read when a click happens, not when a tile is built, so every tile and the
     * more entry call the callback from the latest initialize. A null callback skips the callbacks
     * but not the traces.
     */
    private SmzdcListener smzdcListener;
    private GSDeviceUtil deviceUtil = new GSDeviceUtil();
    private LinearLayout container;
    private int screenWidth;
    private Context context;
    private View rootView;
    private View moreBlock;

    public SmzdcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.smzdc_view, this);
        container = (LinearLayout) rootView.findViewById(R.id.ll_home_smzdc_container);
        screenWidth = deviceUtil.getScreenWidth();
        moreBlock = rootView.findViewById(R.id.traceCode1);
    }

    private void regulateViewSize(View v) {
        // The subtraction and the division by 2 are integer math done before the float conversion,
        // so odd widths round down. For example, a 1080 px screen with 26dp = 78 px gives (1080 -
        // 78) / 2 = 501 px. Only the width is set, and the height stays wrap_content.
        float w = (screenWidth - deviceUtil.dip2pix(26)) / 2;
        ViewGroup.LayoutParams ws = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ws.width = (int) w;
        v.setLayoutParams(ws);
    }

    private void regulateViewSize(View v, float rate, int position) {
        float w = (screenWidth - deviceUtil.dip2pix(30)) / 2;
        RelativeLayout.LayoutParams ws = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ws.width = (int) w;
        ws.height = (int) (w * rate );
        if ((position + 1) % 2 == 0){
            ws.setMargins(10,5,5,5);
        }else {
            ws.setMargins(5,5,10,5);
        }
        v.setLayoutParams(ws);
    }

    public void initialize(final LocalRecommendFoodModel foodModel, String TraceLog, final SmzdcListener callback) {
        smzdcListener = callback;
        // The list must be non-null. An empty list hides the whole block and leaves any earlier
        // tiles in the container.
        int rCount = foodModel.localRecommendFoodInfosList.size();
        if (rCount == 0) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
            // Clearing first lets initialize be called again with new data without stacking tiles.
            container.removeAllViews();
            int count = rCount > 4 ? 4 : rCount;
            for (int i = 0; i < count; i++) {
                final int position = i;
                final LocalRecommendFoodInfoModel model = foodModel.localRecommendFoodInfosList.get(i);
                // Passing this as parent with attachToRoot false only resolves the tile's layout
                // attributes. The tile is added to container later, and regulateViewSize replaces
                // its layout params.
                View view = LayoutInflater.from(context).inflate(R.layout.home_smzdc, this, false);
                ImageView image = (ImageView) view.findViewById(R.id.image);
                ImageLoaderHelper.displayImage(image, model.coverImageUrl);
                ((TextView) view.findViewById(R.id.title)).setText(model.title);
                regulateViewSize(view);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (smzdcListener != null) {
                            smzdcListener.onClick(model);
                        }
                        // Trace names run from c_food01 to c_food04 because position is at most 3;
                        // the item title is sent as rankId.
                        TraceUtil.write("c_food0" + String.valueOf(position + 1), TraceUtil.createMap("rankId", model.title));
                    }
                });
                // Tiles are inflated fresh on every call, so the subtitle only ever needs hiding
                // here, never re-showing.
                if (TextUtils.isEmpty(model.subTitle)) {
                    view.findViewById(R.id.subTitle).setVisibility(View.GONE);
                } else {
                    ((TextView) view.findViewById(R.id.subTitle)).setText(model.subTitle);
                }
                container.addView(view);
            }
            // The more entry appears only when four tiles are shown, which happens when the list
            // has four or more items.
            if (count < 4) {
                moreBlock.setVisibility(View.GONE);
            } else {
                moreBlock.setVisibility(View.VISIBLE);
                moreBlock.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (smzdcListener != null) {
                            smzdcListener.onMoreClicked();
                        }
                        TraceUtil.write("c_allfood");
                    }
                });
            }
        }
    }

    public interface SmzdcListener {
        void onClick(LocalRecommendFoodInfoModel item);

        void onMoreClicked();
    }
}
