/*
 * Drives the destination bus actions by name through Bus.callData and checks what each one returns
 * or opens. Opened H5 pages are read from CtripH5Manager.getOpenedUrls, and request replies come
 * from SotpService stubs on a MockWebServer. The host's location is set through the host.location
 * property, which tearDown clears after every test. Actions that start screens get a freshly
 * set-up activity from page(), while data-only actions get the application.
 */
package ctrip.android.destination.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ctrip.android.bus.Bus;
import ctrip.android.destination.MainLooper;
import ctrip.android.destination.SotpService;
import ctrip.android.destination.business.district.DistrictDetailSearchRequest;
import ctrip.android.destination.business.district.DistrictDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictNearCitySearchRequest;
import ctrip.android.destination.business.districtEx.DistrictNearCitySearchResponse;
import ctrip.android.destination.view.gshome.GSHomeFragmentV2;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.viewmodel.CityModel;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DestinationBusObjectTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() {
        // Cleared so that a location set by one test is not seen by the next.
        System.clearProperty("host.location");
    }

    private static String lastOpened() {
        List<String> opened = CtripH5Manager.getOpenedUrls();
        // The newest opened URL, or null when none has been opened.
        return opened.isEmpty() ? null : opened.get(opened.size() - 1);
    }

    /**
     * A set-up activity for actions that start screens or pages.
     */
    private static FragmentActivity page() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The host's start: the bus names the home screen, which opens with its home fragment. */
    @Test
    public void mainActionNamesTheHomeScreenThatOpensWithItsFragment() throws Exception {
        // The action returns a class name; the test loads that class by reflection and starts it,
        // to confirm the home fragment is added with its own class name as its tag.
        String name = (String) ctrip.business.bus.Bus.callData(RuntimeEnvironment.getApplication(),
                "destination/main_action");
        assertEquals(GSHomeActivity.class.getName(), name);

        @SuppressWarnings("unchecked")
        Class<? extends FragmentActivity> screen = (Class<? extends FragmentActivity>) Class.forName(name);
        FragmentActivity home = Robolectric.buildActivity(screen).setup().get();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(GSHomeFragmentV2.class.getName()));
    }

    /** An action the bus object doesn't list answers nothing. */
    @Test
    public void anUnknownActionAnswersNull() {
        assertNull(Bus.callData(RuntimeEnvironment.getApplication(), "destination/no_such_action"));
    }

    /** The weekend page from the app's H5 packages, and the booking page at the address given. */
    @Test
    public void weekendAndBookingPagesOpenInTheH5Screen() {
        Bus.callData(page(), "destination/weekend_action");
        assertTrue(lastOpened(), lastOpened().startsWith("file://") && lastOpened().endsWith("/webapp/zhoumoyou/index.html"));
        // The booking URL and a title are passed as extra arguments, and the URL is expected to
        // open unchanged.
        Bus.callData(page(), "destination/bookpage", "https://m.example.com/book?id=3", "预订");
        assertEquals("https://m.example.com/book?id=3", lastOpened());
    }

    /** A link's action is found by its name and gets the link's query decoded, the first of a repeated name. */
    @Test
    public void aLinkReachesItsActionWithItsDecodedQuery() {
        // The url parameter is percent-encoded and given twice; the first value, decoded, is the
        // page expected to open.
        Bus.callData(page(), "destination/h5_to_native_action",
                "ctrip://wireless/destination/toOperation?url=https%3A%2F%2Fm.example.com%2Fact%3Fid%3D7&url=second");
        assertEquals("https://m.example.com/act?id=7", lastOpened());
        // The keyword is decoded into the Key parameter; this test sets no location and expects
        // zero coordinates.
        Bus.callData(page(), "destination/h5_to_native_action", "ctrip://wireless/destination/toTTDList?keyword=%E5%A4%96%E6%BB%A9");
        assertTrue(lastOpened(), lastOpened().endsWith("destination/ttd/index.html#search?Key=外滩&lat=0&lng=0"));
        assertEquals("ctrip://wireless/destination", Bus.callData(page(), "destination/start_url"));
        // Counting before and after shows that an unknown link name opens nothing.
        int before = CtripH5Manager.getOpenedUrls().size();
        Bus.callData(page(), "destination/h5_to_native_action", "ctrip://wireless/destination/toNowhere?url=x");
        assertEquals(before, CtripH5Manager.getOpenedUrls().size());
    }

    /** Another bundle's district request, old and new kind, is sent and its reply handed back. */
    @Test
    public void otherBundlesRequestsAreSentAndAnswered() {
        // detail.sent holds the beans posted to this stub, so its first entry shows the districtId
        // the request carried.
        SotpService detail = new SotpService(server, "21000101", "{\"districtImageTotal\":12,\"cityId\":2}");
        DistrictDetailSearchRequest request = new DistrictDetailSearchRequest();
        request.districtId = 2;
        // The reply entity carries the parsed response bean for the request bean it was given.
        BusinessResponseEntity reply = (BusinessResponseEntity) Bus.callData(page(), "destination/ExecCommand",
                BusinessRequestEntity.getInstance(request, null, null));
        assertEquals(12, ((DistrictDetailSearchResponse) reply.getResponseBean()).districtImageTotal);
        assertEquals(2, detail.sent.get(0).getIntValue("districtId"));

        // The ExExecCommand action takes the other request kind through the same entity.
        new SotpService(server, "22007501", "{\"citysList\":[{\"districtId\":2,\"districtName\":\"上海\"}]}");
        reply = (BusinessResponseEntity) Bus.callData(page(), "destination/ExExecCommand",
                BusinessRequestEntity.getInstance(new DistrictNearCitySearchRequest(), null, null));
        assertEquals("上海", ((DistrictNearCitySearchResponse) reply.getResponseBean()).citysList.get(0).districtName);
    }

    /** The city database and the located place, as other bundles read them. */
    @Test
    public void citiesAndTheLocatedPlaceAnswerThroughTheBus() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(102, ((CityModel) Bus.callData(app, "destination/getCityByName", "上海市")).districtID);
        // Each of the four list actions is expected to return a non-empty list.
        for (String list : new String[] {"DomesticHot", "DomesticNormal", "GlobalHot", "GlobalNormal"}) {
            assertFalse(list, ((List<?>) Bus.callData(app, "destination/getDestination" + list + "Citys")).isEmpty());
        }
        new SotpService(server, "22007501", "{\"citysList\":[{\"districtId\":2,\"districtName\":\"上海\",\"isInChina\":true}]}");
        System.setProperty("host.location", "31.2304,121.4737,上海");
        // The result of this first read is not used; the loop below polls the same action until
        // the coordinates arrive.
        Bus.callData(app, "destination/getCachedLatitude");
        // An exact comparison works here because the expected value is the one written into
        // host.location.
        MainLooper.idleUntil(() -> (Double) Bus.callData(app, "destination/getCachedLatitude") == 31.2304);
        assertEquals(121.4737, (Double) Bus.callData(app, "destination/getCachedLongitude"), 0);
        // With a place name in host.location, the local district is 102, the same id getCityByName
        // gave for that name, not the 2 in the near-city reply.
        assertEquals(102, Bus.callData(app, "destination/getLocalDistrictId"));
    }

    /** A place the host can't name is found by its near city, and keeps its coordinate as other bundles read it. */
    @Test
    public void aPlaceFoundByItsNearCityKeepsItsCoordinate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new SotpService(server, "22007501", "{\"citysList\":[{\"districtId\":2,\"districtName\":\"上海\",\"isInChina\":true}]}");
        // Without a name, the district is expected to come from the near-city reply, 2.
        System.setProperty("host.location", "31.2304,121.4737");
        Bus.callData(app, "destination/getCachedLatitude");
        // Comparing from the Integer side avoids unboxing whatever the action returns before the
        // reply arrives.
        MainLooper.idleUntil(() -> Integer.valueOf(2).equals(Bus.callData(app, "destination/getLocalDistrictId")));
        assertEquals(2, Bus.callData(app, "destination/getLocalDistrictId"));
        assertEquals(31.2304, (Double) Bus.callData(app, "destination/getCachedLatitude"), 0);
        assertEquals(121.4737, (Double) Bus.callData(app, "destination/getCachedLongitude"), 0);
    }
}
