/*
 * Drives a non-cancelable red-packet dialog through three states. In the closed state, the open
 * button starts a card-flip animation; in the opened state, the same button shares the prize; the
 * prize result state has no button. show2 must run first, because it creates the dialog and looks
 * up every view the other methods change. The caller calls showClosed, then showOpened or
 * showPrizeResult when its own work finishes; both of those stop the flip loop that the open click
 * started. The share text is read back from the first top tip that those methods set.
 */
package ctrip.android.destination.view.gshome.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.destination.R;

import ctrip.android.destination.view.gshome.mvp.util.GSNetWorkUtil;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.share.GSCommonShareHelper;
import ctrip.android.destination.view.support.share.ShareInfoModel;
import ctrip.android.destination.view.util.TraceUtil;

public class GSRedPacketDialog {
    /**
     * Delay between flips in milliseconds; it is static, so changing it affects every instance.
     */
    public static int flipIntervalMs = 1100;
    /**
     * The no-argument Handler binds to the looper of the thread that creates this object. That
     * thread must have a looper, such as the main thread, and the flips run on it.
     */
    private Handler handler = new Handler();
    /**
     * Reposts itself, so flipping runs until stopFlipping removes it. The close button wired in
     * showClosed stops it, as do showOpened and showPrizeResult.
     */
    private Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            // flipView is assigned in show2, so this runnable must not be posted before show2 has
            // run.
            flipView.flipCardClockWise();
            handler.postDelayed(flipRunnable, flipIntervalMs);
        }
    };
    private Context context;
    private Dialog dialog;

    private View contentView;
    private View bgView;
    private View openButton;
    private View closeButton;
    private FlipView flipView;
    private TextView defaultText;
    private TextView openedText;
    private TextView openedLink;
    private TextView openedLinkOne;
    private TextView topTipOne;
    private TextView topTipTwo;

    public void show2(Context c) {
        context = c;
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        contentView = LayoutInflater.from(c).inflate(R.layout.layout_red_packet, null);

        bgView = contentView.findViewById(R.id.red_packet_bg);
        openButton = contentView.findViewById(R.id.open_btn);
        closeButton = contentView.findViewById(R.id.btn_close);
        flipView = (FlipView) contentView.findViewById(R.id.open_hint);
        defaultText = (TextView) contentView.findViewById(R.id.default_text);
        openedText = (TextView) contentView.findViewById(R.id.opened_text);
        openedLink = (TextView) contentView.findViewById(R.id.opened_link);
        openedLinkOne = (TextView) contentView.findViewById(R.id.opened_link_1);
        topTipOne = (TextView) contentView.findViewById(R.id.top_tip_1);
        topTipTwo = (TextView) contentView.findViewById(R.id.top_tip_2);

        flipView.changeUpSideDrawable(R.drawable.gs_open);
        flipView.changeDownSideDrawable(R.drawable.gs_open);

        // setFlags replaces the paint's whole flag set with the underline flag instead of adding
        // it to the existing flags.
        openedLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Applies the same view states as showClosed, so the dialog opens in the closed look even
        // if showClosed is never called.
        resetClosedState();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This listener only dismisses the dialog; showClosed replaces it with one that
                // also stops the flip loop.
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes the dialog, so the close button is the
        // only way out that this class provides.
        dialog.setCancelable(false);
        dialog.setContentView(contentView);
        // When Checker.needBreak is true, the dialog is built but not shown, and the state methods
        // still update its views.
        if (!Checker.needBreak(context)) {
            dialog.show();
        }

    }

    private void resetClosedState() {
        bgView.setBackgroundResource(R.drawable.gs_red_pack_closed);
        openButton.setBackgroundResource(R.drawable.gs_open_text_icon);

        flipView.setVisibility(View.VISIBLE);
        defaultText.setVisibility(View.VISIBLE);
        openedText.setVisibility(View.GONE);
        openedLink.setVisibility(View.GONE);
        openedLinkOne.setVisibility(View.GONE);
        topTipOne.setVisibility(View.GONE);
        topTipTwo.setVisibility(View.GONE);

    }

    public void showClosed(final View.OnClickListener listener) {
        bgView.setBackgroundResource(R.drawable.gs_red_pack_closed);
        openButton.setBackgroundResource(R.drawable.gs_open_text_icon);

        flipView.setVisibility(View.VISIBLE);
        defaultText.setVisibility(View.VISIBLE);
        openedText.setVisibility(View.GONE);
        openedLink.setVisibility(View.GONE);
        openedLinkOne.setVisibility(View.GONE);
        topTipOne.setVisibility(View.GONE);
        topTipTwo.setVisibility(View.GONE);

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network connection, a toast appears and neither the flip nor the
                // caller's listener runs. Otherwise flipping starts before the listener, so the
                // animation runs while the caller works.
                if (!GSNetWorkUtil.isNetWorkConnected()) {
                    Toast.makeText(context, "网络异常,请稍候再试", Toast.LENGTH_SHORT).show();
                } else {
                    startFlipping();
                    listener.onClick(view);
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopFlipping();
                dialog.dismiss();
            }
        });
    }


    private void startFlipping() {
        // Each call starts another self-reposting chain, so repeated open clicks make flips come
        // more often. removeCallbacks in stopFlipping drops every pending post and ends all
        // chains.
        handler.post(flipRunnable);
    }

    private void stopFlipping() {
        handler.removeCallbacks(flipRunnable);
    }

    public void showOpened(String opened, String remained, View.OnClickListener clickOpenListener, View.OnClickListener clickLinkListener) {
        // Stops the loop first, because the flip view is hidden below and the runnable would
        // otherwise keep reposting.
        stopFlipping();

        bgView.setBackgroundResource(R.drawable.gs_red_pack_open);
        // The open button keeps its place but becomes the share button; its click listener is
        // replaced below.
        openButton.setBackgroundResource(R.drawable.gs_share_text_icon);

        flipView.setVisibility(View.GONE);
        defaultText.setVisibility(View.GONE);
        openedText.setVisibility(View.VISIBLE);

        openedLinkOne.setVisibility(View.VISIBLE);
        topTipOne.setVisibility(View.VISIBLE);
        topTipTwo.setVisibility(View.VISIBLE);
        topTipOne.setText(opened);
        topTipTwo.setText(remained);

        // The link listener is attached to openedLinkOne, the link this method shows.
        openedLinkOne.setOnClickListener(clickLinkListener);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TraceUtil.write("c_prizeshare");
                sharePrize();
            }
        });
    }

    public void showPrizeResult(String opened, String remained) {
        stopFlipping();
        bgView.setBackgroundResource(R.drawable.gs_red_pack_open);
        openButton.setBackgroundResource(R.drawable.gs_share_text_icon);
        // The button is hidden here and no method in this class shows it again, so calling
        // showClosed afterwards leaves it hidden.
        openButton.setVisibility(View.GONE);

        flipView.setVisibility(View.GONE);
        defaultText.setVisibility(View.GONE);
        openedText.setVisibility(View.GONE);
        openedLink.setVisibility(View.GONE);

        openedLinkOne.setVisibility(View.GONE);
        topTipOne.setVisibility(View.VISIBLE);
        topTipTwo.setVisibility(View.VISIBLE);
        topTipOne.setText(opened);
        topTipTwo.setText(remained);
    }

    private void sharePrize() {
        try {
            // Built from topTipOne's current text, which showOpened sets, so the share names the
            // prize shown last.
            String shareText = "携程攻略写点评100%得红包，最高4999元礼品卡！我刚拿了"
                    + topTipOne.getText() + "。";
            String shareCircleTitle =
                    "我在攻略社区获得了" + topTipOne.getText() + "，写点评100%得红包！";
            String shareWeixinTitle = "top100吃喝玩乐，总有你的菜！写点评抱走大奖。";
            String shareImgUrl = "https://static.example/you/opt/comment_share.png";
            String detailUrl = GSH5Url.H5_COMMENT_SHARECARD_DETAIL;

            // The circle title is passed twice, filling both the circle title and the Weibo
            // content.
            shareToPlatforms(shareText,
                    shareWeixinTitle,
                    shareCircleTitle,
                    shareCircleTitle,
                    detailUrl,
                    shareImgUrl);
        } catch (Exception e) {
            // Any exception while building or starting the share ends here with a short toast and
            // does not reach the click handler.
            Toast.makeText(context, "无法分享", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void shareToPlatforms(String shareText,
                                  String weixinShareContent,
                                  String circleTitle,
                                  String sinaWeiboShareContent,
                                  String detailUrl,
                                  String shareImgUrl) {

        ShareInfoModel shareInfoModel = new ShareInfoModel();
        shareInfoModel.imgUrl = shareImgUrl;
        shareInfoModel.title = shareText;
        shareInfoModel.shareUrl = detailUrl;
        shareInfoModel.weixinShareContent = weixinShareContent;
        shareInfoModel.sinaWeiboShareContent = sinaWeiboShareContent;
        shareInfoModel.CircleTitle = circleTitle;
        // The context stored by show2 is cast here, so sharing needs a FragmentActivity host.
        GSCommonShareHelper helper = new GSCommonShareHelper((FragmentActivity) context, shareInfoModel);
        helper.doShare();
    }
}
