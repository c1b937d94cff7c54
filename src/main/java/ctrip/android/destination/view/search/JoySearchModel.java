/*
 * Serializable holder for the settings of a search entry: hint, district, PoiType, trace code and
 * button text.
 */
package ctrip.android.destination.view.search;

import ctrip.android.destination.view.poi.PoiType;

import java.io.Serializable;

public class JoySearchModel implements Serializable {

	private static final long serialVersionUID = 1L;
	public CharSequence hint;
	/**目的地ID*/
	public int districtId;
	/**搜索类型*/
	public PoiType joyType;
	/**搜索走Trace统计**/
	public String traceCode;
	/**搜索按钮文字*/
	public String searchButtonText;
}
