/*
 * Static helpers over home feed card models. getTag reads the first tag name of an article or
 * comment card. handlePoiData walks a result list and stores on each card one POI chosen from that
 * card's own POI list. The choice prefers the first POI whose type is not 4 and falls back to the
 * first of type 4. handlePoiData changes the models in place and returns nothing.
 */
package ctrip.android.destination.view.story.v2.waterflow.helper;

import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTsCommentCardModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordLiveModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordPoiDtoModel;

import java.util.List;

public class GsTsHomeCardHelper {
    /**
     * Returns an empty string for any other object and for null. It does the same when the tag
     * list is null, empty or starts with null; only the first tag is read.
     */
    public static String getTag(Object cardData) {
        if (cardData instanceof GSTravelRecordArticleSummaryCardModel) {
            GSTravelRecordArticleSummaryCardModel model =
                    (GSTravelRecordArticleSummaryCardModel) cardData;
            if (model.getTags() != null && !model.getTags().isEmpty()) {
                if (model.getTags().get(0) != null) {
                    return model.getTags().get(0).getTagName();
                }
            }
        } else if (cardData instanceof GsTsCommentCardModel) {
            GsTsCommentCardModel model = (GsTsCommentCardModel) cardData;
            if (model.getTags() != null && !model.getTags().isEmpty()) {
                if (model.getTags().get(0) != null) {
                    return model.getTags().get(0).getTagName();
                }
            }
        }
        return "";
    }

    /**
     * Two passes are made. The first non-null POI whose type is not 4 wins, and only if none
     * exists is the first of type 4 returned. Example: [null, type 4, type 1] gives the type 1
     * entry, and [type 4, type 4] gives the first. A null list, an empty list or a list of only
     * nulls gives null.
     */
    private static GSTravelRecordPoiDtoModel findCardPoi(List<GSTravelRecordPoiDtoModel> poiList) {
        if (poiList == null) {
            return null;
        }
        GSTravelRecordPoiDtoModel selectPoi = null;
        //优先取非目的地类型
        for (GSTravelRecordPoiDtoModel poi : poiList) {
            if (poi == null) {
                continue;
            }
            int poiType = poi.getPoiType();
            if (poiType != 4) {
                selectPoi = poi;
                break;
            }
        }
        //如果没有，再取找一遍类型为目的地的
        if (selectPoi == null) {
            for (GSTravelRecordPoiDtoModel poi : poiList) {
                if (poi == null) {
                    continue;
                }
                int poiType = poi.getPoiType();
                if (poiType == 4) {
                    return poi;
                }
            }
        }
        return selectPoi;
    }


    public static void handlePoiData(List<GSTravelRecordHomePageResultListModel> datas) {
        if (datas == null) {
            return;
        }
        for (GSTravelRecordHomePageResultListModel resultListModel : datas) {
            if (resultListModel == null) {
                continue;
            }
            // Only one card per result item is updated: a comment takes precedence over an
            // article, and an article over a live card.
            if (resultListModel.getComment() != null) {
                GsTsCommentCardModel comment = resultListModel.getComment();
                comment.setPoi(findCardPoi(comment.getPois()));
            } else if (resultListModel.getArticle() != null) {
                GSTravelRecordArticleSummaryCardModel article = resultListModel.getArticle();
                article.setPoi(findCardPoi(article.getPois()));
            } else if (resultListModel.getLive() != null) {
                GSTravelRecordLiveModel liveModel = resultListModel.getLive();
                liveModel.setPoi(findCardPoi(liveModel.getPois()));
            }
        }
    }
}
