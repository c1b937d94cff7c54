/*
 * Binds a task card in a waterfall feed. On bind it takes the task from a home-page list item,
 * fills the header and the rank entry, builds the task entries for the embedded list view and
 * passes them with a starting index. taskPosition() reads the list view's current index, stores it
 * and posts it on the event bus, and later binds reuse that stored index instead of the item's
 * own. initVisibleItems reports exposure of the first task and of the entrance. A click on the
 * rank area reports a click and opens the task's app URL.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder



import ctrip.android.destination.R
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSON

import ctrip.android.basebusiness.eventbus.CtripEventBus
import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel
import ctrip.android.destination.view.story.entity.GSTravelRecordTask
import ctrip.android.destination.view.story.entity.GSTravelRecordTaskItemCardModel
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper
import ctrip.android.destination.view.story.helper.GSTripShootUserStatusMgr
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.story.v2.waterflow.cardview.GsTsCardTaskListView
import ctrip.android.destination.view.story.v2.waterflow.helper.CardInitRecycleVisibleItem

class GsTsCardTaskViewHolder(itemView: View, context: Context) :
    GsTsCardBaseViewHolder(itemView), View.OnClickListener, CardInitRecycleVisibleItem {

    /**
     * Task from the last bound item that had one. updateHead, initVisibleItems and onClick read
     * it.
     */
    private var recordTaskItemCardModel: GSTravelRecordTask? = null
    private val contentView: GsTsCardTaskListView?
    private val modeInfo = mutableListOf<GSTravelRecordTaskItemCardModel>()
    /**
     * Only this view gets the holder as its click listener, so onClick only has to handle its id.
     */
    private val goRankLinear: View?
    private val mRoot: ConstraintLayout?
    private var taskPosition: Int? = -1

    // 头部区域
    // 标题
    private val titleTv: TextView?

    // 拿'点'数
    private val statusTv: TextView?

    // 点数说明文案
    private val subTitleTv: TextView?

    // 去拿榜环节
    private val goRankTv: TextView?

    init {
        // findViewById returns null when the layout has no such id, which is why every view field
        // is nullable and used with safe calls.
        mRoot = itemView.findViewById(R.id.aqe_root)
        contentView = itemView.findViewById(R.id.aqe_list_view)
        goRankLinear = itemView.findViewById(R.id.aqe_rank_linear_layout)
        titleTv = itemView.findViewById(R.id.aqe_goal_title)
        statusTv = itemView.findViewById(R.id.aqe_status)
        subTitleTv = itemView.findViewById(R.id.aqe_sub_title)
        goRankTv = itemView.findViewById(R.id.aqe_rank)
        goRankLinear?.setOnClickListener(this)
    }

    override fun onBindViewHolder(position: Int, item: Any?) {
        if (item is GSTravelRecordHomePageResultListModel) {
            // An item without a task returns here, so the header, modeInfo and the list view keep
            // the state of the previous bind.
            item.task ?: return
            recordTaskItemCardModel = item.task
            updateHead()

            // Rebuilt on each bind: it holds either one synthetic card or the server's task list.
            modeInfo.clear()
            val offLineModel = GSTravelRecordTaskItemCardModel()
            // The order of the branches decides priority. A logged-out user with a notLoginCard
            // always gets that single card, with status 1 and totalProgress 1, even if tasks
            // exist.
            if (!GSTripShootUserStatusMgr.isLogin() && item.task?.notLoginCard != null) {
                offLineModel.taskName = item.task?.notLoginCard?.taskName
                offLineModel.taskDesc = item.task?.notLoginCard?.taskDesc
                offLineModel.taskImg = item.task?.notLoginCard?.taskImg
                offLineModel.buttonText = item.task?.notLoginCard?.buttonText
                offLineModel.status = 1
                offLineModel.totalProgress = 1
                modeInfo.add(0, offLineModel)
            } else if (item.task?.tasks == null && item.task?.finishTaskCard != null) {
                offLineModel.taskName = item.task?.finishTaskCard?.taskName
                offLineModel.taskImg = item.task?.finishTaskCard?.taskImg
                offLineModel.status = 3
                offLineModel.buttonText = ""
                offLineModel.totalProgress = 1
                modeInfo.add(0, offLineModel)
                GsCommunityTraceHelper.traceCardTaskSingninClickOrExposeOrDoneOrSlide("o_gs_tripshoot_community_taskdone_expose")
            } else if (item.task?.tasks != null && item.task?.tasks?.size == 1 && item.task?.tasks?.get(0)?.status == 2 && item.task?.finishTaskCard != null) {
                offLineModel.taskName = item.task?.finishTaskCard?.taskName
                offLineModel.taskImg = item.task?.finishTaskCard?.taskImg
                offLineModel.status = 3
                offLineModel.buttonText = ""
                offLineModel.totalProgress = 1
                modeInfo.add(0, offLineModel)
                GsCommunityTraceHelper.traceCardTaskSingninClickOrExposeOrDoneOrSlide("o_gs_tripshoot_community_taskdone_expose")
            } else {
                // Otherwise the tasks are copied as they are. If tasks is null, the list view gets
                // an empty list.
                item.task?.tasks?.let {
                    modeInfo.addAll(it)
                }
            }
            contentView?.run {
                // -1 means taskPosition() has not run yet, so the item's own taskPosition is used
                // (0 when absent). After that, the stored index is passed on each bind.
                if (taskPosition == null || taskPosition != -1) {
                    contentView?.update(modeInfo, taskPosition!!)
                } else {
                    contentView?.update(modeInfo, item.task?.taskPosition ?: 0)
                }
            }
        }
    }

    // 文案进行数据兜底，超长时截断
    private fun updateHead() {
        val model = recordTaskItemCardModel
        var title = model?.title
        // A title longer than 6 characters is cut to its first 6 plus "...". An 8-character title
        // becomes 9 characters.
        val maxLength1 = 6
        val strLength1 = title?.length ?: 0
        if (strLength1 > maxLength1) {
            titleTv?.text = title?.substring(0, maxLength1) + "..."
        } else {
            titleTv?.text = model?.title
        }
        val status = model?.incentiveContent

        // The incentive text and the subtitle are never shown together. When the incentive text is
        // empty, the subtitle appears instead, cut to 15 characters plus "..." when longer.
        statusTv?.text = status
        statusTv?.setHidden(status.isNullOrEmpty())
        if (status.isNullOrEmpty()) {
            subTitleTv?.setHidden(false)
            var subTitle = model?.subTitle
            val maxLength2 = 15
            val strLength2 = subTitle?.length ?: 0
            if (strLength2 > maxLength2) {
                subTitleTv?.text = subTitle?.substring(0, maxLength2) + "..."
            } else {
                subTitleTv?.text = model?.subTitle
            }
        } else {
            subTitleTv?.setHidden(true)
        }

        // A null model also shows the rank area, but leaves its text untouched.
        if (model != null && model.userStep == 4) {
            // userStep为4时，不展示去拿榜
            goRankLinear?.setHidden(true)
        } else {
            goRankLinear?.setHidden(false)
            val userStepText = model?.userStepText
            if (model != null && userStepText != null) {
                // userStepText is a JSON object keyed by the step number as a string; step 2 looks
                // up key "2". With no matching key, the rank text and color keep their previous
                // values.
                val userStep = JSON.parseObject(userStepText, HashMap::class.java)
                if (userStep[("" + model.userStep)] != null) {
                    if (model.userStep == 1) {
                        goRankTv?.setTextColor(Color.parseColor("#0086F6"))
                        // At step 1 the pending points are put in front of the mapped text. 1500
                        // points gives "999+" plus the text, and 250 gives "250" plus the text.
                        if (model.waitCollectPoints >= 1000) {
                            goRankTv?.text =
                                ("999+" + userStep[("" + model.userStep)] as String)
                        } else {
                            goRankTv?.text =
                                ("" + model.waitCollectPoints.toString() + userStep[("" + model.userStep)] as String)
                        }
                    } else {
                        // Any other step shows only the mapped text, in the dark color.
                        goRankTv?.setTextColor(Color.parseColor("#333333"))
                        goRankTv?.text = (userStep[("" + model.userStep)] as String)
                    }
                }
            }
        }
    }


    /**
     * 上报当前在Card中显示的index
     */
    fun taskPosition() {
        // A fresh task object used only as an event payload that carries the two positions.
        val data = GSTravelRecordTask()
        data.taskCardPosition = adapterPosition
        if (contentView == null) {
            data.taskCardItemPosition = 0
        } else {
            data.taskCardItemPosition = contentView.currentPosition
        }
        // Stored so that the next bind of this holder restores the list at the same index.
        this.taskPosition = data.taskCardItemPosition
        CtripEventBus.post(data)
    }

    /**
     * 曝光第一个任务及任务入口
     */
    override fun initVisibleItems() {
        if (contentView == null) {
            return
        }
        // The first entry is reported once: only when its status is -1, and clearing isExpose
        // stops any repeat. Its index is always sent as "0".
        if (modeInfo.size > 0 && modeInfo[0].status == -1 && modeInfo[0].isExpose) {
            modeInfo[0].isExpose = false
            GsCommunityTraceHelper.traceTaskCardExpose(
                modeInfo[0].taskName, "" + modeInfo[0].taskId, "" + "0"
            )
        }
        // The entrance exposure fires on every call while a task is bound, with userStep or 0.
        recordTaskItemCardModel?.let {
            GsCommunityTraceHelper.traceCardTaskEntranceClick("o_gs_tripshoot_community_home_taskentrance_expose",
                recordTaskItemCardModel?.userStep ?: 0)
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.aqe_rank_linear_layout) {
            recordTaskItemCardModel?.let {
                GsCommunityTraceHelper.traceCardTaskEntranceClick(
                    "c_gs_tripshoot_community_home_taskentrance",
                    recordTaskItemCardModel?.userStep ?: 0
                )
            }
            // The URL may be null; it goes to go2UrlPage as it is.
            var url = recordTaskItemCardModel?.buttonUrl?.appUrl
            GSTravelRecordBusHelper.go2UrlPage(url)
        }
    }
}
