/*
 * Static wrappers that build dialogs through DialogUtil and show them, skipping the dialog
 * whenever Checker.needBreak(context) returns true. Button hooks are passed on to optional
 * View.OnClickListeners, which are called with a null view, so listeners must not use that
 * argument. Overloads fill in defaults: the label "我知道了" when btnInfo is blank, outside-touch
 * cancel on for plain info, and off for two-button and no-network dialogs.
 */
package ctrip.android.destination.view.util;

import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import ctrip.android.destination.view.support.Checker;

/**
 * <p>自定义Dialog.</p>
 */
public class DialogHelper {

    public static void showInfo(FragmentActivity context, String info) {
        // Passes a null label, which becomes the default text, no listener, and outside-touch
        // cancel on, through the four-argument overload.
        showInfo(context, info, null, null);
    }

    public static void showTitleInfo(FragmentActivity context, String title, String info, final View.OnClickListener listener) {
        if (!Checker.needBreak(context)) {
            DialogUtil.createTitleContentDialog(context, title, info, false,
                    new DialogUtil.TitleContentListener() {

                        @Override
                        public void onCancel() {
                            if (listener != null) {
                                listener.onClick(null);
                            }
                        }
                    }).show();
        }
    }

    public static void showInfo(FragmentActivity context, String info, String btnInfo, final View.OnClickListener listener, boolean cancelTouchOutSide) {
        if (!Checker.needBreak(context)) {
            // A null or empty btnInfo falls back to the default label.
            DialogUtil.createOneButtonDialog(context, info, TextUtils.isEmpty(btnInfo) ? "我知道了" : btnInfo, cancelTouchOutSide,
                    new DialogUtil.OneButtonListener() {

                        @Override
                        public void onYes() {
                            if (listener != null) {
                                listener.onClick(null);
                            }
                        }
                    }).show();
        }
    }

    public static void showInfo(FragmentActivity context, String info, String btnInfo, final View.OnClickListener listener) {
        showInfo(context, info, btnInfo, listener, true);
    }

    public static void showDialog(FragmentActivity context, String title, String content, String btnInfo, final View.OnClickListener yes, final View.OnClickListener cancel) {
        // Null context is checked here before the seven-argument overload, which also runs
        // Checker.needBreak; outside-touch cancel is off.
        if (context != null) {
            showDialog(context, title, content, btnInfo, yes, cancel, false);
        }
    }

    public static void showDialog(FragmentActivity context, String title, String content, String btnInfo, final View.OnClickListener yes, final View.OnClickListener cancel, boolean cancelTouchOutSide) {
        if (!Checker.needBreak(context)) {
            DialogUtil.createTwoButtonDialog(context, title, content, btnInfo, cancelTouchOutSide,
                    new DialogUtil.TwoButtonListener() {

                        @Override
                        public void onCancel() {
                            if (cancel != null) {
                                cancel.onClick(null);
                            }
                        }

                        @Override
                        public void onYes() {
                            if (yes != null) {
                                yes.onClick(null);
                            }
                        }
                    }).show();
        }
    }

    public static void showDialog(FragmentActivity context, String title, boolean hasInputBox, String content, String btnInfo, DialogUtil.TwoButtonHasInputListener listener, boolean cancelTouchOutSide) {
        if (!Checker.needBreak(context)) {
            // The input listener is passed straight through, not wrapped, so the caller handles
            // both buttons.
            DialogUtil.createTwoButtonDialog(context, title, hasInputBox, content, btnInfo, cancelTouchOutSide,
                    listener).show();
        }

    }

    public static void showNoNetwork(FragmentActivity context) {
        showNoNetwork(context, null);
    }

    public static void showNoNetwork(FragmentActivity context, View.OnClickListener listener) {
        String info = "未连接到互联网，请检查网络配置";
        String btnInfo = "我知道了";
        // Shows a fixed message and label, with outside-touch cancel off so the user must press
        // the button.
        showInfo(context, info, btnInfo, listener, false);
    }

}
