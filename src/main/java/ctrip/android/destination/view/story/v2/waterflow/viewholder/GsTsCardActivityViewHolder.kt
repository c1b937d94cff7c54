/*
 * Binds a two-slot activity card in the feed and logs an exposure for each slot when the card is
 * shown. onBindViewHolder fills both activity views and remembers their titles. initVisibleItems
 * then traces slot 0 and slot 1 using those titles.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder



import ctrip.android.destination.R
import android.content.Context
import android.view.View
import ctrip.android.destination.view.story.entity.GSTravelRecordActivityModel
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.story.v2.waterflow.cardview.GsTsCardActivityView
import ctrip.android.destination.view.story.v2.waterflow.helper.CardInitRecycleVisibleItem

class GsTsCardActivityViewHolder(itemView: View, context: Context) :GsTsCardBaseViewHolder(itemView),CardInitRecycleVisibleItem{

    private var activity1: GsTsCardActivityView?=null
    private var activity2: GsTsCardActivityView?=null

    /**
     * These hold the titles from the last bind that had at least two items, and they are reused by
     * the exposure trace.
     */
    private var cardName_1 = ""
    private var cardName_2 = ""

    init {
        activity1 = itemView.findViewById(R.id.a_res_0x7f091bb6)
        activity2 = itemView.findViewById(R.id.a_res_0x7f091bb7)
    }

    override fun onBindViewHolder(position: Int, cardModel: Any?) {
        // Returns quietly when the model is of another type or has no activity.
        val model = cardModel as? GSTravelRecordHomePageResultListModel ?: return
        val activityModel = model.activity ?: return
        val items = activityModel.activityItems
        // Only the first two items are shown. With fewer than two, both views and both titles keep
        // their previous values.
        if(items != null && items.size > 1) {
            // The casts throw if an item is not an ActivityItemsMode.
            cardName_1 = (items[0] as GSTravelRecordActivityModel.ActivityItemsMode).title
            cardName_2 = (items[1] as GSTravelRecordActivityModel.ActivityItemsMode).title
            activity1?.update(items[0] as GSTravelRecordActivityModel.ActivityItemsMode, tabName, tabPosition, activityModel.contentExt, adapterPosition,cardName_1,0)
            activity2?.update(items[1] as GSTravelRecordActivityModel.ActivityItemsMode, tabName, tabPosition, activityModel.contentExt, adapterPosition,cardName_2,1)
        }
    }

    /**
     * Uses the titles from the last bind, so it should run after onBindViewHolder.
     */
    override fun initVisibleItems() {
        GsCommunityTraceHelper.traceActivityExpose(adapterPosition,tabName,tabPosition,0,cardName_1)
        GsCommunityTraceHelper.traceActivityExpose(adapterPosition,tabName,tabPosition,1,cardName_2)
    }
}
