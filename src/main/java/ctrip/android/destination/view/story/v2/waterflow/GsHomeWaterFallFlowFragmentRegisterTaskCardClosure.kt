/*
 * Applies a task-card feedback event to the feed's task module. It parses a
 * GsTripShootFeedbackBean from the "messageData" string and turns its scoreValue into a signed
 * point change chosen by actionType. It also starts a replacement GSTravelRecordTaskItemCardModel
 * from the bean's reward and progress fields. A block posted through ThreadUtils then adjusts
 * pending points and userStep on the feed's task models. When actionType is 1, it also swaps the
 * replacement in for the card with the matching taskId, and then refreshes the adapter. If no
 * model held a task list, the change goes to fragment.changeTaskList instead.
 */
package ctrip.android.destination.view.story.v2.waterflow

import com.alibaba.fastjson.JSON

import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootFeedbackBean
import ctrip.android.destination.view.story.entity.GSTravelRecordTaskItemCardModel
import ctrip.foundation.util.threadUtils.ThreadUtils

import org.json.JSONObject

internal class GsHomeWaterFallFlowFragmentRegisterTaskCardClosure(private val fragment: GsHomeWaterFallFlowFragment) :
    CtripEventCenter.OnInvokeResponseCallback {
    override fun invokeResponseCallback(s: String?, jsonObject: JSONObject?) {
        // A null object or a missing key throws out of this callback, since nothing in this method
        // catches it.
        val messageData = jsonObject!!.getString("messageData")
        if (!messageData.isNullOrEmpty()) {
            val taskCardInfo = JSON.parseObject(messageData, GsTripShootFeedbackBean::class.java)
            taskCardInfo?.apply {
                var taskIdValue = taskId
                var taskModel = GSTravelRecordTaskItemCardModel()
                // collectPoints starts as scoreValue, so any actionType other than 1 or 2 adds
                // points like type 1. Type 2 subtracts them; for example, scoreValue 30 gives -30.
                var collectPoints = scoreValue
                taskModel.rewardText = rewardText
                taskModel.rewardIcon = rewardIcon
                taskModel.currentProgress = currentProgress
                if (actionType == 1) {
                    collectPoints = scoreValue
                } else if (actionType == 2) {
                    collectPoints = -scoreValue
                }
                // A null background becomes an empty string, which later selects the branch that
                // keeps the card's existing status.
                var changeButtonBackground = ""
                if (taskCardInfo.changeButtonBackground != null) {
                    changeButtonBackground = taskCardInfo.changeButtonBackground
                }
                // Only the posted block touches the adapter list; the values prepared above are
                // captured before it runs.
                ThreadUtils.post {
                    var hasResetTask = false
                    fragment.adapter?.list?.let {
                        loop@ for (model in it) {
                            // Points are added to every model with a non-null tasks list, up to
                            // and including the first non-empty one, where the loop breaks.
                            if (model.task != null && model.task.tasks != null) {
                                model.task.waitCollectPoints = model.task.waitCollectPoints + collectPoints.toLong()
                                // Pending points of zero or less set userStep to 2. For example,
                                // 20 pending minus 30 gives -10 and step 2, while any positive
                                // total gives step 1.
                                if (model.task.waitCollectPoints <= 0) {
                                    model.task.userStep = 2
                                } else if (model.task.waitCollectPoints >= 1000) {
                                    model.task.userStep = 1
                                } else {
                                    model.task.userStep = 1
                                }
                                if (model.task.tasks.isNotEmpty()) {
                                    val cardInfoArr = model.task.tasks
                                    var changeMatchIndex = -1
                                    var finishNum = 0
                                    for (m in cardInfoArr.indices) {
                                        val cardInfo = cardInfoArr[m]
                                        // Cards are replaced only for actionType 1; for other
                                        // types this loop only counts finished cards.
                                        if (cardInfo.taskId == taskIdValue.toLong() && taskCardInfo.actionType == 1) {
                                            fragment.upTaskPosition = false
                                            taskModel.taskId = cardInfo.taskId
                                            taskModel.totalProgress = cardInfo.totalProgress
                                            taskModel.taskImg = cardInfo.taskImg
                                            taskModel.taskName = cardInfo.taskName
                                            taskModel.taskDesc = cardInfo.taskDesc
                                            taskModel.isSlide = cardInfo.isSlide
                                            taskModel.isExpose = cardInfo.isExpose
                                            taskModel.isScroll = cardInfo.isScroll
                                            taskModel.taskNote = cardInfo.taskNote
                                            taskModel.buttonText = cardInfo.buttonText
                                            taskModel.buttonUrl = cardInfo.buttonUrl
                                            // A non-empty background marks the replacement as
                                            // finished (status 2); otherwise it keeps the matched
                                            // card's status.
                                            if (!changeButtonBackground.isNullOrEmpty()) {
                                                taskModel.status = 2
                                                taskModel.changeButtonBackground = taskCardInfo.changeButtonBackground
                                            } else {
                                                taskModel.status = cardInfo.status
                                                taskModel.changeButtonBackground = ""
                                            }
                                            // The replacement combines the event's reward and
                                            // progress fields with the card fields copied above.
                                            cardInfoArr[m] = taskModel
                                            changeMatchIndex = m
                                        }
                                        // This reads the card after the swap, so the
                                        // replacement's new status is counted.
                                        if (cardInfoArr[m].status == 2) {
                                            finishNum++
                                        }
                                    }
                                    // This is set once any non-empty list is examined, even
                                    // without a matching card, which keeps changeTaskList from
                                    // running.
                                    hasResetTask = true
                                    if (changeMatchIndex != -1) {
                                        // When every card is now status 2, the list collapses
                                        // to just the updated card.
                                        if (finishNum == cardInfoArr.size && cardInfoArr.size != 0) {
                                            cardInfoArr.clear()
                                            cardInfoArr.add(0, taskModel)
                                        }
                                        // The list was already changed in place; this reassignment
                                        // happens only when a card matched.
                                        model.task.tasks = cardInfoArr
                                    }
                                    break@loop
                                } else {
                                    hasResetTask = true
                                }
                            }
                        }
                    }
                    fragment.adapter?.notifyDataSetChanged()
                    // hasResetTask stays false only when no model had a tasks list. The fragment
                    // then gets the id, the prepared model, the signed points, the background and
                    // the action type.
                    if (!hasResetTask) {
                        fragment.changeTaskList(taskIdValue.toLong(), taskModel, collectPoints, changeButtonBackground, taskCardInfo.actionType)
                    }
                }
            }
        }
    }
}
