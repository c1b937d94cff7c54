/*
 * Serializable carrier for merchant claim data, passed between fragments through arguments. It
 * holds identity, card and license fields for claiming a listed merchant, plus a server response
 * model used for local merchants. Each transfer method builds one request model and fills it only
 * in its own mode. The base message is filled when the claim flag is false, the merchants message
 * when the merchant is not local, and the local message when it is local. Otherwise each method
 * returns an unfilled model.
 */
package ctrip.android.destination.view.merchant.acquirer;

import ctrip.android.destination.business.districtEx.DistrictLocalMerchantsSearchResponse;
import ctrip.android.destination.business.districtEx.model.BaseMessageItemModel;
import ctrip.android.destination.business.districtEx.model.LocalMerchantsMessageItemModel;
import ctrip.android.destination.business.districtEx.model.MerchantsMessageItemModel;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;

public class ParcelPoiMerchant implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public String name;
    public String nickName;
    /**
     * Parsed as a number by MerchantInforFragment when the server country id is 0; it matches the
     * 110000 fallback in transfer2LocalMerchantsMessageItemModel.
     */
    public String phoneAreaCode = "110000";//手机国籍,国家id
    public String phoneNum;
    public int resId;
    public int resType;
    public int cardType = -1;// 证件类型
    public String cardNum;
    public String mobilePhoneType;//手机类型
    public int cardPicId;
    public int licensePicId;//营业执照 ID
    public String licensePicPath;//营业执照 路径
    public String cardPicPath;
    public boolean isClaimMerchantsValid = false;
    public boolean isLoalMerchant = false;
    /**
     * Server-side record for a local merchant; MerchantInforFragment replaces it and edits it
     * directly.
     */
    public DistrictLocalMerchantsSearchResponse merchantsModel;

    public boolean hasLicensePic() {
        // Only null counts as missing, so an empty path still reports a license picture.
        return licensePicPath != null;
    }

    /**
     * True when any one of the five fields is non-empty.
     */
    public boolean hasBaseInfo() {
        return !StringUtil.emptyOrNull(name) || !StringUtil.emptyOrNull(phoneNum) ||
                !StringUtil.emptyOrNull(cardNum) ||
                !StringUtil.emptyOrNull(cardPicPath) || !StringUtil.emptyOrNull(licensePicPath);
    }

    public BaseMessageItemModel transfer2MessageItemMode() {
        BaseMessageItemModel mesgModel = new BaseMessageItemModel();
        // When the claim is already valid, the model comes back with its default values.
        if (!isClaimMerchantsValid) {
            mesgModel.certificateNumber = cardNum;
            mesgModel.certificateType = cardType;
            mesgModel.nickName = name;
            mesgModel.telePhone = phoneNum;
            mesgModel.certificateImgId = cardPicId;
        }
        return mesgModel;
    }

    public MerchantsMessageItemModel transfer2MerchantsMessageItemModel() {
        MerchantsMessageItemModel itemModel = new MerchantsMessageItemModel();
        if (!isLoalMerchant) {
            itemModel.resourceId = resId;
            itemModel.resourceType = String.valueOf(resType);
            itemModel.businessPermitImgId = licensePicId;
        }
        return itemModel;
    }

    public LocalMerchantsMessageItemModel transfer2LocalMerchantsMessageItemModel() {
        LocalMerchantsMessageItemModel itemModel = new LocalMerchantsMessageItemModel();
        // In local mode merchantsModel must be non-null, or this throws NullPointerException.
        if (isLoalMerchant) {
            itemModel.coverImgId = merchantsModel.coverImgId;
            itemModel.districtId = merchantsModel.districtId;
            itemModel.introduction = merchantsModel.introduction;
            itemModel.pk = merchantsModel.merchantsId;
            itemModel.sex = merchantsModel.sex;
            itemModel.telePhone = merchantsModel.telePhone;
            itemModel.userName = merchantsModel.merchantsName;
            // An unset country id of 0 is sent as 110000, the same default as phoneAreaCode.
            itemModel.countryId = merchantsModel.countryId == 0 ? 110000 : merchantsModel.countryId;
        }
        return itemModel;
    }
}
