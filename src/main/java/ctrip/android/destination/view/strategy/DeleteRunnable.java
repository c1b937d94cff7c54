/*
 * Deletes one guide after confirmation: it logs the event, removes the model from guide.json under
 * the guide root, clears its cached pictures, and deletes its folder named by destination id. It
 * then drops the model from the fragment's lists and task map, clears its downloaded flag, and
 * refreshes the list. It reaches the fragment and model through the dialog listener's owner chain.
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.R;
import ctrip.android.destination.view.strategy.util.GSJsonFileDownloadUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;

class DeleteRunnable
        implements Runnable
{

    final DeleteDialogListener owner;

    DeleteRunnable(DeleteDialogListener listener)
    {
        owner = listener;
    }

    @Override
    public void run()
    {
        TraceUtil.logCode("c_delete");
        GSStrategyUtil.removeModelFromJsonFile(
                GSStrategyUtil.getGuideRootPath(), "guide.json", owner.owner.model);
        GSStrategyUtil.deletePicFileFromCache(owner.owner.model.JsonUrl, (new StringBuilder()).append(
                owner.owner.model.cyDestinationId).toString());
        GSStrategyUtil.delFolder((new StringBuilder())
                .append(GSStrategyUtil.getGuideRootPath())
                .append(owner.owner.model.cyDestinationId)
                .toString());
        owner.owner.fragment.fullDownTasklaodList.remove(
                owner.owner.model);
        owner.owner.fragment.downTasklaodList.remove(owner.owner.model);
        // Boxing as Long makes remove look up a Long key; a key of another boxed type would not
        // match.
        owner.owner.fragment.mTaskModelMap.remove(Long
                .valueOf(owner.owner.model.cyDestinationId));
        owner.owner.model.hasAlreadyDownLoad = false;
        if (owner.owner.fragment.bookadapter != null)
        {
            owner.owner.fragment.bookadapter
            .notifyDataSetChanged();
        }
        // The download-service task is removed only when the fragment holds a binder.
        if (owner.owner.fragment.binder != null)
        {
            (new GSJsonFileDownloadUtil(owner.owner.fragment.binder, owner.owner.fragment.activity))
            .removeTaskById(owner.owner.model
                    .cyDestinationId);
        }
        owner.owner.fragment.bookListView.invalidate();
        // Once no downloaded guides remain, the books layout switches to the empty status view.
        if (owner.owner.fragment.fullDownTasklaodList.size() == 0)
        {
            owner.owner.fragment.booksLayout.showStatusView(99,
                    R.layout.gs_strategy_noload_layout, "您当前暂无已下载攻略",
                    false,
                    FrameLayout4Loading.Emoji.NODATA);
        }
    }
}
