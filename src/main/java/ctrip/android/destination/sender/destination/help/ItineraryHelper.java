/*
 * Converts travel journal models to and from JSON text and counts media nodes. parseJournalDetail
 * and journalDetailToJson mirror each other key by key: top-level scalars, then
 * districtLocationList, authorModel, tagList and editNodeList, where each node's location and
 * media values are flattened into the node object itself. parseLocationItem and locationItemToJson
 * do the same for a single location. ObjectUtil calls these pairs as the JSON path of its
 * serialize and deserialize, so a key renamed in one direction must be renamed in the other or
 * stored text stops round-tripping.
 */
package ctrip.android.destination.sender.destination.help;

import android.text.TextUtils;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.business.districtEx.model.JournalAuthorModel;
import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.business.districtEx.model.JournalTagModel;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Journal helper class [我的游记-相关帮助类]
 * 
 *
 */
public class ItineraryHelper {

    /**
     * Judging whether the String is not empty [判断字符串是否为空]
     */
    public static boolean isNotBlank(String str) {
        // TextUtils.isEmpty is true for null or zero length, and the && stops before trim() on
        // null; "   " gives false because it trims to empty, while " a " gives true.
        return (!TextUtils.isEmpty(str)) && (!"".equals(str.trim()));
    }

    /**
     * Whether the number is greater than {@code 0} [判断数字是否大于0]
     */
    public static boolean isPositive(int count) {
        // Zero and negative counts give false.
        return count > 0;
    }

    /**
     * Counts the nodes that have media [统计游记节点集合中，含有媒体的节点数]
     */
    public static int countMediaNodes(List<JournalNodeModel> nodes) {
        // Only node types 1 and 2 are examined; a node counts when its media id is above zero.
        // Example: type and id pairs (1,5), (2,0), (3,7) count 1, since the type-3 node is skipped
        // whatever its id. A null list, or a null mediaElementModel on a type 1 or 2 node, throws
        // NullPointerException.
        int mediaNodeCount = 0;
        for (JournalNodeModel node : nodes) {
            if ((node.nodeType == 1 || node.nodeType == 2) && node.mediaElementModel.id > 0) {
                mediaNodeCount++;
            }
        }
        return mediaNodeCount;
    }

    /**
     * Counts the media nodes that lack media [统计游记节点集合中，缺失媒体的节点数]
     */
    public static int countMissingMedia(List<JournalNodeModel> nodes) {
        // Complement of countMediaNodes over the same node types: a type 1 or 2 node with media id
        // 0 or below counts here, so for any list the two results add up to the number of type 1
        // and 2 nodes; for (1,5), (2,0), (3,7) this gives 1.
        int missingCount = 0;
        for (JournalNodeModel node : nodes) {
            if ((node.nodeType == 1 || node.nodeType == 2)) {
                if (node.mediaElementModel.id <= 0) {
                    missingCount++;
                }
            }
        }
        return missingCount;
    }

