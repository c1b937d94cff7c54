/*
 * Opens the airport's transport, airline and service-phone fragments in a base activity. It checks
 * what each sends to a mock server and what it shows from the reply. The host.server property
 * points requests at that server, and sent takes the requests in the order they were made. Lists
 * are laid out at a fixed size and flattened into their visible texts joined by "|", so rows and
 * their order can be compared as one string. The tests also cover tab styling, one open route at a
 * time, replies that come after leaving the page, the call dialog across a rotation, and the
 * error, empty and retry states.
 */
package ctrip.android.destination.view.transport.ui.airport.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.business.districtEx.model.DistrictAirportTerminalDtoModel;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.transport.model.TransportViewModel;
import ctrip.android.destination.view.widget.MiddleDialogFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** An airport's ground transport, airlines and service phones, as the hub's detail page opens them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AirportServicesTest {
    /**
     * The JUnit rule starts the server before each test and shuts it down afterwards. Replies
     * queued in one test therefore never reach another.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Replaced in the rotation test by the recreated activity, so later lookups and started
     * intents refer to the live one.
     */
    private GSBaseActivity activity;

    @Before
    public void setUp() {
        // Set before the activity exists, so every request the fragments make reaches the mock
        // server that the tests read.
        System.setProperty("host.server", server.url("/").toString());
        activity = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
    }

    /**
     * Terminal i has poiId 10 + i, id i and name "Ti". Picking index 1 therefore gives poiId 12,
     * terminalId 2 and the title T2.
     */
    private static TransportViewModel airportWithTwoTerminals() {
        TransportViewModel model = new TransportViewModel();
        model.terminalList = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            DistrictAirportTerminalDtoModel terminal = new DistrictAirportTerminalDtoModel();
            terminal.poiId = 10 + i;
            terminal.terminalId = i;
            terminal.terminalName = "T" + i;
            model.terminalList.add(terminal);
        }
        return model;
    }

    /**
     * Idles once after adding the fragment, so it has created its view and sent its request before
     * the test goes on.
     */
    private <F extends GSBaseFragment> F open(F fragment) {
        CtripFragmentExchangeController.addFragment(activity.getSupportFragmentManager(), fragment, fragment.getTagName());
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    /**
     * Waits up to five seconds for the next request and fails with the path if none arrives.
     * Requests are taken in the order sent, so each call consumes exactly one. The body is parsed
     * as JSON to check the ids sent.
     */
    private JSONObject sent(String path) throws InterruptedException {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("nothing sent to " + path, request);
        assertEquals(path, request.getPath());
        return JSON.parseObject(request.getBody().readUtf8());
    }

    /**
     * Walks the tree depth first. Visibility is checked only on each TextView itself, so text
     * inside a hidden group still counts if the TextView is visible.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            all.append(((TextView) view).getText()).append('|');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The rows a list shows, laid out as the screen would. */
    private static String rows(ListView list) {
        // A 480 by 2000 exact size is what makes the list create its rows, since a ListView has no
        // children until it is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return texts(list);
    }

    /**
     * Lays out the pager and selects the position before idling, so that page's fragment exists
     * and has a view. It then asks the adapter for that position's fragment.
     */
    private Fragment page(androidx.viewpager.widget.ViewPager pager, int position) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 2000);
        pager.setCurrentItem(position);
        shadowOf(getMainLooper()).idle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    @Test
    public void groundTransportOfThePickedTerminalShowsRouteAndTaxiTabs() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"busList\":["
                + "{\"direction\":\"去机场\",\"list\":[{\"routeName\":\"Line 1\",\"station\":\"Downtown\",\"price\":\"20\"}]},"
                + "{\"direction\":\"去市区\",\"list\":[{\"routeName\":\"Line 2\",\"station\":\"Airport\"}]}],"
                + "\"dayPriceDesc\":\"Day 2.5 a km\",\"nightPriceDesc\":\"Night 3 a km\","
                + "\"taxiList\":[{\"districtName\":\"Centre\",\"pirceDesc\":\"100\",\"distanceDesc\":\"30 km\"}]}"));

        // Index 1 picks the second terminal.
        AirportVehiclePagerFragment screen = open(AirportVehiclePagerFragment.newInstance(airportWithTwoTerminals(), 1));

        JSONObject bean = sent("/sotp/22011901");
        // The second terminal's poiId 12 and terminalId 2 must be what is sent.
        assertEquals(12, bean.getIntValue("poiId"));
        assertEquals(2, bean.getIntValue("terminalId"));
        MainLooper.idleUntil(() -> screen.pagerAdapter != null);
        assertEquals("T2", screen.titleView.getText().toString());
        assertEquals(2, screen.pagerAdapter.getCount());
        assertEquals("机场大巴", screen.pagerAdapter.getPageTitle(0));
        assertEquals("出租车", screen.pagerAdapter.getPageTitle(1));
        // The host's tab style centres the titles and marks the chosen tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.getView().findViewById(ctrip.android.destination.R.id.gs_airport_transportation_indicator)).getChildAt(0);
        TextView chosen = (TextView) tabs.getChildAt(0);
        assertEquals(Gravity.CENTER, chosen.getGravity());
        assertTrue(chosen.isSelected());
        assertNotEquals(chosen.getCurrentTextColor(), ((TextView) tabs.getChildAt(1)).getCurrentTextColor());

        ListView buses = (ListView) page(screen.viewPager, 0).getView().findViewById(ctrip.android.destination.R.id.listView);
        String busRows = rows(buses);
        // Each direction heading has to come before its own routes, and the first direction's
        // routes before the second heading.
        assertTrue(busRows, busRows.indexOf("去机场|") < busRows.indexOf("Line 1|"));
        assertTrue(busRows, busRows.indexOf("Line 1|") < busRows.indexOf("去市区|"));
        assertTrue(busRows, busRows.indexOf("去市区|") < busRows.indexOf("Line 2|"));

        ListView taxis = (ListView) page(screen.viewPager, 1).getView().findViewById(ctrip.android.destination.R.id.listView);
        String taxiRows = rows(taxis);
        // The taxi list opens with the day and night prices and a heading, then the per-district
        // rows.
        assertTrue(taxiRows, taxiRows.startsWith("Day 2.5 a km|Night 3 a km|费用参考|"));
        assertTrue(taxiRows, taxiRows.contains("Centre|") && taxiRows.contains("100|") && taxiRows.contains("30 km|"));
    }

    /** Opening a second route's details closes the first one's, which offers to open again. */
    @Test
    public void openingARoutesDetailsClosesTheOtherRoutes() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"busList\":[{\"direction\":\"去机场\",\"list\":["
                + "{\"routeName\":\"Line 1\",\"station\":\"Downtown\"},{\"routeName\":\"Line 2\",\"station\":\"Park\"}]}]}"));
        AirportVehiclePagerFragment screen = open(AirportVehiclePagerFragment.newInstance(airportWithTwoTerminals(), 0));
        MainLooper.idleUntil(() -> screen.pagerAdapter != null);
        ListView buses = (ListView) page(screen.viewPager, 0).getView().findViewById(ctrip.android.destination.R.id.listView);
        rows(buses);
        List<View> routes = new ArrayList<>();
        // Only route rows have the show-down control, so this skips the direction heading row.
        for (int i = 0; i < buses.getChildCount(); i++) {
            if (buses.getChildAt(i).findViewById(ctrip.android.destination.R.id.tv_line_detail_show_down) != null) {
                routes.add(buses.getChildAt(i));
            }
        }

        routes.get(0).findViewById(ctrip.android.destination.R.id.tv_line_detail_show_down).performClick();
        routes.get(1).findViewById(ctrip.android.destination.R.id.tv_line_detail_show_down).performClick();
        // After opening the second route, the first is closed again: its show-down control is back
        // and its show-up control is gone.
        assertEquals(View.VISIBLE, routes.get(0).findViewById(ctrip.android.destination.R.id.tv_line_detail_show_down).getVisibility());
        assertEquals(View.GONE, routes.get(0).findViewById(ctrip.android.destination.R.id.tv_line_detail_show_up).getVisibility());
        assertEquals(View.VISIBLE, routes.get(1).findViewById(ctrip.android.destination.R.id.tv_line_detail_show_up).getVisibility());
    }

    @Test
    public void airlinesComeInDomesticAndOverseasTabs() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"inChinaAirlineList\":[{\"airLineCode\":\"CA\",\"airlineName\":\"Air China\",\"counterName\":\"Hall B\"}],"
                + "\"overSeasAirlineList\":[{\"airLineCode\":\"LH\",\"airlineName\":\"Lufthansa\"}]}"));

        AirportCompanyPagerFragment screen = open(AirportCompanyPagerFragment.newInstance(airportWithTwoTerminals(), 0));

        JSONObject bean = sent("/sotp/22012201");
        // Index 0 picks the first terminal, poiId 11 and terminalId 1.
        assertEquals(11, bean.getIntValue("poiId"));
        assertEquals(1, bean.getIntValue("terminalId"));
        MainLooper.idleUntil(() -> screen.pagerAdapter != null);
        assertEquals("国内航空", screen.pagerAdapter.getPageTitle(0));
        assertEquals("国际航空", screen.pagerAdapter.getPageTitle(1));
        ListView domestic = (ListView) page(screen.viewPager, 0).getView().findViewById(ctrip.android.destination.R.id.airline_listView);
        String domesticRows = rows(domestic);
        // The domestic row joins airline code and name with two spaces, and the counter name shows
        // as its own text.
        assertTrue(domesticRows, domesticRows.contains("CA  Air China|") && domesticRows.contains("Hall B|"));
        ListView overseas = (ListView) page(screen.viewPager, 1).getView().findViewById(ctrip.android.destination.R.id.airline_listView);
        assertTrue(rows(overseas).contains("LH  Lufthansa|"));
    }

    /** Airlines that come once the page has been left are not put on it. */
    @Test
    public void airlinesComingAfterThePageIsLeftAreDropped() throws Exception {
        CountDownLatch left = new CountDownLatch(1);
        // Every reply waits for the latch, at most five seconds, so the answer can only arrive
        // after the page is gone.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                left.await(5, TimeUnit.SECONDS);
                return new MockResponse().setBody("{\"inChinaAirlineList\":[{\"airLineCode\":\"CA\",\"airlineName\":\"Air China\"}]}");
            }
        });
        AirportCompanyPagerFragment screen = open(AirportCompanyPagerFragment.newInstance(airportWithTwoTerminals(), 0));
        activity.getSupportFragmentManager().popBackStackImmediate(); // the user goes back
        shadowOf(getMainLooper()).idle();
        left.countDown();

        // Waits up to five seconds of wall time for the reply's callback to be posted to the main
        // looper. The looper stops being idle once it has work queued.
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Fails if the reply never came, since otherwise the null check below would prove nothing.
        // Running the callback must leave the left page without an adapter.
        assertFalse("no reply came", shadowOf(getMainLooper()).isIdle());
        shadowOf(getMainLooper()).idle();
        assertNull(screen.pagerAdapter);
    }

    @Test
    public void servicePhonesListAndOfferTheNumberToCall() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"serviceList\":[{\"serviceTitle\":\"Lost and found\",\"telePhone\":\"010-123\"}]}"));

        AirportCallServiceFragment screen = open(AirportCallServiceFragment.newInstance(11, 1));

        assertEquals(11, sent("/sotp/22012301").getIntValue("poiId"));
        MainLooper.idleUntil(() -> screen.listView.getAdapter() != null);
        String phones = rows(screen.listView);
        assertTrue(phones, phones.contains("Lost and found|") && phones.contains("010-123|"));

        // Tapping a service row opens a dialog listing its numbers. Tapping a number there starts
        // an activity whose data is a tel: URI.
        screen.listView.performItemClick(screen.listView.getChildAt(0), 0, 0);
        shadowOf(getMainLooper()).idle();
        assertNotNull(screen.dialogFragment);
        ListView numbers = (ListView) screen.dialogFragment.getView().findViewById(ctrip.android.destination.R.id.item_list_lv);
        assertEquals("010-123|", rows(numbers));
        numbers.performItemClick(numbers.getChildAt(0), 0, 0);
        assertEquals("tel:010-123", shadowOf(activity).getNextStartedActivity().getData().toString());

        // The page's title bar goes back to the page under it.
        screen.getView().findViewById(0x1001).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(screen.isAdded());
    }

    /** A number list open while the page is made again (a rotation) leaves a page that still offers the number. */
    @Test
    public void aNumberListOpenDuringARotationLeavesThePageWorking() throws Exception {
        String phones = "{\"serviceList\":[{\"serviceTitle\":\"Lost and found\",\"telePhone\":\"010-123\"}]}";
        // Two replies are queued, because the recreated page asks again.
        server.enqueue(new MockResponse().setBody(phones));
        server.enqueue(new MockResponse().setBody(phones));
        ActivityController<GSBaseActivity> page = Robolectric.buildActivity(GSBaseActivity.class).setup();
        activity = page.get();
        AirportCallServiceFragment screen = open(AirportCallServiceFragment.newInstance(11, 1));
        MainLooper.idleUntil(() -> screen.listView.getAdapter() != null);
        rows(screen.listView);
        screen.listView.performItemClick(screen.listView.getChildAt(0), 0, 0);
        shadowOf(getMainLooper()).idle();

        page.recreate();
        shadowOf(getMainLooper()).idle();
        activity = page.get();
        // The open number list is not brought back after the rotation.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(MiddleDialogFragment.class.getName()));
        AirportCallServiceFragment again = null;
        // Finds the restored service page among the recreated activity's fragments; if several
        // match, the last one wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AirportCallServiceFragment) {
                again = (AirportCallServiceFragment) fragment;
            }
        }
        // An effectively final copy, so it can be used in the lambda below.
        AirportCallServiceFragment restored = again;
        // Waits for rows, not just an adapter, before tapping the first one.
        MainLooper.idleUntil(() -> restored.listView.getAdapter() != null && restored.listView.getAdapter().getCount() > 0);
        rows(restored.listView);
        restored.listView.performItemClick(restored.listView.getChildAt(0), 0, 0);
        shadowOf(getMainLooper()).idle();
        ListView numbers = (ListView) restored.dialogFragment.getView().findViewById(ctrip.android.destination.R.id.item_list_lv);
        rows(numbers);
        numbers.performItemClick(numbers.getChildAt(0), 0, 0);
        assertEquals("tel:010-123", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    /** An error reply shows the error, a reply with no airlines the empty state, and a retry asks again. */
    @Test
    public void errorAndEmptyRepliesShowTheirStatesAndRetryAsksAgain() throws Exception {
        // Each open below adds another fragment to the same activity. Each sent takes that
        // fragment's request, so the queued replies are used in order.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"errorCode\":90002,\"errorInfo\":\"busy\"}"));
        AirportVehiclePagerFragment buses = open(AirportVehiclePagerFragment.newInstance(airportWithTwoTerminals(), 0));
        sent("/sotp/22011901");
        // A 500 reply makes state 2 of the loading view show, and no tabs are built.
        MainLooper.idleUntil(() -> buses.loadingView.views.get(2) != null);
        assertEquals(View.VISIBLE, buses.loadingView.views.get(2).getVisibility());
        assertNull(buses.pagerAdapter);

        server.enqueue(new MockResponse().setBody("{\"inChinaAirlineList\":[],\"overSeasAirlineList\":[]}"));
        AirportCompanyPagerFragment airlines = open(AirportCompanyPagerFragment.newInstance(airportWithTwoTerminals(), 0));
        sent("/sotp/22012201");
        // Empty domestic and overseas lists together show state 7 instead of tabs.
        MainLooper.idleUntil(() -> airlines.loadingView.views.get(7) != null);
        assertEquals(View.VISIBLE, airlines.loadingView.views.get(7).getVisibility());
        assertNull(airlines.pagerAdapter);

        server.enqueue(new MockResponse().setBody("{\"serviceList\":[]}"));
        AirportCallServiceFragment phones = open(AirportCallServiceFragment.newInstance(11, 1));
        sent("/sotp/22012301");
        // An empty service list shows state 6. Its retry button sends the request again, and that
        // second request gets the newly queued reply with one row.
        MainLooper.idleUntil(() -> phones.loadingView.views.get(6) != null);
        assertEquals(View.VISIBLE, phones.loadingView.views.get(6).getVisibility());
        server.enqueue(new MockResponse().setBody("{\"serviceList\":[{\"serviceTitle\":\"Desk\",\"telePhone\":\"1\"}]}"));
        phones.loadingView.views.get(6).findViewById(ctrip.android.destination.R.id.btn_error_retry).performClick();
        sent("/sotp/22012301");
        MainLooper.idleUntil(() -> phones.listView.getAdapter() != null);
        assertTrue(rows(phones.listView).contains("Desk|"));
    }
}
