package ctrip.android.destination.view.comment.mvp.draft.model;

/**
 * <des>
 * <p>
 * 草稿更新接口
 *
 */
public class RequestDraftUpdate extends BaseDraftRequest{

  public static class Response extends BaseDraftResponse{
    //操作前的状态
    public int originalStatus;
    //点评ID
    public int commentId;
    //修改之后的状态码
    public int currentStatus;
    //操作结果
    public int result;
    //最新的草稿实体
    public DraftModel recentComment;
  }
}