    /**
     * From JSON text to the journal model [由json文本解析成游记model]
     */
    public static DistrictJournalDetailSearchResponse parseJournalDetail(String journalJson) throws JSONException {
        // The opt getters return 0, "" or false for a missing key, so absent scalars overwrite the
        // model's fields with those defaults rather than leaving them as constructed.
        DistrictJournalDetailSearchResponse journal = new DistrictJournalDetailSearchResponse();
        JSONObject journalJson1;
        // Malformed text throws JSONException here, which propagates to the caller; ObjectUtil
        // catches it.
        JSONObject dataJson = new JSONObject(journalJson);
        journal.journalId = dataJson.optInt("journalId");
        journal.title = dataJson.optString("title");
        journal.coverImgId = dataJson.optString("coverImgId");
        journal.coverImg = dataJson.optString("coverImg");
        journal.fromType = dataJson.optInt("fromType");
        journal.serverVersion = dataJson.optInt("serverVersion");
        journal.publishTime = dataJson.optString("publishTime");
        journal.lastUpdateTime = dataJson.optString("lastUpdateTime");
        journal.lookCount = dataJson.optInt("lookCount");
        journal.journalState = dataJson.optInt("journalState");
        journal.extension = dataJson.optString("extension");
        journal.flag = dataJson.optInt("flag");
        journal.shareUrl = dataJson.optString("shareUrl");
        journal.picCount = dataJson.optInt("picCount");
        journal.daysCount = dataJson.optInt("daysCount");
        journal.label = dataJson.optInt("label");
        journal.collectionCount = dataJson.optInt("collectionCount");
        journal.commentCount = dataJson.optInt("commentCount");
        journal.loveCount = dataJson.optInt("loveCount");
        journal.journalType = dataJson.optInt("journalType");
        journal.hasCollection = dataJson.optBoolean("hasCollection");
        journal.isLoved = dataJson.optBoolean("isLoved");
        journal.journalState = dataJson.optInt("journalState");
        journal.districtId = dataJson.optInt("districtId");
        journal.travelDayCount = dataJson.optString("travelDayCount");
        journal.travelTime = dataJson.optString("travelTime");
        journal.travelFriend = dataJson.optString("travelFriend");
        journal.averagePrice = dataJson.optInt("averagePrice");
        journal.journalTag = dataJson.optString("journalTag");

        // List sections are optional: when the key is missing the model's list field is left as
        // constructed. When present, getJSONArray and getJSONObject throw JSONException if the
        // value is not an array or an element is not an object, aborting the whole parse.
        if (dataJson.has("districtLocationList")) {
            ArrayList<LocationItemModel> districtLocationList = new ArrayList<LocationItemModel>();
            JSONObject districtJson;
            JSONArray districtJsons = dataJson.getJSONArray("districtLocationList");
            // 循环游记中地区Json的所有项
            //cycle through all district items of the journal Json
            for (int i = 0; i < districtJsons.length(); i++) {
                LocationItemModel districtItem = new LocationItemModel();

                districtJson = districtJsons.getJSONObject(i);

                // Only id and name are read per district; the item's other location fields are
                // left as constructed.
                districtItem.districtId = districtJson.optInt("districtId");
                districtItem.districtName = districtJson.optString("districtName");

                // Districts keep their array order and duplicates are kept.
                districtLocationList.add(districtItem);
            }
            journal.districtLocationList = districtLocationList;
        }

        if (dataJson.has("authorModel")) {
            JournalAuthorModel authorModel = new JournalAuthorModel();
            journalJson1 = dataJson.getJSONObject("authorModel");

            // The author is attached before its fields are filled; the same reference is written
            // to afterwards, so the order has no effect.
            journal.authorModel = authorModel;
            authorModel.userId = journalJson1.optString("userId");
            authorModel.ctripUid = journalJson1.optString("ctripUid");
            authorModel.coverImg = journalJson1.optString("coverImg");
            authorModel.nickName = journalJson1.optString("nickName");
            authorModel.gsType = journalJson1.optInt("gsType");
        }

        if (dataJson.has("tagList")) {
            ArrayList<JournalTagModel> tags = new ArrayList<JournalTagModel>();
            JSONObject tagJson;
            JSONArray tagJsons = dataJson.getJSONArray("tagList");

            // 循环游记中标签Json的所有项
            //cycle through all tag items of the journal Json
            for (int i = 0; i < tagJsons.length(); i++) {
                // Tags are kept in array order; duplicate tagIds are not merged.
                JournalTagModel tag = new JournalTagModel();

                tagJson = tagJsons.getJSONObject(i);

                tag.tagColor = tagJson.optString("tagColor");
                tag.tagId = tagJson.optInt("tagId");
                tag.tagName = tagJson.optString("tagName");

                tags.add(tag);
            }
            journal.tagList = tags;
        }

        if (dataJson.has("editNodeList")) {
            ArrayList<JournalNodeModel> journalNodes = new ArrayList<JournalNodeModel>();

            JSONObject oneNodeJson;
            // 循环游记中Node节点Json的所有项
            //cycle through all node items of the journal Json
            JSONArray nodeJsons = dataJson.getJSONArray("editNodeList");
            for (int i = 0; i < nodeJsons.length(); i++) {
                // A node stores its location and media values directly in the node object, not in
                // nested objects, matching the flat layout journalDetailToJson writes.
                JournalNodeModel journalNode = new JournalNodeModel();

                oneNodeJson = nodeJsons.getJSONObject(i);
                // index is copied as read; nodes stay in array order and are not sorted by it.
                journalNode.index = oneNodeJson.optInt("index");

                journalNode.nodeId = oneNodeJson.optInt("nodeId");
                journalNode.nodeType = oneNodeJson.optInt("nodeType");

                journalNode.textElement = oneNodeJson.optString("textElement");
                journalNode.date = oneNodeJson.optString("date");

                // locationElementModel and mediaElementModel are written in place, so
                // JournalNodeModel must already hold non-null instances of both.
                journalNode.locationElementModel.poiId = oneNodeJson.optInt("poiId");
                journalNode.locationElementModel.poiNodeId = oneNodeJson.optInt("poiNodeId");
                journalNode.locationElementModel.poiType = oneNodeJson.optInt("poiType");

                JSONObject location_pois_json;
                // location_pois_json is the same object as oneNodeJson, so the location fields are
                // read from the flat node.
                location_pois_json = oneNodeJson;
                journalNode.locationElementModel.districtId = location_pois_json.optInt("districtId");
                journalNode.locationElementModel.districtName = location_pois_json.optString("districtName");
                journalNode.locationElementModel.isLocal = location_pois_json.optBoolean("isLocal");
                journalNode.locationElementModel.cityId = location_pois_json.optInt("cityId");
                journalNode.locationElementModel.address = location_pois_json.optString("address");
                journalNode.locationElementModel.relatedStatus = location_pois_json.optInt("relatedStatus");
                journalNode.locationElementModel.resourceId = location_pois_json.optString("resourceId");
                journalNode.locationElementModel.poiName = location_pois_json.optString("poiName");
                journalNode.locationElementModel.latitude = location_pois_json.optString("latitude");
                // Coordinates stay strings, so no number parsing or rounding happens here.
                journalNode.locationElementModel.longitude = location_pois_json.optString("longitude");
                journalNode.locationElementModel.isOversea = location_pois_json.optBoolean("isOversea");
                journalNode.locationElementModel.hasTicket = location_pois_json.optBoolean("hasTicket");

                // The key is mediaId, not id; a missing key gives 0, which countMediaNodes and
                // countMissingMedia treat as a node without media.
                journalNode.mediaElementModel.id = oneNodeJson.optInt("mediaId");
                journalNode.mediaElementModel.url = oneNodeJson.optString("url");
                journalNode.mediaElementModel.bigUrl = oneNodeJson.optString("bigUrl");

                // Width and height are kept as strings, as journalDetailToJson writes them.
                journalNode.mediaElementModel.mediaWidth = oneNodeJson.optString("mediaWidth");
                journalNode.mediaElementModel.mediaHeight = oneNodeJson.optString("mediaHeight");
                journalNode.mediaElementModel.clientUniqueId = oneNodeJson.optString("clientUniqueId");
                journalNode.mediaElementModel.attachAttribute = oneNodeJson.optString("attachAttribute");
                // These node-level loveCount and isLoved keys fill the media model, separate from
                // the journal counters of the same name read above.
                journalNode.mediaElementModel.loveCount = oneNodeJson.optInt("loveCount");
                journalNode.mediaElementModel.isLoved = oneNodeJson.optBoolean("isLoved");
                journalNodes.add(journalNode);
            }
            journal.nodeList = journalNodes;
        }

        return journal;
    }

