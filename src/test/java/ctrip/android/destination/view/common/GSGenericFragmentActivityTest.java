/*
 * Checks DestinationH5LogPage, called directly with the query map the H5 router would pass. It
 * opens GSGenericFragmentActivity showing a GSMapH5Fragment that loads the given url, and the page
 * view is logged under the link's pageCode. The second test shows that a finishing caller starts
 * nothing. The started intent is replayed into a real activity, so the extras the action writes
 * are the ones the screen reads.
 */
package ctrip.android.destination.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.view.h5.action.DestinationH5LogPage;
import ctrip.android.destination.view.widget.GSMapH5Fragment;

/**
 * An H5 page's link to a logged H5 page ("ctrip://wireless/destination/...?url=...&pageCode=..."),
 * handled by its action as the H5 router calls it, opens the page in the generic fragment screen.
 * The route's action is not registered with the router yet, so the test calls it directly.
 */
@RunWith(RobolectricTestRunner.class)
public class GSGenericFragmentActivityTest {

    /**
     * Builds the query map with just the two keys the route reads, url and pageCode, as the router
     * would parse them from the link.
     */
    private static Map<String, String> query(String url, String pageCode) {
        Map<String, String> query = new HashMap<>();
        query.put("url", url);
        query.put("pageCode", pageCode);
        return query;
    }

    @Test
    public void routeOpensTheFragmentWithItsPageAndPageCode() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DestinationH5LogPage().doAction(from, query("https://m.travel.example/webapp/you/gsmap/index.html", "gs_map_h5"));

        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(GSGenericFragmentActivity.class.getName(), started.getComponent().getClassName());
        // Building the screen from the started intent gives it the extras the action put there;
        // idling afterwards lets the fragment transaction commit.
        ActivityController<GSGenericFragmentActivity> screen = Robolectric.buildActivity(GSGenericFragmentActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = screen.get().getSupportFragmentManager().getFragments().get(0);
        // An added fragment with a non-null view has gone through its view creation, not just been
        // put into the manager.
        assertTrue(shown instanceof GSMapH5Fragment && shown.isAdded() && shown.getView() != null);
        assertEquals("https://m.travel.example/webapp/you/gsmap/index.html", ((GSMapH5Fragment) shown).getLoadURL());
        // The page view's name is the pageCode from the link, not the fragment's class.
        UBTMobileAgent.Event last = lastPageView();
        assertEquals("gs_map_h5", last.name);
    }

    @Test
    public void nothingOpensFromAScreenThatIsClosing() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity from = controller.get();
        // finish() marks the activity as finishing while it still exists, which is the state the
        // action must refuse to start from.
        from.finish();
        new DestinationH5LogPage().doAction(from, query("https://m.travel.example/a.html", "p"));
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Scans every recorded event and keeps the last one whose kind is "page", so earlier page
     * views do not count; it returns null if none was logged.
     */
    private static UBTMobileAgent.Event lastPageView() {
        UBTMobileAgent.Event page = null;
        for (UBTMobileAgent.Event event : UBTMobileAgent.getInstance().getEvents()) {
            if ("page".equals(event.kind)) {
                page = event;
            }
        }
        return page;
    }
}
