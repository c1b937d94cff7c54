/*
 * On long press, shows a two-button confirmation dialog for deleting the bound guide, and hands
 * the answer to a DeleteDialogListener.
 */
package ctrip.android.destination.view.strategy;

import android.app.Dialog;
import android.view.View;

import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.util.DialogUtil;

/**
 * 长按删除已下载的攻略
 */
class DeleteLongClickListener implements View.OnLongClickListener
{
    final GS_StategyMainFragment fragment;
    /**
     * Read later by DeleteRunnable through the dialog listener's owner field.
     */
    GSStrategyModel model;

    DeleteLongClickListener(GS_StategyMainFragment fragment, GSStrategyModel model)
    {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v)
    {
        Dialog dialog = DialogUtil
                .createTwoButtonDialog(
                        fragment.activity,
                        "确定要删除这本攻略吗？",
                        "确定",
                        "取消", false, new DeleteDialogListener(this));
        dialog.show();
        // Returning true consumes the long press, so no click is delivered for the same touch.
        return true;
    }
}