    /**
     * From journal model to JSON text [由游记model转成json文本]
     */
    public static String journalDetailToJson(DistrictJournalDetailSearchResponse journal) throws JSONException {
        // putOpt does nothing when the value is null, so null strings are left out; parsing the
        // result back gives "" for them, not null.
        JSONObject journalJson = new JSONObject();

        journalJson.putOpt("journalId", journal.journalId);
        journalJson.putOpt("title", journal.title);
        journalJson.putOpt("coverImgId", journal.coverImgId);
        journalJson.putOpt("coverImg", journal.coverImg);
        journalJson.putOpt("fromType", journal.fromType);
        journalJson.putOpt("serverVersion", journal.serverVersion);
        journalJson.putOpt("publishTime", journal.publishTime);
        journalJson.putOpt("lastUpdateTime", journal.lastUpdateTime);
        journalJson.putOpt("lookCount", journal.lookCount);
        journalJson.putOpt("journalState", journal.journalState);
        journalJson.putOpt("extension", journal.extension);
        journalJson.putOpt("flag", journal.flag);
        journalJson.putOpt("shareUrl", journal.shareUrl);
        journalJson.putOpt("picCount", journal.picCount);
        journalJson.putOpt("daysCount", journal.daysCount);
        journalJson.putOpt("label", journal.label);
        journalJson.putOpt("collectionCount", journal.collectionCount);
        journalJson.putOpt("commentCount", journal.commentCount);
        journalJson.putOpt("loveCount", journal.loveCount);
        journalJson.putOpt("journalType", journal.journalType);
        journalJson.putOpt("hasCollection", journal.hasCollection);
        journalJson.putOpt("isLoved", journal.isLoved);
        journalJson.putOpt("journalState", journal.journalState);
        journalJson.putOpt("districtId", journal.districtId);
        journalJson.putOpt("travelDayCount", journal.travelDayCount);
        journalJson.putOpt("travelTime", journal.travelTime);
        journalJson.putOpt("travelFriend", journal.travelFriend);
        journalJson.putOpt("averagePrice", journal.averagePrice);
        journalJson.putOpt("journalTag", journal.journalTag);

        // districtLocationList is always written, as an empty array when the list is null or
        // empty, so a round trip turns a null list into an empty one.
        JSONArray districtJsons = new JSONArray();
        if (journal.districtLocationList != null && journal.districtLocationList.size() > 0) {
            for (LocationItemModel districtItem : journal.districtLocationList) {
                JSONObject districtJson = new JSONObject();
                districtJson.putOpt("districtId", districtItem.districtId);
                districtJson.putOpt("districtName", districtItem.districtName);
                districtJsons.put(districtJson);
            }
        }
        journalJson.putOpt("districtLocationList", districtJsons);

        // authorModel is written only when present; when it is missing the parser leaves the field
        // as constructed.
        if (journal.authorModel != null) {
            JournalAuthorModel authorModel = journal.authorModel;
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("userId", authorModel.userId);
            jsonObject.putOpt("ctripUid", authorModel.ctripUid);
            jsonObject.putOpt("coverImg", authorModel.coverImg);
            jsonObject.putOpt("nickName", authorModel.nickName);
            jsonObject.putOpt("gsType", authorModel.gsType);
            journalJson.putOpt("authorModel", jsonObject);
        }

        JSONArray tagJsons = new JSONArray();
        // tagList and nodeList are iterated without a null check: each must be non-null, or this
        // throws NullPointerException. Empty lists write empty arrays.
        for (JournalTagModel tagItem : journal.tagList) {
            JSONObject tagJson = new JSONObject();
            tagJson.putOpt("tagId", tagItem.tagId);
            tagJson.putOpt("tagName", tagItem.tagName);
            tagJson.putOpt("tagColor", tagItem.tagColor);
            tagJsons.put(tagJson);
        }
        journalJson.putOpt("tagList", tagJsons);

        JSONArray nodeJsons = new JSONArray();
        // Each node is flattened: node, location and media values share one object, so keys such
        // as districtId, loveCount and isLoved here belong to the node, apart from the
        // journal-level keys of the same name.
        for (JournalNodeModel nodeItem : journal.nodeList) {
            JSONObject nodeJson = new JSONObject();
            nodeJson.putOpt("index", nodeItem.index);
            nodeJson.putOpt("nodeId", nodeItem.nodeId);
            nodeJson.putOpt("nodeType", nodeItem.nodeType);
            nodeJson.putOpt("textElement", nodeItem.textElement);
            nodeJson.putOpt("date", nodeItem.date);
            nodeJson.putOpt("poiId", nodeItem.locationElementModel.poiId);
            nodeJson.putOpt("poiNodeId", nodeItem.locationElementModel.poiNodeId);
            nodeJson.putOpt("poiType", nodeItem.locationElementModel.poiType);
            nodeJson.putOpt("isLocal", nodeItem.locationElementModel.isLocal);
            nodeJson.putOpt("districtId", nodeItem.locationElementModel.districtId);
            nodeJson.putOpt("districtName", nodeItem.locationElementModel.districtName);
            nodeJson.putOpt("cityId", nodeItem.locationElementModel.cityId);
            nodeJson.putOpt("address", nodeItem.locationElementModel.address);
            nodeJson.putOpt("relatedStatus", nodeItem.locationElementModel.relatedStatus);
            nodeJson.putOpt("resourceId", nodeItem.locationElementModel.resourceId);
            nodeJson.putOpt("poiName", nodeItem.locationElementModel.poiName);
            nodeJson.putOpt("latitude", nodeItem.locationElementModel.latitude);
            nodeJson.putOpt("longitude", nodeItem.locationElementModel.longitude);
            nodeJson.putOpt("isOversea", nodeItem.locationElementModel.isOversea);
            nodeJson.putOpt("hasTicket", nodeItem.locationElementModel.hasTicket);

            // Written as mediaId to match the key parseJournalDetail reads back into
            // mediaElementModel.id.
            nodeJson.putOpt("mediaId", nodeItem.mediaElementModel.id);
            nodeJson.putOpt("url", nodeItem.mediaElementModel.url);
            nodeJson.putOpt("bigUrl", nodeItem.mediaElementModel.bigUrl);
            nodeJson.putOpt("mediaWidth", nodeItem.mediaElementModel.mediaWidth);
            nodeJson.putOpt("mediaHeight", nodeItem.mediaElementModel.mediaHeight);
            nodeJson.putOpt("clientUniqueId", nodeItem.mediaElementModel.clientUniqueId);
            nodeJson.putOpt("attachAttribute", nodeItem.mediaElementModel.attachAttribute);
            nodeJson.putOpt("loveCount", nodeItem.mediaElementModel.loveCount);
            nodeJson.putOpt("isLoved", nodeItem.mediaElementModel.isLoved);

            nodeJsons.put(nodeJson);
        }
        journalJson.putOpt("editNodeList", nodeJsons);
        return journalJson.toString();
    }

