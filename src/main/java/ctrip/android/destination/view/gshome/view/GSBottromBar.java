/*
 * A four-button bottom bar that inflates its layout into itself and wires each button to open a
 * page and then write a trace event. The click handlers cast the constructor's context to
 * Activity, and the login path casts it to FragmentActivity. The host must therefore be a
 * FragmentActivity, or those clicks throw ClassCastException. Apart from the clicks, callers can
 * set the first button's title and icon and show or hide the user dot.
 */
package ctrip.android.destination.view.gshome.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;

import ctrip.android.destination.view.gshome.footprints.GSFootFragment;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.ui.image.CtripCircleImageView;
import ctrip.business.login.CtripLoginManager;

public class GSBottromBar extends LinearLayout {
    private Context context;
    private View rootView;
    private View bookButton;
    private View paipaiButton;
    private View footButton;
    private View myButton;
    private TextView destTitle;
    private CtripCircleImageView userLogoView;

    public GSBottromBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.gs_bottom_bar, this);
        // Views are looked up and listeners attached right after inflation, so the setters work as
        // soon as the constructor returns.
        bindViews(rootView);
    }

    public void setBar1Name(String name) {
        destTitle.setText(name);
    }

    /** The picture above the first button's name (the district home's own home icon). */
    public void setHomeImage(int resId) {
        // Only the top drawable slot is set; passing 0 removes the top drawable.
        destTitle.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void toggleUserLogoNotify(boolean show) {
        if (show) {
            userLogoView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden dot takes no space in the layout.
            userLogoView.setVisibility(View.GONE);
        }
    }

    private void bindViews(View rootView) {
        bookButton = rootView.findViewById(R.id.bar_book);
        paipaiButton = rootView.findViewById(R.id.bar_paipai);
        footButton = rootView.findViewById(R.id.bar_foot);
        myButton = rootView.findViewById(R.id.bar_my);
        destTitle = (TextView) rootView.findViewById(R.id.dest_title);
        userLogoView = (CtripCircleImageView) rootView.findViewById(R.id.user_dot);

        bookButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GSH5Util.goByUrl((Activity) context, "ctrip://wireless/destination/toWikiList", "");
                TraceUtil.write("c_bar_bagraiders");
            }
        });

        paipaiButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GSH5Util.goByUrl((Activity) context,
                        "ctrip://wireless/h5?page=index.html#posts&path=destination/posts",
                        "");
                TraceUtil.write("c_bar_paipai");
            }
        });

        footButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GSFootFragment.goWithActivity((Activity) context);
                TraceUtil.write("c_bar_history");
            }
        });

        myButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Used only when no member is logged in. After the login screen returns RESULT_OK,
                // it opens the same community index page as the logged-in branch; any other result
                // does nothing.
                ActivityStarter.OnActivityResultCallback callback = new ActivityStarter.OnActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                        if (resultCode == Activity.RESULT_OK) {
                            GSH5Util.goByHybirdUrl(context, "", GSH5Url.H5_GS_INDEX_PATH);
                        }
                    }
                };
                if (CtripLoginManager.isMemberLogin()) {
                    // When Checker.needBreak is true, the click returns here, so neither the
                    // navigation nor the trace write below happens.
                    if (Checker.needBreak(context)) return;
                    GSH5Util.goByHybirdUrl(context, "", GSH5Url.H5_GS_INDEX_PATH);
                } else {
                    if (Checker.needBreak(context)) return;
                    LoginHelper.startLogin((FragmentActivity) context, callback);
                }

                // Reached in both branches as soon as navigation or login starts, whether or not
                // the login later succeeds.
                TraceUtil.write("c_bar_mycommunity");
            }
        });
    }
}
