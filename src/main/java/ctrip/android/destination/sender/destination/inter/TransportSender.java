package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.business.districtEx.DistrictAirportAirlineSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictAirportAirlineSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictAirportBusSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictAirportBusSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictAirportDetailSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictAirportDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictAirportListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictAirportListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictAirportTelePhoneSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictAirportTelePhoneSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictBStationDetailSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictBStationDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictPortDetailSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictPortDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictRStationDetailSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictRStationDetailSearchResponse;
import ctrip.android.destination.sender.destination.annotation.RequestFieldBinding;
import ctrip.android.destination.sender.destination.annotation.RequestClassBinding;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.sender.SenderResultModel;

/**
 * 交通信息Sender
 */
public interface TransportSender {

    /**
     * 目的地机场详情信息查询Sender
     */
    @RequestClassBinding(value = DistrictAirportDetailSearchRequest.class)
    SenderResultModel sendDistrictAirportDetailSearch(ResponseCallback<DistrictAirportDetailSearchResponse> callback,
            @RequestFieldBinding(name = "latitude") String latitude,
            @RequestFieldBinding(name = "longitude") String longitude,
            @RequestFieldBinding(name = "airportId") int airportId,
            @RequestFieldBinding(name = "districtId") int districtId);

    /**
     * 目的地机场列表信息查询Sender
     */
    @RequestClassBinding(value = DistrictAirportListSearchRequest.class)
    SenderResultModel sendDistrictAirportListSearch(ResponseCallback<DistrictAirportListSearchResponse> callback,
            @RequestFieldBinding(name = "pageIndex") int pageIndex,
            @RequestFieldBinding(name = "keyWord") String keyWord,
            @RequestFieldBinding(name = "latitude") String latitude,
            @RequestFieldBinding(name = "longitude") String longitude);

    /**
     * 目的地铁路详情信息查询Sender
     */
    @RequestClassBinding(value = DistrictRStationDetailSearchRequest.class)
    SenderResultModel sendDistrictRStationDetailSearch(ResponseCallback<DistrictRStationDetailSearchResponse> callback,
            @RequestFieldBinding(name = "latitude") String latitude,
            @RequestFieldBinding(name = "longitude") String longitude,
            @RequestFieldBinding(name = "rStationId") int rStationId,
            @RequestFieldBinding(name = "districtId") int districtId);

    /**
     * 目的地长途汽车详情信息查询Sender
     */
    @RequestClassBinding(value = DistrictBStationDetailSearchRequest.class)
    SenderResultModel sendDistrictBStationDetailSearch(ResponseCallback<DistrictBStationDetailSearchResponse> callback,
            @RequestFieldBinding(name = "latitude") String latitude,
            @RequestFieldBinding(name = "longitude") String longitude,
            @RequestFieldBinding(name = "bStationId") int bStationId,
            @RequestFieldBinding(name = "districtId") int districtId);

    /**
     * 目的地港口详情信息查询Sender
     */
    @RequestClassBinding(value = DistrictPortDetailSearchRequest.class)
    SenderResultModel sendDistrictPortDetailSearch(ResponseCallback<DistrictPortDetailSearchResponse> callback,
            @RequestFieldBinding(name = "latitude") String latitude,
            @RequestFieldBinding(name = "longitude") String longitude,
            @RequestFieldBinding(name = "portId") int portId,
            @RequestFieldBinding(name = "districtId") int districtId);

    /**
     * 目的地航线经停情况Sender
     */
    @RequestClassBinding(value = DistrictAirportAirlineSearchRequest.class)
    SenderResultModel sendDistrictAirportAirlineSearch(ResponseCallback<DistrictAirportAirlineSearchResponse> callback,
            @RequestFieldBinding(name = "poiId") int poiId, @RequestFieldBinding(name = "terminalId") int terminalId);

    /**
     * 目的地机场巴士信息查询Sender
     */
    @RequestClassBinding(value = DistrictAirportBusSearchRequest.class)
    SenderResultModel sendDistrictAirportBusSearch(ResponseCallback<DistrictAirportBusSearchResponse> callback,
            @RequestFieldBinding(name = "poiId") int poiId, @RequestFieldBinding(name = "terminalId") int terminalId);

    /**
     * 目的地机场电话信息查询Sender
     */
    @RequestClassBinding(value = DistrictAirportTelePhoneSearchRequest.class)
    SenderResultModel sendDistrictAirportTelePhoneSearch(
            ResponseCallback<DistrictAirportTelePhoneSearchResponse> callback,
            @RequestFieldBinding(name = "poiId") int poiId, @RequestFieldBinding(name = "terminalId") int terminalId);

}
