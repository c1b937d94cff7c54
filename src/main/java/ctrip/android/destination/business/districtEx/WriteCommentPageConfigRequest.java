/*
 * Request bean for the comment writing page configuration, sending only a poiType. The constructor
 * sets the service code shared with WriteCommentPageConfigResponse. clone is just the superclass
 * copy, or null on failure.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 写点评页面配置
 * Tag 参数 类型 
 * 0 poiType 玩乐poi类型 Int32 
 */
public class WriteCommentPageConfigRequest extends CtripBusinessBean implements
		Cloneable {

		@SerializeField(index = 0, type = SerializeType.Default, format = "", length = 10, require = false, 
				serverType = "Int32")
		public int poiType = 0; //玩乐poi类型
		
	      public WriteCommentPageConfigRequest() {
	           // Same service code as the matching response bean.
	           super.realServiceCode = "22022601";
	    }
      
//    Переопределить метод объекта класса
      @Override
      public WriteCommentPageConfigRequest clone() {
         WriteCommentPageConfigRequest bean = null;
             try {
               bean = (WriteCommentPageConfigRequest) super.clone();
            } catch(Exception e) {
               e.printStackTrace();
            }
           return bean;
       }
}
