/*
 * Loads the detail record for one transport hub (airport, port, railway station or bus station)
 * and hands the result to an ICallback. fetchDetail works out the hub type from the jump model and
 * refreshes the shared static coordinates. It then calls one of four fetch methods, and each one
 * sends its own search through the transport sender with latitude, longitude, the hub id and the
 * local district id. On success, the matching TransportViewModel parser converts the typed
 * response, and the result is paired with a TransportBaseViewModel built from the response's id
 * and eName. On failure, the error type and response model go to onError unchanged. All callers
 * share the static fields, so a later request overwrites the values an earlier one used.
 */
package ctrip.android.destination.view.transport.util;

import ctrip.android.destination.business.districtEx.DistrictAirportDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictBStationDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictPortDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictRStationDetailSearchResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DistanceHelper;
import ctrip.android.destination.view.transport.base.ICallback;
import ctrip.android.destination.view.transport.model.JumperModel;
import ctrip.android.destination.view.transport.model.TransportBaseViewModel;
import ctrip.android.destination.view.transport.model.TransportViewModel;
import ctrip.business.viewmodel.ResponseModel;

public class DataRequstServicer {

    /**
     * Read when the class is first loaded and read again before each request, so every request
     * sends the current position.
     */
    private static String latitude = DistanceHelper.getLatitude("");
    private static String longitude = DistanceHelper.getLongitude("");
    /**
     * Hub type of the most recent fetchDetail call; each call writes it and nothing clears it
     * afterwards.
     */
    private static TransportType currentType;

    /**
     * The coordinates must be refreshed before dispatch, because the private fetch methods read
     * the static fields and do not query the position again. Example: a model whose resourcetype
     * is 4 or 10 resolves to AIRPORT and ends in fetchAirportDetail(model.Id, callback).
     */
    public static void fetchDetail(JumperModel model, ICallback<TransportViewModel> callback) {
        latitude = DistanceHelper.getLatitude("");
        longitude = DistanceHelper.getLongitude("");
        // When the resource type matches no constant, the lookup returns null, and a switch on a
        // null enum throws NullPointerException, so an unknown type never reaches the default
        // branch.
        currentType = TransportType.getTransportTypeByResourceType(model.resourcetype);
        switch (currentType) {
            case AIRPORT:
                fetchAirportDetail(model.Id, callback);
                break;
            case BUS:
                fetchBusDetail(model.Id, callback);
                break; 
            case SHIP:
                fetchShipDetail(model.Id, callback);
                break;
            case TRAIN:
                fetchTrainDetail(model.Id, callback);
                break;
            default:
                // All four constants have a case, so this line runs only if a constant is added to
                // TransportType without a branch here.
                throw new IllegalStateException("sorry,this type is undefined!!!!");
        }
    }


    /**
     * 请求机场详情
     *
     * @param id       要获取的id
     * @param callback callback
     */
    private static void fetchAirportDetail(int id, final ICallback<TransportViewModel> callback) {
        // The latitude and longitude passed below are the values fetchDetail refreshed just before
        // calling this method.
        DestinationSender.getTransportSender().sendDistrictAirportDetailSearch(
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        DistrictAirportDetailSearchResponse response = (DistrictAirportDetailSearchResponse) o;
                        // If the response is null or there is no callback, the result is dropped
                        // silently, and the caller gets neither onSuccess nor onError.
                        if (response != null && callback != null)
                            callback.onSuccess(TransportViewModel.parseAirport(response), new TransportBaseViewModel(response.airportId, response.eName));
                    }

                    @Override
                    public void onFail(int errorType, ResponseModel responseModel) {
                        // Failures are forwarded as received, with no retry and no mapping of the
                        // error type.
                        if (callback != null)
                            callback.onError(errorType, responseModel);
                    }
                }, latitude, longitude, id, getLocalDistrictId());
    }

    /**
     * 请求车站详情
     *
     * @param id       要获取的id
     * @param callback callback
     */
    public static void fetchBusDetail(int id, final ICallback<TransportViewModel> callback) {
        // This method is public, so it refreshes the coordinates itself; otherwise a caller that
        // bypasses fetchDetail would send whatever values the last request left in the static
        // fields.
        latitude = DistanceHelper.getLatitude("");
        longitude = DistanceHelper.getLongitude("");
        DestinationSender.getTransportSender().sendDistrictBStationDetailSearch(
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        DistrictBStationDetailSearchResponse response = (DistrictBStationDetailSearchResponse) o;
                        if (response != null && callback != null)
                            callback.onSuccess(TransportViewModel.parseBus(response), new TransportBaseViewModel(response.bStationId, response.eName));
                    }

                    @Override
                    public void onFail(int errorType, ResponseModel responseModel) {
                        if (callback != null)
                            callback.onError(errorType, responseModel);
                    }
                }, latitude, longitude, id, getLocalDistrictId());
    }

    /**
     * 请求港口详情
     *
     * @param id       要获取的id
     * @param callback callback
     */
    private static void fetchShipDetail(int id, final ICallback<TransportViewModel> callback) {
        DestinationSender.getTransportSender().sendDistrictPortDetailSearch(
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        DistrictPortDetailSearchResponse response = (DistrictPortDetailSearchResponse) o;
                        if (response != null && callback != null)
                            callback.onSuccess(TransportViewModel.parseShip(response), new TransportBaseViewModel(response.portId, response.eName));
                    }

                    @Override
                    public void onFail(int errorType, ResponseModel responseModel) {
                        if (callback != null)
                            callback.onError(errorType, responseModel);
                    }
                }, latitude, longitude, id, getLocalDistrictId());
    }

    /**
     * 请求火车站详情
     *
     * @param id       要获取的id
     * @param callback callback
     */
    private static void fetchTrainDetail(int id, final ICallback<TransportViewModel> callback) {
        DestinationSender.getTransportSender().sendDistrictRStationDetailSearch(
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        DistrictRStationDetailSearchResponse response = (DistrictRStationDetailSearchResponse) o;
                        if (response != null && callback != null)
                            callback.onSuccess(TransportViewModel.parseTrain(response), new TransportBaseViewModel(response.rStationId, response.eName));
                    }

                    @Override
                    public void onFail(int errorType, ResponseModel responseModel) {
                        if (callback != null)
                            callback.onError(errorType, responseModel);
                    }
                }, latitude, longitude, id, getLocalDistrictId());
    }

    /**
     * Looked up on every request, like the coordinates.
     */
    private static int getLocalDistrictId() {
        return CityModelHelper.getLocalDistrictId();
    }
}
