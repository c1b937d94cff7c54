package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 获取UidKey请求
 * ﻿﻿service code : 22010101
 */
public class DistrictGetUidKeyRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 构造函数
     */
    public DistrictGetUidKeyRequest() {
        this.realServiceCode = "22010101";
    }

    /**
     * 深度克隆方法
     */
    @Override
    public DistrictGetUidKeyRequest clone() {
        DistrictGetUidKeyRequest o = null;
        try {
            o = (DistrictGetUidKeyRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
