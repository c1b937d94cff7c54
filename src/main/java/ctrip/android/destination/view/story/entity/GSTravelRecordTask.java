/*
 * Holds one travel-record task panel: header texts, a rule string, a list of task item cards, a
 * button link, incentive text and value, position indices, pending points, the user's step, and
 * two nested card payloads for the not-logged-in and task-finished states. Every member is a plain
 * getter/setter pair except getIncentiveContent, which joins the two incentive strings for
 * display. The class and both nested cards implement Serializable, so an instance can be written
 * out as a whole object graph. The nested cards are inner, non-static classes, so each holds a
 * reference to its enclosing task, and a plain constructor call needs an enclosing task instance.
 */
package ctrip.android.destination.view.story.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GSTravelRecordTask implements Serializable {
    /**
     * Explicitly starts at 0, the same value an int field gets by default; setTaskPosition is its
     * only writer in this class.
     */
    private int taskPosition = 0;

    private String title;
    private String subTitle;
    private String rule;
    /**
     * The setter stores the caller's list reference directly, so later changes to that list show
     * through getTasks, and the getter returns null until a list is set.
     */
    private List<GSTravelRecordTaskItemCardModel> tasks;
    private GSTravelRecordUrlDtoModel buttonUrl;
    private String incentiveText;
    private String incentiveValue;
    /**
     * taskCardPosition and taskCardItemPosition are stored exactly as given; nothing here checks
     * them against the size of tasks.
     */
    private int taskCardPosition;
    private int taskCardItemPosition;
    private String contentExt;
    private long waitCollectPoints;
    private int userStep;
    private String userStepText;
    private NotLoginCard notLoginCard;
    private FinishTaskCard finishTaskCard;


    /**
     * Appends incentiveText and then incentiveValue with no separator, skipping each one that
     * TextUtils.isEmpty reports as null or empty. For example, "Earn " and "50" give "Earn 50", a
     * null text with "50" gives "50", and two missing values give the empty string, never null.
     */
    public String getIncentiveContent() {
        String con = "";
        if (!TextUtils.isEmpty(incentiveText)) {
            con += incentiveText;
        }
        if (!TextUtils.isEmpty(incentiveValue)) {
            con += incentiveValue;
        }
        return con;
    }

    public String getIncentiveText() {
        return incentiveText;
    }

    public void setIncentiveText(String incentiveText) {
        this.incentiveText = incentiveText;
    }

    public String getIncentiveValue() {
        return incentiveValue;
    }

    public void setIncentiveValue(String incentiveValue) {
        this.incentiveValue = incentiveValue;
    }

    public int getTaskCardPosition() {
        return taskCardPosition;
    }

    public void setTaskCardPosition(int taskCardPositon) {
        this.taskCardPosition = taskCardPositon;
    }

    public int getTaskCardItemPosition() {
        return taskCardItemPosition;
    }

    public void setTaskCardItemPosition(int taskCardItemPosition) {
        this.taskCardItemPosition = taskCardItemPosition;
    }

    public String getContentExt() {
        return contentExt;
    }

    public void setContentExt(String contentExt) {
        this.contentExt = contentExt;
    }

    public long getWaitCollectPoints() {
        return waitCollectPoints;
    }

    public void setWaitCollectPoints(long waitCollectPoints) {
        this.waitCollectPoints = waitCollectPoints;
    }

    public int getUserStep() {
        return userStep;
    }

    public void setUserStep(int userStep) {
        this.userStep = userStep;
    }

    public String getUserStepText() {
        return userStepText;
    }

    public void setUserStepText(String userStepText) {
        this.userStepText = userStepText;
    }

    public int getTaskPosition() {
        return taskPosition;
    }

    public void setTaskPosition(int taskPosition) {
        this.taskPosition = taskPosition;
    }

    public NotLoginCard getNotLoginCard() {
        return notLoginCard;
    }

    public void setNotLoginCard(NotLoginCard notLoginCard) {
        this.notLoginCard = notLoginCard;
    }

    public FinishTaskCard getFinishTaskCard() {
        return finishTaskCard;
    }

    public void setFinishTaskCard(FinishTaskCard finishTaskCard) {
        this.finishTaskCard = finishTaskCard;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public List<GSTravelRecordTaskItemCardModel> getTasks() {
        return tasks;
    }

    public void setTasks(List<GSTravelRecordTaskItemCardModel> tasks) {
        this.tasks = tasks;
    }

    public GSTravelRecordUrlDtoModel getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(GSTravelRecordUrlDtoModel buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    // 未登陆卡片数据
    public class NotLoginCard implements Serializable {
        /**
         * Holds the same four string fields as FinishTaskCard, but the two card types share no
         * base type, so code written for one does not accept the other.
         */
        private String taskName;
        private String taskDesc;
        private String taskImg;
        private String buttonText;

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

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }
    }

    // 任务完成卡片
    public class FinishTaskCard implements Serializable {
        /**
         * Holds the same four string fields as NotLoginCard; the copies are independent, so a
         * field added here does not appear on the not-logged-in card.
         */
        private String taskName;
        private String taskDesc;
        private String taskImg;
        private String buttonText;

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

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }
    }
}
