/*
 * Shows a bar of three tabs numbered 1, 2 and 3, inflated from a layout, and tracks which one is
 * selected. A click or a call to resetTabStatus bolds the chosen tab's label, shows its underline
 * and image, and reports either a selection or a reselection to one optional listener.
 * previousSelectedTab holds the current index and starts at 0, so the first selection of any tab
 * counts as a change. Each tab's red-point badge is shown or hidden by index. Hiding a visible tab
 * 1 badge through hideRedPoint also sends two status requests through GSApiManager and logs each
 * outcome through GSTripShootCodeMgr.
 */
package ctrip.android.destination.view.widget.tripshootview;

import ctrip.android.destination.R;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.view.story.entity.GSTripShootChangeMessageStatusResponse;
import ctrip.android.destination.view.story.entity.GSTripShootReduceMessageStatusResponse;
import ctrip.android.destination.view.story.helper.GSTripShootCodeMgr;
import ctrip.android.destination.view.util.TraceUtil;

public class GSTravelRecordHomeTopTabView extends LinearLayout implements View.OnClickListener {
    public RelativeLayout mAttentionLayout;
    private RelativeLayout mFindLayout;
    private RelativeLayout mSameCityLayout;


    private TextView mAttentionTv;
    private View mAttentionUnderline;

    private TextView mFindTv;
    private View mFindUnderline;

    private TextView mSameCityTv;
    private View mSameCityUnderline;

    private ImageView mAttentionRedPointIv;
    private ImageView mFindRedPointIv;
    private ImageView mSameCityRedPointIv;
    /**
     * Index of the selected tab: 1 to 3, or 0 before any selection. Only resetTabStatusOnly moves
     * it, and only when the index differs. Callers that write it directly skip all restyling.
     */
    public int previousSelectedTab = 0;

    /**
     * Null until configTopTab runs; every callback checks it, so without a listener clicks only
     * restyle.
     */
    private ITopTabChangeListener mListener;
    private ImageView attentionImage;
    private ImageView findImage;
    private ImageView sameCityImage;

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

    /**
     * Replaces any earlier listener; passing null turns callbacks off. Selections made before this
     * call are not replayed.
     */
    public void configTopTab(@Nullable ITopTabChangeListener listener) {
        mListener = listener;
    }

