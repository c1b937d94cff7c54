/*
 * Holds the old guide map's bus payload, which parseFromJSONString fills from the JSON text with a
 * single fastjson call.
 */
package ctrip.android.destination.view.gsmap.bean;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import ctrip.android.destination.view.map.GSMapItemBIZEntity;

/**
 * The old guide map's bus JSON ("allDataJson" of NewMapAction): the places to show, the source
 * page, the district and whether it is abroad. Written from its caller.
 */
public class GSOldMapBusEntity {
    /**
     * These defaults keep the list and source non-null when the JSON omits them; a missing
     * districtId reads 0 and isOversea reads false.
     */
    public ArrayList<GSMapItemBIZEntity> initialDataList = new ArrayList<>();
    public String from = "";
    public int districtId;
    public boolean isOversea;

    /** Null for empty text; malformed JSON throws, which the caller catches. */
    @Nullable
    public static GSOldMapBusEntity parseFromJSONString(String json) {
        return JSON.parseObject(json, GSOldMapBusEntity.class);
    }
}
