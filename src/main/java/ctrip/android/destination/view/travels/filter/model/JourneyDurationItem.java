/*
 * Builds the trip length choices from NAMES. Each index is both the type id and the position of
 * its label, and 0 is "any".
 */
package ctrip.android.destination.view.travels.filter.model;

import ctrip.android.destination.view.poi.list.ChoiceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Trip length filter; the type id is the request's travelDayCount, 0 for any length.
 */
public class JourneyDurationItem extends ChoiceItem {
    /**
     * The constructor indexes this array directly and the list makes one item per entry, so the
     * ids run from 0 to 4, and this order fixes which id is sent for each range.
     */
    private static final String[] NAMES = {"不限", "1-3天", "4-7天", "8-15天", "15天以上"};

    private JourneyDurationItem(int index) {
        super(index, index, NAMES[index], "c_day_" + index);
    }

    public static List<JourneyDurationItem> getJourneyDurationItemList() {
        List<JourneyDurationItem> list = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            list.add(new JourneyDurationItem(i));
        }
        return list;
    }

    public static JourneyDurationItem getDefaultJourneyDurationItem() {
        return new JourneyDurationItem(0);
    }
}