    /**
     * Indexes 1, 2 and 3 map to their badges; any other value is ignored. Only the local view
     * changes, with no server call, unlike hiding tab 1 through hideRedPoint.
     */
    public void displayRedPoint(int tab) {
        if (tab == 1) {
            if (mAttentionRedPointIv != null) {
                mAttentionRedPointIv.setVisibility(View.VISIBLE);
            }
        } else if (tab == 2) {
            if (mFindRedPointIv != null) {
                mFindRedPointIv.setVisibility(View.VISIBLE);
            }
        } else if (tab == 3) {
            if (mSameCityRedPointIv != null) {
                mSameCityRedPointIv.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showAttentionRedPoint() {
        if (mAttentionRedPointIv != null) {
            mAttentionRedPointIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the badge locally only. Clicks and resetTabStatus use this, so they never send the
     * server-side clear.
     */
    public void hideAttentionRedPoint() {
        if (mAttentionRedPointIv != null) {
            mAttentionRedPointIv.setVisibility(View.GONE);
        }
    }

    public void hideRedPoint(int tab) {
        // Tab 1 acts only while its badge is visible, so the two clear requests go out once per
        // shown badge and not on every call. Tabs 2 and 3 are hidden locally with no request.
        if (tab == 1 && mAttentionRedPointIv.getVisibility() == View.VISIBLE) {
            if (mAttentionRedPointIv != null) {
                mAttentionRedPointIv.setVisibility(View.GONE);
            }
            cancelTopAttentionTabRedPoint();
        } else if (tab == 2) {
            if (mFindRedPointIv != null) {
                mFindRedPointIv.setVisibility(View.GONE);
            }
        } else if (tab == 3) {
            if (mSameCityRedPointIv != null) {
                mSameCityRedPointIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the name only when it has one or two characters. For example a two-character name is
     * shown as is, while a three-character, empty or null name falls back to the fixed string
     * resource.
     */
    public void resetSameCityName(@Nullable String cityName) {
        if (mSameCityTv != null) {
            if (cityName != null && !cityName.isEmpty() && cityName.length() <= 2) {
                mSameCityTv.setText(cityName);
            } else {
                mSameCityTv.setText(1091174406);
            }
        }
    }

    private void initView(Context context) {
        // The layout is inflated with attachToRoot false so it gets this view's layout params,
        // then it is attached once by the addView below.
        View view = LayoutInflater.from(context).inflate(R.layout.gs_community_home_top_tab, this, false);
        mAttentionLayout = view.findViewById(R.id.community_home_top_tab_attention_layout);
        mFindLayout = view.findViewById(R.id.community_home_top_tab_find_layout);
        mSameCityLayout = view.findViewById(R.id.fragment_top_tab_samecity_layout);

        mAttentionTv = view.findViewById(R.id.fragment_top_tab_attention);
        mAttentionUnderline = view.findViewById(R.id.fragment_top_tab_attention_underline);
        mAttentionRedPointIv = view.findViewById(R.id.fragment_top_tab_attention_red_point);

        mFindTv = view.findViewById(R.id.fragment_top_tab_find);
        mFindUnderline = view.findViewById(R.id.fragment_top_tab_find_underline);
        mFindRedPointIv = view.findViewById(R.id.fragment_top_tab_find_red_point);

        mSameCityTv = view.findViewById(R.id.fragment_top_tab_samecity);
        mSameCityUnderline = view.findViewById(R.id.fragment_top_tab_samecity_underline);
        mSameCityRedPointIv = view.findViewById(R.id.fragment_top_tab_samecity_red_point);

        attentionImage = view.findViewById(R.id.com_community_home_top_toptab_attention_img);

        findImage = view.findViewById(R.id.com_community_home_top_toptab_find_img);
        sameCityImage = view.findViewById(R.id.com_community_home_top_toptab_samecity_img);
        // All three containers send their clicks to onClick below, which tells them apart by view
        // id.
        mAttentionLayout.setOnClickListener(this);
        mFindLayout.setOnClickListener(this);
        mSameCityLayout.setOnClickListener(this);
        addView(view);
        // Logs that the three tabs were shown, once per construction, since every constructor runs
        // initView.
        GSTripShootCodeMgr.oHomeTopFollow();
        GSTripShootCodeMgr.oHomeTopSamecity();
        GSTripShootCodeMgr.oHomeTopDiscover();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.community_home_top_tab_attention_layout) {
            TraceUtil.write("c_gs_tripshoot_home_v20_top_follow");
            resetTabStatus(1);
            // Selecting tab 1 by touch also hides its badge locally, after the listener has been
            // told.
            hideAttentionRedPoint();
        } else if (id == R.id.community_home_top_tab_find_layout) {
            TraceUtil.write("c_gs_tripshoot_home_v20_top_discover");
            resetTabStatus(2);
        } else if (id == R.id.fragment_top_tab_samecity_layout) {
            // Logs the label as currently shown, which is either the short city name or the
            // fallback text set by resetSameCityName.
            GSTripShootCodeMgr.sameCityClickCode((String) mSameCityTv.getText());
            resetTabStatus(3);
        }
    }

    /**
     * Example: with tab 2 current, selecting 2 calls only onTabReselected(2) and changes no
     * styles. With tab 1 current, selecting 2 hides the tab 1 badge and restyles, so onPageChange
     * fires and then onTabSelected(2).
     */
    public void resetTabStatus(int selectedTabIndex) {
        // Leaving or reselecting tab 1 hides its badge whatever the target.
        if (previousSelectedTab == 1) {
            hideAttentionRedPoint();
        }
        if (previousSelectedTab == selectedTabIndex) {
            if (mListener != null) {
                mListener.onTabReselected(selectedTabIndex);
            }
        } else {
            resetTabStatusOnly(selectedTabIndex);
            if (mListener != null) {
                mListener.onTabSelected(selectedTabIndex);
            }
        }
    }

    /**
     * Restyles without calling onTabSelected or onTabReselected, although onPageChange still fires
     * for indexes 1 to 3. An index equal to the current one does nothing. Selected and unselected
     * labels use the same color, so only the bold typeface marks the selection.
     */
    public void resetTabStatusOnly(int selectedTabIndex) {
        if (selectedTabIndex != previousSelectedTab) {
            // Each branch sets all three underlines: the chosen one VISIBLE and the rest
            // INVISIBLE, which keeps their space. It also sets all three images: the chosen one
            // VISIBLE and the rest GONE.
            if (selectedTabIndex == 1) {
                mAttentionTv.setTextColor(getResources().getColor(R.color.gs_color_black_2A2A2A));
                mAttentionTv.setTypeface(Typeface.DEFAULT_BOLD);
                mAttentionUnderline.setVisibility(View.VISIBLE);
                mFindUnderline.setVisibility(View.INVISIBLE);
                mSameCityUnderline.setVisibility(View.INVISIBLE);
                attentionImage.setVisibility(View.VISIBLE);
                findImage.setVisibility(View.GONE);
                sameCityImage.setVisibility(View.GONE);
                if (mListener != null) {
                    mListener.onPageChange();
                }
            } else if (selectedTabIndex == 2) {
                mFindTv.setTypeface(Typeface.DEFAULT_BOLD);
                mFindTv.setTextColor(getResources().getColor(R.color.gs_color_black_2A2A2A));
                mAttentionUnderline.setVisibility(View.INVISIBLE);
                mFindUnderline.setVisibility(View.VISIBLE);
                mSameCityUnderline.setVisibility(View.INVISIBLE);

                attentionImage.setVisibility(View.GONE);
                findImage.setVisibility(View.VISIBLE);
                sameCityImage.setVisibility(View.GONE);
                if (mListener != null) {
                    mListener.onPageChange();
                }
            } else if (selectedTabIndex == 3) {
                mSameCityTv.setTypeface(Typeface.DEFAULT_BOLD);
                mSameCityTv.setTextColor(getResources().getColor(R.color.gs_color_black_2A2A2A));
                mAttentionUnderline.setVisibility(View.INVISIBLE);
                mFindUnderline.setVisibility(View.INVISIBLE);
                mSameCityUnderline.setVisibility(View.VISIBLE);
                attentionImage.setVisibility(View.GONE);
                findImage.setVisibility(View.GONE);
                sameCityImage.setVisibility(View.VISIBLE);
                if (mListener != null) {
                    mListener.onPageChange();
                }
            }
            // The old tab's label goes back to the normal typeface after the new one is bolded.
            // When the old index is 0 there is nothing to reset.
            if (previousSelectedTab == 1) {
                mAttentionTv.setTextColor(getResources().getColor(R.color.gs_color_black_2A2A2A));
                mAttentionTv.setTypeface(Typeface.DEFAULT);
            } else if (previousSelectedTab == 2) {
                mFindTv.setTypeface(Typeface.DEFAULT);
                mFindTv.setTextColor(getResources().getColor(R.color.gs_color_black_2A2A2A));
            } else if (previousSelectedTab == 3) {
                mSameCityTv.setTypeface(Typeface.DEFAULT);
                mSameCityTv.setTextColor(getResources().getColor(R.color.gs_color_black_2A2A2A));
            }
            // Updated last so that the checks above still see the old index.
            previousSelectedTab = selectedTabIndex;

        }
    }

    /**
     * Sends two requests one after the other without waiting between them, each preceded by a
     * start log. Each callback only logs success or failure. A failure does not bring the badge
     * back, because it was already hidden.
     */
    private void cancelTopAttentionTabRedPoint() {
        GSTripShootCodeMgr.oTechChangeMessageStart("redDot");
        GSApiManager.tripShootChangeMessageStatus(new GSCallback() {
            @Override
            public void onSuccess(@Nullable Object response) {
                handleChangeMessageSuccess((GSTripShootChangeMessageStatusResponse) response);
            }

            @Override
            public void onFailure(@Nullable Integer errType, @Nullable String errMsg) {
                GSTripShootCodeMgr.oTechChangeMessageError(errMsg);
            }

            private void handleChangeMessageSuccess(@Nullable GSTripShootChangeMessageStatusResponse response) {
                GSTripShootCodeMgr.oTechChangeMessageSuccess();
            }
        });
        GSTripShootCodeMgr.oTechReduceMessageStart("TripshootBtn");
        GSApiManager.tripShootReduceMessageStatus(new GSCallback() {
            @Override
            public void onSuccess(@Nullable Object response) {
                handleReduceMessageSuccess((GSTripShootReduceMessageStatusResponse) response);
            }

            @Override
            public void onFailure(@Nullable Integer errType, @Nullable String errMsg) {
                GSTripShootCodeMgr.oTechReduceMessageError(errMsg);
            }

            private void handleReduceMessageSuccess(@Nullable GSTripShootReduceMessageStatusResponse response) {
                GSTripShootCodeMgr.oTechReduceMessageSuccess();
            }
        });
    }


    /**
     * onTabSelected reports a change, onTabReselected reports a repeat, and onPageChange fires
     * from resetTabStatusOnly whenever the index actually changes.
     */
    public interface ITopTabChangeListener {
        void onTabSelected(int index);

        void onTabReselected(int index);

        void onPageChange();
    }
}
