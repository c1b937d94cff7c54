/*
 * Checks that the day-tour and plan actions pass their data to whatever is registered on the
 * destinationschedule bus. A RecordingBus keeps each action name in actions and its arguments in
 * params at the same index, so a name and its arguments are always compared by the same position.
 * It is registered anew before each test.
 */
package ctrip.android.destination.view.h5.action;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.RecordingBus;

/**
 * P1: the day-tour and plan routes hand over to the schedule bundle's bus (not in this tree; a
 * recorder stands in for it here).
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleHandOffTest {
    private RecordingBus schedule;
    private Activity caller;

    @Before
    public void setUp() {
        // A plain Activity is enough here, because these actions only hand data to the bus.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        schedule = RecordingBus.register("destinationschedule");
    }

    @Test
    public void aDayTourHandsOverItsDecodedNameAndPackage() {
        Map<String, String> query = new HashMap<>();
        // The name arrives URL-encoded and must reach the Bundle decoded; packageId is parsed into
        // an int.
        query.put("name", "West%20Lake%20day");
        query.put("packageId", "31");
        new ScheduleDetailAction().doAction(caller, query);

        assertEquals(Collections.singletonList("destinationschedule/scheduleDetail"), schedule.actions);
        Bundle bundle = (Bundle) schedule.params.get(0)[0];
        assertEquals("West Lake day", bundle.getString("name"));
        assertEquals(31, bundle.getInt("packageId"));
    }

    /** A day tour without its package, or a plan to edit with no real id, hands nothing over; the others always do. */
    @Test
    public void missingOrEmptyIdsHandNothingOver() {
        // Of these five calls only three reach the bus. The day tour without packageId and the
        // plan edit with id 0 are dropped. The plan detail with the unparseable id "oops" still
        // hands over.
        new ScheduleDetailAction().doAction(caller, Collections.singletonMap("name", "x"));
        new ToTravelPlanEditAction().doAction(caller, Collections.singletonMap("packageId", "0"));
        new ToTravelPlanEditAction().doAction(caller, Collections.singletonMap("packageId", "8"));
        new ToTravelPlanDetailAction().doAction(caller, Collections.singletonMap("packageId", "oops"));
        new ScheduleSearchToolAction().doAction(caller, Collections.<String, String>emptyMap());

        assertEquals(3, schedule.actions.size());
        assertEquals("destinationschedule/ScheduleEditPlanFragment", schedule.actions.get(0));
        // The edit fragment receives its id in a Bundle under KEY_ID, here 8 from the third call.
        assertEquals(8, ((Bundle) schedule.params.get(0)[0]).getInt("KEY_ID"));
        assertEquals("destinationschedule/travelPlanList", schedule.actions.get(1));
        // The plan list receives a bare int rather than a Bundle, and "oops" arrives as 0.
        assertEquals(0, schedule.params.get(1)[0]);
        // The search tool hands over even with an empty query.
        assertEquals("destinationschedule/ScheduleDemandFragment", schedule.actions.get(2));
    }
}
