/*
 * Handles the H5 action that opens the travel-writing flow. It makes sure a member is logged in
 * and runs a real-name check once per user ID. It then either reopens a saved draft, or fills the
 * shared GsTravelShootStorage singleton from the action parameters and launches the capture screen
 * over the Bus. Control runs from doAction to goToActivity to doWrite, and each step waits on a
 * callback when login or the real-name check must run first. A per-user flag kept in
 * GsTravelShootPreferencesUtil lets later calls skip the real-name check.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.library.utils.GsTsTransformUtil;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsPublishDraftInfo;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTravelShootStorage;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.util.GsTravelShootPreferencesUtil;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.User;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URLDecoder;
import java.util.Map;

public class ToWriteTravelAction implements ActionHolder {
    @Override
    public void doAction(final Activity activity, final Map<String, String> params) {
        // When no member is logged in, the flow resumes only if login returns RESULT_OK, so a
        // cancelled login ends it silently. The activity must be a FragmentActivity for the cast
        // to succeed.
        if (!CtripLoginManager.isMemberLogin()) {
            LoginHelper.startLogin((FragmentActivity) activity, new ActivityStarter.OnActivityResultCallback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (resultCode != Activity.RESULT_OK) return;
                    ToWriteTravelAction.this.goToActivity(activity, params);
                }
            });
        } else goToActivity(activity, params);
    }

    private void goToActivity(final Activity activity, final Map<String, String> params) {
        // The real-name check goes through the Bus. Its callback proceeds only on result code 0,
        // so any other result stops the flow without writing.
        if (shouldCheckRealName())
            Bus.callData(activity, "login/checkRealName",
                    new Object[]{new CtripLoginManager.CheckRealNameCallBack() {
                        public void onCheckResult(int resultCode, String id) {
                            if (resultCode != 0) return;
                            doWrite(activity, params);
                        }
                    },
                    false, true, true});
        else doWrite(activity, params);
    }

    private boolean shouldCheckRealName() {
        // Returns true when there is no user ID, or when the preference stored under that ID is
        // not the string "true", as on a user's first visit.
        return null == User.getUserID() || TextUtils.isEmpty(User.getUserID()) || !GsTravelShootPreferencesUtil.getInstance().getString(User.getUserID()).equals("true");
    }

    private void doWrite(Activity activity, Map<String, String> map) {
        // Records that this user passed, so shouldCheckRealName returns false for this user on
        // later calls.
        if (null != User.getUserID() && !TextUtils.isEmpty(User.getUserID()))
            GsTravelShootPreferencesUtil.getInstance().putString(User.getUserID(), "true");
        GsTravelShootStorage storage = GsTravelShootStorage.getInstance();
        // The storage is a shared singleton, so it is reset before filling to drop values left by
        // an earlier write.
        storage.reset();
        GsPublishDraftInfo draftInfo = getPublishObjectFile(activity);
        // A readable draft takes priority: it is handed to the draft screen and the parameters are
        // ignored.
        if (null != draftInfo) {
            Bus.callData(activity, "destination_story/draft", draftInfo);
            return;
        }
        // Each key is copied only when present, so absent keys keep the reset defaults. Any
        // exception stops the copying at that key and keeps the values already set, and the
        // capture screen is still opened afterwards.
        try {
            if (map.containsKey("contentText"))
                storage.setContentText(Uri.decode(map.get("contentText")));
            if (map.containsKey("districtId"))
                storage.setDistrictId(GsTsTransformUtil.parseLong(map.get("districtId"),
                    "toWriteTravelPage districtId is Null"));
            if (map.containsKey("poiType"))
                storage.setPoiType(GsTsTransformUtil.parseLong(map.get("poiType"), "toWriteTravelPage poiType is Null"));
            if (map.containsKey("poiId"))
                storage.setPoiId(GsTsTransformUtil.parseLong(map.get("poiId"), "toWriteTravelPage poiId is Null"));
            if (map.containsKey("poiName")) storage.setPoiName(Uri.decode(map.get("poiName")));
            if (map.containsKey("topicId"))
                storage.setTopicId(GsTsTransformUtil.parseLong(map.get("topicId"), "toWriteTravelPage topicId is Null"));
            if (map.containsKey("topicName"))
                storage.setTopicName(Uri.decode(map.get("topicName")));
            if (map.containsKey("activityId"))
                storage.setActivityId(GsTsTransformUtil.parseLong(map.get("activityId"), "toWriteTravelPage activityId is Null"));
            // Unlike Uri.decode, URLDecoder also turns '+' into a space.
            if (map.containsKey("topicImageUrl"))
                storage.setTopicImageUrl(URLDecoder.decode(map.get("topicImageUrl"), "UTF-8"));
            if (map.containsKey("businessId"))
                storage.setBusinessId(GsTsTransformUtil.parseLong(map.get("businessId"), "toWriteTravelPage businessId is Null"));
            if (map.containsKey("sourceId"))
                storage.setSourceId(GsTsTransformUtil.parseLong(map.get("sourceId"), "toWriteTravelPage sourceId is Null"));
            if (map.containsKey("sourceType"))
                storage.setSourceType(GsTsTransformUtil.parseLong(map.get("sourceType"), "toWriteTravelPage sourceType is Null"));
            if (map.containsKey("fromBusiness"))
                storage.setFromBusiness(Uri.decode(map.get("fromBusiness")));
            if (map.containsKey("isFromMap"))
                storage.setIsFromMap(GsTsTransformUtil.parseInteger(map.get("isFromMap"), "toWriteTravelPage isFromMap is Null"));
            if (map.containsKey("topicType"))
                storage.setTopicType(GsTsTransformUtil.parseInteger(map.get("topicType"), "toWriteTravelPage topicType is Null"));
        } catch (Exception ignored) {
        }
        // A missing mediaType or source is passed as an empty string.
        Bus.callData(activity, "destination_story/travelShot", map.containsKey("mediaType") ? map.get("mediaType") : ""
                , map.containsKey("source") ? map.get("source") : "");
    }

    /**
     * Deserializes a draft from the app-private file object.txt. A missing file, a read error or a
     * wrong type is caught and yields null, which doWrite treats as having no draft.
     */
    private GsPublishDraftInfo getPublishObjectFile(Context context) {
        GsPublishDraftInfo obj = null;
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            fileInputStream = context.openFileInput("object.txt");
            objectInputStream = new ObjectInputStream(fileInputStream);
            obj = (GsPublishDraftInfo) objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return obj;
    }
}
