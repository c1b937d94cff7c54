/*
 * Turns a parameter map into a map screen opened through GSMapEntrance, choosing one of three
 * paths from the "from" value. "dest_travel_before" and "dest_traveling" send a POI search and
 * open its results. "financeDepartment" fetches one POI by id and opens it alone. Any other value
 * builds a single GlobalPoiEntity straight from the parameters. The network paths share the
 * loading-fragment stack, cancelFlag and fActivity: doAction sets fActivity, and showProcessView
 * and the callbacks read it. Any exception in doAction, such as a bad number, is caught and
 * printed, and no map opens.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiSearchForMapResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.PoiInfoFetchResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiSearchForMapItemModel;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.globalmap.GSMapEntrance;
import ctrip.android.destination.view.poi.list.globalmap.GlobalPoiEntity;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Pattern;

public class MapDetailAction implements ActionHolder {

    /**
     * Loading fragments this instance has shown. showProcessView pushes onto it; removeProcessView
     * dismisses and pops the top one.
     */
    private Stack<CtripProcessDialogFragment> mProcessDialogFragments = new Stack<CtripProcessDialogFragment>();
    /**
     * Set by doAction and read by showProcessView and both callbacks, so it must be set before
     * either goToMap runs.
     */
    FragmentActivity fActivity;

    /**
     * Shows a loading view, sends the map search, and opens the map with every item of the first
     * result group. The sender receives longitude before latitude, then the keyword, a fixed 0 and
     * an empty string, then the district and the two from values.
     */
    public void goToMap(int searchType, String str_lat, String str_lon, String keyword, int districtId,String from,String from1,boolean isOversea){
        // Cleared for each request, so a cancel from an earlier request does not drop this result.
        cancelFlag = false;
        // Back does not cancel the request, but the view can be closed. Its dismiss listener sets
        // cancelFlag, so a later success is ignored.
        showProcessView(false, "", true, false, "地图加载中", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFlag = true;
            }
        });
        ModuleManager.getTtdSender().sendDistrictPoiSearchForMapRequest(new DataEvent<DistrictPoiSearchForMapResponse>() {
            @Override
            public void onSuccess(final DistrictPoiSearchForMapResponse response) {
                if (!cancelFlag) {
                    removeProcessView();
                    ArrayList<GlobalPoiEntity> poiList = new ArrayList<GlobalPoiEntity>();
                    // Only the first result group is read. With no groups, the map still opens
                    // with an empty list.
                    if (response.resultList.size() > 0) {
                        List<DistrictPoiSearchForMapItemModel> entityList = response.resultList.get(0).itemList;
                        for (DistrictPoiSearchForMapItemModel model : entityList) {
                            poiList.add(GlobalPoiEntity.parse(model));
                        }
                    }
                    // Example: searchType 1 gives the source "dest_traveling", and any other value
                    // gives "dest_travel_before". The third argument is the inverse of isOversea.
                    GSMapEntrance.goTo(fActivity, poiList, !isOversea, districtId, false, searchType == 1 ? "dest_traveling" : "dest_travel_before", false, false, PoiType.parsePoiType(0));
                }
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                removeProcessView();
                Toast.makeText(fActivity, "地图加载失败", Toast.LENGTH_SHORT).show();
            }
        }, searchType, str_lon, str_lat, keyword, 0, "", districtId, from,from1);
    }

    /**
     * Shared by both goToMap versions. It is reset when a request starts, set by the loading
     * view's dismiss listener, and checked only in onSuccess.
     */
    boolean cancelFlag;

    /**
     * Fetches one POI by id and opens the map on that POI alone, using the caller's cover image.
     */
    private void goToMap(int id, final String covImgUrl) {
        cancelFlag = false;
        showProcessView(false, "", true, false, "地图加载中", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFlag = true;
            }
        });
        ModuleManager.getTtdSender().getPoiInfobyId(new DataEvent<PoiInfoFetchResponse>() {
            @Override
            public void onSuccess(final PoiInfoFetchResponse response) {
                // A cancelled request stops here, because the user has already closed the loading
                // view.
                if (cancelFlag || response == null) return;
                removeProcessView();
                ArrayList<GlobalPoiEntity> poiList = new ArrayList<GlobalPoiEntity>();
                // lat and lon are parsed as doubles. A malformed value shows the failure toast,
                // after the loading view has already been removed.
                double lat;
                double lon;
                try {
                    lat = Double.parseDouble(response.lat);
                    lon = Double.parseDouble(response.lon);
                } catch (Exception e) {
                    Toast.makeText(fActivity, "地图加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Id and name come from the response, and the coordinates from the parsing above.
                // The other numeric fields are zero, and the type is parsePoiType(0).
                GlobalPoiEntity poiItem = new GlobalPoiEntity(response.globalPoiId, response.cName, PoiType.parsePoiType(0)
                        , 0, 0, 0, "",  covImgUrl, false, true, false
                        , lat, lon, 0, 0);
                poiItem.setUnClickable(true);
                poiList.add(poiItem);
                // The POI id goes in the argument that the other calls fill with a district id.
                // The source is fixed to "financeDepartment".
                GSMapEntrance.goTo(fActivity, poiList, false, id, true, "financeDepartment", false, false, PoiType.parsePoiType(0));
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                removeProcessView();
                Toast.makeText(fActivity, "地图加载失败", Toast.LENGTH_SHORT).show();
            }
        }, id);
    }

    @Override
    public void doAction(final Activity context, Map<String, String> param) {
        try {
            int type = 0;
            // A context that is not a FragmentActivity throws here, and the outer catch ends the
            // action.
            fActivity = (FragmentActivity) context;
            GlobalPoiEntity entity = new GlobalPoiEntity();

            if (param.containsKey("from")) {
                String from = param.get("from");
                if (from.equals("dest_travel_before") || from.equals("dest_traveling")) {
                    // searchType and districtId must hold integers and isInChina must be present,
                    // or the action ends in the catch. "distance" is passed as the keyword, and
                    // userLat and userLon as the two from values.
                    goToMap(Integer.parseInt(param.get("searchType")),
                            param.get("latitude"),
                            param.get("longitude"),
                            param.get("distance"),
                            Integer.parseInt(param.get("districtId")),
                            param.get("userLat"),
                            param.get("userLon"),
                            param.get("isInChina").equals("true")?true:false
                            );

                    return;
                } else if (from.equals("financeDepartment")) {
                    // The lowercase poiid key wins over poiId. Example: {poiId=5} gives 5,
                    // {poiId=5, poiid=7} gives 7, and neither key gives 0.
                    int id = param.containsKey("poiId") ? Integer.parseInt(param.get("poiId")) : 0;
                    int poiid = param.containsKey("poiid") ? Integer.parseInt(param.get("poiid")) : id;
                    goToMap(poiid, param.containsKey("covImgUrl") ? param.get("covImgUrl") : "");
                    return;
                }
            }
            // The generic path starts here: each key that is present fills one field of the
            // entity.
            if (param.containsKey("type")) {
                type = StringUtil.toInt(param.get("type"));
            }
            // Each coordinate is parsed in its own try, so a bad value only leaves that one field
            // unset.
            if (param.containsKey("lat")) {
                try {
                    entity.setMarsLat(Double.parseDouble(param.get("lat")));
                } catch (Exception e) {

                }
            }

            if (param.containsKey("lon")) {
                try {
                    entity.setMarsLon(Double.parseDouble(param.get("lon")));
                } catch (Exception e) {

                }
            }

            if (param.containsKey("glat")) {
                try {
                    entity.setGoogleLat(Double.parseDouble(param.get("glat")));
                } catch (Exception e) {

                }
            }

            if (param.containsKey("glon")) {
                try {
                    entity.setGoogleLon(Double.parseDouble(param.get("glon")));
                } catch (Exception e) {

                }
            }

            if (param.containsKey("poiName")) {
                entity.setItemName(param.get("poiName"));
            }
            if (param.containsKey("isChina")) {
                entity.setInChina(StringUtil.toInt(param.get("isChina"), 1) == 1);
            }

            if (param.containsKey("isOversea")) {
                entity.setOversea(StringUtil.toInt(param.get("isOversea"), 1) == 1);
            }

            // The type set here is replaced at the end by subPoiType, but poiType's number still
            // picks the subtype below.
            int poiType = 0;
            if (param.containsKey("poiType")) {
                poiType = StringUtil.toInt(param.get("poiType"));
                entity.setPoiType(PoiType.parsePoiType(poiType));
            }
            if (param.containsKey("poiId")) {
                entity.setItemID(StringUtil.toInt(param.get("poiId"), 0));
            }

            // The score can be set three times: commentScore, then score, then commentScore again,
            // so commentScore wins. Example: score=4.0 and commentScore=4.5 give 4.5. An
            // unparsable value ends the action.
            if (param.containsKey("commentScore")) {
                entity.setScore(Float.parseFloat(param.get("commentScore")));
            }

            if (param.containsKey("price")) {
                String price = "";
                // Only type 3 formats the price. Example: "120" gives "人均￥120.0" because the
                // parsed double is appended, and "0" gives an empty price. Other types keep the
                // raw text.
                if (type == 3) {
                    if (param.containsKey("price")) {
                        double priceDouble = 0;
                        // A null or empty price fails the check and is used raw.
                        if (param.get("price") != null && !param.get("price").isEmpty() && isNumeric(param.get("price"))) {
                            priceDouble = Double.parseDouble(param.get("price"));
                            if (priceDouble == 0) {
                                price = "";
                            } else {
                                price = "人均￥" + (Double.parseDouble(param.get("price")));
                            }
                        } else {
                            price = param.get("price");
                        }
                    }
                } else {
                    price = param.get("price");
                }
                entity.setNewPrice(price);
            }

            int districtId = 0;
            // A districtId that is not an integer ends the action in the catch. A missing one
            // leaves 0.
            if (param.containsKey("districtId")) {
                districtId = Integer.parseInt(param.get("districtId"));
            } else {
                districtId = 0;
            }

            if (param.containsKey("covImgUrl")) {
                entity.setCovImgUrl(param.get("covImgUrl"));
            }

            if (param.containsKey("commentCount")) {
                // A commentCount that is not an integer also ends the action.
                entity.setCommentCount(Integer.parseInt(param.get("commentCount")));
            }

            if (param.containsKey("score")) {
                entity.setScore(Float.parseFloat(param.get("score")));
            }

            if (param.containsKey("commentScore")) {
                entity.setScore(Float.parseFloat(param.get("commentScore")));
            }

            // subType is read only when poiType is 5 and the key exists. flight, train, bus and
            // seaport map to their types, and any other value keeps SIGHT. Every other case,
            // including poiType 5 without subType, uses parsePoiType(poiType).
            PoiType subPoiType = PoiType.SIGHT;
            if (poiType == 5 && param.containsKey("subType")) {
                String subType = param.get("subType");
                if ("flight".equals(subType)) {
                    subPoiType = PoiType.FLIGHT;
                } else if ("train".equals(subType)) {
                    subPoiType = PoiType.TRAIN;
                } else if ("bus".equals(subType)) {
                    subPoiType = PoiType.BUS;
                } else if ("seaport".equals(subType)) {
                    subPoiType = PoiType.SHIP;
                }
            } else {
                subPoiType = PoiType.parsePoiType(poiType);
            }

            entity.setPoiType(subPoiType);


            ArrayList<GlobalPoiEntity> poiList = new ArrayList<GlobalPoiEntity>();
            poiList.add(entity);

            String from = "unknown";

            // The source label comes from the type key, not from poiType. RESTAURANT and FOOD
            // share "restaurant", the transport types share "transport", and anything else stays
            // "unknown".
            switch (PoiType.parsePoiType(type)) {
                case SIGHT:
                    from = "sight";
                    break;
                case HOTEL:
                    from = "hotel";
                    break;
                case RESTAURANT:
                case FOOD:
                    from = "restaurant";
                    break;
                case SHOPPING:
                    from = "shopping";
                    break;
                case FUNNY:
                    from = "funny";
                    break;
                case TRANSPORT:
                case BUS:
                case AIRPORT:
                case FLIGHT:
                case SHIP:
                case TRAIN:
                    from = "transport";
                    break;
                default:
                    break;
            }

            // The overseas flag comes from the entity, which keeps whatever the no-argument
            // constructor set when isOversea is absent.
            GSMapEntrance.goTo(context, poiList, entity.isOversea(), districtId, true, from, false, false, subPoiType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes only the most recent loading view, and does nothing when none is shown.
     */
    public void removeProcessView() {
        if (mProcessDialogFragments != null && !mProcessDialogFragments.isEmpty()) {
            mProcessDialogFragments.peek().dismiss();
            mProcessDialogFragments.pop();
        }
    }

    /**
     * @param mCancleable true 根据是否可以直接按返回键来决定是否可以取消CtripProcessDialog
     *                    false CtripProcessDialog不会被取消，直到请求返回才消失
     * @param bussinessCancelable 是否用户可以按返回键结束界面(派发不受影响)
     * @param contentTxt          请稍后显示的文字
     * @param mDismissClickLister 当bussinessCancelable==true 时，可以结束界面，然后接受返回的回调
     */
    public void showProcessView(boolean mCancleable, String businessCode, boolean bussinessCancelable, boolean spaceable, String contentTxt, View.OnClickListener mDismissClickLister) {
        showProcessView(mCancleable, businessCode, bussinessCancelable, spaceable, contentTxt, mDismissClickLister, null);
    }
    /**
     * Each call pushes another fragment, so every show needs its own removeProcessView. The
     * transaction uses fActivity's fragment manager and allows state loss.
     */
    public void showProcessView(boolean mCancleable, String businessCode,
                                boolean bussinessCancelable, boolean spaceable,
                                String contentTxt, View.OnClickListener mDismissClickLister, View.OnClickListener singClickListener) {
        CtripProcessDialogFragment fragment = new CtripProcessDialogFragment();
        fragment.setContentTxt(contentTxt);
        fragment.setSpaceable(spaceable);
        fragment.setCancleable(mCancleable);
        fragment.setBussinessCancelable(bussinessCancelable);
        fragment.setmBussinessCode(businessCode);
        fragment.setmDismissClickLister(mDismissClickLister);

        // 设置点击Dialog的回调
        if (null != singClickListener) {
            fragment.setSingleClickListener(singClickListener);
        }

        FragmentTransaction transaction = fActivity.getSupportFragmentManager()
                .beginTransaction();
        transaction.add(fragment, "CtripProcessDialog");
        transaction.commitAllowingStateLoss();
        mProcessDialogFragments.push(fragment);
    }
    /**
     * Only digits are accepted, so "12.5" fails and is shown raw. An empty string matches.
     */
    public boolean isNumeric(String str) {
        // The pattern is compiled on every call and must match the whole string.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
}
