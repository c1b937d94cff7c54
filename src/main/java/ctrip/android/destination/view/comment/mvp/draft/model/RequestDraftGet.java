/*
 * Pairs the draft-fetch request, keyed by comment, POI and resource, with a response holding one
 * DraftModelGet to convert.
 */
package ctrip.android.destination.view.comment.mvp.draft.model;

/**
 * <des>
 * <p>
 * 草稿请求获取接口实体类
 *
 */
public class RequestDraftGet {

  public static class Request extends BaseDraftRequest {
    public int commentId;
    public int poiId;
    public int resourceId;
    public int resourceType;
  }

  public static class Response extends BaseDraftResponse {
    public DraftModelGet result;
  }

}
