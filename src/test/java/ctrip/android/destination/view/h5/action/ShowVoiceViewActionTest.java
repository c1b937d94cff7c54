/*
 * Shows that ShowVoiceViewAction, given a valid voice list, adds no fragment to the page and
 * starts no activity.
 */
package ctrip.android.destination.view.h5.action;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.view.base.GSBaseActivity;

/** The voice-guide overlay is switched off; its action (which no route names) opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class ShowVoiceViewActionTest {
    @Test
    public void theVoiceActionShowsNoPlayer() {
        GSBaseActivity page = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // Counts the fragments already present so that only additions made by the action are
        // compared.
        int before = page.getSupportFragmentManager().getFragments().size();
        Map<String, String> query = new HashMap<>();
        query.put("index", "0");
        // A URL-encoded JSON array with one entry, so index 0 points inside a well-formed list and
        // nothing opening cannot be blamed on bad input.
        query.put("voiceList", "%5B%7B%22url%22%3A%22a.mp3%22%7D%5D");

        new ShowVoiceViewAction().doAction(page, query);
        // Runs any posted work, such as a fragment transaction, before the count is compared.
        shadowOf(getMainLooper()).idle();

        assertEquals(before, page.getSupportFragmentManager().getFragments().size());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
