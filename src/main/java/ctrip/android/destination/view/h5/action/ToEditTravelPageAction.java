/*
 * Fills the shared travel-shoot draft from route params and then opens the story editor for the
 * given article. The route needs a non-empty map containing articleId. After the real-name check
 * reports result 0, the draft singleton is reset, and each optional key present in the map is
 * copied into it before the editor opens.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.net.Uri;

import ctrip.android.bus.Bus;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTravelShootStorage;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.business.login.CtripLoginManager;

import java.net.URLDecoder;
import java.util.Map;

/**
 * 实名认证后，用传入参数填充游记草稿并打开编辑页
 */
public class ToEditTravelPageAction implements ActionHolder {
    @Override
    public void doAction(final Activity activity, final Map<String, String> map) {
        // A null or empty map ends the route silently; articleId is required because the editor is
        // opened with it.
        if(map == null || map.size() < 1){
            return;
        }
        if(!map.containsKey("articleId")){
            return;
        }
        // Parsed before the check starts, so a non-numeric articleId throws here and no check is
        // shown.
        final long articleId = Long.parseLong(map.get("articleId"));
        if(!map.containsKey("articleId")){
            return;
        }
        // 检查实名认证
        Bus.callData(activity, "login/checkRealName", new Object[]{new CtripLoginManager.CheckRealNameCallBack() {
            @Override
            public void onCheckResult(int i, String s) {
                if (i != 0) {
                    return;
                }
                GsTravelShootStorage travelShootStorage = GsTravelShootStorage.getInstance();
                // The reset comes first so values from an earlier draft do not carry into this one
                // when keys are absent.
                travelShootStorage.reset();
                // All fields share one try block: the first value that fails to parse stops the
                // copying and leaves later fields at their reset values, yet the editor still
                // opens.
                try{
                    if(map.containsKey("contentText")){
                        String contentText = Uri.decode((String)map.get("contentText"));
                        travelShootStorage.setContentText(contentText);
                    }
                    if(map.containsKey("districtId")){
                        travelShootStorage.setDistrictId(Long.parseLong((String)map.get("districtId")));
                    }
                    if(map.containsKey("poiType")){
                        travelShootStorage.setPoiType(Long.parseLong((String)map.get("poiType")));
                    }
                    if(map.containsKey("poiId")){
                        travelShootStorage.setPoiId(Long.parseLong((String)map.get("poiId")));
                    }
                    if(map.containsKey("poiName")){
                        travelShootStorage.setPoiName(Uri.decode((String)map.get("poiName")));
                    }
                    if(map.containsKey("topicId")){
                        travelShootStorage.setTopicId(Long.parseLong((String)map.get("topicId")));
                    }
                    if(map.containsKey("topicName")){
                        travelShootStorage.setTopicName(Uri.decode((String)map.get("topicName")));
                    }
                    if(map.containsKey("activityId")){
                        travelShootStorage.setActivityId(Long.parseLong((String)map.get("activityId")));
                    }
                    if(map.containsKey("topicImageUrl")){
                        // The image URL goes through URLDecoder, which also turns plus signs into
                        // spaces, unlike the Uri.decode used for the text fields.
                        travelShootStorage.setTopicImageUrl(URLDecoder.decode((String)map.get("topicImageUrl"),"UTF-8"));
                    }
                    if(map.containsKey("businessId")){
                        travelShootStorage.setBusinessId(Long.parseLong((String)map.get("businessId")));
                    }
                    if(map.containsKey("sourceId")){
                        travelShootStorage.setSourceId(Long.parseLong((String)map.get("sourceId")));
                    }
                    if(map.containsKey("sourceType")){
                        travelShootStorage.setSourceType(Long.parseLong((String)map.get("sourceType")));
                    }
                    if(map.containsKey("fromBusiness")){
                        travelShootStorage.setFromBusiness(Uri.decode((String)map.get("fromBusiness")));
                    }
                    if(map.containsKey("topicType")){
                        // topicType is the only field parsed as int; the other numeric fields are
                        // parsed as long.
                        travelShootStorage.setTopicType(Integer.parseInt((String)map.get("topicType")));
                    }
                }catch (Exception e){}
                Bus.callData(activity, "destination_story/editStory", new Object[]{articleId});
            }
        }, false, true, true});
    }
}
