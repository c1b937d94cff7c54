/*
 * Checks that PushServerUtil's status ask posts to a MockWebServer, then passes the reply two
 * ways: to the "home" bus as a tab status and to the H5 pages as a CTTRRedDot event. It also
 * checks that login broadcasts reset it. setUp points host.server at the mock server and registers
 * both listeners before each test, and tearDown unregisters the event listener. getInstance is
 * called for every ask, and the instance keeps lastMessageId and isFragmentShow between asks,
 * which the tests read and set directly. Replies are queued one per ask and results arrive on the
 * main looper, so every check waits with MainLooper.idleUntil.
 */
package ctrip.android.destination.view.util;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.destination.MainLooper;
import ctrip.android.destination.RecordingBus;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** O4: the travel-shoot message dot (PushServerUtil), and S3: it follows the host's login broadcasts. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushServerUtilTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /** What the home bundle's tab was told, and what the H5 pages were sent. */
    private final List<Map<?, ?>> tabStatus = new ArrayList<>();
    private final List<JSONObject> h5Events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server address must be in place before the first ask so that every request reaches
        // the mock server.
        System.setProperty("host.server", server.url("/").toString());
        // Only the tab-status action is recorded; any other action sent to "home" returns null and
        // is ignored.
        RecordingBus.register("home", (action, data) -> {
            if ("home/SET_TRAVEL_RECORD_TAB_STATUS".equals(action)) {
                tabStatus.add((Map<?, ?>) data[0]);
            }
            return null;
        });
        // The listener is registered with this test as owner, so tearDown can remove it by the
        // same owner and name.
        CtripEventCenter.getInstance().register(this, "CTTRRedDot", (name, data) -> h5Events.add(data));
    }

    @After
    public void tearDown() {
        CtripEventCenter.getInstance().unregister(this, "CTTRRedDot");
    }

    private void reply(String type, String id, int count) {
        // Builds the reply body from three values; for example, reply("Message", "m1", 150) gives
        // {"type":"Message","messageId":"m1","newCount":150}. Queued replies are handed out in the
        // order they were enqueued.
        server.enqueue(new MockResponse().setBody("{\"type\":\"" + type + "\",\"messageId\":\"" + id + "\",\"newCount\":" + count + "}"));
    }

    private String sentMessageId() throws InterruptedException {
        // takeRequest returns the next request in arrival order, so each call matches one ask, and
        // its messageId is read from the posted JSON.
        return JSON.parseObject(server.takeRequest().getBody().readUtf8()).getString("messageId");
    }

    @Test
    public void aNewMessageRaisesTheTabBadgeAndTellsThePages() throws Exception {
        reply("Message", "m1", 150);
        PushServerUtil.getInstance().getTripShootMessageStatus();

        // Nothing has been seen yet, so the first ask carries an empty messageId.
        assertEquals("", sentMessageId());
        // The wait is on the page event, and the tab status is expected to be recorded by the time
        // it arrives.
        MainLooper.idleUntil(() -> !h5Events.isEmpty());
        assertEquals("Message", tabStatus.get(0).get("type"));
        // A count of 150 is shown as "99+", while the later count of 7 is shown as plain "7".
        assertEquals("99+", tabStatus.get(0).get("messageText"));
        assertEquals(150, h5Events.get(0).getInt("newCount"));
        assertEquals("m1", h5Events.get(0).getString("messageId"));

        // The next ask names the last message seen.
        reply("Message", "m2", 7);
        PushServerUtil.getInstance().getTripShootMessageStatus();
        // The second ask sends m1, the id from the previous reply.
        assertEquals("m1", sentMessageId());
        MainLooper.idleUntil(() -> h5Events.size() == 2);
        assertEquals("7", tabStatus.get(1).get("messageText"));
    }

    /**
     * A plain dot does not replace a message count on the tab, nor does anything while the
     * travel-shoot page is in front (the pages are told all the same); a failed ask tells nobody;
     * logging out clears the dot, logging in asks again.
     */
    @Test
    public void theTabBadgeKeepsMessagesOverDotsAndFollowsLogin() throws Exception {
        PushServerUtil push = PushServerUtil.getInstance();
        reply("Message", "m1", 3);
        push.getTripShootMessageStatus();
        MainLooper.idleUntil(() -> h5Events.size() == 1);

        reply("RedDot", "m2", 0);
        push.getTripShootMessageStatus();
        MainLooper.idleUntil(() -> h5Events.size() == 2);
        // The RedDot reply still reaches the pages but adds no tab status, because the tab already
        // shows a message count.
        assertEquals(1, tabStatus.size());

        // While isFragmentShow is true, replies reach the pages but leave the tab untouched; it is
        // reset afterwards so later steps update the tab again.
        push.isFragmentShow = true;
        reply("Message", "m3", 5);
        push.getTripShootMessageStatus();
        MainLooper.idleUntil(() -> h5Events.size() == 3);
        assertEquals(1, tabStatus.size());
        push.isFragmentShow = false;

        // A 500 reply. Waiting on the request count proves the ask went out, and the 300 ms settle
        // window gives any late delivery time to show up before the check that nobody was told.
        server.enqueue(new MockResponse().setResponseCode(500));
        push.getTripShootMessageStatus();
        MainLooper.idleUntil(() -> server.getRequestCount() == 4);
        long settle = System.currentTimeMillis() + 300;
        MainLooper.idleUntil(() -> System.currentTimeMillis() > settle);
        assertEquals(3, h5Events.size());

        // logIn(null) acts as a logout: the tab and the pages get type Default with count 0, and
        // lastMessageId is reset to empty.
        CtripLoginManager.logIn(null);
        MainLooper.idleUntil(() -> h5Events.size() == 4);
        assertEquals("Default", tabStatus.get(tabStatus.size() - 1).get("type"));
        assertEquals("Default", h5Events.get(3).getString("type"));
        assertEquals(0, h5Events.get(3).getInt("newCount"));
        assertEquals("", push.lastMessageId);

        // The reply is queued before the login so that the ask set off by logIn("u1") receives m4.
        // The fifth request proves that the login caused a new ask.
        reply("Message", "m4", 1);
        CtripLoginManager.logIn("u1");
        MainLooper.idleUntil(() -> h5Events.size() == 5);
        assertEquals(5, server.getRequestCount());
        assertEquals("m4", push.lastMessageId);
    }
}
