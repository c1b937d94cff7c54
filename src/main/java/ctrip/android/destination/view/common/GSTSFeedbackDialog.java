/*
 * Shows a non-dimming popup at the top of the screen for a trip-shoot task reward. It closes
 * itself after about three seconds, or when its button is pressed. setData has to be called before
 * the view is built, because setup reads the bean only once, while the view is being created.
 * Pressing the button sends a trace, requests the reward for the single user task and hides the
 * dialog without waiting for the reply; a failed request shows a toast. show also sends an
 * exposure trace when data is set.
 */
package ctrip.android.destination.view.common;

import ctrip.android.destination.R;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootFeedbackBean;
import ctrip.android.destination.view.story.entity.GSTravelRecordDrawRewardResponse;
import ctrip.android.destination.view.story.util.GSDisplayUtil;
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.widget.GsBlurringView;

import java.util.ArrayList;
import java.util.List;

public class GSTSFeedbackDialog extends DialogFragment {
    private TextView mTitleTv;
    private TextView mSubTitleTv;
    private TextView mIntegralNumTv;
    private TextView mGetIntegralTv;
    private ImageView mHeadIntegralIv;
    /**
     * Started in onCreateView; when it finishes, it hides the dialog.
     */
    private FeedbackCountdownTimer time;
    private ImageView mHeadImg;
    private GsTripShootFeedbackBean data;
    private GsBlurringView blurView;

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are dropped; onActivityCreated sets
        // the window width and height instead.
        View view = inflater.inflate(R.layout.gs_ts_feedback_dialog_layout, null);

        // Counts 3000 ms in 1000 ms ticks, and only onFinish does anything. A new timer is made
        // each time the view is created.
        time = new FeedbackCountdownTimer(3000, 1000);
        time.start();

        mHeadImg = view.findViewById(R.id.gs_ts_feedback_img);
        mIntegralNumTv = view.findViewById(R.id.gs_ts_feedback_integral_number);
        mTitleTv = view.findViewById(R.id.gs_ts_feedback_title);
        mSubTitleTv = view.findViewById(R.id.gs_ts_feedback_sub_title);
        mGetIntegralTv = view.findViewById(R.id.gs_ts_feedback_get_integral);
        mHeadIntegralIv = view.findViewById(R.id.gs_ts_feedback_head_integral);
        blurView = view.findViewById(R.id.feedback_blur_view);

        initView();
        return view;
    }

    private void initView() {

        initListener();
        setup();
    }

    private void initListener() {
        mGetIntegralTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without data there is no task to claim, so the click is ignored.
                if (data == null) return;
                GsCommunityTraceHelper.traceFeedbackClick(data.getTitle(), data.getTaskId());

                // The reward call takes a list, which here holds only the one user task id.
                List<Long> tasks = new ArrayList<>();
                tasks.add(data.getUserTaskId());
                GSApiManager.getRewardList(tasks, new GSCallback() {
                    @Override
                    public void onSuccess(@org.jetbrains.annotations.Nullable Object o) {
                        GSTravelRecordDrawRewardResponse res = (GSTravelRecordDrawRewardResponse) o;
                        handleRewardResponse(res);
                    }

                    @Override
                    public void onFailure(@org.jetbrains.annotations.Nullable Integer code, @org.jetbrains.annotations.Nullable String message) {
                        // The application context outlives the dialog, which is hidden right after
                        // the request is sent.
                        Toast.makeText(v.getContext().getApplicationContext(), "领取失败", Toast.LENGTH_SHORT).show();
                    }

                    public void handleRewardResponse(@Nullable @org.jetbrains.annotations.Nullable GSTravelRecordDrawRewardResponse response) {

                    }
                });
                // Hides right after sending the request, without waiting for its reply.
                hide();
            }
        });
    }

    private void setup() {
        // Without data, the layout's default texts and images stay in place.
        if (data == null) {
            return;
        }
        mIntegralNumTv.setText(data.getRewardText());
        mTitleTv.setText(data.getTitle());
        mSubTitleTv.setText(data.getContent());
        // An empty button text hides the button entirely.
        if (!TextUtils.isEmpty(data.getButtonText())) {
            mGetIntegralTv.setVisibility(View.VISIBLE);
            mGetIntegralTv.setText(data.getButtonText());
        } else {
            mGetIntegralTv.setVisibility(View.GONE);
        }
        // The task icon falls back to a bundled drawable; the reward icon has no fallback.
        ImageLoaderHelper.displayImageWithDefaultImage(mHeadImg, data.getTaskIcon(), R.drawable.gs_ic_test);
        ImageLoaderHelper.displayImage(data.getRewardIcon(), mHeadIntegralIv,null);

        if (blurView != null) {
            // Eight equal radii of 8 dp are passed, the usual x and y pair for each of the four
            // corners.
            float[] radii = new float[]{GSDisplayUtil.dp2px(8), GSDisplayUtil.dp2px(8), GSDisplayUtil.dp2px(8), GSDisplayUtil.dp2px(8), GSDisplayUtil.dp2px(8),
                    GSDisplayUtil.dp2px(8), GSDisplayUtil.dp2px(8), GSDisplayUtil.dp2px(8)};
            blurView.setBlurredView(mHeadImg);
            blurView.setBlurRoundRect(true, radii);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // requestFeature has to run before super.onActivityCreated sets the dialog content,
        // because Android throws if a feature is requested after that.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        // Touches outside the dialog reach the screen below, and nothing behind the dialog is
        // dimmed.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Slides in from the top, spans the full width, and takes only the height its content
        // needs.
        lp.windowAnimations = R.style.gs_ts_dialog_from_top_anim;
        lp.gravity = Gravity.TOP;
        lp.dimAmount = 0.0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * The fragment manager needs this public no-argument constructor to recreate the dialog. Data
     * is not saved, so a recreated dialog shows the layout defaults.
     */
    public GSTSFeedbackDialog() {
    }

    class FeedbackCountdownTimer extends CountDownTimer {

        public FeedbackCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            hide();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from show is printed and swallowed, and in that case no trace
        // is sent.
        try {
            super.show(manager, tag);
            if (data != null) {
                GsCommunityTraceHelper.traceFeedback(data.getTitle(), data.getTaskId());
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void hide() {
        try {
            // Allowing state loss lets the timer or a click hide the dialog even after the host
            // has saved its state.
            this.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(GsTripShootFeedbackBean data) {
        // A null bean is ignored, so any earlier data is kept.
        if (data == null) return;
        this.data = data;
    }
}
