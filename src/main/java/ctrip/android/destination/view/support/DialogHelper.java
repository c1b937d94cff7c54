/*
 * Wraps DialogUtil's dialog builders for a FragmentActivity: each public method either calls
 * another overload with default arguments or builds one dialog and shows it at once. Every path
 * stops without showing anything when Checker.needBreak(context) is true. Button callbacks are
 * bridged either to the caller's View.OnClickListener, called with a null view, or, in the last
 * overload, to a DialogInterface.OnClickListener given a button constant.
 */
package ctrip.android.destination.view.support;

import ctrip.android.destination.R;

import android.content.res.Resources;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import ctrip.android.destination.view.util.DialogUtil;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 对话框工具类
 */
public class DialogHelper {

    /**
     * The single string becomes the message, so the button falls back to "我知道了", no callback runs,
     * and touching outside is allowed.
     */
    public static void showInfo(FragmentActivity context, String content) {
        showInfo(context, content, null, null);
    }

    /**
     * Only the dialog's cancel path is forwarded, and a null listener means nothing runs.
     */
    public static void showTitleInfo(FragmentActivity context, String title, String content, final View.OnClickListener listener) {
        if (Checker.needBreak(context)) {
            return;
        }
        DialogUtil.createTitleContentDialog(context, title, content, false, new DialogUtil.TitleContentListener() {
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onClick(null);
                }
            }
        }).show();
    }

    /**
     * Defaults isOutSideTouchable to true, unlike the showDialog overloads, which default it to
     * false.
     */
    public static void showInfo(FragmentActivity context, String title, String content, final View.OnClickListener listener) {
        showInfo(context, title, content, listener, true);
    }

    public static void showInfo(FragmentActivity context, String title, String content, final View.OnClickListener listener, boolean isOutSideTouchable) {
        Resources res = context.getResources();

        if (Checker.needBreak(context)) {
            return;
        }

        // DialogUtil's one-button dialog takes the message, then the button's text: title is the
        // message and content the button's text; a null or empty one reads "我知道了".
        content = TextUtils.isEmpty(content) ? "我知道了" : content;

        // onYes is the click on the one button, and the listener is optional.
        DialogUtil.createOneButtonDialog(context, title, content, isOutSideTouchable, new DialogUtil.OneButtonListener() {
            @Override
            public void onYes() {
                if (listener != null) {
                    listener.onClick(null);
                }
            }
        }).show();

    }

    public static void showDialog(FragmentActivity context, String title, String content, String negativeButton,
                                  View.OnClickListener okListener, View.OnClickListener cancelListener) {
        showDialog(context, title, content, negativeButton, okListener, cancelListener, false);
    }

    public static void showDialog(FragmentActivity context, String title, String content, String negativeButton,
                                  final View.OnClickListener okListener, final View.OnClickListener cancelListener, boolean isOutSideTouchable) {
        if (Checker.needBreak(context)) {
            return;
        }

        // negativeButton is passed straight to DialogUtil, and each wrapper forwards only when its
        // own listener is not null.
        DialogUtil.createTwoButtonDialog(context, title, content, negativeButton, isOutSideTouchable, new DialogUtil.TwoButtonListener() {
            @Override
            public void onYes() {
                if (okListener != null) {
                    okListener.onClick(null);
                }
            }

            @Override
            public void onCancel() {
                if (cancelListener != null) {
                    cancelListener.onClick(null);
                }
            }
        }).show();
    }

    public static void showNoNetwork(FragmentActivity context) {
        showNoNetwork(context, null);
    }

    public static void showNoNetwork(FragmentActivity context, View.OnClickListener listener) {
        // This fixed text is the message, the button reads "我知道了", and isOutSideTouchable is
        // false.
        String noNetworkTitle = "未连接到互联网，请检查网络配置";
        showInfo(context, noNetworkTitle, null, listener, false);
    }

    /**
     * A two-button question whose buttons answer as a dialog's buttons do: the first as
     * BUTTON_POSITIVE, the second as BUTTON_NEGATIVE; the dismiss listener hears the dialog close
     * either way.
     */
    public static void showDialog(FragmentActivity context, String content, String yesText, String cancelText,
                                  final DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener dismissListener) {
        if (Checker.needBreak(context)) {
            return;
        }
        // A one-element array lets the anonymous listener reach the dialog, which is only returned
        // after the listener is built; the listener reads the slot when a button is clicked.
        final Dialog[] dialog = new Dialog[1];
        dialog[0] = DialogUtil.createTwoButtonDialog(context, content, yesText, cancelText, false, new DialogUtil.TwoButtonListener() {
            @Override
            public void onYes() {
                // listener is called without a null check, so it must be given.
                listener.onClick(dialog[0], DialogInterface.BUTTON_POSITIVE);
            }

            @Override
            public void onCancel() {
                listener.onClick(dialog[0], DialogInterface.BUTTON_NEGATIVE);
            }
        });
        // This is set before show so that it is in place for the first dismissal.
        dialog[0].setOnDismissListener(dismissListener);
        dialog[0].show();
    }
}
