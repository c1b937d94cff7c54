package ctrip.android.destination.view.h5;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.help.PreferencesHelperForH5;
import ctrip.android.destination.view.comment.models.GSCommentModel;
import ctrip.android.destination.view.travels.helper.TrNoteSharedPreferencesHelper;
import ctrip.android.destination.view.util.GSNetworkStateChecker;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.core.util.ChatUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.bus.Bus;
import ctrip.business.comm.HostPinger;
import ctrip.foundation.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5工作类
 *
 */
public class H5DestinationBusinessJob extends H5BusinessJob {
    public static final String GET_GS_TRAVEL_NOTE_READING_TYPE = "9001";//获取阅读游记类型
    public static final String SET_GS_TRAVEL_NOTE_READING_TYPE = "9000";//设置阅读游记类型
    private static final String GS_GET_HOME_CITY = "80000";
    public static final String GS_H5_Prefernces = "801001";//H5存取本地信息
    public static final String GS_COMMENT_DETAIL = "80009";//c代点评分
    public static final String GS_WIKI_LOCAL = "80008";//wiki攻略地传值
    public static final String GS_WIKI_UPDATA = "80010";//wiki攻略地目的地是否更新
    private static final String GS_GET_USER_UNREAD_MESSAGE_COUNT = "60000";
    private static final String GS_GET_TOTAL_UNREAD_MESSAGE_COUNT = "60001";
    private static final String RESIDENT_CITY = "GS_HOME_RESIDENT_CITY";

    @Override
    public void doBusinessJob(String jobCode, H5Fragment h5Fragment, JSONObject jsonObject,
        BusinessResultListener businessResultListener) {
        if (GS_GET_HOME_CITY.equals(jobCode)) {
            getGSHomeCity(businessResultListener);
        } else if (GS_GET_USER_UNREAD_MESSAGE_COUNT.equals(jobCode)) {
            getUserUnreadMessageCount(jsonObject, businessResultListener);
        } else if (GS_GET_TOTAL_UNREAD_MESSAGE_COUNT.equals(jobCode)) {
            getTotalUnreadMessageCount(jsonObject, businessResultListener);
        } else if (SET_GS_TRAVEL_NOTE_READING_TYPE.equals(jobCode)) {//设置阅读游记的类型
            setGsTravelNoteReadingType(jsonObject, businessResultListener);
        } else if (GET_GS_TRAVEL_NOTE_READING_TYPE.equals(jobCode)) {//获取阅读游记的类型
            getGsTravelNoteReadingType(businessResultListener);
        }else if (GS_WIKI_LOCAL.equals(jobCode)){//wiki攻略地传值
            getstrategyid(jsonObject,businessResultListener);
        }else if (GS_COMMENT_DETAIL.equals(jobCode)){//poi 点评分数
            getCommentScoreByPoiId(jsonObject,businessResultListener);
        }else if (GS_WIKI_UPDATA.equals(jobCode)){//wiki攻略地是否更新
            getIsWikiHasUpdata(jsonObject,businessResultListener);
        }else if (GS_H5_Prefernces.equals(jobCode)){//H5存取本地信息
            opertionPrefernce(jsonObject,businessResultListener);
        }
    }

