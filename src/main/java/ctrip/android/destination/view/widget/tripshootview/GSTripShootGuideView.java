/*
 * Overlays a two-step guide on a screen. showGuide places a notice bubble and a task bubble next
 * to two anchor views once layout has run, and taps anywhere on the overlay then move through the
 * steps. The first tap loads the user's head photo into the cover image, hides the notice and
 * shows the task. Later taps report completion through the callback. The step field links the two
 * halves: it stays 0 until the posted positioning runs, so earlier taps do nothing.
 */
package ctrip.android.destination.view.widget.tripshootview;

import ctrip.android.destination.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ctrip.android.destination.view.story.GSTravelRecordHomeFragmentV2;
import ctrip.android.destination.view.story.util.GsTsImageLoader;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.GsConvertUtils;

public class GSTripShootGuideView extends RelativeLayout {
    private RelativeLayout notice;
    private RelativeLayout task;
    private FrameLayout middle;
    private ImageView userCover;
    private Context mContext;
    private GSTripShootGuideViewCallback mCallback;
    private int step;
    /**
     * Read once at construction and used as the reference width for both right margins in
     * showGuide.
     */
    private int screenWidth = GSDeviceHelper.getScreenWidth();
    private GSTravelRecordHomeFragmentV2 gsTravelRecordHomeFragmentV2;

    public void setmCallback(GSTripShootGuideViewCallback mCallback) {
        this.mCallback = mCallback;
    }

    public GSTripShootGuideView(Context context) {
        this(context, null);
    }

    public GSTripShootGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSTripShootGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // With attachToRoot true the returned view is this layout itself, so the listener below
        // catches taps anywhere on the overlay.
        View view = LayoutInflater.from(mContext).inflate(R.layout.gs_trip_shoot_guide_view, this, true);
        notice = (RelativeLayout) view.findViewById(R.id.rl_notice_anchor);
        task = (RelativeLayout) view.findViewById(R.id.rl_task_anchor);
        middle = (FrameLayout) view.findViewById(R.id.middle);
        userCover = (ImageView) view.findViewById(R.id.iv_usercover);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (step == 1) {
                    // An empty URL is passed rather than reading a null user info. The fragment is
                    // always set here, because step only reaches 1 after showGuide has stored it.
                    GsTsImageLoader.displayImage(gsTravelRecordHomeFragmentV2.getUserInfo() == null ? "" : gsTravelRecordHomeFragmentV2.getUserInfo().getHeadPhoto(), userCover, R.drawable.gs_trip_shoot_user_cover, GsConvertUtils.dp2px(22));
                    notice.setVisibility(View.INVISIBLE);
                    task.setVisibility(View.VISIBLE);
                    step = 2;
                } else if (step == 2) {
                    // Step is never advanced past 2, so every further tap calls the callback
                    // again.
                    if (mCallback != null) {
                        mCallback.showGuideCompleted();
                    }
                }
            }
        });
    }

    public void showGuide(final View noticeAnchor, final View taskAnchor, GSTravelRecordHomeFragmentV2 v2) {
        this.gsTravelRecordHomeFragmentV2 = v2;
        // Posted so that anchor positions are read after the pending layout pass, when
        // getLocationInWindow gives laid-out coordinates.
        middle.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                int[] taskLocation = new int[2];
                noticeAnchor.getLocationInWindow(location);
                taskAnchor.getLocationInWindow(taskLocation);
                // Example: with screenWidth 1080, an anchor x of 900 and 33dp = 99px, the notice
                // right margin is 1080 - 999 = 81px. The notice top sits 11dp above its anchor,
                // while the task keeps its anchor's top.
                int noticeRightMargin = screenWidth - (location[0] + GsConvertUtils.dp2px(33));
                int taskRightMargin = screenWidth - (taskLocation[0] + GsConvertUtils.dp2px(22));
                int noticeTopMargin = location[1] - GsConvertUtils.dp2px(11);
                int taskTopMargin = taskLocation[1];

                LayoutParams params = (LayoutParams) notice.getLayoutParams();
                LayoutParams taskParams = (LayoutParams) task.getLayoutParams();
                params.rightMargin = noticeRightMargin;
                params.topMargin = noticeTopMargin;
                taskParams.rightMargin = taskRightMargin;
                taskParams.topMargin = taskTopMargin;
                notice.setLayoutParams(params);
                task.setLayoutParams(taskParams);
                notice.setVisibility(View.VISIBLE);
                step = 1;
            }
        });
    }

    public interface GSTripShootGuideViewCallback {
        void showGuideCompleted();
    }
}
