/*
 * Describes a gateway call by a fixed service name and fixed path string, carrying its payload as
 * the string data; RequestData separately groups district, geo and coordinate fields.
 */
package ctrip.android.destination.repository.remote.models;

public class CtripOneStreetEntryRequest extends GSGatewayRequest implements Cloneable{
    public String serviceName = "DestinationCoreService.getOneStreetEntry";
    public String data;

    @Override
    public String getServicePath() {
        return "17916/invokeOnDemand";
    }

    @Override
    public CtripOneStreetEntryRequest clone() {
        // The inherited Object.clone copies field by field, so the copy shares the same data
        // string; if it throws, the trace is printed and null returned.
        CtripOneStreetEntryRequest o = null;
        try {
            o = (CtripOneStreetEntryRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    public static class RequestData extends GSBeanModel {
        public long locatedDistrictId = 0;
        public int  geoType;
        public int  geoId;

        /**
         * Stays null until assigned, and a clone of RequestData shares this same instance.
         */
        public CoordinateInfoModel coordinate = null;
    }
}
