/*
 * Describes one day-tour product entry as seven display strings at indices 0 to 6, all defaulting
 * to empty; TourProductInfoModel.itemsList holds a list of these.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
*一日游子组团信息
*/
public class TourProductItemInfoModel extends CtripBusinessBean implements Cloneable{
	
	
	/*产品类型描述*/
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tourProductTypeDesc = "";

	/*产品图片*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imageUrl = "";

	/*产品名称*/
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String name = "";

	/*出发区域 名称*/
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String departDistrictName = "";

	/*行程*/
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String schedule = "";

	/*价格描述*/
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String priceDesc = "";

	/*评分描述*/
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String scoreDesc = "";


	
    @Override
    public TourProductItemInfoModel clone() {
        // Declared as Object so the cast happens inside the try; a failure in super.clone() leaves
        // it null.
        Object o = null;
        try {
            // There are no list or nested model fields here, so the result of super.clone() is
            // returned without any field being reassigned.
            o = (TourProductItemInfoModel) super.clone();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Casting null succeeds, so an exception from super.clone() shows up only as a printed
        // stack trace and a null return.
        return (TourProductItemInfoModel) o;
    }
    
	public TourProductItemInfoModel(){
		
		super();
		// TourProductInfoModel uses the same code; it is assigned after super(), so it replaces
		// any value the base constructor set.
		super.realServiceCode = "22013901";
		
	}
	
}
