/*
 * Ranking card row that shows a rank badge, a title, a description and a cover image. The layout
 * is inflated once in the constructor, and its views are cached in fields. setData styles the
 * badge by list position and chooses between a square cover and a circular avatar by card type.
 * The currentPage argument is not read.
 */
package ctrip.android.destination.view.widget.tripshootview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ctrip.android.destination.view.gshome.mvp.subviews.GsCircleImageView;
import ctrip.android.destination.view.story.entity.GSTripRankingsCardDetailsModel;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;

public class GSTravelNewCardItemView extends LinearLayout {
    private ImageView mSquareHeadIv;
    private RelativeLayout mHeadRl;
    private GsCircleImageView mHeadIv;
    private TextView mPositionTv;
    private ImageView mColorIv;
    private TextView mPariseTv;
    private TextView mUserTv;
    private View mColorView;
    private Context mContext;
    private ImageView mLocationIv;
    private View view;

    public GSTravelNewCardItemView(Context context) {
        super(context);
        initView(context);
    }

    public GSTravelNewCardItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSTravelNewCardItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflated with attachToRoot false and added explicitly, so this layout holds one inflated
        // child.
        view = LayoutInflater.from(context).inflate(1090715852, this,false);

        mHeadIv = view.findViewById(1091044300);
        mSquareHeadIv = view.findViewById(1091044298);
        mHeadRl = view.findViewById(1091044299);
        mColorView = view.findViewById(1091044302);
        mPositionTv = view.findViewById(1091044303);
        mColorIv = view.findViewById(1091044304);
        mPariseTv = view.findViewById(1091044305);
        mUserTv = view.findViewById(1091044306);
        mLocationIv = view.findViewById(1091043836);
        addView(view);
    }

    public void setData(final GSTripRankingsCardDetailsModel model, final int position, final int cardType, final int currentPage) {
        if (model != null) {
            // Only positions 0 to 2 receive a rank text, icon and color; later positions keep the
            // layout defaults or whatever an earlier bind set.
            switch (position) {
                case 0:
                    mPositionTv.setText(mContext.getString(1091174415));
                    mColorIv.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650339));
                    mColorView.setBackgroundColor(ContextCompat.getColor(mContext,1090912305));
                    break;
                case 1:
                    mPositionTv.setText(mContext.getString(1091174416));
                    mColorIv.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650340));
                    mColorView.setBackgroundColor(ContextCompat.getColor(mContext,1090912306));
                    break;
                case 2:
                    mPositionTv.setText(mContext.getString(1091174417));
                    mColorIv.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650341));
                    mColorView.setBackgroundColor(ContextCompat.getColor(mContext,1090912307));
                    break;
            }
            mPariseTv.setText(model.getTitle());
            mUserTv.setText(model.getDesc());
            // Type 1 shows the square cover, type 2 shows it together with the location icon, and
            // type 3 hides it in favor of the circular avatar, which has a default image.
            switch (cardType) {
                case 1:
                    ImageLoaderHelper.displayImage(model.getCoverImageUrl(), mSquareHeadIv, null);
                    break;
                case 2:
                    // Visibility is only ever switched to VISIBLE here and in case 3, never back,
                    // so a view rebound with a different card type keeps the earlier visibility.
                    mLocationIv.setVisibility(VISIBLE);
                    ImageLoaderHelper.displayImage(model.getCoverImageUrl(), mSquareHeadIv, null);
                    break;
                case 3:
                    mHeadRl.setVisibility(VISIBLE);
                    mSquareHeadIv.setVisibility(GONE);
                    ImageLoaderHelper.displayImageWithDefaultImage(mHeadIv, model.getCoverImageUrl(), 1090650410);
                    break;
            }
        }
    }
}
