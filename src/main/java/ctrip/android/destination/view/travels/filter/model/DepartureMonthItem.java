/*
 * Builds the departure month choices for the note filter: thirteen items, month 0 ("any") through
 * 12, each using the month as both its index and its type id, with a fresh "any" item as the
 * default.
 */
package ctrip.android.destination.view.travels.filter.model;

import ctrip.android.destination.view.poi.list.ChoiceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Departure month filter; the type id is the request's travelTime, the month 1 to 12, or 0 for any
 * month.
 */
public class DepartureMonthItem extends ChoiceItem {

    private DepartureMonthItem(int month) {
        // The label and the fourth argument both come from the month, so month 3 gives "3月" and
        // "c_month_3".
        super(month, month, month == 0 ? "不限" : month + "月", "c_month_" + month);
    }

    public static List<DepartureMonthItem> getDepartureMonthItemList() {
        List<DepartureMonthItem> list = new ArrayList<>();
        for (int month = 0; month <= 12; month++) {
            list.add(new DepartureMonthItem(month));
        }
        return list;
    }

    public static DepartureMonthItem getDefaultDepartureMonthItem() {
        return new DepartureMonthItem(0);
    }
}
