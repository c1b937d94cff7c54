package ctrip.android.destination.view.h5.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.destination.RecordingBus;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTravelShootStorage;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.story.GSSingleHomeActivity;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginManager.CheckRealNameCallBack;

/**
 * O2 and O3 (both unregistered, so from their action classes): the travel-shoot home from a link,
 * and the writer, which the travel-shoot bundle (destination_story, not in this tree; a recorder
 * stands in for it) opens after the login bundle's real-name check.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelShootHandOffTest {
    private GSBaseActivity caller;
    private RecordingBus story;
    private int realNameResult;

    @Before
    public void setUp() {
        caller = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        story = RecordingBus.register("destination_story");
        RecordingBus.register("login", (action, data) -> {
            if ("login/checkRealName".equals(action)) {
                ((CheckRealNameCallBack) data[0]).onCheckResult(realNameResult, "");
            }
            return null;
        });
    }

    @After
    public void logOut() {
        CtripLoginManager.logIn(null);
    }

    @Test
    public void aLinkFromAnotherPageOpensTheHomeOnItsOwnScreenWithItsTab() {
        Map<String, String> query = new HashMap<>();
        query.put("selectedTab", "3");
        query.put("fromPage", "poi");
        new GSTSHomeAction().doAction(caller, query);

        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(GSSingleHomeActivity.class.getName(), started.getComponent().getClassName());
        String stored = CTStorage.getInstance().get("tripshoot", "home_url_params", "");
        assertTrue(stored, stored.startsWith("ctrip://wireless/home_jump_travel_record?"));
        assertTrue(stored, stored.contains("selectedTab=3&") && stored.contains("fromPage=poi&"));
    }

    @Test
    public void theWriterOpensWithWhatTheLinkCarries() {
        CtripLoginManager.logIn("u1");
        Map<String, String> query = new HashMap<>();
        query.put("districtId", "2");
        query.put("poiName", "West%20Lake");
        query.put("mediaType", "video");
        new ToWriteTravelAction().doAction(caller, query);

        assertEquals(Arrays.asList("destination_story/travelShot"), story.actions);
        assertEquals("video", story.params.get(0)[0]);
        assertEquals("", story.params.get(0)[1]);
        assertEquals(2, GsTravelShootStorage.getInstance().getDistrictId());
        assertEquals("West Lake", GsTravelShootStorage.getInstance().getPoiName());
    }

    /** Nobody signed in, or a failed real-name check, opens nothing; once passed, the check is not asked again. */
    @Test
    public void theWriterNeedsALoginAndAPassedRealNameCheckOnce() {
        new ToWriteTravelAction().doAction(caller, new HashMap<String, String>());
        assertTrue(story.actions.isEmpty());

        CtripLoginManager.logIn("u2");
        realNameResult = 1;
        new ToWriteTravelAction().doAction(caller, new HashMap<String, String>());
        assertTrue(story.actions.isEmpty());

        realNameResult = 0;
        new ToWriteTravelAction().doAction(caller, new HashMap<String, String>());
        realNameResult = 1;
        new ToWriteTravelAction().doAction(caller, new HashMap<String, String>());
        assertEquals(2, story.actions.size());
    }
}
