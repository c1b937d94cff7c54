/*
 * Covers the travel-shoot home and writer actions. Both hand off through buses that this test
 * registers. "destination_story" is a RecordingBus whose actions list shows whether the writer or
 * editor was opened. "login" answers checkRealName at once with the field realNameResult, so each
 * test chooses the check's outcome by setting that field before calling an action. The looper is
 * paused, so the home screen's network-driven views are waited for with MainLooper.idleUntil.
 * Login state is cleared after every test.
 */
package ctrip.android.destination.view.h5.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.RecordingBus;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTravelShootStorage;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.story.GSSingleHomeActivity;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginManager.CheckRealNameCallBack;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * O2 and O3 (both unregistered, so from their action classes): the travel-shoot home from a link,
 * and the writer, which the travel-shoot bundle (destination_story, not in this tree; a recorder
 * stands in for it) opens after the login bundle's real-name check.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TravelShootHandOffTest {
    /**
     * Serves the travel-shoot home page request; the rule starts and stops the server around each
     * test.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    private GSBaseActivity caller;
    private RecordingBus story;
    /**
     * The code that the login bus reports for a real-name check: 0 lets the action go on and 1
     * stops it. Each test gets a new instance, so it starts at 0.
     */
    private int realNameResult;

    @Before
    public void setUp() {
        caller = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        story = RecordingBus.register("destination_story");
        // Calls the callback synchronously, so the check has finished by the time doAction returns
        // and the assertions can follow directly.
        RecordingBus.register("login", (action, data) -> {
            if ("login/checkRealName".equals(action)) {
                ((CheckRealNameCallBack) data[0]).onCheckResult(realNameResult, "");
            }
            return null;
        });
    }

    @After
    public void logOut() {
        // Signs out after each test so a user signed in by one test cannot open the writer in the
        // next.
        CtripLoginManager.logIn(null);
    }

    /** The screen it opens shows the server's tabs and, as it came from another page, a back button. */
    @Test
    public void aLinkFromAnotherPageOpensTheHomeOnItsOwnScreenWithItsTab() throws Exception {
        // Points the app's requests at the mock server; it must be set before the home screen
        // loads its data.
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the home page request gets the tab data, one group named Picks; every other
                // path gets an empty object.
                return new MockResponse().setBody(!request.getPath().endsWith("/getTripShootHomePage") ? "{}"
                        : "{\"tab\":2,\"district\":{\"districtId\":2,\"groups\":[{\"type\":1,\"name\":\"Picks\"}]}}");
            }
        });
        Map<String, String> query = new HashMap<>();
        query.put("selectedTab", "3");
        query.put("fromPage", "poi");
        // The action starts GSSingleHomeActivity and also stores its query as a home-jump link in
        // CTStorage.
        new GSTSHomeAction().doAction(caller, query);

        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(GSSingleHomeActivity.class.getName(), started.getComponent().getClassName());
        String stored = CTStorage.getInstance().get("tripshoot", "home_url_params", "");
        assertTrue(stored, stored.startsWith("ctrip://wireless/home_jump_travel_record?"));
        // Each parameter is followed by an ampersand in the stored link, so these checks match
        // whole values.
        assertTrue(stored, stored.contains("selectedTab=3&") && stored.contains("fromPage=poi&"));

        // As the host starts its screens: in its AppCompat theme, with its native library folder (Fresco asks for it).
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        // The screen is started from the very intent the action sent, so it reads the same extras.
        ActivityController<GSSingleHomeActivity> screen = Robolectric.buildActivity(GSSingleHomeActivity.class, started);
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        View home = screen.setup().get().findViewById(R.id.n_4108032f);
        // The tab count rises to 1 only after the server's single group has been parsed and bound.
        MainLooper.idleUntil(() -> ((TabLayout) home.findViewById(R.id.n_41080336)).getTabCount() == 1);
        assertTrue(home.findViewById(R.id.n_41080336).isShown());
        assertEquals("Picks", ((TextView) home.findViewById(R.id.n_41080324)).getText().toString());
        assertTrue(home.findViewById(R.id.n_41080347).isShown());
    }

    @Test
    public void theWriterOpensWithWhatTheLinkCarries() {
        // Signed in, with realNameResult still 0 by default, so the real-name check passes.
        CtripLoginManager.logIn("u1");
        Map<String, String> query = new HashMap<>();
        query.put("districtId", "2");
        query.put("poiName", "West%20Lake");
        query.put("mediaType", "video");
        new ToWriteTravelAction().doAction(caller, query);

        assertEquals(Arrays.asList("destination_story/travelShot"), story.actions);
        // The writer gets the media type first and an empty string second.
        assertEquals("video", story.params.get(0)[0]);
        assertEquals("", story.params.get(0)[1]);
        // The district and the URL-decoded place name are left in GsTravelShootStorage for the
        // writer to read.
        assertEquals(2, GsTravelShootStorage.getInstance().getDistrictId());
        assertEquals("West Lake", GsTravelShootStorage.getInstance().getPoiName());
    }

    /** Nobody signed in, or a failed real-name check, opens nothing; once passed, the check is not asked again. */
    @Test
    public void theWriterNeedsALoginAndAPassedRealNameCheckOnce() {
        // Nobody is signed in yet, so nothing is handed to the story bus.
        new ToWriteTravelAction().doAction(caller, new HashMap<String, String>());
        assertTrue(story.actions.isEmpty());

        CtripLoginManager.logIn("u2");
        // A failing check with a user signed in still hands nothing over.
        realNameResult = 1;
        new ToWriteTravelAction().doAction(caller, new HashMap<String, String>());
        assertTrue(story.actions.isEmpty());

        // Once a check has passed, the next call opens the writer even though realNameResult is 1
        // again, which gives two actions in all.
        realNameResult = 0;
        new ToWriteTravelAction().doAction(caller, new HashMap<String, String>());
        realNameResult = 1;
        new ToWriteTravelAction().doAction(caller, new HashMap<String, String>());
        assertEquals(2, story.actions.size());
    }

    /** An edit link needs its article; with it and a passed real-name check, the editor opens on that article with the link's text. */
    @Test
    public void anEditLinkOpensTheEditorOnItsArticle() {
        Map<String, String> query = new HashMap<>();
        query.put("contentText", "Fog%20at%20dawn");
        // Without articleId nothing opens, whatever the check would say.
        new ToEditTravelPageAction().doAction(caller, query);
        assertTrue(story.actions.isEmpty());

        query.put("articleId", "42");
        realNameResult = 1;
        new ToEditTravelPageAction().doAction(caller, query);
        assertTrue(story.actions.isEmpty());

        realNameResult = 0;
        new ToEditTravelPageAction().doAction(caller, query);
        assertEquals(Arrays.asList("destination_story/editStory"), story.actions);
        // The article id is handed over as a long, and the link's text is decoded into storage.
        assertEquals(42L, story.params.get(0)[0]);
        assertEquals("Fog at dawn", GsTravelShootStorage.getInstance().getContentText());
    }
}
