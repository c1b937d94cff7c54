/*
 * Groups the fields returned for a publish: a first-publish flag, an article id, a task id list,
 * reward info, a result object and a GsTripShot. The getIsFirstPublish/setIsFirstPublish pair and
 * the isFirstPublish/setFirstPublish pair both read and write the same field, so each pair sees
 * the other's changes. getTaskIdListStr turns the task ids into one comma-separated string.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.util.List;

public class GsPublish {

    private boolean isFirstPublish;
    private int articleId;
    private List<Integer> taskIdList;
    private GsPublishRewardInfo rewardInfo;
    private GsPublishResult result;
    private GsTripShot tripShoot;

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

    public GsTripShot getTripShoot() {
        return tripShoot;
    }

    public void setTripShoot(GsTripShot tripShoot) {
        this.tripShoot = tripShoot;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    /**
     * This is a second accessor for the same isFirstPublish field, in the isX boolean form.
     */
    public boolean isFirstPublish() {
        return isFirstPublish;
    }

    public void setFirstPublish(boolean firstPublish) {
        isFirstPublish = firstPublish;
    }


    public List<Integer> getTaskIdList() {
        return taskIdList;
    }

    public void setTaskIdList(List<Integer> taskIdList) {
        this.taskIdList = taskIdList;
    }

    /** 将taskIdList拼接成以逗号分隔的String**/
    public String getTaskIdListStr() {

        // Each id is followed by a comma, and then the final comma is deleted. For example, [3, 7]
        // builds "3,7," and returns "3,7". An empty list leaves the builder empty, lastIndexOf
        // gives -1, and "" is returned; a null list also returns "". A null element is appended as
        // the text null.
        if(taskIdList != null) {
            StringBuilder taskListStr = new StringBuilder();
            for (Integer i : taskIdList) {
                taskListStr.append(i);
                taskListStr.append(",");
            }
            int index = taskListStr.lastIndexOf(",");
            if (index!= -1) {
                taskListStr.deleteCharAt(taskListStr.lastIndexOf(","));
            }
            return taskListStr.toString();
        }else {
            return "";
        }
    }
}
