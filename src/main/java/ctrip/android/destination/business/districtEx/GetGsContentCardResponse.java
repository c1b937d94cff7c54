/*
 * Response bean holding a list of content card tabs, a list of content card items and a hasMore
 * flag, at indexes 0 to 2 from the tag table of the class comment. The constructor sets the
 * service code. clone reassigns both lists from BusinessListUtil.cloneList after the superclass
 * copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardTabModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 玩乐卡券style
 * Tag 参数 类型 
 * 0 tabs array ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardTabModel 
 * 1 items array ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardItemModel 
 * 2 hasMore Boolean 
 */
public class GetGsContentCardResponse extends CtripBusinessBean implements
		Cloneable {
		@SerializeField(index = 0, type = SerializeType.List, format = "", length = 0, require = false, 
				serverType = "GsContentCardTab")
		public ArrayList<GsContentCardTabModel> tabs = new ArrayList<GsContentCardTabModel>();
		
		@SerializeField(index = 1, type = SerializeType.List, format = "", length = 0, require = false, 
				serverType = "GsContentCardItem")
		public ArrayList<GsContentCardItemModel> items = new ArrayList<GsContentCardItemModel>();
		
		/**
		 * hasMore is a primitive boolean, so it comes through the superclass copy by value and
		 * needs no step in clone.
		 */
		@SerializeField(index = 2, type = SerializeType.Default, format = "", length = 1, require = false, 
				serverType = "Boolean")
		public boolean hasMore = false;
		
	      public GetGsContentCardResponse() {
	           super.realServiceCode = "22022901";
	    }
      
//    Переопределить метод объекта класса
      @Override
      public GetGsContentCardResponse clone() {
         GetGsContentCardResponse bean = null;
             try {
               bean = (GetGsContentCardResponse) super.clone();
               // tabs is cloned before items. An exception from this first call leaves items as
               // super.clone produced it.
               bean.tabs = BusinessListUtil.cloneList(this.tabs);
               bean.items = BusinessListUtil.cloneList(this.items);
            } catch(Exception e) {
               // The bean is still returned after an exception, or null if super.clone itself
               // failed.
               e.printStackTrace();
            }
           return bean;
       }
}
