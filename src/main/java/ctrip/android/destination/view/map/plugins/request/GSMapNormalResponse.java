/*
 * Turns map search replies into one shared shape: a list of per-category groups, each with a POI
 * type and the map item entities to draw. Hotel replies go through fastjson and are matched by
 * field name. The older district POI search reply is walked by hand, group by group and item by
 * item, with null groups and null items dropped. A null reply object yields null rather than an
 * empty response, so a caller that passes the result straight on must allow for null.
 */
package ctrip.android.destination.view.map.plugins.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiSearchForMapResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiSearchForMapItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiSearchForMapResultModel;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图通用返回实体
 */
public class GSMapNormalResponse {
    /**
     * Starts empty, so a response built from a reply with no usable groups holds an empty list
     * rather than null.
     */
    public List<OneTypeData> allTypeList = new ArrayList<>();

    @Nullable
    public static GSMapNormalResponse parseFromHotelResponseJsonObject(String json) {
        // Malformed JSON makes fastjson throw; the hotel handlers call this inside a try and
        // report failure instead.
        return JSON.parseObject(json, GSMapNormalResponse.class);
    }

    /** The hotel map reply's items carry the entity's own field names, so it maps over by name. */
    @Nullable
    public static GSMapNormalResponse parseFromHotelMapResponse(ctrip.android.destination.repository.remote.old.business.districtEx.HotelMapResponse response) {
        return response == null ? null : parseFromHotelResponseJsonObject(JSON.toJSONString(response));
    }

    @Nullable
    public static GSMapNormalResponse parseFromOldMapResponse(DistrictPoiSearchForMapResponse response) {
        GSMapNormalResponse result = null;
        if (response != null) {
            result = new GSMapNormalResponse();
            // Groups keep the reply's order; a null group is skipped rather than added as a null
            // entry.
            for (DistrictPoiSearchForMapResultModel oldModel : response.resultList) {
                if (oldModel != null) {
                    // Never adds null here, since the converter returns null only for a null
                    // model, which was just excluded.
                    result.allTypeList.add(OneTypeData.parseFromPoiSearchForMapResultModel(oldModel));
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // The hotel facility request prints this text in its debug toast and log, so it nests each
        // group's own toString.
        return "GSMapNormalResponse{" +
                "allTypeList=" + allTypeList +
                '}';
    }

    /**
     * 某一分类的source实体, 包含一串item
     */
    public static class OneTypeData {
        public List<GSMapItemBIZEntity> itemList = new ArrayList<>();
        public int poiType;

        @Override
        public String toString() {
            return "OneTypeData{" +
                    "itemList=" + itemList +
                    ", poiType=" + poiType +
                    '}';
        }

        @Nullable
        public static OneTypeData parseFromPoiSearchForMapResultModel(DistrictPoiSearchForMapResultModel model) {
            OneTypeData result = null;
            if (model != null) {
                result = new OneTypeData();
                result.poiType = model.poiType;
                // A group whose item list is null is still added, with its poiType and an empty
                // itemList.
                if (model.itemList != null) {
                    result.itemList.addAll(parseFromPoiSearchForMapItemModelResponses(model.itemList));
                }
            }
            return result;
        }

        /**
         * The caller must pass a non-null list; null items are dropped and the rest keep their
         * order, so the result can be shorter than the input.
         */
        public static ArrayList<GSMapItemBIZEntity> parseFromPoiSearchForMapItemModelResponses(@NonNull ArrayList<DistrictPoiSearchForMapItemModel> oldModels) {
            ArrayList<GSMapItemBIZEntity> result = new ArrayList<>();
            for (DistrictPoiSearchForMapItemModel model : oldModels) {
                if (model != null) {
                    result.add(parseFromPoiSearchForMapItemModel(model));
                }
            }
            return result;
        }

        public static GSMapItemBIZEntity parseFromPoiSearchForMapItemModel(@NonNull DistrictPoiSearchForMapItemModel model) {
            double mlat = 0d;
            double mlon = 0d;
            double glat = 0d;
            double glon = 0d;
            // All four values are parsed in one try, so the first bad value leaves it and every
            // later one at 0. For example, latitude "31.2", longitude "121.5" and a null googleLat
            // give 31.2 and 121.5 for the first pair and 0 for both google values.
            try {
                mlat = Double.parseDouble(model.latitude);
                mlon = Double.parseDouble(model.longitude);

                glat = Double.parseDouble(model.googleLat);
                glon = Double.parseDouble(model.googleLon);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // commentCount is passed as its string form, and recommendType becomes true only when
            // it equals 1; the trailing flags, zeros, empty strings and null are the same for
            // every item from this reply.
            return new GSMapItemBIZEntity(
                    model.globalPoiId,
                    model.name,
                    mlat,
                    mlon,
                    glat,
                    glon,
                    model.poiType,
                    model.covImgUrl,
                    String.valueOf(model.commentCount),
                    model.resourceId,
                    model.commentScore,
                    model.showPrice,
                    model.recommendType == 1,
                    true,
                    false,
                    model.isOverseas,
                    0, 0, "", "", "", "", null);
        }

    }


}
