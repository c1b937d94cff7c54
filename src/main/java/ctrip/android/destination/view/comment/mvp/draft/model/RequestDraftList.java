/*
 * Request and response shapes for listing drafts: the request filters by resource and POI and
 * pages the results, and the result holds a total count plus DraftModelGet entries.
 */
package ctrip.android.destination.view.comment.mvp.draft.model;

import java.util.ArrayList;

/**
 * <des>
 * <p>
 * 草稿列表获取接口
 *
 */
public class RequestDraftList extends BaseDraftRequest {

    
    public static class Response extends BaseDraftResponse {
        public DraftListResult result;
    }


    /**
     * <des>
     * <p>
     * 草稿列表-列表结构
     *
     */
    public static class DraftListResult {
        public int totalCount;
        public ArrayList<DraftModelGet> commentInfo;
    }


    public static class Request extends BaseDraftRequest {
        public int resourceId;
        public int resourceType;
        public int poiId;
        /**
         * Paging starts at index 0 with 30 drafts per page unless set otherwise.
         */
        public int pageIndex = 0;
        public int pageSize = 30;
    }


}
