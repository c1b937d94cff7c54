/*
 * Launches GSAroundCityActivity under Robolectric while a SotpService on a MockWebServer answers
 * the nearby-city request. The tests check the radius asked for, the text of a row, the tap
 * through to GSDestFragment and the empty state. Every test reaches the page through open(), which
 * waits for the first request and then drains the paused main looper, so any change to the reply
 * must be made before open() is called.
 */
package ctrip.android.destination.view.gshome.around;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;


import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.SotpService;
import ctrip.android.destination.view.gshome.travelbefore.GSDestFragment;
import okhttp3.mockwebserver.MockWebServer;

/** Nearby cities, as the city lists open them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GSAroundCityActivityTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * The default reply holds one city, Hangzhou with districtId 14 at distance 120, which the row
     * and click assertions trace.
     */
    private final SotpService near = new SotpService(server, "22007501",
            "{\"totalCount\":1,\"citysList\":[{\"districtId\":14,\"districtName\":\"Hangzhou\",\"distance\":\"120\"}]}");

    private GSAroundCityActivity open() throws InterruptedException {
        GSAroundCityActivity activity = Robolectric.buildActivity(GSAroundCityActivity.class).setup().get();
        // The activity sends its request during setup but off the main thread, so polling sent is
        // the only way to know it has gone out.
        MainLooper.idleUntil(() -> !near.sent.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theCitiesNearbyAreListedAndOpenTheirPage() throws Exception {
        GSAroundCityActivity activity = open();
        ListView list = activity.findViewById(R.id.list);
        // getCount includes footer views, so a count above the footer count means at least one
        // city row has been bound.
        MainLooper.idleUntil(() -> list.getAdapter().getCount() > list.getFooterViewsCount());

        // The page asks within 300 km; the locating its cached place starts (nothing is located)
        // asks the same service too, in any order.
        assertTrue(near.sent.toString(), near.sent.stream().anyMatch(sent -> "300".equals(sent.getString("distance"))));
        View row = list.getAdapter().getView(0, null, list);
        // The reply's distance of 120 is displayed as 约120公里.
        assertEquals("约120公里", ((TextView) row.findViewById(R.id.distance)).getText().toString());

        // The click only records the started intent, so the fragment class and its arguments are
        // read from its extras; district 14 is the reply's districtId.
        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GSDestFragment.class.getCanonicalName(), next.getStringExtra("KEY_FRAGMENT_CLASS"));
        assertEquals(14, next.getBundleExtra("KEY_FRAGMENT_ARGS").getInt("key_district_id"));
    }

    @Test
    public void noCityNearbySaysSo() throws Exception {
        // This is set before open() because the page sends its request during setup, and the first
        // request receives whatever reply holds at that moment.
        near.reply = "{\"totalCount\":0,\"citysList\":[]}";
        GSAroundCityActivity activity = open();
        // With no city nearby, the list is hidden rather than left empty.
        assertEquals(View.GONE, activity.findViewById(R.id.list).getVisibility());
        // The note is written on the no-data page, the only text the frame shows.
        assertEquals("附近300KM内暂无城市推荐|", Screens.texts(activity.findViewById(R.id.cppplLoading)));
    }
}
