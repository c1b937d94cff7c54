/*
 * Builds the publish entry area of the trip-shoot home from an intro response. It has three parts:
 * an activity float that can be closed for the rest of a date, a publish button, and an optional
 * guide bar whose body is one of four style sublayouts. setData drives everything. It sets
 * visibility, loads images, sends exposure tracking and attaches click listeners that capture the
 * response and auth. A bar takes the publish button's place, and a bar click swaps back through
 * setPublishButton. The host can later call goneView, showDefault or setPublishButton, and
 * isGuideShown reports whether the bar card is visible.
 */
package ctrip.android.destination.view.widget.tripshootview;

import ctrip.android.destination.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootPublishIntroBarInfo;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootPublishIntroResponse;
import ctrip.android.destination.repository.remote.old.sender.help.DateHelper;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.helper.GSTripShootCodeMgr;
import ctrip.android.destination.view.story.util.GSTripShootSPUtils;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSStringUtil;
import ctrip.android.destination.view.util.GsConvertUtils;
import ctrip.foundation.util.StringUtil;

public class GSTripShootHomePublishLayout extends RelativeLayout {
    /**
     * Kept so setData can build style sublayouts with the same context long after construction.
     */
    private Context mContext;
    private GSTripShootHomeClockDialog mClockDialog;
    private RelativeLayout mPublishComponentRl;
    private TextView mPublishHomeTipsTv;
    private ImageView mPLHomeImg;
    private RelativeLayout mPublishHomeRl;

    private CardView mPublishComponrntCv;
    private CardView mPublishCardView;
    private TextView mPublishFastTv;
    private LinearLayout mPlStyleLl;

    private RelativeLayout mPublishActivityRl;
    private ImageView mPlActivityImg;
    private ImageView mPlActivityCloseImg;
    /**
     * Assigned only when a response carries a publish button, so a response without one reuses the
     * tag from an earlier setData call in the exposure tracking below.
     */
    private String mPublishTagText;
    /**
     * Updated on every call, even for a null response; the listeners use the captured auth
     * parameter, not this field.
     */
    private String clientAuth;
    /**
     * Read when the bar is clicked, not when setData runs, so it may be set before or after
     * setData.
     */
    private IOnClockClickListener iOnClockClickListener;

    public GSTripShootHomePublishLayout(Context context) {
        super(context);
        initView(context);
    }

    public GSTripShootHomePublishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflating with this view as root attaches the layout's children directly, so the lookups
        // below search this view's own subtree; they must finish before setData touches any field.
        inflate(context, R.layout.trip_shoot_publish_layout, this);
        mPublishComponentRl = findViewById(R.id.publish_component_rl);
        mPublishComponrntCv = findViewById(R.id.publish_componrnt_cv);

        mPublishActivityRl = findViewById(R.id.publish_activity_rl);
        mPlActivityImg = findViewById(R.id.pl_activity_img);

        mPublishHomeRl = findViewById(R.id.publish_home_rl);
        mPlActivityCloseImg = findViewById(R.id.pl_activity_close_img);
        mPLHomeImg = findViewById(R.id.pl_home_img);
        mPublishCardView = findViewById(R.id.publish_card_view);
        mPublishFastTv = findViewById(R.id.publish_fast_tv);

