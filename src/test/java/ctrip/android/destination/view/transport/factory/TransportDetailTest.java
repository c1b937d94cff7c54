/*
 * Opens transport detail pages for a port and an airport through their routes, with replies from
 * SotpService or PathReplies on a MockWebServer rule. Each test waits with MainLooper.idleUntil
 * for the request or the rendered text, then taps links and checks the intents started, the
 * fragments pushed on the same activity, or the bus and router calls made. PORT is the shared port
 * reply; tests derive variants of it with String.replace. Login state and the tap guard are
 * global, so tests reset or restore them.
 */
package ctrip.android.destination.view.transport.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.RecordingBus;
import ctrip.android.destination.Screens;
import ctrip.android.destination.SotpService;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.comment.GSCommentDetail;
import ctrip.android.destination.view.comment.GSPoiCommentListFragment;
import ctrip.android.destination.view.common.pic.viewer.GridImageListFragment;
import ctrip.android.destination.view.h5.H5GSRouter;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.globalmap.GSGlobalMapActivity;
import ctrip.android.destination.view.transport.model.JumperModel;
import ctrip.android.destination.view.transport.ui.airport.fragment.AirportVehiclePagerFragment;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.crouter.CTRouter;
import okhttp3.mockwebserver.MockWebServer;

/**
 * A port's detail, as the H5 route "toTtdInfo" opens it for the port type (13), with its links
 * to the port's comments, photos and map.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TransportDetailTest {
    /**
     * Variants are made by exact text replacement, such as the phone swapped to 12306 or
     * refTransportList inserted after "portId":77,, so changing this text can silently turn a
     * variant back into the plain port.
     */
    private static final String PORT = "{\"portId\":77,\"poiId\":900,\"portName\":\"Harbour\","
            + "\"imageCoverUrl\":\"http://img.example/p.jpg\",\"eName\":\"North Port\",\"address\":\"1 Quay Road\",\"introduction\":\"Ferries to the islands\","
            + "\"latitude\":\"30.2\",\"longitude\":\"120.1\",\"isInChina\":true,\"phoneNumber\":\"0571-123\",\"commentCount\":3,\"commentScore\":\"4.5\",\"imageTotal\":2}";

    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * The route carries id 77 and type 13, and Screens.opened returns the DetailFragment the route
     * shows.
     */
    private DetailFragment openPort(GSBaseActivity from) {
        H5GSRouter.gotoUrl(from, "ctrip://wireless/destination/toTtdInfo?id=77&type=13&name=Harbour");
        return Screens.opened(from);
    }

    @Test
    public void thePortRouteShowsThePortTheServerDescribes() throws Exception {
        SotpService port = new SotpService(server, "22013301", PORT);
        Screens.resetTapGuard();
        GSBaseActivity from = Robolectric.buildActivity(GSBaseActivity.class).setup().get();

        DetailFragment page = openPort(from);

        // Waits both for the request to be recorded and for the reply's eName to be on screen,
        // since either can come first.
        MainLooper.idleUntil(() -> !port.sent.isEmpty() && Screens.texts(page.getView()).contains("North Port"));
        assertEquals(77, port.sent.get(0).getIntValue("portId"));
        String shown = Screens.texts(page.getView());
        assertTrue(shown, shown.contains("Harbour|"));
        assertTrue(shown, shown.contains("1 Quay Road|"));
        assertTrue(shown, shown.contains("Ferries to the islands|"));
        // The imageTotal of 2 appears as the photo count text.
        assertTrue(shown, shown.contains("2张|"));

        // The three links go different ways: comments start an activity naming the comment list
        // fragment in an extra, the cover pushes a photo grid fragment onto the same activity, and
        // the address starts the map activity.
        Screens.tap(page.getView().findViewById(R.id.lt_poi_cmt));
        assertEquals(GSPoiCommentListFragment.class.getName(),
                shadowOf(page.getActivity()).getNextStartedActivity().getStringExtra("KEY_FRAGMENT_CLASS"));
        Screens.tap(page.getView().findViewById(R.id.iv_cover_image));
        List<Fragment> shownPages = page.getActivity().getSupportFragmentManager().getFragments();
        assertTrue(shownPages.get(shownPages.size() - 1) instanceof GridImageListFragment);
        Screens.tap(page.getView().findViewById(R.id.layoutPoiAddress));
        assertEquals(GSGlobalMapActivity.class.getName(),
                shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A phone number that Linkify doesn't link ("12306") is shown too (its text stayed a String, and the page crashed). */
    @Test
    public void aPhoneNumberWithoutLinkIsShown() throws Exception {
        // Only the phone number differs from PORT; the test passes if the page renders at all and
        // shows the number.
        SotpService port = new SotpService(server, "22013301", PORT.replace("0571-123", "12306"));
        Screens.resetTapGuard();
        DetailFragment page = openPort(Robolectric.buildActivity(GSBaseActivity.class).setup().get());

        MainLooper.idleUntil(() -> !port.sent.isEmpty() && Screens.texts(page.getView()).contains("North Port"));
        assertTrue(Screens.texts(page.getView()).contains("12306|"));
    }

    /**
     * An airport, as a picture's source opens it (resource type 12): its ticket tag asks the flight
     * bundle for the city and searches flights there; its transport link opens the ground transport.
     */
    @Test
    public void anAirportOffersFlightsToItsCityAndItsGroundTransport() throws Exception {
        SotpService airport = new SotpService(server, "22011801", "{\"airportId\":5,\"airportName\":\"Xiaoshan\","
                + "\"districtName\":\"Hangzhou\",\"airportTicketModel\":{\"title\":\"Cheap flights\",\"price\":\"300\"},"
                + "\"terminalList\":[{\"poiId\":11,\"terminalId\":1,\"terminalName\":\"T1\"}]}");
        // The flight bus answers every call with a city named 杭州 and records each action and its
        // arguments.
        RecordingBus flight = RecordingBus.register("flight", (action, args) -> {
            CityModel city = new CityModel();
            city.cityName = "杭州";
            return city;
        });
        Screens.resetTapGuard();
        GSBaseActivity from = Robolectric.buildActivity(GSBaseActivity.class).setup().get();

        // Opens the airport as a resource of type 12 with id 5; the request must carry airportId
        // 5.
        TransportFragmentCreator.startDetailActivity(from, new JumperModel(5, 12, "Xiaoshan"));
        DetailFragment page = Screens.opened(from);

        MainLooper.idleUntil(() -> Screens.texts(page.getView()).contains("Cheap flights|"));
        assertEquals(5, airport.sent.get(0).getIntValue("airportId"));
        Screens.tap(page.getView().findViewById(R.id.ly_airport_tag_item));
        assertEquals("flight/getCityModelForDest", flight.actions.get(0));
        // The airport's districtName from the reply is passed as the first argument of the bus
        // call.
        assertEquals("Hangzhou", flight.params.get(0)[0]);
        // CTRouter.unhandled holds URLs that no handler took; the last must be a flight search
        // ending in the URL-encoded city the bus returned.
        List<String> jumps = CTRouter.unhandled();
        assertTrue(jumps.get(jumps.size() - 1), jumps.get(jumps.size() - 1).startsWith("ctrip://flightSearch/")
                && jumps.get(jumps.size() - 1).endsWith("destinationCity=" + Uri.encode("杭州")));
        Screens.tap(page.getView().findViewById(R.id.serviceTrafficTV));
        List<Fragment> shownPages = page.getActivity().getSupportFragmentManager().getFragments();
        // The ground transport link pushes the airport vehicle pager onto the same activity.
        assertTrue(shownPages.get(shownPages.size() - 1) instanceof AirportVehiclePagerFragment);
    }

    /** A signed-in user's comment button asks whether the port may be commented, then opens its comment page. */
    @Test
    public void theCommentButtonOpensThePortsCommentPage() throws Exception {
        PathReplies replies = new PathReplies(server).reply("/sotp/22013301", PORT)
                .reply("/sotp/22008801", "{\"result\":true,\"resourceId\":77,\"resourceName\":\"Harbour\",\"address\":\"1 Quay Road\"}");
        // host.server is pointed at this server so the page's requests land on the replies
        // registered above.
        System.setProperty("host.server", server.url("/").toString());
        // Signs in for the comment check; the finally block signs out again even when an assertion
        // fails, so later tests start signed out.
        CtripLoginManager.logIn("u1");
        Screens.resetTapGuard();
        try {
            DetailFragment page = openPort(Robolectric.buildActivity(GSBaseActivity.class).setup().get());
            MainLooper.idleUntil(() -> Screens.texts(page.getView()).contains("North Port"));
            Screens.tap(page.getView().findViewById(R.id.tv_writecomment_dest));

            // The comment check must name port 77 with the ship comment type before the comment
            // form opens.
            JSONObject check = JSON.parseObject(replies.sent("/sotp/22008801").getBody().readUtf8());
            assertEquals(77, check.getIntValue("resourceId"));
            assertEquals(PoiType.SHIP.cmtType, check.getIntValue("resourceType"));
            FragmentManager pages = page.getActivity().getSupportFragmentManager();
            // Waits until the top fragment is the comment form and its view exists, since the form
            // is pushed after the check's reply.
            MainLooper.idleUntil(() -> lastOf(pages) instanceof GSCommentDetail && lastOf(pages).getView() != null);
            Fragment form = lastOf(pages);
            assertEquals("Harbour", ((TextView) form.getView().findViewById(R.id.poi_name)).getText().toString());
        } finally {
            CtripLoginManager.logIn(null);
        }
    }

    /**
     * Returns the fragment added last, which the tests treat as the one on top; an empty list
     * throws.
     */
    private static Fragment lastOf(FragmentManager pages) {
        List<Fragment> shown = pages.getFragments();
        return shown.get(shown.size() - 1);
    }

    /** The bus station the port lists nearby opens as its own detail over the port's. */
    @Test
    public void aNearbyBusStationOpensItsOwnDetail() throws Exception {
        // Inserts a nearby bus station with id 8 into the port reply; its own detail is answered
        // from /sotp/22013501.
        PathReplies replies = new PathReplies(server)
                .reply("/sotp/22013301", PORT.replace("\"portId\":77,", "\"portId\":77,\"refTransportList\":"
                        + "[{\"transportId\":8,\"transportType\":3,\"transportName\":\"Quay Bus Station\"}],"))
                .reply("/sotp/22013501", "{\"bStationId\":8,\"eName\":\"Quay Coaches\",\"address\":\"2 Quay Road\"}");
        System.setProperty("host.server", server.url("/").toString());
        Screens.resetTapGuard();
        DetailFragment port = openPort(Robolectric.buildActivity(GSBaseActivity.class).setup().get());
        MainLooper.idleUntil(() -> Screens.texts(port.getView()).contains("Quay Bus Station|"));

        // The nearby station is the first child of the horizontal strip.
        Screens.tap(((ViewGroup) port.getView().findViewById(R.id.horizontalLinearLayout)).getChildAt(0));

        // The station's detail request carries the station id from the port's list, 8.
        assertEquals(8, JSON.parseObject(replies.sent("/sotp/22013501").getBody().readUtf8()).getIntValue("bStationId"));
        FragmentManager pages = port.getActivity().getSupportFragmentManager();
        MainLooper.idleUntil(() -> lastOf(pages).getView() != null
                && Screens.texts(lastOf(pages).getView()).contains("Quay Coaches|"));
        DetailFragment station = (DetailFragment) lastOf(pages);
        String shown = Screens.texts(station.getView());
        // The station page shows its name from the port's list together with the address from its
        // own reply.
        assertTrue(shown, shown.contains("Quay Bus Station|") && shown.contains("2 Quay Road|"));
    }

    /** A busy server's reply shows the network error, whose retry asks again and shows the port. */
    @Test
    public void anErrorReplyShowsTheError() throws Exception {
        // The body has an error code and the status is 500, so the page shows its error view
        // instead of the port.
        SotpService port = new SotpService(server, "22013301", "{\"errorCode\":90002,\"errorInfo\":\"busy\"}");
        port.code = 500;
        Screens.resetTapGuard();
        DetailFragment page = openPort(Robolectric.buildActivity(GSBaseActivity.class).setup().get());

        // Index 2 of loadingLayout.views is the view holding the retry button, which the test
        // treats as the error state.
        MainLooper.idleUntil(() -> page.loadingLayout.views.get(2) != null);
        assertEquals(View.VISIBLE, page.loadingLayout.views.get(2).getVisibility());
        // The reply is switched to a good port before the retry, so the second request succeeds;
        // two requests in all prove the retry asked again.
        port.code = 200;
        port.reply = PORT;
        Screens.tap(page.loadingLayout.views.get(2).findViewById(R.id.btn_error_retry));
        MainLooper.idleUntil(() -> Screens.texts(page.getView()).contains("North Port"));
        assertEquals(2, port.sent.size());
    }
}
