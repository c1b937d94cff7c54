/*
 * Describes a request to claim a merchant. It holds a claim type, three nested message models
 * (base, merchant and local merchant), a publish time in the same 14-character DateTime form as
 * the add request, a source flag, an extension string and a local channel. The three models are
 * NullableClass fields that start as fresh instances but may be cleared to null, so clone() checks
 * each one. The constructor sets "22011101", the value DistrictMerchantsClaimResponse also sets.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BaseMessageItemModel;
import ctrip.android.destination.business.districtEx.model.LocalMerchantsMessageItemModel;
import ctrip.android.destination.business.districtEx.model.MerchantsMessageItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 认领商家信息
 */
public class DistrictMerchantsClaimRequest extends CtripBusinessBean implements Cloneable{
    //认领类型
    @SerializeField(format = "", length = 4, index = 0, require = false, type = SerializeType.Default, serverType = "Int32")
    public int type = 0;
    //基本信息
    @SerializeField(format = "", length = 0, index = 1, require = false, type = SerializeType.NullableClass, serverType = "BaseMessageItem")
    public BaseMessageItemModel baseMessageModel = new BaseMessageItemModel();
    //商家信息
    @SerializeField(format = "", length = 0, index = 2, require = false, type = SerializeType.NullableClass, serverType = "MerchantsMessageItem")
    public MerchantsMessageItemModel merchantsMessageModel = new MerchantsMessageItemModel();
    //本地商家信息
    @SerializeField(format = "", length = 0, index = 3, require = false, type = SerializeType.NullableClass, serverType = "LocalMerchantsMessageItem")
    public LocalMerchantsMessageItemModel localMerchantsMessageModel = new LocalMerchantsMessageItemModel();

    //添加发布时间
    @SerializeField(format = "yyyyMMddHHmmSS", length = 14, index = 4, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String publishTime = "";

    //来源标识
    @SerializeField(format = "", length = 10, index = 5, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    //扩展字段
    @SerializeField(format = "", length = 0, index = 6, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    //本地渠道
    @SerializeField(format = "", length = 4, index = 7, require = false, type = SerializeType.Default, serverType = "Int32")
    public int localChannel = 0;

    /**
     * Leaves type, flag and localChannel at zero and publishTime and extension empty until a
     * caller assigns them.
     */
    public DistrictMerchantsClaimRequest(){
        super.realServiceCode = "22011101";
    }

    /**
     * Copies the bean, then replaces each non-null model with its own clone(); a null model stays
     * null in the copy. If super.clone() throws, null is returned after logging. If a model's
     * clone() throws, the copy is still returned, with that model and the ones after it as
     * super.clone() left them.
     */
    @Override
    public DistrictMerchantsClaimRequest clone() {
        DistrictMerchantsClaimRequest instance = null;
        try{
            instance = (DistrictMerchantsClaimRequest)super.clone();
            if(this.baseMessageModel != null){
                instance.baseMessageModel = this.baseMessageModel.clone();
            }
            if(this.merchantsMessageModel != null){
                instance.merchantsMessageModel = this.merchantsMessageModel.clone();
            }
            if(this.localMerchantsMessageModel != null){
                instance.localMerchantsMessageModel = this.localMerchantsMessageModel.clone();
            }
        }catch (Exception ex){
            BusinessLogUtil.d("Exception", ex);
        }
        return instance;
    }
}
