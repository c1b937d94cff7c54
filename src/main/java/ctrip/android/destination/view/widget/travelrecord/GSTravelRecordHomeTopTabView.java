/*
 * Shows three top tabs, numbered 1 to 3 in the code, each with a label, an underline and a red-dot
 * icon. A tap goes through onClick to resetTabStatus, which lights the new tab, dims the previous
 * one, saves the position through GSSharedPreferenceUtil under "TOP_TAB_POSITION", tells the
 * listener and then records the position in previousSelectedTab. That field is the only selection
 * state, and configTopTab sets the listener and an initial position through the same path. Red
 * dots are shown and hidden on their own, and tab switches leave them alone.
 */
package ctrip.android.destination.view.widget.travelrecord;

import ctrip.android.destination.R;

import android.content.Context;
import android.graphics.Typeface;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.view.util.GSSharedPreferenceUtil;

/**
 * 记录首页顶部视图
 */
public class GSTravelRecordHomeTopTabView extends LinearLayout implements View.OnClickListener {

    private RelativeLayout mAttentionLayout, mFindLayout, mSameCityLayout;
    private TextView mAttentionTv, mFindTv, mSameCityTv;
    private ImageView mAttentionRedPointIv, mFindRedPointIv, mSameCityRedPointIv;
    private View mAttentionUnderline, mFindUnderline, mSameCityUnderline;
    /**
     * resetTabStatus calls this listener without a null check, so configTopTab must run before the
     * first tab switch, including one caused by a tap.
     */
    private ITopTabChangeListener mListener;

    public interface ITopTabChangeListener {
        /**
         * top tab切换
         * @param tabPosition  1-关注，2-发现， 3-同城
         */
        void onTabChange(int tabPosition);
    }

    public GSTravelRecordHomeTopTabView(Context context) {
        super(context);
        initView(context);
    }

    public GSTravelRecordHomeTopTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSTravelRecordHomeTopTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void configTopTab(int position, ITopTabChangeListener listener) {
        mListener = listener;
        resetTabStatus(position);
    }

    /**
     * Positions other than 1, 2 or 3 are ignored, both here and in hideRedPoint.
     */
    public void displayRedPoint(int tabPosition) {

        if (tabPosition == 1) {
            if (mAttentionRedPointIv != null) {
                mAttentionRedPointIv.setVisibility(VISIBLE);
            }
        } else if (tabPosition == 2) {
            if (mFindRedPointIv != null) {
                mFindRedPointIv.setVisibility(VISIBLE);
            }
        } else if (tabPosition == 3) {
            if (mSameCityRedPointIv != null) {
                mSameCityRedPointIv.setVisibility(VISIBLE);
            }
        }
    }

    public void hideRedPoint(int tabPosition) {

        if (tabPosition == 1) {
            if (mAttentionRedPointIv != null) {
                mAttentionRedPointIv.setVisibility(GONE);
            }
        } else if (tabPosition == 2) {
            if (mFindRedPointIv != null) {
                mFindRedPointIv.setVisibility(GONE);
            }
        } else if (tabPosition == 3) {
            if (mSameCityRedPointIv != null) {
                mSameCityRedPointIv.setVisibility(GONE);
            }
        }
    }

