/*
 * Robolectric tests for the voice-guide overlay. One test runs the action with an index and an
 * encoded voice list and checks that neither a new fragment nor a started activity appears. The
 * other adds the player fragment directly and checks that the timer thread it starts ends once its
 * activity is destroyed.
 */
package ctrip.android.destination.view.h5.action;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.widget.GS_CommonVoiceFragment;

/** The voice-guide overlay is switched off; its action (which no route names) opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class ShowVoiceViewActionTest {
    @Test
    public void theVoiceActionShowsNoPlayer() {
        GSBaseActivity page = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // The fragment count before the action is kept so that any fragment the action adds shows
        // up as a difference.
        int before = page.getSupportFragmentManager().getFragments().size();
        Map<String, String> query = new HashMap<>();
        query.put("index", "0");
        query.put("voiceList", "%5B%7B%22url%22%3A%22a.mp3%22%7D%5D");

        new ShowVoiceViewAction().doAction(page, query);
        shadowOf(getMainLooper()).idle();

        assertEquals(before, page.getSupportFragmentManager().getFragments().size());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** The player's once-a-second progress tick ends with the page that showed it. */
    @Test
    public void thePlayersTickEndsWithItsPage() throws Exception {
        // Threads alive before the page is built, so that only threads started afterwards are
        // picked up below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<GSBaseActivity> page = Robolectric.buildActivity(GSBaseActivity.class).setup();
        page.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new GS_CommonVoiceFragment(), "TT_VOICE").commitNow();
        List<Thread> ticks = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads "Timer-" plus a number; exactly one new such
            // thread is expected.
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                ticks.add(thread);
            }
        }
        assertEquals(1, ticks.size());

        page.destroy();
        // Waits at most two seconds, so a thread that never ends fails the assertion instead of
        // hanging the test.
        ticks.get(0).join(2000);
        assertFalse(ticks.get(0).isAlive());
    }
}
