/*
 * Request bean for the coupon call, carrying a pageCode string and a districtId. One field is an
 * immutable String and the other a primitive, so clone returns the superclass copy with no further
 * steps.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Tag Параметры запроса Тип данных 
 * 0 pageCode pageCode String 
 * 1 districtId districtId,目的地id Int32 
 */
public class GsCouponRequest extends CtripBusinessBean implements
		Cloneable {
		@SerializeField(index = 0, type = SerializeType.Dynamic, format = "", length = 0, require = false, 
				serverType = "String")
		public String pageCode = "";
		
		/**
		 * Declared with Default and length 10, the same as every other Int32 field in these beans.
		 */
		@SerializeField(index = 1, type = SerializeType.Default, format = "", length = 10, require = false, 
				serverType = "Int32")
		public int districtId = 0; //districtId,目的地id
		
	      public GsCouponRequest() {
	           super.realServiceCode = "22022501";
	    }
      
//    Переопределить метод объекта класса
      @Override
      public GsCouponRequest clone() {
         GsCouponRequest bean = null;
             try {
               // Any failure prints the stack trace and leaves clone returning null.
               bean = (GsCouponRequest) super.clone();
            } catch(Exception e) {
               e.printStackTrace();
            }
           return bean;
       }
}
