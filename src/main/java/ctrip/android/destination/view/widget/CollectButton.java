/*
 * Collect and uncollect toggle for a district. A click passes a fast-double-click check, the
 * collectable and requesting guards, and a login check. Then toggleCollect either sends a collect
 * request or asks for confirmation before sending an uncollect request. The request callbacks in
 * this package write collected, requesting and the icon and label views directly, then call
 * updateView to redraw. requesting is set before each request and cleared by the callbacks, so
 * clicks made while a request is open are ignored. The CollectType code goes into each request,
 * and its label fills the confirmation text.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.util.AnimationUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;

/**
 * 收藏/取消收藏按钮
 */
public class CollectButton extends FrameLayout implements View.OnClickListener {
    /**
     * Its code is sent with each request, and its label names the item in the uncollect
     * confirmation.
     */
    private CollectType collectType;
    /**
     * Hosts the login flow, dialogs and request callbacks; the callbacks read it back through this
     * field.
     */
    FragmentActivity activity;
    private int districtId;
    /**
     * Current state: it chooses between a collect request and an uncollect confirmation, and it
     * sets the icon's selected state and the label.
     */
    boolean collected;
    private View animationView;
    ImageView iconView;
    TextView labelView;
    /**
     * While false, updateView disables the button and onClick returns early.
     */
    private boolean collectable = false;
    /**
     * True from sending a request until its callback clears it; onClick ignores clicks in between.
     */
    boolean requesting;

    public CollectButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Attaches the layout to this frame; init looks up the child views right after, so an override
     * must still supply those ids.
     */
    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dest_gs_collect, this, true);
    }

    private void init(Context context) {
        inflateLayout(context);
        animationView = findViewById(R.id.iv_button_yellowball);
        iconView = (ImageView) findViewById(R.id.collect_iv);
        labelView = (TextView) findViewById(R.id.collect_tv);
        setClickable(true);
        // Children take no focus, so the frame alone handles focus and clicks.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnClickListener(this);

    }

    /**
     * Redraws from collectable and collected. When not collectable, the button becomes
     * unclickable, the label turns grey with text 收藏 and the icon is disabled. Otherwise the
     * icon's selected state and the label follow collected.
     */
    final void updateView() {
        if (!collectable) {
            setClickable(false);
            labelView.setText("收藏");
            labelView.setTextColor(0xFFCFCFCF);
            iconView.setEnabled(false);
        } else {
            setClickable(true);
            labelView.setTextColor(0xFF8A8A8A);
            iconView.setEnabled(true);
            if (collected) {
                iconView.setSelected(true);
                labelView.setText("已收藏");
            } else {
                iconView.setSelected(false);
                labelView.setText("收藏");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated clicks are dropped before any other check.
        if (!Checker.isFastDoubleClick()) {
            if (!collectable || requesting) {
                return;
            }
            TraceUtil.logCode("c_collect");
            // Only a member login goes straight to the toggle; any other status starts login, and
            // LoginResultCallback toggles only on RESULT_OK.
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
                toggleCollect();
            } else {
                LoginHelper.startLogin(activity, new LoginResultCallback(this));
            }
        }
    }

    /**
     * The click animation starts before either branch; CancelAnimationListener and the failure
     * callbacks stop it with setAnimation(null).
     */
    final void toggleCollect() {
        AnimationUtil.startClickAnimation(iconView);
        if (collected) {
            // Uncollect needs confirmation: UncollectConfirmListener sends the request, and
            // CancelAnimationListener only clears the animation.
            DialogHelper.showDialog(activity, "将取消对该" + collectType.label + "的收藏。同时会从“我的收藏”列表中删除。", "好的", "点错了", new UncollectConfirmListener(this), new CancelAnimationListener(this), true);
        } else {
            requestCollect();
        }
    }

    /**
     * Marks requesting before sending, so clicks are ignored until CollectCallback clears it; the
     * request carries districtId, the type code and the cached user id.
     */
    private void requestCollect() {
        requesting = true;
        DestinationSender.getDistrictLinkedSender().collectDistrict(new CollectCallback(this, this.activity), 0, this.districtId, this.collectType.code, BusinessController.getAttribute(CacheKeyEnum.user_id));
    }

    /**
     * Same guard as requestCollect; UncollectCallback clears requesting when the result arrives.
     */
    final void requestUncollect() {
        requesting = true;
        DestinationSender.getDistrictLinkedSender().uncollectDistrict(new UncollectCallback(this, this.activity), 0, this.districtId, this.collectType.code, BusinessController.getAttribute(CacheKeyEnum.user_id));
    }

    /**
     * Server code plus the label used in the confirmation text; codes skip 10, and the labels 游记
     * and 行程 each appear on more than one entry.
     */
    public enum CollectType {
        Restaurant(0, "餐馆"), Sight(1, "景点"), OldItinerary(2, "游记"), Destination(3, "目的地"), Food(4, "美食"), Shopping(5, "购物"),
        Line(6, "行程"), MicroItinerary(7, "游记"), Image(8, "图片"), Joy(9, "娱乐"), NewLine(11, "行程");

        final String label;
        final int code;

        CollectType(int code, String label) {
            this.code = code;
            this.label = label;
        }
    }

}
