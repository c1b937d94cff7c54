/*
 * Describes a gateway call by a fixed service name and path, with its payload as the string data;
 * RequestData groups a poi id with file paths.
 */
package ctrip.android.destination.repository.remote.models;

import java.util.ArrayList;

public class GSPoiUploadImageRequest extends GSGatewayRequest implements Cloneable
{
    public String serviceName = "PoiBizCoreService.uploadPoiPhotoGallery";
    public String data;

    @Override
    public String getServicePath() 
    {
        return "18254/invokeOnDemand";
    }

	@Override
	public GSPoiUploadImageRequest clone() {
		GSPoiUploadImageRequest o = null;
		try {
			o = (GSPoiUploadImageRequest)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
    
    public static class RequestData extends GSBeanModel 
    {
    	public long poiId;
    	/**
    	 * Null until assigned; cloning RequestData copies the reference, so both copies share one
    	 * list.
    	 */
    	public ArrayList<String> fpathList;
    }
    
    public static class Response
    {
    	public int result = 0;
    }
}
