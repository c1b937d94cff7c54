/*
 * Checks the hand-offs from destination screens to other bundles. Hotel calls go to a RecordingBus
 * registered as "hotel", and trains go to one registered as "train" whose answer is a class name.
 * Flights go through CTRouter, and group buys and packages through CtripH5Manager. Each test calls
 * a jumper with a fresh Activity and reads back what the bus, router or H5 manager recorded.
 */
package ctrip.android.destination.view.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ctrip.android.destination.RecordingBus;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.foundation.crouter.CTRouter;

/** The hand-offs to other bundles, as the module's screens call them. */
@RunWith(RobolectricTestRunner.class)
public class JumpersTest {
    private RecordingBus hotel;
    private RecordingBus train;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        hotel = RecordingBus.register("hotel");
        // The train bus answers any call with Activity's class name, and the jumper then starts
        // that class.
        train = RecordingBus.register("train", (action, data) -> Activity.class.getName());
    }

    /**
     * Asserts the first hotel action and returns its first argument as the data object.
     */
    private JSONObject handedTo(String action) {
        assertEquals(action, hotel.actions.get(0));
        return (JSONObject) hotel.params.get(0)[0];
    }

    @Test
    public void hotelDetailGoesToTheHotelBundleWithItsStay() throws Exception {
        HotelDetailJumper.goToHotel(activity, 12, "20240101", "20240102", 1);
        JSONObject data = handedTo("hotel/detail_action");
        assertEquals(12, data.getInt("hotel_id"));
        assertEquals("20240101", data.getString("check_in"));
        assertEquals("20240102", data.getString("check_out"));
        assertEquals(1, data.getInt("hotel_data_type"));
    }

    /** Hotels near a point: the coordinates and the fixed entry, no unset sort; no place, no hand-off. */
    @Test
    public void hotelListNearAPointLeavesUnsetKeysOut() throws Exception {
        // With no coordinates or place, the jumper hands nothing to the hotel bundle.
        HotelListJumper.goToHotel(activity, null, null, null, "", "", -1, -1, 5, "");
        assertTrue(hotel.actions.isEmpty());
        HotelListJumper.goToHotel(activity, "31.2", "121.5", "500m");
        // The three-argument form fills latitude, longitude and distance, plus a fixed enter_type
        // of 5.
        JSONObject data = handedTo("hotel/list_action");
        assertEquals("31.2", data.getString("latitude"));
        assertEquals("121.5", data.getString("longitude"));
        assertEquals(5, data.getInt("enter_type"));
        assertEquals("500m", data.getString("distance_info"));
        // Keys that were not given are left out rather than sent with a default.
        assertFalse(data.has("sort_type"));
        assertFalse(data.has("country_property"));
    }

    /** Flights go by the host's URL router, trains by the class the train bundle names; an empty city is left out. */
    @Test
    public void flightAndTrainSearchesByTheirCities() {
        FlightJumper.openFlightSearch(activity, "", "上海");
        List<String> unhandled = CTRouter.unhandled();
        // The empty origin city is left out and the destination is percent-encoded. With no
        // handler for the URL, the router lists it as unhandled.
        assertEquals("ctrip://flightSearch/destinationCity=%E4%B8%8A%E6%B5%B7", unhandled.get(unhandled.size() - 1));

        TrainJumper.jump(activity, "北京", "上海");
        assertEquals("train/inquire_class", train.actions.get(0));
        // The started intent targets the class the train bus named, and its data URL holds both
        // cities unencoded.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("ctrip://trainSearch/originatingCity=北京&destinationCity=上海", started.getDataString());
    }

    @Test
    public void groupBuysAndPackagesOpenTheirHybridPages() {
        GroupJumper.goDetail(activity, 5);
        SightAndHotelJumper.goList(activity, 2, "上海");
        List<String> opened = CtripH5Manager.getOpenedUrls();
        // The last two URLs opened, in call order: group detail 5, then the package search for
        // district 2 with keyword 上海.
        assertTrue(opened.get(opened.size() - 2).endsWith("tuan/index.html#detail!5"));
        assertTrue(opened.get(opened.size() - 1).endsWith(
                "destination/zhoumoyou/~release~/html/app.html#search/2/taocan?search_keyword=上海&is_destination=0"));
    }
}
