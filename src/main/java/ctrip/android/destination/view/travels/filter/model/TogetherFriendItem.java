/*
 * Builds the companion choices from NAMES. Each index serves as the type id, the label position
 * and the suffix of its "c_who_" code, and index 0 is "any".
 */
package ctrip.android.destination.view.travels.filter.model;

import ctrip.android.destination.view.poi.list.ChoiceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Travel companion filter; the type id is the request's travelFriend, the companion ids the note
 * editor uses (1 to 6), or 0 for anyone.
 */
public class TogetherFriendItem extends ChoiceItem {
    /**
     * A name's position is the id sent, so "夫妻" at position 5 sends 5, and reordering the array
     * changes the ids.
     */
    private static final String[] NAMES = {"不限", "亲子", "和父母", "和朋友", "一个人", "夫妻", "情侣"};

    private TogetherFriendItem(int index) {
        super(index, index, NAMES[index], "c_who_" + index);
    }

    public static List<TogetherFriendItem> getTogetherFriendItemList() {
        List<TogetherFriendItem> list = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            list.add(new TogetherFriendItem(i));
        }
        return list;
    }

    public static TogetherFriendItem getDefaultTogetherFriendItem() {
        return new TogetherFriendItem(0);
    }
}
