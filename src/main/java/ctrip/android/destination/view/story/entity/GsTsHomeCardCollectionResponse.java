/*
 * Carries a result code, a result message and a list of favourite ids from a collection request.
 * The fields are capitalised like those of GsTsHomeCardCollectItemModel, the ids are Integer
 * values rather than strings, and the list is null until it is set.
 */
package ctrip.android.destination.view.story.entity;

import java.util.List;

public class GsTsHomeCardCollectionResponse {

    private int ResultCode;
    private String ResultMessage;
    private List<Integer> FavoriteIdList;


    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public void setResultMessage(String resultMessage) {
        ResultMessage = resultMessage;
    }

    public List<Integer> getFavoriteIdList() {
        return FavoriteIdList;
    }

    public void setFavoriteIdList(List<Integer> favoriteIdList) {
        FavoriteIdList = favoriteIdList;
    }
}
