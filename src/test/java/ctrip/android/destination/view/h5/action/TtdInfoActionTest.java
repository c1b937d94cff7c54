/*
 * Sends toTtdInfo URLs through H5GSRouter.gotoUrl, as a page link would, and checks what the type
 * parameter opens. Some types add an H5 URL to CtripH5Manager's list. Others start an activity,
 * read back in start order from the caller's shadow.
 */
package ctrip.android.destination.view.h5.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.gshome.travelbefore.GSDestFragment;
import ctrip.android.destination.view.h5.H5GSRouter;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.view.h5.CtripH5Manager;

/** "toTtdInfo" with a sight's type, through the H5 router, opens the sight's page. */
@RunWith(RobolectricTestRunner.class)
public class TtdInfoActionTest {
    @Test
    public void theSightRouteOpensTheSightsPage() {
        Activity caller = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // The name is URL-encoded in the link; the check covers only the path built from the id.
        H5GSRouter.gotoUrl(caller, "ctrip://wireless/destination/toTtdInfo?id=42&type=1&name=West%20Lake");
        List<String> opened = CtripH5Manager.getOpenedUrls();
        String last = opened.get(opened.size() - 1);
        assertTrue(last, last.endsWith("destination/ttd/index.html#sight/0/42.html"));
    }

    /** A city and the flight and bus hubs open their H5 pages, a destination and a note their screens. */
    @Test
    public void theTypeChoosesThePage() {
        Activity caller = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        int before = CtripH5Manager.getOpenedUrls().size();
        // Five types give three H5 URLs (2, 12, 14) and two started screens (3, then 7).
        for (int type : new int[] {2, 12, 14, 3, 7}) {
            H5GSRouter.gotoUrl(caller, "ctrip://wireless/destination/toTtdInfo?id=5&name=x&type=" + type);
        }
        List<String> opened = CtripH5Manager.getOpenedUrls();
        // Keeps only the URLs these five calls added, in call order.
        opened = opened.subList(before, opened.size());
        assertEquals(3, opened.size());
        assertTrue(opened.get(0), opened.get(0).endsWith("destination/ttd/index.html#city/0/5.html"));
        assertTrue(opened.get(1), opened.get(1).endsWith("webapp/you/flight/detail-5.html"));
        assertTrue(opened.get(2), opened.get(2).endsWith("webapp/you/bus/detail-5.html"));
        // getNextStartedActivity removes what it returns, so the first call yields type 3's note
        // screen and the second yields type 7's.
        assertEquals(TrNoteDetailHomeView.class.getName(), shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
        // Type 7 opens a host activity that names GSDestFragment in its KEY_FRAGMENT_CLASS extra.
        assertEquals(GSDestFragment.class.getName(), shadowOf(caller).getNextStartedActivity().getStringExtra("KEY_FRAGMENT_CLASS"));
    }
}
