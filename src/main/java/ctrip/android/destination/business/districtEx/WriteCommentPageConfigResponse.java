/*
 * Response bean describing the comment writing page. It holds a list of score item configs, hint
 * text for the content box and for image upload, a list of choice or fill items, and a result
 * code. clone reassigns both lists from BusinessListUtil.cloneList after the superclass copy. The
 * two tip strings and the code need no extra step because they are immutable or primitive.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.WriteCommentPageChoiceFillItemModel;
import ctrip.android.destination.business.districtEx.model.WriteCommentPageConfigScoreItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 写点评页面配置
 * Tag 参数 类型 
 * 0 scoreItemsList 评分配置 array ctrip.android.destination.business.districtEx.model.WriteCommentPageConfigScoreItemModel 
 * 1 contentTip 文本输入框提示 String 
 * 2 uploadImageTip 图片上传提示 String 
 * 3 choiceFillItemsList 选择/补充 array ctrip.android.destination.business.districtEx.model.WriteCommentPageChoiceFillItemModel 
 * 4 resultCode 请求结果code Int32 
 */
public class WriteCommentPageConfigResponse extends CtripBusinessBean implements
		Cloneable {
		
		@SerializeField(index = 0, type = SerializeType.List, format = "", length = 0, require = false, 
				serverType = "WriteCommentPageConfigScoreItem")
		public ArrayList<WriteCommentPageConfigScoreItemModel> scoreItemsList = new ArrayList<WriteCommentPageConfigScoreItemModel>();
		
		/**
		 * Both tip strings start as empty strings rather than null.
		 */
		@SerializeField(index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false, 
				serverType = "String")
		public String contentTip = ""; //文本输入框提示
		
		@SerializeField(index = 2, type = SerializeType.Dynamic, format = "", length = 0, require = false, 
				serverType = "String")
		public String uploadImageTip = ""; //图片上传提示
		
		@SerializeField(index = 3, type = SerializeType.List, format = "", length = 0, require = false, 
				serverType = "WriteCommentPageChoiceFillItem")
		public ArrayList<WriteCommentPageChoiceFillItemModel> choiceFillItemsList = new ArrayList<WriteCommentPageChoiceFillItemModel>(); //选择/补充
		
		@SerializeField(index = 4, type = SerializeType.Default, format = "", length = 10, require = false, 
				serverType = "Int32")
		public int resultCode = 0; //请求结果code
		
	      public WriteCommentPageConfigResponse() {
	           super.realServiceCode = "22022601";
	    }
      
//    Переопределить метод объекта класса
      @Override
      public WriteCommentPageConfigResponse clone() {
         WriteCommentPageConfigResponse bean = null;
             try {
               bean = (WriteCommentPageConfigResponse) super.clone();
               // scoreItemsList is reassigned first. If its cloneList throws, choiceFillItemsList
               // keeps the value super.clone gave it.
               bean.scoreItemsList = BusinessListUtil.cloneList(this.scoreItemsList);
               bean.choiceFillItemsList = BusinessListUtil.cloneList(this.choiceFillItemsList);
            } catch(Exception e) {
               // The exception is only printed, so clone returns either null or a partly copied
               // bean.
               e.printStackTrace();
            }
           return bean;
       }
}
