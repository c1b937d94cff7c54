/*
 * Opens the destination page by running DestMainAction through SotpService.openRoute with a
 * district query. It then checks which fragment lands in R.id.gs_dest_fragment once the district
 * service (22013901) replies. Every test shares the `main` service. A test changes its reply or
 * status code before calling open, so the page's first request gets that answer. The looper is
 * paused, so each test polls with MainLooper.idleUntil until the fragment and its view exist
 * before reading any view. The reply's isNationTemplet flag decides between the city fragment and
 * the country fragment.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.SotpService;
import ctrip.android.destination.sender.destination.cache.CacheStore;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.h5.action.DestMainAction;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.CityModel;
import okhttp3.mockwebserver.MockWebServer;

/** A destination page, from the toDestMain route's action. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GSDestFragmentTest {
    /**
     * As a JUnit rule the mock server is started before each test and shut down after it, so
     * replies and recorded requests never carry over between tests.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * JUnit builds a new test instance per test method, so this service, its reply, its status
     * code and its `sent` list start fresh each time. The default reply is a city: it has no
     * isNationTemplet flag and has imageCount 12.
     */
    private final SotpService main = new SotpService(server, "22013901",
            "{\"districtId\":2,\"districtName\":\"Hangzhou\",\"districtEName\":\"Hangzhou EN\",\"imageCount\":12}");

    /**
     * Only districtId varies between tests, and districtName is always "Hangzhou". The returned
     * activity is whatever openRoute hands back for the route.
     */
    private FragmentActivity open(String id) {
        Map<String, String> query = new HashMap<>();
        query.put("districtId", id);
        query.put("districtName", "Hangzhou");
        return SotpService.openRoute(new DestMainAction(), query);
    }

    /**
     * Returns null until the page's fragment has been committed into R.id.gs_dest_fragment, which
     * is why callers poll it rather than read it once.
     */
    private static Fragment page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.gs_dest_fragment);
    }

    @Test
    public void aCityShowsItsNameAndPhotoCount() throws Exception {
        FragmentActivity activity = open("2");
        // Both conditions are needed: the fragment can be found before onCreateView has run, and
        // findViewById on the activity would miss its header until the view exists.
        MainLooper.idleUntil(() -> page(activity) != null && page(activity).getView() != null);

        assertTrue(page(activity) instanceof GSTravelBeforeFragment);
        // The route's string "2" reaches the request as the integer 2.
        assertEquals(2, main.sent.get(0).getIntValue("districtId"));
        assertEquals("Hangzhou", ((TextView) activity.findViewById(R.id.mNameCHTV)).getText().toString());
        assertEquals("Hangzhou EN", ((TextView) activity.findViewById(R.id.mNameENTV)).getText().toString());
        // The reply's numeric imageCount 12 is rendered as the text "12".
        assertEquals("12", ((TextView) activity.findViewById(R.id.gs_home_pic_count)).getText().toString());
    }

    @Test
    public void aCountryGetsTheCountryPage() throws Exception {
        // isNationTemplet true in the first reply is what selects GSTravelBeforeCountryFragment
        // instead of GSTravelBeforeFragment.
        main.reply = "{\"districtId\":100,\"districtName\":\"Japan\",\"isNationTemplet\":true}";
        FragmentActivity activity = open("100");
        MainLooper.idleUntil(() -> page(activity) != null && page(activity).getView() != null);

        assertTrue(page(activity) instanceof GSTravelBeforeCountryFragment);
        // the country page asks for the district again and fills its header from that reply
        TextView name = page(activity).getView().findViewById(R.id.mNameCHTV);
        // A second wait is needed because the header is only filled after the country page's own
        // district request has been answered, which is later than the fragment view appearing.
        MainLooper.idleUntil(() -> name.getText().length() > 0);
        assertEquals("Japan", name.getText().toString());
    }

    /** The country page's hot-city list failing takes its loading view away (it stayed over the page). */
    @Test
    public void aFailedHotCityListEndsTheCountryPagesLoading() throws Exception {
        main.reply = "{\"districtId\":100,\"districtName\":\"Japan\",\"isNationTemplet\":true}";
        // Only the district service's path is answered by `main`, through its own dispatch. Every
        // other request the country page makes, including the hot-city list, gets a 500.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return request.getPath().equals("/sotp/22013901") ? main.dispatch(request)
                        : new okhttp3.mockwebserver.MockResponse().setResponseCode(500);
            }
        });
        FragmentActivity activity = open("100");
        MainLooper.idleUntil(() -> page(activity) != null && page(activity).getView() != null);

        // The loading layout is looked up inside the fragment's view, not the activity, so the
        // activity's own loading layout cannot match by mistake.
        FrameLayout4Loading loading = page(activity).getView().findViewById(R.id.mLoadingLayout);
        // The first entry of `views` is the overlay that must turn GONE after the failure. The
        // explicit assert below it gives a clear failure message if the wait ends without that
        // happening.
        MainLooper.idleUntil(() -> loading.views.get(0).getVisibility() == View.GONE);
        assertEquals(View.GONE, loading.views.get(0).getVisibility());
    }

    /** An error reply leaves the page empty under its error view; an id that is no number opens the located city. */
    @Test
    public void anErrorReplyOrABadIdShowsNoPage() throws Exception {
        // A 500 from the district service means the page never learns whether the district is a
        // city or a country, so no fragment is added.
        main.code = 500;
        FragmentActivity activity = open("2");
        // Waiting for the request to be recorded proves it went out. The extra idle lets the
        // failure callback posted to the main looper run before the asserts.
        MainLooper.idleUntil(() -> !main.sent.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page(activity));
        ViewGroup loading = activity.findViewById(R.id.mLoadingLayout);
        // The last child of the activity's loading layout is expected to be the visible one, which
        // is the error view the test comment describes.
        assertEquals(View.VISIBLE, loading.getChildAt(loading.getChildCount() - 1).getVisibility());

        // A located city with district 14 is cached under "cacheCityModel". Because "x" cannot be
        // parsed as a number, the action takes this cached id instead.
        CityModel located = new CityModel();
        located.districtID = 14;
        CacheStore.put("cacheCityModel", "cacheCityModel", located);
        GSBaseActivity from = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        new DestMainAction().doAction(from, Collections.singletonMap("districtId", "x"));
        // The located city's 14 reaches the started fragment through the KEY_FRAGMENT_ARGS bundle
        // under key_district_id.
        assertEquals(14, shadowOf(from).getNextStartedActivity().getBundleExtra("KEY_FRAGMENT_ARGS").getInt("key_district_id"));
    }
}
