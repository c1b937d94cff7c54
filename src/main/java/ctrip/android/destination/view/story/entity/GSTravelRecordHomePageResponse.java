/*
 * Holds one page of feed results: a list of entry models, a channel group, a total count and the
 * status and result blocks. The class is Serializable, so every model it references must be
 * serializable for Java serialization of the whole page to work.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

public class GSTravelRecordHomePageResponse implements Serializable {

    private List<GSTravelRecordHomePageResultListModel> resultList;
    private GSTravelRecordGroupChannelModel groupChannel;
    /**
     * Stored apart from resultList and never checked against its size, so the two can differ.
     */
    private int totalCount;
    private GSTravelRecordResponseStatusModel responseStatus;
    private GSTravelRecordResultModel result;

    public GSTravelRecordResponseStatusModel getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(GSTravelRecordResponseStatusModel responseStatus) {
        this.responseStatus = responseStatus;
    }

    public GSTravelRecordResultModel getResult() {
        return result;
    }

    public void setResult(GSTravelRecordResultModel result) {
        this.result = result;
    }

    public GSTravelRecordGroupChannelModel getGroupChannel() {
        return groupChannel;
    }

    public void setGroupChannel(GSTravelRecordGroupChannelModel groupChannel) {
        this.groupChannel = groupChannel;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns null, not an empty list, when setResultList was never called.
     */
    public List<GSTravelRecordHomePageResultListModel> getResultList() {
        return resultList;
    }

    public void setResultList(List<GSTravelRecordHomePageResultListModel> resultList) {
        this.resultList = resultList;
    }

}
