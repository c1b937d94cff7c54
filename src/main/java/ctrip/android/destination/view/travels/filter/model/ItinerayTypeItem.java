/*
 * Builds the note type choices. Index 0 is "any", with type id 0, and each index i from 1 maps to
 * LABELS[i-1], taking that label's type and name.
 */
package ctrip.android.destination.view.travels.filter.model;

import ctrip.android.destination.view.poi.list.ChoiceItem;
import ctrip.android.destination.view.travels.cenum.IteLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * Note type filter; the type id is the request's label, an IteLabel type, or 0 for every note.
 */
public class ItinerayTypeItem extends ChoiceItem {
    /**
     * The list holds LABELS.length + 1 items in this order, so adding a label here adds a choice.
     */
    private static final IteLabel[] LABELS = {IteLabel.HIGH_QUALITY, IteLabel.BEAUTIFUL_PIC, IteLabel.PRACTICAL, IteLabel.CLASSIC};

    private ItinerayTypeItem(int index) {
        // For example, index 2 takes LABELS[1], BEAUTIFUL_PIC, and gets its type, its name and
        // "c_type_2".
        super(index, index == 0 ? 0 : LABELS[index - 1].type, index == 0 ? "不限" : LABELS[index - 1].name, "c_type_" + index);
    }

    public static List<ItinerayTypeItem> getDefaultList() {
        List<ItinerayTypeItem> list = new ArrayList<>();
        for (int i = 0; i <= LABELS.length; i++) {
            list.add(new ItinerayTypeItem(i));
        }
        return list;
    }

    public static ItinerayTypeItem getDefaultItem() {
        return new ItinerayTypeItem(0);
    }
}