    private void initView(Context context) {

        // Inflating against this view with attachToRoot false applies the layout root's layout_
        // attributes as LinearLayout params, and addView then attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.gs_travel_record_home_top_layout, this, false);
        mAttentionLayout = view.findViewById(R.id.rl_home_top_layout_attention);
        mFindLayout = view.findViewById(R.id.rl_home_top_layout_find);
        mSameCityLayout = view.findViewById(R.id.rl_home_top_layout_same_city);
        mAttentionTv = view.findViewById(R.id.tv_home_top_layout_attention);
        mAttentionUnderline = view.findViewById(R.id.view_attention_underline);
        mAttentionRedPointIv = view.findViewById(R.id.iv_home_top_layout_attention_red_point);
        mFindTv = view.findViewById(R.id.tv_home_top_layout_find);
        mFindUnderline = view.findViewById(R.id.view_find_underline);
        mFindRedPointIv = view.findViewById(R.id.iv_home_top_layout_find_red_point);
        mSameCityTv = view.findViewById(R.id.tv_home_top_layout_same_city);
        mSameCityUnderline = view.findViewById(R.id.view_same_city_underline);
        mSameCityRedPointIv = view.findViewById(R.id.iv_home_top_layout_same_city_red_point);

        mAttentionLayout.setOnClickListener(this);
        mFindLayout.setOnClickListener(this);
        mSameCityLayout.setOnClickListener(this);

        addView(view);

    }

    /**
     * Starts at 2, so configTopTab(2, ...) returns early in resetTabStatus: nothing is restyled,
     * saved or reported, and tab 2's selected look has to come from the layout itself.
     */
    private int previousSelectedTab =2;
    @Override
    public void onClick(View v) {

        // Maps the tapped layout's id to its tab position; tapping the tab that is already
        // selected does nothing.
        int clickId = v.getId();
        if (clickId == R.id.rl_home_top_layout_attention) {
            resetTabStatus(1);
        } else if(clickId == R.id.rl_home_top_layout_find) {
            resetTabStatus(2);
        } else if (clickId == R.id.rl_home_top_layout_same_city) {
            resetTabStatus(3);
        }
    }

    public void resetTabStatus(int curPosition) {

        // Selecting the current tab again causes no side effects. A position outside 1 to 3 lights
        // no tab but still dims the previous one, is saved and reported, and becomes
        // previousSelectedTab.
        if (previousSelectedTab == curPosition) {
            return;
        }

        // 设置切换

        if (curPosition == 1) {
            mAttentionTv.setTextColor(getResources().getColor(R.color.color_ffffff));
            mAttentionTv.setTypeface(Typeface.DEFAULT_BOLD);
            mAttentionUnderline.setVisibility(View.VISIBLE);
        } else if (curPosition == 2) {
            mFindTv.setTypeface(Typeface.DEFAULT_BOLD);
            mFindTv.setTextColor(getResources().getColor(R.color.color_ffffff));
            mFindUnderline.setVisibility(View.VISIBLE);
        } else if (curPosition == 3) {
            mSameCityTv.setTypeface(Typeface.DEFAULT_BOLD);
            mSameCityTv.setTextColor(getResources().getColor(R.color.color_ffffff));
            mSameCityUnderline.setVisibility(View.VISIBLE);
        }

        // The previous tab is dimmed after the new one is lit: going from 2 to 1 makes label 1
        // white, bold and underlined, then makes label 2 grey and regular with no underline.
        if (previousSelectedTab == 1) {
            mAttentionTv.setTextColor(getResources().getColor(R.color.gs_travel_record_text_color_99));
            mAttentionTv.setTypeface(Typeface.DEFAULT);
            mAttentionUnderline.setVisibility(View.GONE);
        } else if (previousSelectedTab == 2) {
            mFindTv.setTypeface(Typeface.DEFAULT);
            mFindTv.setTextColor(getResources().getColor(R.color.gs_travel_record_text_color_99));
            mFindUnderline.setVisibility(View.GONE);
        } else if (previousSelectedTab == 3) {
            mSameCityTv.setTypeface(Typeface.DEFAULT);
            mSameCityTv.setTextColor(getResources().getColor(R.color.gs_travel_record_text_color_99));
            mSameCityUnderline.setVisibility(View.GONE);
        }
        GSSharedPreferenceUtil.put(getContext(), "TOP_TAB_POSITION", curPosition);
        mListener.onTabChange(curPosition);
        // Updated only after the styling and the callback, so the next call compares against the
        // position that was last passed in.
        previousSelectedTab = curPosition;
    }

}
