package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.business.districtEx.GetTicketSightInfoRequest;
import ctrip.android.destination.business.districtEx.GetTicketSightInfoResponse;
import ctrip.android.destination.sender.destination.common.ProtcolParam;
import ctrip.android.destination.sender.destination.common.RequestParam;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.sender.SenderResultModel;

/**
 * Request interface for map data; calls are built by the proxy ModuleManager supplies.
 */
public interface MapSender {

    /**
     * The sightId argument fills the sightId field of GetTicketSightInfoRequest, and the result
     * arrives through the event.
     */
    @RequestParam(requestBean = GetTicketSightInfoRequest.class)
	public SenderResultModel getTicketSightInfoRequest(@ProtcolParam(fieldName="sightId") int sightId,
			DataEvent<GetTicketSightInfoResponse> event);
}
