/*
 * Base for a slide-in dialog that edits the note's route as a drag-sortable list. initView
 * collects the DATA and POI nodes from the shared edit model into nodes, adds only the DATA nodes
 * to a RouteEditAdapter, and attaches a RouteDragController for touch and drag handling.
 * createDialog2 builds the dialog so that dismissing it reports needsRefresh to the subclass's
 * onDialogDismissed.
 */
package ctrip.android.destination.view.travels.edit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import ctrip.android.destination.R;
import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.widget.BaseLeftInDialog;
import ctrip.android.destination.view.widget.dragsortlv.DragSortListView;

import java.util.ArrayList;

/**
 * 游记路线编辑界面，这是个dialog
 */
public abstract class CtripRouteEditDialog extends BaseLeftInDialog {
    DragSortListView listView;
    RouteEditAdapter adapter;
    public Context context;

    /**
     * Holds references to the model's DATA and POI nodes in model order, not copies, so edits to
     * them reach the shared model.
     */
    ArrayList<ItineraryBaseNodeViewModel> nodes = new ArrayList<>();
    Dialog dialog2;

    /**
     * 如果为true，那么就刷新，触发界面进行重新绘制
     */
    boolean needsRefresh = false;

    public CtripRouteEditDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public Dialog createDialog2() {
        dialog2 = createDialog();
        // The dismiss callback is attached only here, so the dialog must be built through this
        // method for onDialogDismissed to run.
        dialog2.setOnDismissListener(new CtripRouteEditDialog$1(this));
        return dialog2;
    }

    @Override
    public void initView(View paramView) {
        listView = (DragSortListView) paramView.findViewById(R.id.route_lv);
        View emptyView = paramView.findViewById(R.id.lt_empty);
        listView.setEmptyView(emptyView);
        // 收集日期和POI节点
        collectNodes();
        adapter = new RouteEditAdapter(this, context);
        addDataNodesToAdapter();
        listView.setAdapter(adapter);

        RouteDragController controller = new RouteDragController(this, listView);
        controller.setDragInitMode(0);
        // Drag-to-remove is turned off, so the controller only reorders rows.
        controller.setRemoveEnabled(false);
        listView.setOnTouchListener(controller);
        listView.setFloatViewManager(controller);
    }

    private void addDataNodesToAdapter() {
        for (int i = 0; i < nodes.size(); i++) {
            ItineraryBaseNodeViewModel model = nodes.get(i);
            // Only DATA nodes go to the adapter here; POI nodes stay in nodes.
            if (model.eNodeType == DestIteNodeEnum.DATA) {
                adapter.addNode(model);
            }
        }
    }

    private void collectNodes() {
        ArrayList<ItineraryBaseNodeViewModel> list = TrNoteEditFragment.getEditViewModel().nodeList;
        for (ItineraryBaseNodeViewModel model : list) {
            if (model.eNodeType == DestIteNodeEnum.DATA || model.eNodeType == DestIteNodeEnum.POI) {
                nodes.add(model);
            }
        }
    }

    public abstract void onDialogDismissed(boolean needRefresh);
}
