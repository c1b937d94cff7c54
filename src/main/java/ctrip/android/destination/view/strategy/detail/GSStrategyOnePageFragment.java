/*
 * Shows one page of a strategy guide as an expandable list. goTo stores a position, a section ID
 * and a related-link flag in the arguments, and onViewCreated reads them in a delayed task to pick
 * the page list from GSStrategyBus and bind the chosen page's children to an adapter. A footer
 * with like and share buttons is added only when the network is connected and the page was not
 * opened from a related link. The like flag and count live in GSStrategyBus and are kept in step
 * across fragments by EventBus events; the fragment registers in onAttach and unregisters in
 * onDestroy.
 */
package ctrip.android.destination.view.strategy.detail;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.CyWikiAddLikeResponse;
import ctrip.android.destination.business.eventbus.EventBus;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.gshome.mvp.util.GSAnimationUtil;
import ctrip.android.destination.view.gshome.mvp.util.GSNetWorkUtil;
import ctrip.android.destination.view.strategy.GSStrategyBus;
import ctrip.android.destination.view.strategy.detail.GSStrategyDetailActivity.AllPagesShareEvent;
import ctrip.android.destination.view.strategy.model.entity.OnePageEntity;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class GSStrategyOnePageFragment extends GSBaseFragment {
    /**
     * Carries a district ID; a receiver redraws its like count only when this ID matches the
     * district held by GSStrategyBus.
     */
    public static class NotifyZanCountEvent {
        public int districtId;

        public NotifyZanCountEvent(int districtId) {
            this.districtId = districtId;
        }
    }

    /**
     * Has no payload; posting it tells every registered fragment to switch its like button to the
     * liked state.
     */
    public static class NotifyZanClickedEvent {
    }

    /**
     * Argument keys written by goTo and read back in onViewCreated's delayed task.
     */
    private static final String KEY_POSITION = "KEY_POSITION";
    private static final String KEY_SECTION_ID = "KEY_SECTION_ID";
    private static final String KEY_IS_FROM_RELATED_LINK = "KEY_IS_FROM_RELATED_LINK";
    /**
     * Set in onAttach and used by the delayed tasks to get resources and to run the
     * Checker.needBreak test.
     */
    FragmentActivity mActivity;
    ExpandableListView mExListView;
    TextView mBtnZan, plus_one;
    /**
     * These defaults hold until onViewCreated's delayed task reads the arguments.
     */
    boolean mIsFromRelatedLink = false;
    int mPosition = 0;
    int mSectionId = 0;
    /**
     * Starts empty and is replaced by the list GSStrategyBus returns, so the binding step checks
     * it for null before use.
     */
    ArrayList<OnePageEntity> mAllPages = new ArrayList<OnePageEntity>();
    /**
     * Stays null when no footer is added, which is why every handler that redraws the count checks
     * it first.
     */
    TextView mZanCountTV;

    /**
     * Only stores the values; nothing is read until onViewCreated's delayed task runs.
     */
    public static GSStrategyOnePageFragment goTo(
            int position, boolean isFromRelatedLink, int sectionId) {
        GSStrategyOnePageFragment f = new GSStrategyOnePageFragment();
        Bundle b = new Bundle();
        b.putInt(KEY_POSITION, position);
        b.putInt(KEY_SECTION_ID, sectionId);
        b.putBoolean(KEY_IS_FROM_RELATED_LINK, isFromRelatedLink);
        f.setArguments(b);
        return f;
    }

    /**
     * The cast throws if the host is not a FragmentActivity. Registering here lets the onEvent
     * methods receive posts from this point on.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (FragmentActivity) activity;
        EventBus.getDefault().register(this);
    }

    /**
     * The list is created in code with default styling; dividers, colours, footer and adapter are
     * all applied later in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = new ExpandableListView(mActivity);
        mExListView = (ExpandableListView) v;
        return v;
    }

    /**
     * Switches the footer to the liked state 300 ms later on the calling thread's looper: liked
     * label, grey background and text, and no click listener, so another tap does nothing. The
     * count is redrawn from GSStrategyBus. The task returns early when Checker.needBreak reports
     * the activity, and the null checks cover fragments that have no footer.
     */
    final void setBtnZanClickedStatus() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Checker.needBreak(mActivity)) {
                    return;
                }
                if (mBtnZan != null) {
                    mBtnZan.setText("已点赞");
                    mBtnZan.setBackgroundResource(R.drawable.gs_round_cccccc);
                    mBtnZan.setTextColor(Color.parseColor("#888888"));
                    mBtnZan.setOnClickListener(null);
                }
                if (mZanCountTV != null) {
                    mZanCountTV.setText("这本攻略已经被赞了" + GSStrategyBus.getInstance().getZanCount() + "次了。");
                }
            }
        }, 300);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment the user can see sets up at once; one not visible yet waits 750 ms.
        long delay = getUserVisibleHint() ? 0 : 750;
        // Posts to the main looper because the task touches views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception during setup is caught and printed, leaving the list in whatever
                // state it had reached.
                try {
                    Drawable d = mActivity.getResources().getDrawable(R.drawable.shape_list_divider);
                    mExListView.setDivider(d);
                    mExListView.setChildDivider(d);
                    mExListView.setDividerHeight(0);
                    mExListView.setChildIndicator(null);
                    mExListView.setGroupIndicator(null);
                    mExListView.setVerticalScrollBarEnabled(false);
                    mExListView.setCacheColorHint(Color.parseColor("#00000000"));
                    mExListView.setSelector(R.drawable.shape_list_divider);
                    mExListView.setBackgroundColor(Color.parseColor("#e5e5e5"));
                    // With no arguments nothing below runs, and the list stays without data or
                    // footer.
                    Bundle b = getArguments();
                    if (b != null) {
                        mPosition = b.getInt(KEY_POSITION, 0);
                        mSectionId = b.getInt(KEY_SECTION_ID, 0);
                        mIsFromRelatedLink = b.getBoolean(KEY_IS_FROM_RELATED_LINK, false);
                        // A normal read shows the whole guide's pages; a related link shows only
                        // the pages found for mSectionId.
                        if (!mIsFromRelatedLink) {
                            mAllPages = GSStrategyBus.getInstance().getAllPages();
                        } else {
                            mAllPages = GSStrategyBus.
                                getInstance().getOnePageFromRelatedLinkBySectionId(mSectionId);
                        }
                        // Only here are mBtnZan, plus_one and mZanCountTV assigned; otherwise they
                        // stay null.
                        if (GSNetWorkUtil.isNetWorkConnected() && !mIsFromRelatedLink) {
                            View footerView = LayoutInflater.from(mActivity).inflate(
                                R.layout.gs_strategy_detail_listview_footerview, null);
                            mBtnZan = (TextView) footerView.findViewById(R.id.mBtnZan);
                            TextView mBtnShare = (TextView) footerView.findViewById(R.id.mBtnShare);
                            mZanCountTV = (TextView) footerView.findViewById(R.id.mZanCountTV);
                            plus_one = (TextView) footerView.findViewById(R.id.plus_one);
                            mZanCountTV.setText(
                                "这本攻略已经被赞了" + GSStrategyBus.getInstance().getZanCount() + "次了。");
                            // If a like was already recorded, the footer goes straight to the
                            // liked state and no listener is attached.
                            if (GSStrategyBus.getInstance().isZanClicked()) {
                                setBtnZanClickedStatus();
                            } else {
                                mBtnZan.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        // Updates the shared count and flag before the server
                                        // call, so the like shows at once. For example, a count of
                                        // 41 becomes 42, and this footer and every fragment
                                        // reached by NotifyZanClickedEvent redraw 42. A failed
                                        // request only logs; the count and flag are not rolled
                                        // back.
                                        TraceUtil.logCode("c_good");
                                        int newCount = GSStrategyBus.getInstance().getZanCount() + 1;
                                        GSStrategyBus.getInstance().setZanCount(newCount);
                                        GSStrategyBus.getInstance().setIsZanClicked(true);
                                        setBtnZanClickedStatus();
                                        GSAnimationUtil.getUpInAndOutAnimator(plus_one).start();
                                        EventBus.getDefault().post(new NotifyZanClickedEvent());
                                        // Sends the like for the district ID held by
                                        // GSStrategyBus.
                                        DestinationSender.getStrategySender().cyWikiAddLike(
                                            new ResponseCallback() {
                                                @Override
                                                public void onSuccess(Object response) {
                                                    // The response is cast to CyWikiAddLikeResponse
                                                    // before it is passed on, so a response of any other
                                                    // type throws here.
                                                    CyWikiAddLikeResponse rsp = (CyWikiAddLikeResponse) response;
                                                    onLikeSuccess(rsp);
                                                }

                                                @Override
                                                public void onFail(int statusCode, ResponseModel error) {
                                                    LogUtil.d("GSStrategy", "点赞失败");
                                                }

                                                public void onLikeSuccess(CyWikiAddLikeResponse rsp) {
                                                    LogUtil.d("GSStrategy", "点赞成功");
                                                }

                                            }, GSStrategyBus.getInstance().getDistrictId());
                                    }
                                });
                            }

                            // Sharing is not handled here; the event goes to whichever subscriber
                            // handles AllPagesShareEvent.
                            mBtnShare.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    EventBus.getDefault().post(new AllPagesShareEvent(true));
                                }
                            });
                            // The footer is added before setAdapter below, which ListView required
                            // before API 19.
                            mExListView.addFooterView(footerView);
                        }
                        // The position must index into the list: with 3 pages, position 3 fails
                        // this check and the list stays empty instead of throwing.
                        if (null != mAllPages && mAllPages.size() > 0
                            && mPosition < mAllPages.size()) {
                            GSStrategyDetailExListViewAdapter adapter =
                                new GSStrategyDetailExListViewAdapter(mActivity,
                                    mAllPages.get(mPosition).children);
                            mExListView.setAdapter(adapter);
                            // The first group opens with an animation so the page never starts
                            // fully collapsed.
                            if (adapter.getGroupCount() > 0) {
                                mExListView.expandGroup(0, true);
                            }
                            // Expanding a group scrolls it into place as the selected group.
                            // Expand and collapse both log the same code.
                            mExListView.setOnGroupExpandListener(new OnGroupExpandListener() {
                                public void onGroupExpand(int position) {
                                    mExListView.setSelectedGroup(position);
                                    TraceUtil.logCode("c_unfold");
                                }
                            });
                            mExListView.setOnGroupCollapseListener(new OnGroupCollapseListener() {
                                @Override
                                public void onGroupCollapse(int position) {
                                    TraceUtil.logCode("c_unfold");
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, delay);
    }

    /**
     * Also runs for the event this fragment posts itself. Repeating setBtnZanClickedStatus sets
     * the same values again, so a second call only redraws.
     */
    public void onEvent(NotifyZanClickedEvent e) {
        if (null != e && !Checker.needBreak(mActivity)) {
            setBtnZanClickedStatus();
        }
    }

    /**
     * Events for other districts are ignored. The redraw waits 300 ms and checks the activity and
     * the count view again, because either can change in that time.
     */
    public void onEvent(NotifyZanCountEvent e) {
        if (null != e && e.districtId == GSStrategyBus.getInstance().getDistrictId()) {
            if (!Checker.needBreak(mActivity)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Checker.needBreak(mActivity) || null == mZanCountTV) {
                            return;
                        }
                        mZanCountTV.setText("这本攻略已经被赞了" + GSStrategyBus.getInstance().getZanCount() + "次了。");
                    }
                }, 300);
            }
        }
    }

    /**
     * Unregisters so EventBus stops delivering events to this fragment.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
