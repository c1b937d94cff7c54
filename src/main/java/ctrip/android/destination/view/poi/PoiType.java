/*
 * Enumerates the point-of-interest kinds. Each constant carries a display name and page title,
 * tracking codes, and a set of integer type codes. Static methods turn an incoming int back into a
 * constant. The getJoyType and getBy methods scan values() in declaration order and return the
 * first match or null. The parse methods use fixed switch tables that fall back to SIGHT or 0.
 * Several constants share the codes 0 and -1, so declaration order decides which constant a scan
 * returns.
 */
package ctrip.android.destination.view.poi;

import ctrip.android.destination.view.util.TraceCode;

public enum PoiType {
    /**
     * Arguments run in this order: name, page title, old trace code, then the list, item, filter
     * and search trace codes, then cmtType, wantBeanType, imageListType, favType, h5CmtType,
     * suggestResourceType and merchantResType. The value -1 recurs across many constants, so it
     * never identifies a single type.
     */
    DEST("目的地", "目的地", null, "c_destination", "c_destination_entry", "", "", -1, -1, -1, -1, -1, 3, -1),
    SIGHT("景点", "景点", TraceCode.jd_G10402, "c_spot", "c_spot_entry", "c_spot_filter", "c_spot_search", 0, 1, 2, 1, 0, 1, 0),
    SHOPPING("购物", "购物", TraceCode.gw_G10406, "c_shopping", "c_shopping_entry", "c_shopping_filter", "c_shopping_search_raiders", 1, 3, 5, 5, 1, 5, 1),
    FUNNY("玩乐", "玩乐", TraceCode.yl_G10408, "c_entertainment", "c_entertainment_entry", "c_entertainment_filter", "c_entertainment_search_raiders", 2, 4, 6, 9, 3, 8, 2),
    RESTAURANT("美食", "美食", TraceCode.cg_G10413, "c_restaurant", "c_restaurant_entry", "c_restaurant_filter", "c_restaurant_search_raiders", 3, 2, 3, 0, 2, 0, 3),
    FOOD("特色菜", "特色菜", TraceCode.tsc_G10411, "c_dishes", "c_dishes_entry", "", "", -1, -1, -1, -1, -1, -1, -1),
    /**
     * JOURNAL uses the no-argument constructor, so its strings and trace code are null and every
     * int code is 0. Lookups for 0 still reach earlier constants first.
     */
    JOURNAL,
    TRANSPORT("交通", "交通", null, "", "", "", "", -1, -1, -1, -1, -1, -1, -1),
    AIRPORT("机场交通", "机场交通", null, "", "", "", "", 4, -1, -1, -1, -1, 10, -1),
    /**
     * FLIGHT's h5CmtType -4 and suggestResourceType 20 appear on no other constant, so those
     * lookups can only return FLIGHT.
     */
    FLIGHT("航班", "航班", null, "", "", "", "", 10, -1, -2, -3, -4, 20, -5),
    SHIP("港口交通", "港口交通", null, "", "", "", "", 5, -1, -1, -1, -1, 13, -1),
    TRAIN("火车站交通", "火车站交通", null, "", "", "", "", 6, -1, -1, -1, -1, 14, -1),
    BUS("汽车站交通", "汽车站交通", null, "", "", "", "", 7, -1, -1, -1, -1, 15, -1),
    /**
     * HOTEL has 0 for every int code. As the last constant it never wins a scan for 0, because
     * SIGHT or RESTAURANT match first.
     */
    HOTEL("酒店", "酒店", null, "", "", "", "", 0, 0, 0, 0, 0, 0, 0);

    private TraceCode oldListTraceCode;
    private String listTraceCode;
    private String itemTraceCode;
    private String filterTraceCode;
    private String searchTraceCode;
    public String name;
    public int cmtType;
    public int wantBeanType;
    public int imageListType;
    public int favType;
    public int h5CmtType;
    public int suggestResourceType;
    private int merchantResType;
    private String pageTitle;

    /**
     * Returns the first constant in declaration order whose cmtType equals the argument, or null
     * if none does. Examples: 0 gives SIGHT, not JOURNAL or HOTEL; -1 gives DEST; 10 gives FLIGHT.
     */
    public static PoiType getJoyTypeByCmtType(int cmtType) {
        for (PoiType t : PoiType.values()) {
            if (t.cmtType == cmtType) {
                return t;
            }
        }
        return null;
    }

    /**
     * Runs the same first-match scan over h5CmtType. Examples: 2 gives RESTAURANT, 0 gives SIGHT,
     * -1 gives DEST, and an unused code gives null.
     */
    public static PoiType getJoyTypeByH5CmtType(int h5CmtType) {
        for (PoiType t : PoiType.values()) {
            if (t.h5CmtType == h5CmtType) {
                return t;
            }
        }
        return null;
    }

    /**
     * Runs a first-match scan over suggestResourceType. Examples: 0 gives RESTAURANT, ahead of
     * JOURNAL and HOTEL; -1 gives FOOD; 3 gives DEST.
     */
    public static PoiType getBySuggestResourceType(int suggestResourceType) {
        for (PoiType p : PoiType.values()) {
            if (p.suggestResourceType == suggestResourceType) {
                return p;
            }
        }
        return null;
    }

