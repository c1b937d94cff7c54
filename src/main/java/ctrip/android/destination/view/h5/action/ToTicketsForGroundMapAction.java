/*
 * Loads a sight's ticket info and opens a ground-transport route map centred on it. doAction
 * parses sightId and starts the request behind a progress dialog. The callback builds a single map
 * item from the response and launches the map processor in land-ticket mode. The progress dialog
 * is hidden once the response is handled or the request fails.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.business.districtEx.GetTicketSightInfoResponse;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.h5.GSActionDialogUtil;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.GSMapProcessor;
import ctrip.android.destination.view.map.plugins.bootom.GSMapBootomPluginState;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginState;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * 去看地面交通工具的夹心内容的路线地图
 */

public class ToTicketsForGroundMapAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        try {
            // Without sightId nothing happens. A non-numeric id throws before any dialog is shown,
            // and the exception is only printed.
            if (params.containsKey("sightId")) {
                getTicketSightInfoRequest(activity, Integer.parseInt(params.get("sightId")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求景点信息
     */
    protected static void getTicketSightInfoRequest(final Activity activity, final int sightId) {
        // The progress dialog stays up until onFail or the end of handleSightInfo hides it.
        GSActionDialogUtil.showProgress(activity, false, "加载中...");
        ModuleManager.getMapSender().getTicketSightInfoRequest(sightId, new DataEvent() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to the response type, so the sender must deliver a
                // GetTicketSightInfoResponse here.
                handleSightInfo((GetTicketSightInfoResponse) result);
            }

            @Override
            public void onFail(int code, ResponseModel error) {
                GSActionDialogUtil.hideProgress();
            }

            public void handleSightInfo(final GetTicketSightInfoResponse result) {
                // A null response opens no map but still falls through to hide the progress
                // dialog.
                if (result != null) {
                    ArrayList<GSMapItemBIZEntity> gsMapItemBIZEntities = new ArrayList<>();
                    double gdLat = 0, gdLon = 0, ggLat=0,ggLon = 0;
                    // All four values are parsed in one try, so the first failure leaves the rest
                    // at 0. If the gd latitude is unparsable, all four stay 0. If only the gg
                    // latitude fails, the gd pair is kept and the gg pair stays 0. A null
                    // coordinate model fails the same way.
                    try {
                        gdLat = Double.parseDouble(result.gdCoordModel.latitude);
                        gdLon = Double.parseDouble(result.gdCoordModel.longitude);
                        ggLat = Double.parseDouble(result.ggCoordModel.latitude);
                        ggLon = Double.parseDouble(result.ggCoordModel.longitude);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The request's sightId is sent together with the response fields. The
                    // response's isOverseas flag also chooses the map's overseas mode below.
                    gsMapItemBIZEntities.add(new GSMapItemBIZEntity(
                            result.poiId,
                            result.sightName,
                            gdLat, gdLon,
                            ggLat, ggLon,
                            0,
                            result.coverImgUrl,
                            String.valueOf(result.commentCount),
                            sightId,
                            result.commntScore,
                            result.priceDesc,
                            false,
                            true,
                            true,
                            result.isOverseas,
                            0
                            , 0, null, null, null, null,
                            null));

                    ArrayList<Integer> lakStateList = new ArrayList<>();
                    lakStateList.add(21);
                    // The map opens in land-ticket mode, using the district id from the response.
                    GSMapProcessor.goToFromNative(
                            activity,
                            GSMapProcessor.LAND_TICKET,
                            GSMapRightPluginState.SHRINK,
                            GSMapBootomPluginState.SHOW,
                            gsMapItemBIZEntities,
                            null,
                            lakStateList,
                            null,
                            null,
                            result.isOverseas,
                            false,
                            false,
                            false,
                            true,
                            true,
                            false,
                            false, false, false, result.districtId);
                }
                GSActionDialogUtil.hideProgress();
            }
        });
    }
}
