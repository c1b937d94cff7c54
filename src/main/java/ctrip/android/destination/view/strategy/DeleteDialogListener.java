/*
 * Answers the delete confirmation dialog: cancel does nothing, and confirm schedules the actual
 * deletion.
 */
package ctrip.android.destination.view.strategy;

import android.os.Handler;

import ctrip.android.destination.view.util.DialogUtil;

class DeleteDialogListener implements DialogUtil.TwoButtonListener
{
    final DeleteLongClickListener owner;

    DeleteDialogListener(DeleteLongClickListener listener)
    {
        owner = listener;
    }

    @Override
    public void onCancel()
    {
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, so DeleteRunnable runs on that
     * thread 500 ms later.
     */
    @Override
    public void onYes()
    {
        (new Handler())
        .postDelayed(new DeleteRunnable(this), 500L);
    }
}
