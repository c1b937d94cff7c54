/*
 * Runs each simple H5 action with a plain Activity and checks the URLs it adds to CtripH5Manager's
 * shared list. before records the list's size at setup, and opened() returns only the entries
 * added since then, so earlier tests' URLs never get in the way. The order of the calls in a test
 * matches the order of the URLs checked.
 */
package ctrip.android.destination.view.h5.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.view.h5.CtripH5Manager;

/** Q1: the simple H5 pages, from their routes toActDetail, toActList, toJourney, toOperation and toShequ. */
@RunWith(RobolectricTestRunner.class)
public class SimpleH5PagesTest {
    private Activity caller;
    private int before;

    @Before
    public void setUp() {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The opened-URL list outlives a single test, so its starting size is recorded here.
        before = CtripH5Manager.getOpenedUrls().size();
    }

    /**
     * Returns a subList view, so each call reflects URLs added after the previous call as well.
     */
    private List<String> opened() {
        List<String> all = CtripH5Manager.getOpenedUrls();
        return all.subList(before, all.size());
    }

    @Test
    public void anActivitysDetailOpensWithItsDistrictAndId() {
        Map<String, String> query = new HashMap<>();
        query.put("districtId", "2");
        query.put("actId", "15");
        new ActDetailAction().doAction(caller, query);

        assertEquals(1, opened().size());
        // districtId goes into the URL as is, and actId appears under the key id.
        assertTrue(opened().get(0), opened().get(0).endsWith("destination/events/index.html#/detail?districtId=2&id=15"));
    }

    /** Each of the other routes opens its page; a detail without district keeps the placeholder, an operation without url opens nothing. */
    @Test
    public void theOtherRoutesOpenTheirPagesAndAMissingUrlOpensNone() {
        // Without districtId the detail URL keeps the literal text districtId where the number
        // would go.
        new ActDetailAction().doAction(caller, Collections.singletonMap("actId", "15"));
        new ActListAction().doAction(caller, Collections.<String, String>emptyMap());
        new LineListAction().doAction(caller, Collections.singletonMap("districtId", "9"));
        new MyGSHomeAction().doAction(caller, Collections.<String, String>emptyMap());
        // LinkUrlAction with no url opens nothing, which is why six calls produce five URLs.
        new LinkUrlAction().doAction(caller, Collections.<String, String>emptyMap());
        new LinkUrlAction().doAction(caller, Collections.singletonMap("url", "https://m.example/op/1"));

        List<String> urls = opened();
        assertEquals(5, urls.size());
        assertTrue(urls.get(0), urls.get(0).endsWith("#/detail?districtId=districtId&id=15"));
        assertTrue(urls.get(1), urls.get(1).endsWith("destination/events/index.html#/"));
        assertTrue(urls.get(2), urls.get(2).endsWith("destination/journey/index.html#journeys/list/9.html"));
        assertTrue(urls.get(3), urls.get(3).endsWith("destination/user/index.html"));
        // A given url is opened unchanged, not appended to an H5 base path the way the other
        // routes' pages are.
        assertEquals("https://m.example/op/1", urls.get(4));
    }
}
