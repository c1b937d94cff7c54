/*
 * Shows that TtdAction puts its keyword into the things-to-do search URL, with lat and lng fixed
 * at 0.
 */
package ctrip.android.destination.view.h5.action;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import ctrip.android.view.h5.CtripH5Manager;

/** The things-to-do keyword search, from the H5 route toTTD. */
@RunWith(RobolectricTestRunner.class)
public class TtdActionTest {
    @Test
    public void theKeywordOpensTheThingsToDoSearchPage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A non-ASCII keyword appears in the URL exactly as given, without percent-encoding.
        new TtdAction().doAction(caller, Collections.singletonMap("keyword", "西湖"));
        List<String> opened = CtripH5Manager.getOpenedUrls();
        assertTrue(opened.get(opened.size() - 1), opened.get(opened.size() - 1)
                .endsWith("destination/ttd/index.html#search?Key=西湖&lat=0&lng=0"));
    }
}
