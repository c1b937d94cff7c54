/*
 * Shows a check-in result card. setData fills the texts from the landing info and starts a frame
 * animation on the GIF image. After 1.4 s it stops that animation and runs a move animation, which
 * slides the image, success text and intro text to fixed spots while fading in the share block.
 * Clicks go to an IOnCloseClickListener: the publish button logs a click with the stored tracking
 * fields, notifies the listener and opens the button URL, while the close image and the white view
 * both report a close along with whether an animation is running.
 */
package ctrip.android.destination.view.widget.tripshootview;

import ctrip.android.destination.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootLockLandingInfo;
import ctrip.android.destination.view.gshome.mvp.subviews.GsCircleImageView;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.helper.GSTripShootCodeMgr;
import ctrip.android.destination.view.util.GsConvertUtils;

/**
 * <p>首页打卡</p>
 */
public class GSTripShootHomeClockDialog extends LinearLayout {
    private Context mContext;
    private ImageView mCloseImg, mGifImg;
    private TextView mSuccessTv, mClockIntroTv, mMainTitleTv, mSubTitleTv, mPublishTv, mClockIntroSubTv;
    private LinearLayout mClockShareLl;
    private GsCircleImageView mClockShareHeadImg;
    private RelativeLayout mClockPublishIntroRl;
    private AnimationDrawable mClockAnim;
    private IOnCloseClickListener mCloseListener;
    private GsTripShootLockLandingInfo mData;
    private View mWhiteView;
    private Handler handle;
    /**
     * Set true when the frame animation starts and cleared when the move animation ends or is
     * cancelled; its value is passed to onCloseClicked.
     */
    private boolean isAnimationing = false;
    /**
     * These tracking fields and clientAuth are filled by setData and sent with the click and
     * exposure log calls; they stay empty until then.
     */
    private String textType = "";
    private String text = "";
    private String textId = "";

    private String clientAuth = "";
    /**
     * Half the width lost when the success text is drawn at size 17 instead of its layout size;
     * used to offset that text in showAnimation.
     */
    private float textSizeLength;

