/*
 * Holds one task of the task card: id and texts, an int status, current and total progress, and
 * reward text and icon. It also holds button text and link, a button background string and three
 * booleans. The bean stores each value as given and derives nothing. Progress display and the
 * button's look are worked out by the code that reads it.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * One task of the task card: its texts, progress, reward and button, and the client flags of the
 * banner that shows it.
 */
public class GSTravelRecordTaskItemCardModel implements Serializable {
    private long taskId;
    private String taskName;
    private String taskDesc;
    private String taskImg;
    private String taskNote;
    /**
     * An int code that defaults to 0 when unset; its values are not checked here.
     */
    private int status;
    /**
     * Both counts are kept as given with no clamping, so current may exceed total. A reader
     * showing 2 of 5 as a fraction divides 2 by 5 and must guard a totalProgress of 0 against
     * division by zero.
     */
    private int totalProgress;
    private int currentProgress;
    private String rewardText;
    private String rewardIcon;
    private String buttonText;
    /**
     * May be null while buttonText is set, or the reverse, since the two are set separately.
     */
    private GSTravelRecordUrlDtoModel buttonUrl;
    /**
     * A String, not a boolean, so the reader decides what its content means; it is null until set.
     */
    private String changeButtonBackground;
    /**
     * The three flags default to false and are separate: marking a task as exposed does not mark
     * it slid or scrolled.
     */
    private boolean expose;
    private boolean slide;
    private boolean scroll;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskImg() {
        return taskImg;
    }

    public void setTaskImg(String taskImg) {
        this.taskImg = taskImg;
    }

    public String getTaskNote() {
        return taskNote;
    }

    public void setTaskNote(String taskNote) {
        this.taskNote = taskNote;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public String getRewardText() {
        return rewardText;
    }

    public void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    public String getRewardIcon() {
        return rewardIcon;
    }

    public void setRewardIcon(String rewardIcon) {
        this.rewardIcon = rewardIcon;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public GSTravelRecordUrlDtoModel getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(GSTravelRecordUrlDtoModel buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public String getChangeButtonBackground() {
        return changeButtonBackground;
    }

    public void setChangeButtonBackground(String changeButtonBackground) {
        this.changeButtonBackground = changeButtonBackground;
    }

    public boolean isExpose() {
        return expose;
    }

    public void setExpose(boolean expose) {
        this.expose = expose;
    }

    public boolean isSlide() {
        return slide;
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    public boolean isScroll() {
        return scroll;
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }
}
