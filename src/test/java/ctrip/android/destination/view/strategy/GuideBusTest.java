/*
 * Exercises the module's bus object through Bus.callData, as outside pages call it, and the H5
 * district guide list action, starting each case from a bare FragmentActivity and reading what it
 * started through its Robolectric shadow. The looper is paused, so replies and started activities
 * appear only once MainLooper.idleUntil drains queued work. The first test depends on its order:
 * the downloaded count is read before and after a finished model is saved, and the server must
 * already answer the guide lookup when the contents call is made.
 */
package ctrip.android.destination.view.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import ctrip.android.bus.Bus;
import ctrip.android.destination.MainLooper;
import ctrip.android.destination.view.h5.action.ToDistrictWikiListAction;
import ctrip.android.destination.view.gshome.GSStrategyLightEntry;
import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.view.h5.view.H5Fragment;
import okhttp3.mockwebserver.MockWebServer;

import java.util.HashMap;
import java.util.Map;

/**
 * The "destinationstrategy" bus as the travel home and the country page call it: the number of
 * downloaded guides, a district's guide contents; the light page, whose screen is not in the
 * module, answers nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuideBusTest {
    @Rule
    public final MockWebServer mock = new MockWebServer();

    @Test
    public void countsDownloadedGuidesOpensADistrictsGuideAndHasNoLightPage() throws Exception {
        // The lookup path is answered with GuideContentsTest.WIKI, whose jsonUrl names this
        // server's /guides/2.json; that is why the started page's JSON_URL is expected to equal
        // server.server.url("/guides/2.json").
        GuideServer server = new GuideServer(mock).reply("/sotp/22015801", GuideContentsTest.WIKI);
        GuideServer.readyDevice();
        // Every callData path below begins with the host this object is registered under.
        Bus.register(new DestinationStrategyBusObject("destinationstrategy"));
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // With nothing saved the count is 0; after one model with progress 100 is written as
        // guide.json under the guide root, it is 1.
        assertEquals(0, Bus.callData(from, "destinationstrategy/GSStrategyUtil", new Bundle()));
        GSStrategyModel done = new GSStrategyModel();
        done.cyDestinationId = 3;
        done.progress = 100;
        GSStrategyUtil.saveModelToJsonFile(GSStrategyUtil.getGuideRootPath(), "guide.json", done);
        assertEquals(1, Bus.callData(from, "destinationstrategy/GSStrategyUtil", new Bundle()));

        // District 2 matches cyDestId 2 in the WIKI reply, so the lookup finds an entry.
        Bundle district = new Bundle();
        district.putInt("districtId", 2);
        Bus.callData(from, "destinationstrategy/GSStrategyContentsFragment", district);
        // The contents call starts its screen only after the lookup reply arrives, so the started
        // intent cannot be read at once.
        MainLooper.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        // The fragment class travels by canonical name, and its arguments in a separate bundle
        // whose JSON_URL is WIKI's jsonUrl with the placeholder replaced by the mock server's base
        // address.
        assertEquals(GSStrategyContentsFragment.class.getCanonicalName(), started.getStringExtra("KEY_FRAGMENT_CLASS"));
        assertEquals(server.server.url("/guides/2.json").toString(), started.getBundleExtra("KEY_FRAGMENT_ARGS").getString("JSON_URL"));

        // Neither the light page launcher nor the light bus path starts anything: callData returns
        // null and no intent is queued.
        GSStrategyLightEntry.launchStrategyLight(from, 2, 11, 101);
        assertNull(Bus.callData(from, "destinationstrategy/GSStrategyLightFragment", district));
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    /** The district guide list (ToDistrictWikiListAction, which no route names), as the H5 router would call it. */
    @Test
    public void theDistrictGuideListOpensOneDistrictsPageElseTheLibrary() {
        // A single id in districtIdsList opens the H5 guide list for that district; the two
        // fallback cases below open the library fragment instead.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Map<String, String> query = new HashMap<>();
        query.put("districtIdsList", "5");
        new ToDistrictWikiListAction().doAction(from, query);
        assertEquals("https://m.travel.example/webapp/you/gsdestination/destination/guideList.html?&districtId=5&ishidenavbar=yes",
                shadowOf(from).getNextStartedActivity().getStringExtra(H5Fragment.URL_LOAD));

        // Two ids, so no single district page is chosen.
        query.put("districtIdsList", "5,6");
        new ToDistrictWikiListAction().doAction(from, query);
        // Cleared so districtIdsList is absent and only the unparsable districtId "x" remains.
        query.clear();
        query.put("districtId", "x");
        new ToDistrictWikiListAction().doAction(from, query);
        // Both fallbacks queued their intents on the same activity; each pass pops the next one in
        // start order.
        for (int i = 0; i < 2; i++) {
            assertEquals(GS_StategyMainFragment.class.getCanonicalName(), shadowOf(from).getNextStartedActivity().getStringExtra("KEY_FRAGMENT_CLASS"));
        }
    }
}
