/*
 * Carries the data for a feedback popup: action type, user task and task ids, icons, reward text,
 * button text and link, title, content, a completed-state button background, a score value and
 * current progress. It is a plain holder with no logic and does not implement Serializable. Every
 * field stays 0 or null until set, and getters return exactly what the setters stored.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import ctrip.android.destination.view.story.entity.GSTravelRecordUrlDtoModel;

public class GsTripShootFeedbackBean {

    /**
     * 反馈弹窗操作类型
     */
    private int actionType;
    /**
     * 用户活动任务id
     */
    private long userTaskId;
    /**
     * 任务id
     */
    private int taskId;

    /**
     * 任务图标icon
     */
    private String taskIcon;
    /**
     * 奖励图标icon
     */
    private String rewardIcon;
    /**
     * 奖励文案
     */
    private String rewardText;
    /**
     * 底部按钮文案
     */
    private String buttonText;
    /**
     * 文字标题
     */
    private String title;
    /**
     * 文字说明
     */
    private String content;
    /**
     * 按钮跳转链接
     */
    private GSTravelRecordUrlDtoModel buttonUrl;
    /**
     * 完成状态按钮背景
     */
    private String changeButtonBackground;
    /**
     * 奖励积分
     */
    private int scoreValue;
    /**
     * 当前进度
     */
    private int currentProgress;


    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public long getUserTaskId() {
        return userTaskId;
    }

    public void setUserTaskId(long userTaskId) {
        this.userTaskId = userTaskId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public void setTaskIcon(String taskIcon) {
        this.taskIcon = taskIcon;
    }

    public String getRewardIcon() {
        return rewardIcon;
    }

    public void setRewardIcon(String rewardIcon) {
        this.rewardIcon = rewardIcon;
    }

    public String getRewardText() {
        return rewardText;
    }

    public void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * currentProgress defaults to 0, and this class keeps no target or upper bound to compare it
     * against.
     */
    public int getCurrentProgress() {
        return currentProgress;
    }

    /**
     * In GsTripShootLockLandingInfo and the intro button classes buttonUrl is a String, but here
     * it is a GSTravelRecordUrlDtoModel object, read through that type.
     */
    public GSTravelRecordUrlDtoModel getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(GSTravelRecordUrlDtoModel buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public void setChangeButtonBackground(String changeButtonBackground) {
        this.changeButtonBackground = changeButtonBackground;
    }

    /**
     * scoreValue is an int, while GsPublishRewardInfo stores its score as a long. Moving a value
     * between them needs a cast, and anything above Integer.MAX_VALUE would not fit here.
     */
    public int getScoreValue() {
        return scoreValue;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public String getChangeButtonBackground() {
        return changeButtonBackground;
    }

    public void setScoreValue(int scoreValue) {
        this.scoreValue = scoreValue;
    }
}
