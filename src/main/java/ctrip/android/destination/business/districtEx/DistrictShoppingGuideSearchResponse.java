/*
 * Receives the shopping-guide result for one district: a cover image and text content, one page of
 * goods in goodsList with totalCount across all pages, and shoppingList with same-city
 * recommendations. Both lists start empty, not null. The constructor repeats the request's service
 * code. clone() copies the bean and also replaces both list references, so changes made through
 * the copy's lists are kept apart from the original's.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictGoodsItemModel;
import ctrip.android.destination.business.districtEx.model.ItemShoppingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 目的地购物指南搜索接口
 */
public class DistrictShoppingGuideSearchResponse extends CtripBusinessBean implements Cloneable{

    /**
     * Uses the same service code as DistrictShoppingGuideSearchRequest.
     */
    public DistrictShoppingGuideSearchResponse(){
        super.realServiceCode = "22012901";
    }

    /**
     * 图片
     */
    @SerializeField(format="",index=0,length=0,require=false,serverType="String",type=SerializeType.Dynamic) 
    public String coverImg = "";
        
    /**
     * 内容
     */
    @SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic) 
    public String content = "";
        
    /**
     * 商品列表
     */
    @SerializeField(format="",index=2,length=0,require=false,serverType="DistrictGoodsItem",type=SerializeType.List) 
    public ArrayList<DistrictGoodsItemModel> goodsList = new ArrayList<DistrictGoodsItemModel>();
        
    /**
     * 商品总数
     */
    @SerializeField(format="",index=3,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int totalCount = 0;
        
    /**
     * 同城推荐购物列表
     */
    @SerializeField(format="",index=4,length=0,require=false,serverType="ItemShopping",type=SerializeType.List) 
    public ArrayList<ItemShoppingModel> shoppingList = new ArrayList<ItemShoppingModel>();
        
    /**
     * 通用标识, 00000000
     */
    @SerializeField(format="",index=5,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int flag = 0;
        
    /**
     * 扩展字段
     */
    @SerializeField(format="",index=6,length=0,require=false,serverType="String",type=SerializeType.Dynamic) 
    public String extension = "";
    
    @Override
    public DistrictShoppingGuideSearchResponse clone(){
        DistrictShoppingGuideSearchResponse _tempClone = null;
        try {
            // After this line the copy still points at the original's two ArrayList instances. The
            // next two steps swap in what BusinessListUtil.cloneList returns.
            _tempClone = (DistrictShoppingGuideSearchResponse) super.clone();
            
            // Replaced so that adding to or removing from the clone's goodsList does not touch the
            // original's list.
            _tempClone.goodsList = BusinessListUtil.cloneList(goodsList);
            
            _tempClone.shoppingList = BusinessListUtil.cloneList(shoppingList);
            
        } catch (Exception e) {
            // If cloneList throws after super.clone() has succeeded, _tempClone is already set.
            // The method then returns that partly copied object, which may still share a list with
            // the original, instead of null.
            BusinessLogUtil.d("Exception", e);
        }
        return _tempClone;
    }

}
