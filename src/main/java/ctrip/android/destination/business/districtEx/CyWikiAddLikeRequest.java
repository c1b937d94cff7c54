/*
 * Holds the single integer sent to the service whose code the constructor stores in the inherited
 * realServiceCode, the same code CyWikiAddLikeResponse sets. A new instance sends 0 until the
 * caller assigns districtId.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CyWikiAddLikeRequest extends CtripBusinessBean implements Cloneable{
    //攻略id
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId;
    public CyWikiAddLikeRequest() {
        districtId = 0;
        super.realServiceCode = "22015501";
    }
    @Override
    public CyWikiAddLikeRequest clone() {
        // Stays null, and is returned as null, when super.clone throws; the exception is only
        // logged.
        CyWikiAddLikeRequest o = null;
        try {
            o = (CyWikiAddLikeRequest)super.clone();
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
