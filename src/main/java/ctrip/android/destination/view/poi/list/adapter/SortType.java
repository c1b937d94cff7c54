/*
 * Enumerates list sort options, each pairing a sort id with a label and normal and selected icon
 * resource ids, all read through getters.
 */
package ctrip.android.destination.view.poi.list.adapter;

public enum SortType {
    /**
     * Same label and icons as DefaultByOddDesc; only the id differs.
     */
    DefaultDesc(7, "身边推荐", 2130838668, 2130838668),
    DefaultByOddDesc(0, "身边推荐", 2130838668, 2130838668),
    //    以下的六种类型

    RankDesc(1, "人气最高", 2130838668, 2130838350),

    StarDesc(6, "评分最高", 2130838668, 2130838350),

    SalesCountDesc(5, "销量", 2130838668, 2130838350),

    /**
     * The ascending orders, here and DistanceAsc, share their own icon pair.
     */
    PriceAsc(3, "人均最低", 2130838676, 2130838363),

    PriceDesc(2, "人均最高", 2130838668, 2130838350),

    DistanceAsc(4, "离我最近", 2130838676, 2130838363),

    /**
     * Ids repeat, 1 as in RankDesc, so an id alone does not pick one constant.
     */
    Recommend(1, "推荐", 2130838668, 2130838350),

    Time(2, "时间", 2130838668, 2130838350),
    ;


    private int sortTypeId;
    private String text;
    private int iconResourceId;
    private final int selectedIconResourceId;

    private SortType(int sortTypeId, String text, int iconResourceId, int selectedIconResourceId) {
        this.sortTypeId = sortTypeId;
        this.text = text;
        this.iconResourceId = iconResourceId;
        this.selectedIconResourceId = selectedIconResourceId;
    }

    public int getSortTypeId() {
        return sortTypeId;
    }

    public String getText() {
        return text;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public int getSelectedIconResourceId() {
        return selectedIconResourceId;
    }
}
