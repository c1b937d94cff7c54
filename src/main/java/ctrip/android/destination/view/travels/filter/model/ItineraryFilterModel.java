/*
 * Holds one chosen item for each of the four note filters, and starts with every field set to a
 * newly built "any" item.
 */
package ctrip.android.destination.view.travels.filter.model;

import java.io.Serializable;

/**
 * The note list's filter choices; passed to and from the filter screen in a bundle.
 */
public class ItineraryFilterModel implements Serializable {
    public ItinerayTypeItem mType;
    public JourneyDurationItem mDuration;
    public DepartureMonthItem mMonth;
    public TogetherFriendItem mFriend;

    public ItineraryFilterModel() {
        // Construction relies on reset for its initial values, so a filter added to reset is also
        // covered when the model is created.
        reset();
    }

    /** Every choice back to its "any" item. */
    public void reset() {
        mType = ItinerayTypeItem.getDefaultItem();
        mDuration = JourneyDurationItem.getDefaultJourneyDurationItem();
        mMonth = DepartureMonthItem.getDefaultDepartureMonthItem();
        mFriend = TogetherFriendItem.getDefaultTogetherFriendItem();
    }
}
