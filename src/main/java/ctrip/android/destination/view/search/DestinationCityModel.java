/*
 * Serializable data holder for one row of a destination city list. type holds one of the static
 * codes (title, city, history item, clear, history title, hot city, related city), and the other
 * fields carry the district details, hot child districts or history keywords.
 */
package ctrip.android.destination.view.search;

import ctrip.android.destination.business.districtEx.model.AutoCompleteKeywordModel;
import ctrip.android.destination.business.districtEx.model.HotDistrictInfoModel;

import java.io.Serializable;
import java.util.ArrayList;

public class DestinationCityModel implements Serializable {

    /**
     * A fixed serial id keeps stored instances readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    public static int TITLE_TYPE = 0;
    public static int CITY_TYPE = 1;
    public static int HISTORY_ITEM_TYPE = 2;
    public static int CLEAR_TYPE = 3;
    public static int HISTORY_TITLE_TYPE = 4;
    public static int HOT_CITY_TYPE = 5;
    public static int RELATIVE_CITY_TYPE = 6;

    public int districtId;
    public int type;

    public String categoryName = "";
    public boolean isInChina;

    public String imageUrl = "";
    public String name = "";
    public String ename = "";

    /**
     * Both lists start empty rather than null, so they can be iterated without a check.
     */
    public ArrayList<HotDistrictInfoModel> childlList = new ArrayList<HotDistrictInfoModel>();
    public ArrayList<AutoCompleteKeywordModel> historyList = new ArrayList<AutoCompleteKeywordModel>();

    public String title = "";

    // extra
    public boolean isLastItem;
    public String action = "";
}
