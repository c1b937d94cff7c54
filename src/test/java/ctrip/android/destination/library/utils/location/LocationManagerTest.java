/*
 * Drives LocationManager and CityModelHelper.startLocating with a position taken from
 * host.location and a MockWebServer in place of the district lookup. Every callback method appends
 * a line to heard, so a test can assert the exact order of answers. locate starts locating and
 * idles the paused main looper until the expected number of answers has arrived. setUp enables the
 * GPS and network providers on the shadow location service. tearDown clears the position so later
 * tests do not inherit it.
 */
package ctrip.android.destination.library.utils.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.library.utils.location.latlng.LatLng;
import ctrip.android.destination.view.support.callback.IGSLocalCallBack;
import ctrip.android.destination.view.util.CityModelHelper;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.business.citylist.CityModel;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** S1: locating the user (the host's location service) and resolving their district (REST 14266), as the pages ask for it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LocationManagerTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /** What the callback heard, in order. */
    private final List<String> heard = new ArrayList<>();

    /**
     * Records the latitude for a position, the enum name for each failure, and the id and name of
     * a resolved district, so the joined list reads as the sequence asserted.
     */
    private final LocationManager.CallBack callBack = new LocationManager.CallBack() {
        public void onLocationSuccess(LatLng latLng) {
            heard.add("at " + latLng.getLatitude());
        }

        public void onLocationFailure(LocationManager.ErrorMessage message) {
            heard.add("failed " + message.name());
        }

        public void onLocationGetAddressAndCtripCitySuccess(CTGeoAddress address, CTCtripCity ctripCity) {
            heard.add("address");
        }

        public void onLocationGetAddressAndCtripCityFailure(LocationManager.ErrorMessage message) {
            heard.add("no address " + message.name());
        }

        public void onLocationGetGSCitySuccess(GSCity gsCity) {
            heard.add("district " + gsCity.getDistrictID() + " " + gsCity.districtName);
        }

        public void onLocationGetGSCityFailure(LocationManager.ErrorMessage message) {
            heard.add("no district " + message.name());
        }
    };

    @Before
    public void setUp() {
        System.setProperty("host.server", server.url("/").toString());
        // Latitude and longitude as a comma-separated pair; the latitude is what a success line
        // records.
        System.setProperty("host.location", "31.2304,121.4737");
        locationProviders(true);
    }

    @After
    public void tearDown() {
        System.clearProperty("host.location");
    }

    private static void locationProviders(boolean on) {
        android.location.LocationManager system = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers follow the same flag, so turning location off leaves no provider enabled.
        shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, on);
        shadowOf(system).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, on);
    }

    private void locate(int answers) throws InterruptedException {
        LocationManager.instance.start(true, null, callBack);
        // Waits until heard has at least answers entries. A position followed by a district
        // failure is 2; a refusal before any position is 1.
        MainLooper.idleUntil(() -> heard.size() >= answers);
    }

    /** As the pages ask (CityModelHelper.startLocating): the place resolves to its district. */
    @Test
    public void theDevicesPlaceResolvesToItsDistrict() throws Exception {
        // One queued reply: district 2, named Shanghai and in China, with the gs fields matching.
        server.enqueue(new MockResponse().setBody("{\"districtId\":2,\"districtName\":\"Shanghai\",\"isInChina\":true,"
                + "\"gsDistrictId\":2,\"gsDistrictName\":\"Shanghai\",\"gsIsInChina\":true}"));
        List<CityModel> cities = new ArrayList<>();
        CityModelHelper.startLocating(new IGSLocalCallBack() {
            public void onSuccess(CityModel cityModel, CTGeoAddress address) {
                cities.add(cityModel);
            }

            public void onFail(CTLocation.CTLocationFailType failType) {
                heard.add("failed " + failType);
            }
        });
        MainLooper.idleUntil(() -> !cities.isEmpty());

        assertEquals("Shanghai", cities.get(0).cityName);
        assertEquals(2, cities.get(0).districtID);
        // onFail must not have been heard; if it was, heard becomes the failure message.
        assertTrue(heard.toString(), heard.isEmpty());
        RecordedRequest asked = server.takeRequest();
        assertTrue(asked.getPath(), asked.getPath().endsWith("/14266/getdistrictbycity"));
        String body = asked.getBody().readUtf8();
        // The posted body carries the latitude from host.location and a cityId of 0.
        assertTrue(body, body.contains("\"lat\":31.2304") && body.contains("\"cityId\":0"));
        // The resolved district also stays on LocationManager after the callback, readable through
        // getRecommendedCity and getLocalDistrictId.
        assertEquals("Shanghai", LocationManager.instance.getRecommendedCity().cityName);
        assertEquals(2, LocationManager.getLocalDistrictId());
    }

    /** No district for the place, or a failed lookup, tells the caller so; location turned off asks nobody. */
    @Test
    public void aPlaceWithoutDistrictAFailedLookupOrLocationOffReportFailures() throws Exception {
        // A districtId of 0 counts as no district: the position is still reported, then the
        // destination failure.
        server.enqueue(new MockResponse().setBody("{\"districtId\":0}"));
        locate(2);
        assertEquals("[at 31.2304, no district LOCATION_GS_DESTINATION_FAILURE]", heard.toString());

        heard.clear();
        // A 500 with no body gives the same two answers as the empty district.
        server.enqueue(new MockResponse().setResponseCode(500));
        locate(2);
        assertEquals("[at 31.2304, no district LOCATION_GS_DESTINATION_FAILURE]", heard.toString());

        heard.clear();
        // With both providers off, only LOCATION_UN_OPEN is heard and no lookup is sent.
        locationProviders(false);
        locate(1);
        assertEquals("[failed LOCATION_UN_OPEN]", heard.toString());
        // Two requests, one per queued reply; the third locate never reached the server.
        assertEquals(2, server.getRequestCount());
    }
}
