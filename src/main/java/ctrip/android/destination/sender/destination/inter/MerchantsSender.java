/*
 * Declares the client-side calls for local merchants: searching merchant tags by resource type,
 * listing local merchants by a flag, adding a merchant with its full details, reading and
 * submitting a merchant's qualifications, claiming a merchant, and checking a claim. Each method
 * is only a signature, and its annotations carry the request description. The qualification search
 * and the qualification submission both take merchantsId, so the same id ties a merchant's
 * qualification reads to its submissions. The add and claim calls both take a publishTime string,
 * and the tag search, add and claim-check calls all take resourceType.
 */
package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.business.districtEx.DistrictClaimMerchantsValidRequest;
import ctrip.android.destination.business.districtEx.DistrictClaimMerchantsValidResponse;
import ctrip.android.destination.business.districtEx.DistrictLocalMerchantsQualificationAddRequest;
import ctrip.android.destination.business.districtEx.DistrictLocalMerchantsQualificationAddResponse;
import ctrip.android.destination.business.districtEx.DistrictLocalMerchantsSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictLocalMerchantsSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictMerchantsAddRequest;
import ctrip.android.destination.business.districtEx.DistrictMerchantsAddResponse;
import ctrip.android.destination.business.districtEx.DistrictMerchantsClaimRequest;
import ctrip.android.destination.business.districtEx.DistrictMerchantsClaimResponse;
import ctrip.android.destination.business.districtEx.DistrictMerchantsTagSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictMerchantsTagSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictMyLocalMerchantsQualificationSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictMyLocalMerchantsQualificationSearchResponse;
import ctrip.android.destination.business.districtEx.model.BaseMessageItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.business.districtEx.model.LocalMerchantsMessageItemModel;
import ctrip.android.destination.business.districtEx.model.MerchantsMessageItemModel;
import ctrip.android.destination.business.districtEx.model.SecondTagItemModel;
import ctrip.android.destination.sender.destination.annotation.RequestFieldBinding;
import ctrip.android.destination.sender.destination.annotation.RequestClassBinding;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public interface MerchantsSender {

    /**
     * 当地商家标签查询Sender
     */
    @RequestClassBinding(value = DistrictMerchantsTagSearchRequest.class)
    SenderResultModel getDistrictMerchantsTagSearch(ResponseCallback<DistrictMerchantsTagSearchResponse> callBack,
                                                    @RequestFieldBinding(name = "resourceType") int resourceType);


    /**
     * 当地商家列表查询 Sender
     */
    @RequestClassBinding(value = DistrictLocalMerchantsSearchRequest.class)
    SenderResultModel getDistrictLocalMerchantsSearch(ResponseCallback<DistrictLocalMerchantsSearchResponse> callBack,
                                                      @RequestFieldBinding(name = "flag") int flag);

    /**
     * 新增当地商家的Sender
     */
    @RequestClassBinding(value = DistrictMerchantsAddRequest.class)
    SenderResultModel SendDistrictMerchantsAdd(ResponseCallback<DistrictMerchantsAddResponse> callback,
                                               @RequestFieldBinding(name = "resourceName") String  resourceName,
                                               @RequestFieldBinding(name = "resourceType") int resourceType,
                                               @RequestFieldBinding(name = "eName") String eName,
                                               @RequestFieldBinding(name = "address") String address,
                                               @RequestFieldBinding(name = "latitude") String latitude,
                                               @RequestFieldBinding(name = "longitude") String longitude,
                                               @RequestFieldBinding(name = "tagList") ArrayList<SecondTagItemModel> tagList,
                                               @RequestFieldBinding(name = "shopTime") String shopTime,
                                               @RequestFieldBinding(name = "introduction") String introduction,
                                               @RequestFieldBinding(name = "pictrueList") ArrayList<DistrictPictrueItemModel> pictrueList,
                                               @RequestFieldBinding(name = "officialWeb") String officialWeb,
                                               @RequestFieldBinding(name = "officialMicroBlog") String officialMicroBlog,
                                               @RequestFieldBinding(name = "officialMicroMessage") String officialMicroMessage,
                                               @RequestFieldBinding(name = "traffic") String traffic,
                                               @RequestFieldBinding(name = "other") String other,
                                               @RequestFieldBinding(name = "telephone") String telephone,
                                               @RequestFieldBinding(name = "ticketDesc") String ticketDesc,
                                               @RequestFieldBinding(name = "email") String email,
                                               @RequestFieldBinding(name = "publishTime") String publishTime,
                                               @RequestFieldBinding(name = "districtId") int districtId);


    /**
     * 获取当地商家资质查询接口
     */
    @RequestClassBinding(value = DistrictMyLocalMerchantsQualificationSearchRequest.class)
    SenderResultModel getDistrictMyLocalMerchantsQualificationSearch(ResponseCallback<DistrictMyLocalMerchantsQualificationSearchResponse> callBack,
                                                                     @RequestFieldBinding(name = "merchantsId") int merchantsId);



    /**
     *  提交当地商家资质
     */
    @RequestClassBinding(value = DistrictLocalMerchantsQualificationAddRequest.class)
    SenderResultModel sendDistrictLocalMerchantsQualificationAdd(ResponseCallback<DistrictLocalMerchantsQualificationAddResponse> callBack,
                                                                 @RequestFieldBinding(name = "merchantsId") int merchantsId,
                                                                 @RequestFieldBinding(name = "qualificationType") int qualificationType,
                                                                 @RequestFieldBinding(name = "imageId") int imageId,
                                                                 @RequestFieldBinding(name = "additionalImageId") int additionalImageId,
                                                                 @RequestFieldBinding(name = "certificateNumber") String certificateNumber,
                                                                 @RequestFieldBinding(name = "enterpriseName") String enterpriseName);



    /**
     * 领取当地商家Sender
     */
    @RequestClassBinding(value = DistrictMerchantsClaimRequest.class)
    SenderResultModel sendDistrictMerchantsClaim(ResponseCallback<DistrictMerchantsClaimResponse> callBack,
                                                 @RequestFieldBinding(name = "type") int type,
                                                 @RequestFieldBinding(name = "baseMessageModel") BaseMessageItemModel baseMessageModel,
                                                 @RequestFieldBinding(name = "merchantsMessageModel") MerchantsMessageItemModel merchantsMessageModel,
                                                 @RequestFieldBinding(name = "localMerchantsMessageModel") LocalMerchantsMessageItemModel localMerchantsMessageModel,
                                                 @RequestFieldBinding(name = "localChannel") int localChannel,
                                                 @RequestFieldBinding(name = "publishTime") String publishTime);




    /**
     * 当地商家领取审核Sender
     */
    @RequestClassBinding(value = DistrictClaimMerchantsValidRequest.class)
    SenderResultModel sendDistrictClaimMerchantsValid(ResponseCallback<DistrictClaimMerchantsValidResponse> callBack,
                                                      @RequestFieldBinding(name = "resourceId") int resourceId,
                                                      @RequestFieldBinding(name = "resourceType") int resourceType,
                                                      @RequestFieldBinding(name = "flag") int flag,
                                                      @RequestFieldBinding(name = "localMerchantsName") String localMerchantsName);

}