  /**
   * Here 4 means HOTEL, whereas parseCommentPoiType reads 4 as AIRPORT. Any code outside 0–6 falls
   * back to SIGHT rather than null. Example round trip: parsePoiTypeOfMap(parsePoiType(5)) is 5.
   */
  public static PoiType parsePoiType(int type) {
    PoiType poiType;
    switch (type) {
      case 0:
        poiType = SIGHT;
        break;
      case 1:
        poiType = SHOPPING;
        break;
      case 2:
        poiType = FUNNY;
        break;
      case 3:
        poiType = RESTAURANT;
        break;
      case 4:
        poiType = HOTEL;
        break;
      case 5:
        poiType = TRANSPORT;
        break;
      case 6:
        poiType = AIRPORT;
        break;
      default:
        poiType = SIGHT;
        break;
    }
    return poiType;
  }

    /**
     * 评论poi type
     * 0-景点  1-购物  2-玩乐  3-美食  4-机场交通 5-港口交通 6-火车站交通 7-汽车站交通  10-航班 ，其他-景点
     * @return 对应的type
     */
    public static PoiType parseCommentPoiType(int type) {
        // The table matches each constant's cmtType (AIRPORT 4, SHIP 5, TRAIN 6, BUS 7, FLIGHT
        // 10). It therefore acts like getJoyTypeByCmtType, except that unknown codes give SIGHT
        // instead of null.
        PoiType poiType;
        switch (type) {
            case 0:
                poiType = SIGHT;
                break;
            case 1:
                poiType = SHOPPING;
                break;
            case 2:
                poiType = FUNNY;
                break;
            case 3:
                poiType = RESTAURANT;
                break;
            case 4:
                poiType = AIRPORT;
                break;
            case 5:
                poiType = SHIP;
                break;
            case 6:
                poiType = TRAIN;
                break;
            case 7:
                poiType = BUS;
                break;
            case 10:
                poiType = FLIGHT;
                break;
            default:
                poiType = SIGHT;
                break;
        }
        return poiType;
    }

    /** The comment type code of a type (its cmtType). */
    public static int parseCommentPoiType(PoiType type) {
        // A null type counts as SIGHT, which gives 0.
        return type == null ? SIGHT.cmtType : type.cmtType;
    }

    /**
     * The map's type code: the inverse of parsePoiType (sight 0, shopping 1, funny 2, restaurant 3,
     * hotel 4, transport 5, airport 6); any other type gives 0.
     */
    public static int parsePoiTypeOfMap(PoiType type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case SHOPPING:
                return 1;
            case FUNNY:
                return 2;
            case RESTAURANT:
                return 3;
            case HOTEL:
                return 4;
            case TRANSPORT:
                return 5;
            case AIRPORT:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * The web (Google) map's marker type code: shopping 13, funny 18, restaurant 12, hotel 14,
     * anything else 11 (sight).
     */
    public static int parsePoiTypeOfGMap(PoiType type) {
        // The type goes through parsePoiTypeOfMap first, so TRANSPORT (5) and AIRPORT (6) fall to
        // the default along with SIGHT. Examples: HOTEL → 4 → 14; null → 0 → 11.
        switch (parsePoiTypeOfMap(type)) {
            case 1:
                return 13;
            case 2:
                return 18;
            case 3:
                return 12;
            case 4:
                return 14;
            default:
                return 11;
        }
    }

    /**
     * Only JOURNAL uses this constructor, and it leaves every field at its default.
     */
    private PoiType() {
    }

    /**
     * 获取新的评论poi类型
     */
    public static int getNewCommentType(int type) {
        // Takes a cmtType from 0 to 3 and returns the same marker code that parsePoiTypeOfGMap
        // gives that type (0→11, 1→13, 2→18, 3→12). Any other input, including AIRPORT's 4, gives
        // 0.
        int newType;
        switch (type) {
            case 0:
                newType = 11;
                break;
            case 1:
                newType = 13;
                break;
            case 2:
                newType = 18;
                break;
            case 3:
                newType = 12;
                break;
            default:
                newType = 0;
                break;
        }
        return newType;
    }


    /**
     * Copies each argument into its field unchanged. Nothing checks codes for clashes with other
     * constants, which is why the scans depend on declaration order.
     */
    private PoiType(final String name, final String pageTitle, final TraceCode oldListTraceCode, String listTraceCode, String itemTraceCode,
                    String filterTraceCode, String searchTraceCode, final int cmtType, final int wantBeanType,
                    final int imageListType, final int favType, final int h5CmtType, final int suggestResourceType, final int merchantResType) {
        this.name = name;
        this.pageTitle = pageTitle;
        this.oldListTraceCode = oldListTraceCode;
        this.listTraceCode = listTraceCode;
        this.itemTraceCode = itemTraceCode;
        this.filterTraceCode = filterTraceCode;
        this.searchTraceCode = searchTraceCode;
        this.cmtType = cmtType;
        this.wantBeanType = wantBeanType;
        this.imageListType = imageListType;
        this.favType = favType;
        this.h5CmtType = h5CmtType;
        this.suggestResourceType = suggestResourceType;
        this.merchantResType = merchantResType;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public int getCmtType() {
        return cmtType;
    }

    public int getWantBeanType() {
        return wantBeanType;
    }

    public TraceCode getOldListTraceCode() {
        return oldListTraceCode;
    }

    public int getSuggestResourceType() {
        return suggestResourceType;
    }

    public int getMerchantResType() {
        return merchantResType;
    }

    public String getListTraceCode() {
        return listTraceCode;
    }

    public String getItemTraceCode() {
        return itemTraceCode;
    }

    public String getFilterTraceCode() {
        return filterTraceCode;
    }

    public String getSearchTraceCode() {
        return searchTraceCode;
    }
}