    public GSTripShootHomeClockDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public GSTripShootHomeClockDialog(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public GSTripShootHomeClockDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.gs_trip_shoot_home_clock_tip, this, false);
        mCloseImg = (ImageView) rootView.findViewById(R.id.gs_trip_shoot_clock_tip_close);
        mGifImg = (ImageView) rootView.findViewById(R.id.gs_trip_shoot_clock_tip_gif);
        mSuccessTv = (TextView) rootView.findViewById(R.id.gs_trip_shoot_clock_tip_success);
        mClockIntroTv = (TextView) rootView.findViewById(R.id.gs_trip_shoot_clock_intro);
        mClockShareLl = (LinearLayout) rootView.findViewById(R.id.gs_trip_shoot_clock_share);
        mClockShareHeadImg = (GsCircleImageView) rootView.findViewById(R.id.gs_trip_shoot_clock_share_head);
        mClockPublishIntroRl = (RelativeLayout) rootView.findViewById(R.id.gs_trip_shoot_publish_intro);
        mMainTitleTv = (TextView) rootView.findViewById(R.id.gs_trip_shoot_clock_intro_maintitle);
        mSubTitleTv = (TextView) rootView.findViewById(R.id.gs_trip_shoot_clock_intro_subtitle);
        mPublishTv = (TextView) rootView.findViewById(R.id.gs_trip_shoot_clock_publish);
        mWhiteView = rootView.findViewById(R.id.gs_trip_shoot_wjo);
        mClockIntroSubTv = (TextView) rootView.findViewById(R.id.gs_trip_shoot_clock_subtitle);
        addView(rootView);
        // Measures the success string at the layout's text size, then at 17, and keeps half the
        // difference. For example, widths of 200px and 170px give 15. Size 20 is then set as the
        // start value that showAnimation shrinks to 17.
        float sizeLength = mSuccessTv.getPaint().measureText(mContext.getString(R.string.grstripshoot_home_clock_success_txt));
        mSuccessTv.setTextSize(17);
        textSizeLength = (sizeLength - mSuccessTv.getPaint().measureText(mContext.getString(R.string.grstripshoot_home_clock_success_txt))) / 2;
        mSuccessTv.setTextSize(20);
        initListener();
    }

    private void initListener() {
        mPublishTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the click before notifying the listener and navigating. The button URL
                // opens only once setData has stored non-null data.
                GSTripShootCodeMgr.cHomeClockGuide(clientAuth, textType, text, textId);
                if (mCloseListener != null) {
                    mCloseListener.onClockClicked();
                }
                if (mData != null) {
                    GSTravelRecordBusHelper.go2UrlPage(mData.getButtonUrl());
                }
            }
        });
        mCloseImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCloseListener != null) {
                    mCloseListener.onCloseClicked(isAnimationing);
                }
            }
        });
        // Tapping the white view closes the same way as the close image, passing the current
        // animation flag.
        mWhiteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseListener != null) {
                    mCloseListener.onCloseClicked(isAnimationing);
                }
            }
        });
    }

    /**
     * Null data leaves the view untouched. The tracked text is the main title followed by the
     * subtitle.
     */
    public void setData(final GsTripShootLockLandingInfo data, String clientAuth, String textType) {
        if (data != null) {
            text = data.getMainTitle() + data.getSubTitle();
            textId = String.valueOf(data.getTitleId());
            this.textType = textType;
            this.clientAuth = clientAuth;
            this.mData = data;
            setTextColors(mClockIntroTv, data, 1);
            setTextColors(mClockIntroSubTv, data, 2);
            setShareView(data);
            // The drawable is cast to AnimationDrawable, so this resource must be an animation
            // list.
            mGifImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gs_trip_shoot_home_clock_tip_gif_bg));
            mClockAnim = (AnimationDrawable) mGifImg.getDrawable();
            if (mClockAnim != null && !mClockAnim.isRunning()) {
                mClockAnim.start();
                isAnimationing = true;
            }
            // After 1400 ms the frame animation is stopped, the second intro line is hidden and
            // the move animation starts. The Handler binds to the calling thread's Looper, so
            // setData must run on a Looper thread such as the main thread.
            handle = new Handler();
            handle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mClockAnim != null && mClockAnim.isRunning()) {
                        mClockAnim.stop();
                    }
                    mClockIntroSubTv.setVisibility(GONE);
                    showAnimation(mGifImg, mSuccessTv, mClockIntroTv, mClockShareLl);
                }
            }, 1400);

        }
    }

    private void setShareView(GsTripShootLockLandingInfo data) {
        if (data != null) {
            mMainTitleTv.setText(data.getMainTitle());
            mSubTitleTv.setText(data.getSubTitle());
            mPublishTv.setText(data.getButtonTxt());
        }
    }

    private void showAnimation(final View mGifImg, final TextView mSuccessTv, final View mClockIntroTv, final View mClockShareLl) {
        this.mSuccessTv.getTranslationX();
        this.mSuccessTv.getTranslationY();
        // Each target offset cancels the view's current left or top, so the view lands a fixed dp
        // distance from its parent's edge. For example, a GIF at left 300px with 22dp = 66px moves
        // -366px on X and ends 66px left of the parent's left edge.
        float giTop = mGifImg.getTop();
        float giLeft = mGifImg.getLeft();
        float si1Top = mSuccessTv.getTop();
        float si1Left = mSuccessTv.getLeft();
        float si2Top = mClockIntroTv.getTop();
        float si2Left = mClockIntroTv.getLeft();
        ObjectAnimator gifObjectAniX = ObjectAnimator.ofFloat(mGifImg, "TranslationX", 0.0f, -giLeft - GsConvertUtils.dp2px(22)).setDuration(300);
        ObjectAnimator gifObjectAniY = ObjectAnimator.ofFloat(mGifImg, "TranslationY", 0.0f, -giTop - GsConvertUtils.dp2px(41)).setDuration(300);
        ObjectAnimator gifObjectAniA = ObjectAnimator.ofFloat(mGifImg, "alpha", 1.0f, 0.06f);
        // The success text also subtracts textSizeLength, shifting it for the narrower width it
        // has after shrinking from 20 to 17.
        ObjectAnimator successAniX = ObjectAnimator.ofFloat(mSuccessTv, "TranslationX", 0.0f, -si1Left + GsConvertUtils.dp2px(12) - textSizeLength).setDuration(300);
        ObjectAnimator successAniY = ObjectAnimator.ofFloat(mSuccessTv, "TranslationY", 0.0f, -si1Top + GsConvertUtils.dp2px(20)).setDuration(300);
        ObjectAnimator successAniSize = ObjectAnimator.ofFloat(mSuccessTv, "textSize", 20f, 17f).setDuration(300);
        ObjectAnimator introAniX = ObjectAnimator.ofFloat(mClockIntroTv, "TranslationX", 0.0f, -si2Left + GsConvertUtils.dp2px(12)).setDuration(300);
        ObjectAnimator introAniY = ObjectAnimator.ofFloat(mClockIntroTv, "TranslationY", 0.0f, -si2Top + GsConvertUtils.dp2px(45)).setDuration(300);
        ObjectAnimator shareAni = ObjectAnimator.ofFloat(mClockShareLl, "alpha", 0.0f, 1.0f).setDuration(300);
        AnimatorSet animSet = new AnimatorSet();
        // after(200) delays the whole group by 200 ms. The final with attaches shareAni to
        // gifObjectAniX, so all nine animators start together.
        animSet.play(gifObjectAniX).with(gifObjectAniY).with(gifObjectAniA).with(successAniX).with(successAniY).with(successAniSize).with(introAniX).with(introAniY).after(200).with(shareAni);
        animSet.start();
        // Each fade frame sets the share block visible, so it appears no earlier than the point
        // where its alpha starts at 0.
        shareAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                GSTripShootHomeClockDialog.this.mClockShareLl.setVisibility(View.VISIBLE);
            }
        });
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isAnimationing = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Logs exposure when the move animation ends, then clears the flag so a later
                // close reports no running animation.
                GSTripShootCodeMgr.oHomeClockGuide(clientAuth, textType, text, textId);
                isAnimationing = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                isAnimationing = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 按 type 填充文案并给数字、名称着色：1 为打卡地点文案，2 为城市数量与排名文案
     */
    private void setTextColors(TextView textView, GsTripShootLockLandingInfo infoByPid, int type) {
        // The format string takes the count, then the POI name, and the spans use fixed offsets
        // into the formatted text. With poiCount "12" the count colour covers characters 3 to 5,
        // and the name colour runs from 9 to 10 plus the name length, so the string's layout must
        // match these offsets.
        if (type == 1) {
            String text = mContext.getString(R.string.grstripshoot_home_clock_tip_txt1);
            String poiCount = String.valueOf(infoByPid.getPoiMarkedCount());
            String poiName = infoByPid.getPoiName();
            text = String.format(text, poiCount, poiName);
            SpannableString s = new SpannableString(text);
            ForegroundColorSpan poiCountSpan = new ForegroundColorSpan(Color.parseColor("#2FCFBB"));
            ForegroundColorSpan poiNameSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            s.setSpan(poiCountSpan, 3, poiCount.length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            s.setSpan(poiNameSpan, poiCount.length() + 7, poiCount.length() + 8 + poiName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(s);
        }
        if (type == 2) {
            String text = mContext.getString(R.string.grstripshoot_home_clock_tip_txt2);
            String poiCount = String.valueOf(infoByPid.getDistrictCount());
            // Rank is a fraction shown as a truncated percentage; for example, 0.857 becomes
            // "85%". The count span starts at fixed offset 6 and covers the count's digits.
            String rank = (int) (infoByPid.getRank() * 100) + "%";
            text = String.format(text, poiCount, rank);
            SpannableString s = new SpannableString(text);
            ForegroundColorSpan poiCountSpan = new ForegroundColorSpan(Color.parseColor("#2FCFBB"));
            s.setSpan(poiCountSpan, 6, poiCount.length() + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(s);
        }
    }

    public void setOnCloseClickListener(IOnCloseClickListener listener) {
        mCloseListener = listener;
    }

    public interface IOnCloseClickListener {
        void onClockClicked();

        void onCloseClicked(boolean isAnimating);

        void onWhiteCloseClick();
    }

}
