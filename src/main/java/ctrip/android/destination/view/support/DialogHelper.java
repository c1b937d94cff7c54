package ctrip.android.destination.view.support;

import ctrip.android.destination.R;

import android.content.res.Resources;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import ctrip.android.destination.view.util.DialogUtil;

/**
 * 对话框工具类
 */
public class DialogHelper {

    /**
     * Shows content with no title and no button callback; an empty content falls back to the
     * loading-error text.
     */
    public static void showInfo(FragmentActivity context, String content) {
        showInfo(context, content, null, null);
    }

    public static void showTitleInfo(FragmentActivity context, String title, String content, final View.OnClickListener listener) {
        if (Checker.needBreak(context)) {
            return;
        }
        DialogUtil.createTitleContentDialog(context, title, content, false, new DialogUtil.TitleContentListener() {
            @Override
            public void onConfirm() {
                if (listener != null) {
                    // Every listener in this class is called with a null View, so listeners must
                    // not rely on their argument.
                    listener.onClick(null);
                }
            }
        }).show();
    }

    /**
     * Defaults isOutSideTouchable to true, while the two-button showDialog defaults it to false.
     */
    public static void showInfo(FragmentActivity context, String title, String content, final View.OnClickListener listener) {
        showInfo(context, title, content, listener, true);
    }

    public static void showInfo(FragmentActivity context, String title, String content, final View.OnClickListener listener, boolean isOutSideTouchable) {
        Resources res = context.getResources();

        if (Checker.needBreak(context)) {
            return;
        }

        // Null or empty content is replaced by the ytd_loading_error string, so the body is never
        // blank.
        content = TextUtils.isEmpty(content) ? res.getString(R.string.ytd_loading_error) : content;

        DialogUtil.createOneButtonDialog(context, title, content, isOutSideTouchable, new DialogUtil.OneButtonListener() {
            @Override
            public void onButtonClick() {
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

        // okListener is bound to the first button and cancelListener to the second; either may be
        // null.
        DialogUtil.createTwoButtonDialog(context, title, content, negativeButton, isOutSideTouchable, new DialogUtil.TwoButtonListener() {
            @Override
            public void onFirstButtonClick() {
                if (okListener != null) {
                    okListener.onClick(null);
                }
            }

            @Override
            public void onSecondButtonClick() {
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
        // This fixed text goes in the title slot, the body uses the loading-error string, and
        // isOutSideTouchable is false.
        String noNetworkTitle = "未连接到互联网，请检查网络配置";
        showInfo(context, noNetworkTitle, context.getResources().getString(R.string.ytd_loading_error), listener, false);
    }
}
