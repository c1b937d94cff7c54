package ctrip.android.destination.view.h5.action;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;

/**
 * P1: the day-tour and plan routes hand over to the schedule bundle's bus (not in this tree; a
 * recorder stands in for it here).
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleHandOffTest {
    private final List<String> actions = new ArrayList<>();
    private final List<Object[]> params = new ArrayList<>();
    private Activity caller;

    @Before
    public void setUp() {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bus.register(new BusObject("destinationschedule") {
            @Override
            public Object doDataJob(Context context, String action, Object... data) {
                actions.add(action);
                params.add(data);
                return null;
            }

            @Override
            public Object doURLJob(Context context, String url) {
                return null;
            }

            @Override
            public void doAsyncDataJob(Context context, String action, AsyncCallResultListener listener, Object... data) {
            }

            @Override
            public void doAsyncURLJob(Context context, String url, AsyncCallResultListener listener) {
            }
        });
    }

    @Test
    public void aDayTourHandsOverItsDecodedNameAndPackage() {
        Map<String, String> query = new HashMap<>();
        query.put("name", "West%20Lake%20day");
        query.put("packageId", "31");
        new ScheduleDetailAction().doAction(caller, query);

        assertEquals(Collections.singletonList("destinationschedule/scheduleDetail"), actions);
        Bundle bundle = (Bundle) params.get(0)[0];
        assertEquals("West Lake day", bundle.getString("name"));
        assertEquals(31, bundle.getInt("packageId"));
    }

    /** A day tour without its package, or a plan to edit with no real id, hands nothing over; the others always do. */
    @Test
    public void missingOrEmptyIdsHandNothingOver() {
        new ScheduleDetailAction().doAction(caller, Collections.singletonMap("name", "x"));
        new ToTravelPlanEditAction().doAction(caller, Collections.singletonMap("packageId", "0"));
        new ToTravelPlanEditAction().doAction(caller, Collections.singletonMap("packageId", "8"));
        new ToTravelPlanDetailAction().doAction(caller, Collections.singletonMap("packageId", "oops"));
        new ScheduleSearchToolAction().doAction(caller, Collections.<String, String>emptyMap());

        assertEquals(3, actions.size());
        assertEquals("destinationschedule/ScheduleEditPlanFragment", actions.get(0));
        assertEquals(8, ((Bundle) params.get(0)[0]).getInt("KEY_ID"));
        assertEquals("destinationschedule/travelPlanList", actions.get(1));
        assertEquals(0, params.get(1)[0]);
        assertEquals("destinationschedule/ScheduleDemandFragment", actions.get(2));
    }
}
