/*
 * Sends no fields at all; the request is only the service code the constructor stores, which
 * CyWikiCategoryListSearchResponse also sets.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.BusinessLogUtil;

public class CyWikiCategoryListSearchRequest extends CtripBusinessBean implements Cloneable{
    public CyWikiCategoryListSearchRequest() {
        super.realServiceCode = "22015601";
    }
    @Override
    public CyWikiCategoryListSearchRequest clone() {
        // Null is returned when super.clone throws, after the exception is logged.
        CyWikiCategoryListSearchRequest o = null;
        try {
            o = (CyWikiCategoryListSearchRequest)super.clone();
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
