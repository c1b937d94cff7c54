/*
 * Static helpers for the destination home page, most of them small stores kept in shared
 * preferences through PreferencesHelper. The stores are a recent-city history capped at four, a
 * list of restricted order IDs, a district-to-message-ID table and two timestamps that decide when
 * the brand tip shows. Each store is read fresh on every call and written back whole, so the class
 * itself holds no state. The other helpers keep nothing: they highlight an order number, filter
 * history cities against related destinations, forward footprint jumps and read a bitmap pixel.
 */
package ctrip.android.destination.view.gshome.mvp.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.gshome.footprints.FootPrintManager;
import ctrip.android.destination.view.gshome.footprints.FootPrintModel;
import ctrip.android.destination.view.gshome.footprints.FootPrintType;
import ctrip.android.destination.view.gshome.mvp.submodels.RelativeModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuxiliayUtils {
    /**
     * Used as the log tag by the message-ID methods.
     */
    public static  final  String TAG = AuxiliayUtils.class.getCanonicalName();
    /**
     * add a successful city record
     * @param cm cityModel
     */
    public static void addOneHistoryCity(CityModel cm) {
        //get stored history cities
        List<CityModel> list = PreferencesHelper.getInstance(CtripBaseApplication.getInstance())
                .getList("GS_HISTORY_CITY_LIST",CityModel.class);
        if(list==null) {
            list = new ArrayList<>();
        }

        //see if it is duplicated or not,if yes, return
        for(CityModel model : list) {
            // Matching uses districtID only. A city that is already stored is not moved or logged
            // again, so the order reflects the first visit.
            if(model.districtID==cm.districtID) {
                return;
            }
        }

        //add to prefs
        Map<String,Object> map = new HashMap<>();
        map.put("c_nowcity",cm.cityName);
        TraceUtil.write("c_nowcity",map);
        // Keeps at most four cities, newest last. With [A,B,C,D] stored and E added, the loop
        // gives [B,C,D,D], remove(3) gives [B,C,D], and appending E gives [B,C,D,E].
        if(list.size()>=4) {
            for(int i=0;i<3;i++) {
                list.set(i,list.get(i+1));
            }
            list.remove(3);
            list.add(cm);
        } else {
            list.add(cm);
        }
        List<CityModel> finalHistoryCities = list;
        // The write runs on a new thread, so a read made right after this call is not guaranteed
        // to see the new list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).putList("GS_HISTORY_CITY_LIST", finalHistoryCities);
            }
        }).start();
    }

    /**
     * get prefs city list
     * @return
     */
    public static ArrayList<CityModel> getHistoryCities() {
        // Copies the stored cities into a new list, so callers can change the result without
        // touching what getList returned. A missing list gives an empty result.
        ArrayList<CityModel> cms=new ArrayList<>();
        // Like addOneHistoryCity, this treats a missing list as empty.
        List<CityModel> list = PreferencesHelper.getInstance(CtripBaseApplication.getInstance())
                .getList("GS_HISTORY_CITY_LIST", CityModel.class);
        if(list==null) {
            return cms;
        }
        for(CityModel cm:list) {
            cms.add(cm);
        }
        return cms;
    }
    /**
     * get prefs city list in string format
     * @return
     */
    public static String getHistoryCitiesString() {
        StringBuilder stringBuilder=new StringBuilder("");
        List<CityModel> list = PreferencesHelper.getInstance(CtripBaseApplication.getInstance())
                .getList("GS_HISTORY_CITY_LIST", CityModel.class);
        if(list==null) {
            return stringBuilder.toString();
        }
        for(CityModel cm:list) {
            // Every ID is followed by a semicolon, so cities 12 and 34 give "12;34;". No stored
            // list gives an empty string.
            stringBuilder.append(cm.districtID).append(';');
        }

        return stringBuilder.toString();
    }




    /**
     * add an OrderID to the restricted list
     */
    public static void addOneRestrictedId(int orderId) {
        // Stored as a JSON array of ints. The ID is appended with no duplicate check, so calling
        // twice with one ID stores it twice.
        PreferencesHelper helper = PreferencesHelper
                .getInstance(CtripBaseApplication.getInstance());
        String listJson = helper
                .getString("RESTRICTED_ORDER_ID_LIST");
        List<Integer> list = new ArrayList<>();
        if (!TextUtils.isEmpty(listJson)) {
            list = JSON.parseArray(listJson, Integer.class);
        }

        list.add(orderId);
        helper.putString("RESTRICTED_ORDER_ID_LIST",
                JSON.toJSONString(list));
    }

    /**
     * see if can restrict specified orderID
     * @param orderId
     */
    public static boolean containsSpecifiedRestrictedId(int orderId) {
        PreferencesHelper helper = PreferencesHelper
                .getInstance(CtripBaseApplication.getInstance());
        String listJson = helper
                .getString("RESTRICTED_ORDER_ID_LIST");
        List<Integer> list = new ArrayList<>();
        if (!TextUtils.isEmpty(listJson)) {
            list = JSON.parseArray(listJson, Integer.class);
        }

        // The int is boxed to Integer, so contains compares by value. An unset or empty stored
        // string gives false.
        return list.contains(orderId);
    }

    /**
     * 获取前五个字符颜色不同的字符串
     * @param orderNo
     * @return
     */
    public static SpannableStringBuilder getHighlightfulSpannableFromZeroToFour(String orderNo) {
        SpannableStringBuilder builder = new SpannableStringBuilder(orderNo);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // orderNo must have at least five characters, because setSpan rejects an end past the text
        // length.
        builder.setSpan(redSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * remove the repeated  data and data containing current district
     * @param models
     * @param cms
     * @param currentDistrictId
     * @return the cities left, as related destinations
     */
    public static ArrayList<RelativeModel> removeDuplicates(List<RelativeModel> models
            ,ArrayList<CityModel> cms,int currentDistrictId) {
        // Keeps the order of cms. A city is dropped if its districtID is already among models or
        // equals currentDistrictId. Repeats inside cms itself are kept.
        ArrayList<RelativeModel> clone=new ArrayList<>();
        //remove the ones in relatives
        for(CityModel cm:cms) {
            if(!contains(models,cm.districtID)&&cm.districtID!=currentDistrictId) {
                //放到新的里面去
                clone.add(new RelativeModel(cm.cityName, cm.districtID));
            }
        }

        return clone;
    }

    public static boolean contains(List<RelativeModel> relativeModels,int districtId) {
        for(RelativeModel model:relativeModels) {
            if(model.getDistrictID()==districtId) {
                return true;
            }
        }
        return false;
    }

    /**
     * brand layer should be displayed if 3 days or 7 days has passed after being logged
     * @return
     */
    public static boolean isBrandTipShouldBeDisplayed() {
        long threeDay=0;
        long sevenDay=0;

        PreferencesHelper helper= PreferencesHelper
                .getInstance(CtripBaseApplication.getInstance());
        // Both values are epoch-millisecond timestamps written by logBrandTipThreeDay and
        // logBrandTipSevenDay. A value of 0 means it was never written.
        threeDay=helper.getLong("ifToGsHome",0L);
        sevenDay=helper.getLong("ifToGsHomeClick",0L);
        //两个时间都还没记录时，直接显示
        if(threeDay==0&&sevenDay==0) {
            return true;
        }

        Log.d("ifToGsHome",String.valueOf(threeDay));
        Log.d("ifToGsHomeClick",String.valueOf(sevenDay));
        //看对应时间距离当前时间大于多久
        long logTime=sevenDay>0?(sevenDay+7*24*3600*1000):(threeDay>0?(threeDay+3*24*3600*1000):0);
        if(logTime<System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    /**
     * log the 3 days
     */
    public static void logBrandTipThreeDay() {
        PreferencesHelper helper= PreferencesHelper
                .getInstance(CtripBaseApplication.getInstance());
        helper.putLong("ifToGsHome", System.currentTimeMillis());
    }
    /**
     * log the 7 days
     */
    public static void logBrandTipSevenDay() {
        PreferencesHelper helper= PreferencesHelper
                .getInstance(CtripBaseApplication.getInstance());
        helper.putLong("ifToGsHomeClick", System.currentTimeMillis());
    }

    /**
     * handle footprint manager jump
     * @param args
     */
    public static void handleJump(Object... args) {
        // Expects exactly an Integer footprint type code followed by three Strings. Any other
        // count of arguments does nothing, and wrong types throw ClassCastException.
        if(args.length==4) {
            FootPrintType fpe=FootPrintModel.parseFootPrintType((Integer)args[0]);
            FootPrintManager.getInstance().addFootPrint(fpe,(String)args[1],(String)args[2],(String)args[3],null);
        }
    }

    /**
     * log the messageid for district id
     * @param districtId
     * @param messageId
     */
    public static void changeMessageId(double districtId,double messageId) {
        PreferencesHelper helper= PreferencesHelper
                .getInstance(CtripBaseApplication.getInstance());
        //读
        String end=helper.getString("GS_MESSAGE_ID_LIST");
        List<Double> list;
        if(TextUtils.isEmpty(end)) {
            list=new ArrayList<>();
            list.add(districtId);
            list.add(messageId);
        } else {
            boolean flag=false;
            list=JSON.parseArray(end,Double.class);
            //如果是奇数，那么，直接返回吧
            if(list.size()%2==1) {
                return;
            } else {
                // Every pair whose district matches has its message ID replaced; the Double is
                // unboxed for the comparison. With [2,10] stored, (2,11) gives [2,11] and (5,7)
                // gives [2,10,5,7].
                for(int i=0;i<list.size();i+=2) {
                    if(list.get(i)==districtId) {
                        //前为districtId,后为messageId
                        list.set(i+1,messageId);
                        flag=true;
                    }
                }

                if(!flag) {
                    list.add(districtId);
                    list.add(messageId);
                }
            }
        }

        helper.putString("GS_MESSAGE_ID_LIST",JSON.toJSONString(list));
        Log.d(TAG,"save messageId -> "+messageId);
    }

    /**
     * get messageID
     * @param districtId
     * @return
     */
    public static double getMessageIdByDistrictId(double districtId) {
        PreferencesHelper helper= PreferencesHelper
                .getInstance(CtripBaseApplication.getInstance());
        String end=helper.getString("GS_MESSAGE_ID_LIST");
        if(TextUtils.isEmpty(end)) {
            Log.d(TAG,"get messageId -> 0");
            return 0;
        }

        Log.d(TAG,"get messageId -> 0");
        // Uses the same pair layout as changeMessageId. An unset value, an odd length or no
        // matching district all return 0.
        List<Double> list=JSON.parseArray(end,Double.class);
        //如果是奇数，那么，直接返回吧
        if(list.size()%2==1) {
            return 0;
        } else {
            //寻找指定的districtId
            for (int i = 0; i < list.size(); i+=2) {
                if(list.get(i)==districtId) {
                    return list.get(i+1);
                }
            }
        }
        return 0;
    }

    /**
     * The colour of the picture's bottom-left pixel, where the cover's gradient mask starts.
     */
    public static int getPixColor(Bitmap bitmap) {
        return bitmap.getPixel(0, bitmap.getHeight() - 1);
    }
}
