/*
 * Single-method listener called when a dialog's close button is tapped.
 */
package ctrip.android.destination.view.widget;

public interface GsLoadingDialogCloseCallback {

    /**
     * 点击弹窗关闭按钮事件
     */
    void onDialogCloseClick();
}
