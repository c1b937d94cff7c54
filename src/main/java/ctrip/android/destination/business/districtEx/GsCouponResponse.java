/*
 * Response bean for the coupon call, holding a GsCouponModelModel and a result code in which 0
 * means success. It shares its service code with GsCouponRequest. clone gives the copy its own
 * clone of the coupon model when one is present.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsCouponModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 玩乐签到优惠券
 * Tag 参数 类型 
 * 0 gsCouponModel ctrip.android.destination.repository.remote.old.business.districtEx.model.GsCouponModelModel 
 * 1 resultCode 请求结果code:0成功 Int32 
 */
public class GsCouponResponse extends CtripBusinessBean implements
		Cloneable {
		@SerializeField(index = 0, type = SerializeType.NullableClass, format = "", length = 0, require = false, 
				serverType = "GsCouponModel")
		public GsCouponModelModel gsCouponModel = new GsCouponModelModel();
		
		/**
		 * The field starts at 0, the value the tag table gives for success, so an unset code looks
		 * the same as a successful one.
		 */
		@SerializeField(index = 1, type = SerializeType.Default, format = "", length = 10, require = false, 
				serverType = "Int32")
		public int resultCode = 0; //请求结果code:0成功
		
	      public GsCouponResponse() {
	           super.realServiceCode = "22022501";
	    }
      
//    Переопределить метод объекта класса
      @Override
      public GsCouponResponse clone() {
         GsCouponResponse bean = null;
             try {
               bean = (GsCouponResponse) super.clone();
	               // The public field can be set to null. Calling clone on it would then throw
	               // into the catch, so the null case is skipped.
	               if (this.gsCouponModel != null) {
	                   bean.gsCouponModel = this.gsCouponModel.clone();
               }
            } catch(Exception e) {
               e.printStackTrace();
            }
           return bean;
       }
}