        mPublishHomeTipsTv = findViewById(R.id.publish_home_tips_tv);
        mPlStyleLl = findViewById(R.id.pl_style_ll);
    }

    /**
     * Each call replaces the click listeners and sends exposure tracking again, so two calls with
     * the same response record the shows twice.
     */
    public void setData(final GsTripShootPublishIntroResponse response, final String auth) {
        clientAuth = auth;
        // For a null response only clientAuth changes; every view keeps its current visibility.
        if (response == null) {
            return;
        }

        if (response.getFloatButton() != null) {
            String currentTimeStr = DateHelper.getCurrentFormatDateStr();
            String timeStamp = GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_ACTIVITY_CLOSE_TIME", "");
            // The float shows only when the current formatted date string differs from the one
            // stored on close. When they match, this branch changes neither the float's visibility
            // nor its listeners.
            if (!currentTimeStr.equals(timeStamp)) {
                mPublishActivityRl.setVisibility(VISIBLE);
                //埋点 三合一发布流程顶部浮层展示
                GSTripShootCodeMgr.oHomePublishActivity(response.getFloatButton().getTagTxt(), String.valueOf(response.getFloatButton().getActivityId()), auth);
                //加载图片
                ImageLoaderHelper.displayImageWithDefaultImage(mPlActivityImg, response.getFloatButton().getButtonPhotoUrl(), R.drawable.gs_default_square_picture);

                mPlActivityCloseImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-checked at click time so a second tap on the same date does nothing.
                        // Otherwise the float hides and the date is saved, which is the value
                        // setData compares on later calls.
                        String currentTimeStr = DateHelper.getCurrentFormatDateStr();
                        String timeStamp = GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_ACTIVITY_CLOSE_TIME", "");
                        if (currentTimeStr.equals(timeStamp)) {
                            return;
                        }
                        mPublishActivityRl.setVisibility(GONE);
                        GSTripShootSPUtils.getInstance().putString("GS_TRIP_SHOOT_ACTIVITY_CLOSE_TIME", currentTimeStr);
                    }
                });

                mPublishActivityRl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //埋点 点击三合一发布流程顶部浮层
                        GSTripShootCodeMgr.cHomePublishActivity(response.getFloatButton().getTagTxt(), String.valueOf(response.getFloatButton().getActivityId()), auth);
                        GSTravelRecordBusHelper.go2UrlPage(response.getFloatButton().getButtonUrl());
                    }
                });

            }
        } else {
            // No float button means the float is hidden, whatever an earlier response showed.
            mPublishActivityRl.setVisibility(GONE);
        }

        if (response.getPublishButton() != null) {
            mPublishHomeRl.setVisibility(VISIBLE);
            mPublishTagText = response.getPublishButton().getTagTxt();
            if (!StringUtil.emptyOrNull(response.getPublishButton().getTagTxt())) {
                mPublishHomeTipsTv.setText(response.getPublishButton().getTagTxt());
                mPublishHomeTipsTv.setVisibility(VISIBLE);
            } else {
                mPublishHomeTipsTv.setVisibility(GONE);
            }
            ImageLoaderHelper.displayImageWithDefaultImage(mPLHomeImg, response.getPublishButton().getButtonPhotoUrl(), R.drawable.me_nav_entrance_icon);

        }

        // Attached even when the response has no publish button; the click then tracks an empty
        // tag and still opens the publish page.
        mPublishHomeRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (response.getPublishButton() != null) {
                    //埋点 点击（三合一发布流程）发布按钮
                    GSTripShootCodeMgr.cHomePublishBtn(response.getPublishButton().getTagTxt(), auth);
                } else {
                    //埋点 点击（三合一发布流程）发布按钮
                    GSTripShootCodeMgr.cHomePublishBtn("", auth);
                }

                GSTravelRecordBusHelper.go2PublishPage();
            }
        });
        //埋点 三合一发布流程发布按钮展示
        GSTripShootCodeMgr.oHomePublishBtn(mPublishTagText, auth);

        if (response.getBar() != null) {
            // INVISIBLE rather than GONE keeps the button's space while the bar shows;
            // setPublishButton makes it visible again.
            mPublishHomeRl.setVisibility(View.INVISIBLE);

            final GsTripShootPublishIntroBarInfo bar = response.getBar();
            mPublishFastTv.setText(bar.getButtonTxt());
            // Both colors share one try. If Color.parseColor rejects the button color, the
            // background color is not applied either, the cards keep their previous colors and
            // setup continues.
            try {
                mPublishCardView.setCardBackgroundColor(Color.parseColor(bar.getButtonColor()));
                mPublishComponrntCv.setCardBackgroundColor(Color.parseColor(GSStringUtil.rgbaToArgb(bar.getBackGroundColor())));
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Clearing first stops a repeated setData from stacking several style views in the
            // container.
            mPlStyleLl.removeAllViews();
            switch (bar.getStyleType()) {
                case Style1: {
                    GSTripShootHomePublishStyle1Layout style1Layout = new GSTripShootHomePublishStyle1Layout(mContext);
                    style1Layout.setData(bar);
                    mPlStyleLl.addView(style1Layout);
                    // Card height follows the title's line count: 1 line gives 64dp, 2 lines give
                    // 52dp, and any other count, such as 0 or 3, leaves the card's current height.
                    if (style1Layout.getTextLines() == 1) {
                        mPublishComponrntCv.getLayoutParams().height = GsConvertUtils.dp2px(64);
                    } else if (style1Layout.getTextLines() == 2) {
                        mPublishComponrntCv.getLayoutParams().height = GsConvertUtils.dp2px(52);
                    }

                    break;
                }
                case Style2: {
                    // Styles 2 to 4 use fixed heights: 52dp here, 64dp for styles 3 and 4.
                    mPublishComponrntCv.getLayoutParams().height = GsConvertUtils.dp2px(52);
                    GSTripShootHomePublishStyle2Layout style2Layout = new GSTripShootHomePublishStyle2Layout(mContext);
                    style2Layout.setData(bar);
                    mPlStyleLl.addView(style2Layout);
                    break;
                }
                case Style3: {
                    mPublishComponrntCv.getLayoutParams().height = GsConvertUtils.dp2px(64);
                    GSTripShootHomePublishStyle3Layout style3Layout = new GSTripShootHomePublishStyle3Layout(mContext);
                    style3Layout.setData(bar);
                    mPlStyleLl.addView(style3Layout);
                    break;
                }
                case Style4: {
                    mPublishComponrntCv.getLayoutParams().height = GsConvertUtils.dp2px(64);
                    GSTripShootHomePublishStyle4Layout style4Layout = new GSTripShootHomePublishStyle4Layout(mContext);
                    style4Layout.setData(bar);
                    mPlStyleLl.addView(style4Layout);
                    break;
                }
                // Any other style type calls setDefaultView, whose body is empty, so the container
                // stays empty while the card below is still made visible.
                default: {
                    setDefaultView();
                    break;
                }
            }
            // isGuideShown reports this visibility until setPublishButton or goneView hides the
            // card.
            mPublishComponrntCv.setVisibility(VISIBLE);
            // ruleId 9 是天天打卡
            if (bar.getRuleId() == 9) {
                //埋点 三合一发布流程天天打卡Bar展示
                GSTripShootCodeMgr.oHomeClock(auth, bar.getMainTitle() + bar.getSubTitle(), String.valueOf(bar.getRuleId()), String.valueOf(bar.getStyleType()), String.valueOf(bar.getTitleId()));

            } else {
                //埋点 三合一发布流程引导条展示
                GSTripShootCodeMgr.oHomePublish(String.valueOf(bar.getRuleId()), bar.getMainTitle() + bar.getSubTitle(), String.valueOf(bar.getStyleType()), auth);

            }
            // Every click first sends the general bar tracking. Rule 9 then also sends the clock
            // tracking and notifies the listener with "9" instead of opening a URL; other rules
            // open getButtonUrl.
            mPublishComponrntCv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //埋点 点击三合一发布流程引导条
                    GSTripShootCodeMgr.cHomePublish(String.valueOf(bar.getRuleId()), bar.getMainTitle() + bar.getSubTitle(), String.valueOf(bar.getStyleType()), auth);
                    if (bar.getRuleId() == 9) {
                        //埋点 点击三合一发布流程天天打卡Bar
                        GSTripShootCodeMgr.cHomeClock(auth, bar.getMainTitle() + bar.getSubTitle(), String.valueOf(bar.getRuleId()), String.valueOf(bar.getStyleType()), String.valueOf(bar.getTitleId()));
                        if (iOnClockClickListener != null) {
                            iOnClockClickListener.onClockClicked(String.valueOf(bar.getRuleId()));
                        }
                    } else {
                        GSTravelRecordBusHelper.go2UrlPage(bar.getButtonUrl());
                    }
                    // After any bar click the bar hides and the publish button shows, so the bar
                    // is used once per setData.
                    setPublishButton();

                }
            });
        }


    }


    /**
     * Called only for style types outside 1 to 4; the body is empty.
     */
    public void setDefaultView() {
    }

    /**
     * False before inflation finishes setting the field and whenever the bar card is GONE or
     * INVISIBLE.
     */
    public boolean isGuideShown() {
        return mPublishComponrntCv != null && mPublishComponrntCv.getVisibility() == VISIBLE;
    }

    /**
     * Reverses the bar takeover: the publish button shows and the bar card is GONE; the float and
     * tips keep their state.
     */
    public void setPublishButton() {
        if (mPublishHomeRl != null) {
            mPublishHomeRl.setVisibility(VISIBLE);
        }
        if (mPublishComponrntCv != null) {
            mPublishComponrntCv.setVisibility(GONE);
        }
    }

    /**
     * Hides every part; the publish button becomes INVISIBLE rather than GONE, and showDefault
     * brings back only that button.
     */
    public void goneView() {
        if (mPublishHomeTipsTv != null) {
            mPublishHomeTipsTv.setVisibility(GONE);
        }
        if (mPublishComponrntCv != null) {
            mPublishComponrntCv.setVisibility(GONE);
        }

        if (mPublishActivityRl != null) {
            mPublishActivityRl.setVisibility(GONE);
        }
        if (mPublishHomeRl != null) {
            mPublishHomeRl.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows only the publish button; the float, tips and bar keep their current visibility.
     */
    public void showDefault() {
        if (mPublishHomeRl != null) {
            mPublishHomeRl.setVisibility(VISIBLE);
        }
    }

    public void setiOnClockClickListener(IOnClockClickListener iOnClockClickListener) {
        this.iOnClockClickListener = iOnClockClickListener;
    }

    /**
     * Called for a click on a rule-9 bar; ruleId is the string form of the rule, which is "9" for
     * every call made here.
     */
    public interface IOnClockClickListener {
        void onClockClicked(String ruleId);
    }

    /**
     * Compared with bar.getStyleType() in setData's switch; being compile-time constants lets them
     * serve as case labels.
     */
    public static final int Style1 = 1;
    public static final int Style2 = 2;
    public static final int Style3 = 3;
    public static final int Style4 = 4;
}