    /**
     * The location from JSON text to locationItem object
     * [由json文本转成位置信息项]
     */
    public static LocationItemModel parseLocationItem(String locationJson) throws JSONException {
        // Reads a single flat location object. Unlike the node parse, hasTicket is neither read
        // here nor written by locationItemToJson, so it is not carried through this pair.
        JSONObject dataJson = new JSONObject(locationJson);
        LocationItemModel districtItem = new LocationItemModel();
        districtItem.poiId = dataJson.optInt("poiId");
        districtItem.poiNodeId = dataJson.optInt("poiNodeId");
        districtItem.poiType = dataJson.optInt("poiType");
        districtItem.districtId = dataJson.optInt("districtId");
        districtItem.districtName = dataJson.optString("districtName");
        districtItem.isLocal = dataJson.optBoolean("isLocal");
        districtItem.cityId = dataJson.optInt("cityId");
        districtItem.address = dataJson.optString("address");
        districtItem.relatedStatus = dataJson.optInt("relatedStatus");
        districtItem.resourceId = dataJson.optString("resourceId");
        districtItem.poiName = dataJson.optString("poiName");
        districtItem.latitude = dataJson.optString("latitude");
        districtItem.longitude = dataJson.optString("longitude");
        // The explicit false is the same default optBoolean uses for a missing key.
        districtItem.isOversea = dataJson.optBoolean("isOversea", false);
        return districtItem;
    }

    /**
     * The location item to JSON text [由位置信息项转成json文本]
     */
    public static String locationItemToJson(LocationItemModel districtItem) throws JSONException {
        // Mirror of parseLocationItem with the same keys; null strings are dropped by putOpt and
        // so read back as "".
        JSONObject districtJson = new JSONObject();

        districtJson.putOpt("poiId", districtItem.poiId);
        districtJson.putOpt("poiNodeId", districtItem.poiNodeId);
        districtJson.putOpt("poiType", districtItem.poiType);
        districtJson.putOpt("isLocal", districtItem.isLocal);
        districtJson.putOpt("districtId", districtItem.districtId);
        districtJson.putOpt("districtName", districtItem.districtName);
        districtJson.putOpt("cityId", districtItem.cityId);
        districtJson.putOpt("address", districtItem.address);
        districtJson.putOpt("relatedStatus", districtItem.relatedStatus);
        districtJson.putOpt("resourceId", districtItem.resourceId);
        districtJson.putOpt("poiName", districtItem.poiName);
        districtJson.putOpt("latitude", districtItem.latitude);
        districtJson.putOpt("longitude", districtItem.longitude);
        districtJson.putOpt("isOversea", districtItem.isOversea);
        return districtJson.toString();
    }

}
