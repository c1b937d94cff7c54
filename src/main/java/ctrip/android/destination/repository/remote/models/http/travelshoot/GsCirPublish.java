/*
 * Holds the result of publishing a post: a first-publish flag, an article id, completed task ids,
 * reward info, a publish result, the published trip data and an isFromQuanzi code. Besides plain
 * accessors, it turns the task id list into one comma-separated string for callers that need text.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.util.List;

public class GsCirPublish {

    private boolean isFirstPublish;
    private int articleId;
    private List<Integer> taskIdList;           //完成任务IdList
    private GsPublishRewardInfo rewardInfo;     //奖励信息
    private GsPublishResult result;
    private GsCirPbDto tripShoot;//返回第一次发布的轨迹信息；TripShootEdit为null 实体为TripShoot内容
    private int isFromQuanzi;         //是否来自圈子

    public int getIsFromQuanzi() {
        return isFromQuanzi;
    }

    public void setIsFromQuanzi(int isFromQuanzi) {
        this.isFromQuanzi = isFromQuanzi;
    }

    /**
     * getIsFirstPublish/setIsFirstPublish and isFirstPublish/setFirstPublish read and write the
     * same field, so either pair may be used.
     */
    public boolean getIsFirstPublish() {
        return isFirstPublish;
    }

    public void setIsFirstPublish(boolean isFirstPublish) {
        this.isFirstPublish = isFirstPublish;
    }

    public GsPublishRewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(GsPublishRewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public GsPublishResult getResult() {
        return result;
    }

    public void setResult(GsPublishResult result) {
        this.result = result;
    }

    public GsCirPbDto getTripShoot() {
        return tripShoot;
    }

    public void setTripShoot(GsCirPbDto tripShoot) {
        this.tripShoot = tripShoot;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public boolean isFirstPublish() {
        return isFirstPublish;
    }

    public void setFirstPublish(boolean firstPublish) {
        isFirstPublish = firstPublish;
    }

    public List<Integer> getTaskIdList() {
        return this.taskIdList;
    }

    public void setTaskIdList(List<Integer> value) {
        this.taskIdList = value;
    }

    /**
     * Appends each id followed by a comma, then drops the last comma; for example, [3, 7] builds
     * "3,7," and returns "3,7". An empty list finds no comma and returns "", a null list also
     * returns "", and a null element is written as the text null.
     */
    public String getTaskIdListStr() {
        if (this.taskIdList != null) {
            StringBuilder taskString = new StringBuilder();
            for (Integer taskId : this.taskIdList) {
                taskString.append(taskId).append(",");
            }
            if (taskString.lastIndexOf(",") != -1) {
                taskString.deleteCharAt(taskString.lastIndexOf(","));
            }
            return taskString.toString();
        }
        return "";
    }

}