    /**
     * H5存取本地信息
     * @param jsonObject
     * @param businessResultListener
     */
    private void opertionPrefernce(JSONObject jsonObject, BusinessResultListener businessResultListener) {
        try {
            int type = jsonObject.getInt("type");
            String key = jsonObject.getString("key");
            String context = jsonObject.getString("context");
            int expriy = jsonObject.getInt("expiry");

            //设置本地信息
            if (type == 0) {
                PreferencesHelperForH5.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).putString(key, context);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("status", 200);//通知js成功设置
                businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, jsonObject1, null);
            } else if (type == 1) {//获取本地信息
                String string = PreferencesHelperForH5.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).getString(key);
                JSONObject jsonObject1 = new JSONObject();
                if (string != null&&!string.equals("")) {
                    jsonObject1.put("status", 200);//通知js成功获取
                    jsonObject1.put("context", string);
                } else {
                    jsonObject1.put("status", 404);//通知js未获取到
                    jsonObject1.put("context", "");
                }
                businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, jsonObject1, null);
            } else {
                businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Faild, null, "TPYE_ERROR");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Faild, null, "ANY_ERROR");
        }
    }

    /**
     * wiki攻略地是否更新
     * @param jsonObject
     * @param businessResultListener
     */
    private void getIsWikiHasUpdata(JSONObject jsonObject, BusinessResultListener businessResultListener) {

        JSONObject jsonObject1 = new JSONObject();
        try {
            int hasNewPocket = PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).getInt("hasNewPocket", 0);
            jsonObject1.put("hasNewPocket", hasNewPocket);
            businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, jsonObject1, null);
        } catch (JSONException e) {
            e.printStackTrace();
            businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Faild, null, "NO_UPDATA");
        }

    }

    private void getCommentScoreByPoiId(JSONObject jsonObject, BusinessResultListener businessResultListener) {
        try {
            int poiId = jsonObject.getInt("poiId");
            int type = jsonObject.getInt("poiType");
            Iterable<GSCommentModel> commentModelList = GSCommentModel.getExistedComments();
            GSCommentModel commentModel = null;
            for (GSCommentModel model : commentModelList) {
                if (model.getPoiID() == poiId && model.getPoiType() == type) {
                    commentModel = model;
                    break;
                }
            }
            if (commentModel != null) {
                JSONObject jsonObject1 = new JSONObject(commentModel.toString());
                businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, jsonObject1, null);
            } else {
                businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Faild, null, "NO_SCORE_FOUND");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Faild, null, "NO_SCORE_FOUND");
        }
    }

    //wiki攻略地传值
    private void getstrategyid(JSONObject jsonObject, BusinessResultListener businessResultListener) {
        // pockets 缺失或不是数组时按空数组处理
        JSONArray jsonArrayPackets = new JSONArray();
        try {
            jsonArrayPackets = jsonObject.getJSONArray("pockets");
        } catch (Exception e) {

        }
        if (jsonArrayPackets.length() == 0) {
            businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Faild, null, "UID_NOT_EXIST");
            return;
        }
        Bundle bundle = new Bundle();
        Object object = Bus.callData(CtripBaseApplication.getInstance().getBaseContext(), "destination/h5paremeters", bundle, jsonArrayPackets);
        JSONObject jsonObject1 = new JSONObject();
        if (object != null) {
            jsonObject1 = (JSONObject) object;
        }
        businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, jsonObject1, null);
    }

    private void getGSHomeCity(BusinessResultListener businessResultListener) {
        // 1.初始化对象
        SharedPreferences sharedPreferences = PreferencesHelper.getSharedPreferences();
        // 2.通知页面上的JS代码
        businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, getObject(sharedPreferences, RESIDENT_CITY), null);
    }

    private void getUserUnreadMessageCount(JSONObject jsonObject, BusinessResultListener businessResultListener) {
        String uid = null;
        try {
            uid = jsonObject.getString("uid");
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(uid)) {
            businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Faild, null, "UID_NOT_EXIST");
            return;
        } else {
            int count = ChatUtil.getUnreadMessageCountByUser(uid);
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1 = new JSONObject();
                jsonObject1.put("name", "userUnreadCount");
                jsonObject1.put("uid", uid);
                jsonObject1.put("count", count);
            } catch (Exception e) {

            }
            businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, jsonObject1, null);
        }
    }
    private void getTotalUnreadMessageCount(JSONObject jsonObject, BusinessResultListener businessResultListener) {
        int count = ChatUtil.getUnreadMessageTotalCount();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1 = new JSONObject();
            jsonObject1.put("name", "totalUnreadCount");
            jsonObject1.put("count", count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, jsonObject1, null);
    }

    private JSONObject getObject(SharedPreferences sharedPreferences,String name) {
        String value = sharedPreferences.getString(name,null);
        JSONObject result = new JSONObject();
        if (!StringUtil.emptyOrNull(value)) {
            try {
                result = new JSONObject(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private void setGsTravelNoteReadingType(JSONObject jsonObject, BusinessResultListener businessResultListener) {

        try {
            int tag = jsonObject.getInt("tag");
            TrNoteSharedPreferencesHelper.saveReadingType(tag);
            TrNoteSharedPreferencesHelper.saveTimestamp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getGsTravelNoteReadingType(final BusinessResultListener businessResultListener) {
        long timestamp = TrNoteSharedPreferencesHelper.getTimestamp();
        long currTimestamp = System.currentTimeMillis();
        int currHour = (int) ((currTimestamp - timestamp) / (1000 * 60 * 60));
        if (currHour <= 12 && timestamp != 0) {
            doBusiness(businessResultListener, TrNoteSharedPreferencesHelper.getReadingType(), 1);
        } else {
            if ("2G".equals(GSNetworkStateChecker.getNetworkTypeName())) {
                doBusiness(businessResultListener, TrNoteSharedPreferencesHelper.getReadingType(), 2);
                return;
            }
            GSNetworkStateChecker.testNetWorkPing("m.ctrip.com", new HostPinger.HostPingFinishedListener() {
                @Override
                public void onHostPingFinished(String bindHost, float average) {
                    int tipsFlag = -1;
                    if (average > 0 && average < 200) {
                        tipsFlag = 1;
                    } else if (average > 200 && average < 500) {
                        tipsFlag = 3;
                    } else if (average > 500) {
                        tipsFlag = 2;
                    }
                    doBusiness(businessResultListener, TrNoteSharedPreferencesHelper.getReadingType(), tipsFlag);
                }
            });
        }
    }

    private void doBusiness(BusinessResultListener businessResultListener, int resultType, int tipsFlag) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("tag", resultType);
            jsonObject.put("tipsFlag", tipsFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, jsonObject, null);
    }
}
