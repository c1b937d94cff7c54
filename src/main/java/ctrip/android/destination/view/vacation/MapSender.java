/*
 * Posts a city id, coordinates and a search radius to the "index_map" URL. It turns the JSON reply
 * into a list of MapInfo for a CallBackObject. buildRequest makes the body, and requestNearbyUsers
 * sends it with a 20000 ms timeout. parseResponse then reads the UserCoordinatesList array.
 */
package ctrip.android.destination.view.vacation;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.business.commhttpclient.CtripHTTPCallback;
import ctrip.business.commhttpclient.CtripHTTPClient;
import ctrip.foundation.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapSender extends BaseSend {

    /**
     * Both constructors overwrite this default.
     */
    int destCityId = 2;

    float radius = 5000;// 定位范围
    double latitude;
    double longitude;

    /**
     * Latitude and longitude stay 0.0 here, and radius stays 5000.
     */
    public MapSender() {
        super();

        // 城市id获取
        destCityId = CityModelHelper.getCahcheLocationCity().cityID;

    }

    public MapSender(int destCityId, float radius, double latitude, double longitude) {

        this.destCityId = destCityId;
        this.radius = radius;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * 构建请求参数
     */
    private String buildRequest() {
        JSONObject object = new JSONObject();
        try {

            object.put("head", ctrip.business.commhttpclient.CtripHTTPClient.buildRequestHead(null));

            // The coordinates go out as strings by concatenation, so 31.23 becomes "31.23", while
            // DestCityId and Radius stay numeric.
            String latitudeStr = "" + latitude;
            String longitudeStr = "" + longitude;

            object.put("DestCityId", destCityId);// 目的城市id
            object.put("Longitude", longitudeStr);// 经度
            object.put("Latitude", latitudeStr);// 纬度
            object.put("Radius", radius);// 定位范围

        } catch (Exception ex) {
            // If a put fails, the body still returns with whatever keys were added before the
            // failure.
            ex.printStackTrace();
        }
        return object.toString();
    }


    /**
     * 解析数据
     */
    public ArrayList<MapInfo> parseResponse(String result) {
        // Any error ends parsing and returns the items read so far. A missing array gives an empty
        // list, and a bad third element keeps the first two.
        ArrayList<MapInfo> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(result);
            JSONArray detailListArr = obj.getJSONArray("UserCoordinatesList");

            for (int i = 0; i < detailListArr.length(); i++) {

                JSONObject jsonObject = detailListArr.getJSONObject(i);

                MapInfo item = new MapInfo();
                // getString and getInt throw when a key is absent or of the wrong type, which
                // triggers the catch below.
                item.setUid(jsonObject.getString("Uid"));
                item.setLongitude(jsonObject.getString("Longitude"));
                item.setLatitude(jsonObject.getString("Latitude"));
                item.setSex(jsonObject.getInt("Sex"));
                list.add(item);
            }

        } catch (Exception ex) {
            LogUtil.e("HSQ_MapSender", "parseResponseData()中，解析失败---->" + ex.toString());
        }
        return list;
    }


    /**
     * 请求
     */
    public void requestNearbyUsers(final CallBackObject callback) {
        String url = RequestConfig.getInstance().getUrl("index_map");

        CtripHTTPClient client = CtripHTTPClient.getNewClient();

        client.asyncPostWithTimeout(url, buildRequest(), new CtripHTTPCallback() {
            @Override
            public void onResponse(Response response) throws IOException {

                // The whole body is read and decoded as UTF-8. An IOException here leaves
                // onResponse before the try, so no callback is made.
                byte[] obj = response.body().bytes();
                String requestResult = new String(obj, "utf-8");
                try {
                    // parseResponse catches its own exceptions and never returns null. So this
                    // path reports true, even with an empty list.
                    ArrayList<MapInfo> dataMap = parseResponse(requestResult);
                    if (callback != null && dataMap != null) {

                        callback.onResult(true, dataMap);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onResult(false, null);
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Request request, IOException e) {
                if (callback != null) {
                    // A network failure or timeout reports false with a null result.
                    callback.onResult(false, null);
                }
            }
        }, 20000);
    }


}
