/*
 * Row view for one billboard entry, inflated once in the constructor and filled by setData.
 * setData picks a head icon by the model's type, sets the title and subtitle, and attaches a click
 * handler. The click handler opens the model's app URL and then reports the position and code to
 * the tracking helper.
 */
package ctrip.android.destination.view.widget.tripshootview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ctrip.android.destination.view.story.entity.GSTripRankingsCardModel;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.helper.GSTripShootCodeMgr;

public class GSTravelBillboardItemView extends LinearLayout {
    private ImageView mHeadIv;
    private TextView mTitleTv;
    private TextView mSubTitleTv;
    private Context mContext;
    private View view;

    public GSTravelBillboardItemView(Context context) {
        super(context);
        initView(context);
    }

    public GSTravelBillboardItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSTravelBillboardItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflated with attachToRoot false and then added explicitly, so this layout holds the
        // inflated view as its only child.
        view = LayoutInflater.from(context).inflate(1090715837, this,false);

        mHeadIv = view.findViewById(1091044227);
        mTitleTv = view.findViewById(1091044228);
        mSubTitleTv = view.findViewById(1091044229);
        addView(view);
    }

    public void setData(final GSTripRankingsCardModel model, final int position, final String code) {
        // With a null model nothing is changed, so a reused view keeps its previous texts, icon
        // and click handler.
        if (model != null) {
            // Only types 1, 2 and 3 set an icon; any other type leaves whatever image was there
            // before.
            switch (model.getType()) {
                case 1:
                    mHeadIv.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650302));
                    break;
                case 2:
                    mHeadIv.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650303));
                    break;
                case 3:
                    mHeadIv.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650304));
                    break;
            }
            mTitleTv.setText(model.getTitle());
            mSubTitleTv.setText(model.getSubTitle());
            // The listener is set on the inflated child, which replaces the one from any earlier
            // setData call; model, position and code are captured at bind time.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GSTravelRecordBusHelper.go2UrlPage(model.getAppUrl());
                    GSTripShootCodeMgr.go2BillBoardCardCode(position,code);
                }
            });
        }
    }
}
