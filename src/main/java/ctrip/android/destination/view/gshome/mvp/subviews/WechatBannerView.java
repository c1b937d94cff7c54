/*
 * A horizontal banner that inflates its own layout into itself and shows a WeChat title with an
 * optional red dot. A tap opens a CRN page. Callers build it from XML and then call initialize,
 * because only initialize sets the text and the click listener.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSCRNUtil;
import ctrip.android.destination.view.util.TraceUtil;

public class WechatBannerView extends LinearLayout {
    private TextView wechatName;
    private View redDot;

    public WechatBannerView(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
        View view = LayoutInflater.from(context).inflate(R.layout.gs_wechat_banner_layout,this);
        wechatName = view.findViewById(R.id.wechat_name);
        redDot = view.findViewById(R.id.red_dot);
    }

    /**
     * An empty or null title hides the whole banner and keeps any earlier click listener.
     * Otherwise the title, the dot and a new listener are set before the banner is made visible.
     */
    public void initialize(final Activity activity,String weChatTitle,boolean showRedDot,final String redirectUrl) {
        if(TextUtils.isEmpty(weChatTitle)) {
            setVisibility(View.GONE);
        } else {
            wechatName.setText(weChatTitle);
            toggleRedDot(showRedDot);

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap logs the click, hides the dot on this view only and then opens
                    // redirectUrl from the given activity.
                    TraceUtil.write("c_weixin");
                    //先把小红点隐藏
                    redDot.setVisibility(View.GONE);
                    GSCRNUtil.openCRNUrl(activity, redirectUrl, "");
                }
            });

            setVisibility(View.VISIBLE);
        }
    }

    public void toggleRedDot(boolean show) {
        redDot.setVisibility(show? View.VISIBLE : View.GONE);
    }
}
