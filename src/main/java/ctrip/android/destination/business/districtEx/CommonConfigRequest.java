/*
 * Request bean for the common configuration service. The constructor sets the service code, and
 * clone returns a shallow copy, or null if the superclass clone throws.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;

/**
 *22022201 公共服务
 */
public class CommonConfigRequest extends CtripBusinessBean implements Cloneable {

    @Override
    public CommonConfigRequest clone() {
        CommonConfigRequest ret = null;
        try {
            ret = (CommonConfigRequest)super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    
    public CommonConfigRequest() {
        this.realServiceCode = "22022201";
    }
}
