/*
 * Drives drag-and-drop on the route list of a CtripRouteEditDialog. It builds the floating row
 * from the dialog's adapter, decides where a drag may start, and keeps the float from rising above
 * the first row. onDragStart records the start index and the dragged node from dialog.nodes.
 * onDrop compares the drop index with that start, picks a neighbouring node as the target, flags
 * the dialog for refresh and moves the dragged node in the editor's node list through
 * ItineraryNodeHelper. onDragStart must run before onDrop, because onDrop relies on the fields it
 * sets.
 */
package ctrip.android.destination.view.travels.edit;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;
import ctrip.android.destination.view.travels.helper.ItineraryNodeHelper;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.dragsortlv.DragSortController;
import ctrip.android.destination.view.widget.dragsortlv.DragSortListView;

class RouteDragController extends DragSortController
{

    /**
     * The row whose float view is showing; onDragFloatView uses it to skip clamping when row 0
     * itself is dragged.
     */
    int position;
    final CtripRouteEditDialog dialog;
    /**
     * The index where the current drag began, set in onDragStart.
     */
    private int lastPosition;
    private ItineraryBaseNodeViewModel draggedNode;
    private ItineraryBaseNodeViewModel targetNode;
    DragSortListView listView;

    public RouteDragController(CtripRouteEditDialog dialog, DragSortListView listView)
    {
        super(listView);
        this.dialog = dialog;
        this.listView = listView;
    }

    @Override
    public View onCreateFloatView(int position)
    {
        this.position = position;
        // Passing no convert view makes the adapter inflate a fresh row for the float instead of
        // reusing one that is on screen.
        return dialog.adapter.getView(position, null, this.listView);
    }

    // 日期节点不可拖拽，只有按在行右侧五分之一区域内才开始拖拽
    @Override
    public int startDragPosition(MotionEvent event)
    {
        int hitPosition = super.hitPosition(event);
        int dragPosition;
        if ((hitPosition >= 0) && (hitPosition < dialog.adapter.getCount())
                && (((ItineraryBaseNodeViewModel)dialog.adapter.getItem(hitPosition)).eNodeType == DestIteNodeEnum.DATA))
        {
            dragPosition = -1;
        }
        else
        {
            int width = listView.getWidth();
            // Example: with a width of 1080, the threshold is 1080*4/5 = 864, so only touches with
            // x from 865 to 1079 start a drag; all others return -1.
            dragPosition = (((int)event.getX() > width * 4 / 5) && ((int)event.getX() < width)) ? hitPosition : -1;
        }
        return dragPosition;
    }

    @Override
    public void onBackgroundTap()
    {
        // A tap outside any row dismisses the dialog's dialog2 when it is set.
        if (dialog.dialog2 != null)
            dialog.dialog2.dismiss();
    }

    // 浮动视图不能拖到第一个节点之上
    @Override
    public void onDragFloatView(View floatView, Point floatPoint, Point touchPoint)
    {
        int firstVisible = listView.getFirstVisiblePosition();
        int dividerHeight = listView.getDividerHeight();
        // getChildAt(-firstVisible) is non-null only when firstVisible is 0, so the clamp applies
        // only while row 0 is on screen.
        View firstChild = listView.getChildAt(0 - firstVisible);
        // Example: with row 0's bottom at 120 and a divider of 2, any float y below 122 is pushed
        // down to 122.
        if ((firstChild != null) && (this.position > 0) && (dividerHeight + firstChild.getBottom() > floatPoint.y))
            floatPoint.y = (dividerHeight + firstChild.getBottom());
    }

    @Override
    public void onDrop(int dropPosition, int otherPosition)
    {
        // Dropping back at the start index changes nothing.
        if (dropPosition != this.lastPosition)
        {
            // Moving up (start 5, drop 2) targets nodes.get(1), the entry just above the drop
            // slot; moving down targets nodes.get(drop).
            if (this.lastPosition > dropPosition)
                this.targetNode = ((ItineraryBaseNodeViewModel)dialog.nodes.get(dropPosition - 1));
            else
                this.targetNode = ((ItineraryBaseNodeViewModel)dialog.nodes.get(dropPosition));
            dialog.needsRefresh = true;
            TraceUtil.logLegacy("GS10911", "目的地|我的游记编辑|整理行程");
            // needsRefresh is set before the move, which changes the nodeList of the edit view
            // model that TrNoteEditFragment provides, using the dragged and target nodes.
            ItineraryNodeHelper.moveNodesToDate(TrNoteEditFragment.getEditViewModel().nodeList, this.draggedNode, this.targetNode);
        }
    }

    @Override
    public void onDestroyFloatView(View floatView)
    {
    }

    @Override
    public void onDragStart(int startPosition)
    {
        this.lastPosition = startPosition;
        this.draggedNode = ((ItineraryBaseNodeViewModel)dialog.nodes.get(startPosition));
    }
}
