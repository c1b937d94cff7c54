/*
 * Checks ShowRedPacketViewAction, which asks the coupon service and adds a GSCouponPlugIn view to
 * the page's content. The Before dispatcher answers any path containing gsCoupon with one fixed
 * reply and records each request body in sent; all other paths get 404. show() runs the action
 * with a pageId and districtId, then waits until the plug-in is the content's last child. Whether
 * a member is signed in decides if the plug-in shows the red packet or only the activity icon.
 */
package ctrip.android.destination.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.h5.action.ShowRedPacketViewAction;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The red-packet and coupon entry, from its (unregistered) action. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GsCouponUtilTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * The parsed body of each coupon request, in arrival order.
     */
    private final List<JSONObject> sent = new ArrayList<>();
    /**
     * resultCode 0 with one coupon item, a coupon activity number and both icon URLs.
     */
    private final String reply = "{\"resultCode\":0,\"gsCouponModel\":{\"couponActivityNo\":3,\"iconUrl\":\"http://img/red.png\","
            + "\"activityIconUrl\":\"http://img/act.png\",\"url\":\"http://act\",\"gsCouponItems\":[{}]}}";

    @Before
    public void serve() {
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Other paths get 404 so that only coupon requests are recorded.
                if (!request.getPath().contains("gsCoupon")) {
                    return new MockResponse().setResponseCode(404);
                }
                sent.add(JSON.parseObject(request.getBody().readUtf8()));
                return new MockResponse().setBody(reply);
            }
        });
    }

    @After
    public void logOut() {
        CtripLoginManager.logIn(null);
    }

    private GSBaseActivity show() throws InterruptedException {
        GSBaseActivity page = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        Map<String, String> query = new HashMap<>();
        query.put("pageId", "dest_home");
        query.put("districtId", "2");
        new ShowRedPacketViewAction().doAction(page, query);
        // The plug-in is added only after the reply is handled, so show() waits for it.
        MainLooper.idleUntil(() -> coupon(page) != null);
        return page;
    }

    private static View coupon(GSBaseActivity page) {
        ViewGroup content = page.findViewById(android.R.id.content);
        // The plug-in is expected to be the last view added to the content frame; anything else
        // yields null.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof GSCouponPlugIn ? last : null;
    }

    @Test
    public void aMemberGetsTheRedPacket() throws Exception {
        CtripLoginManager.logIn("u1");
        View packet = coupon(show());
        // pageId is sent as pageCode, and districtId is sent as the number 2.
        assertEquals("dest_home", sent.get(0).getString("pageCode"));
        assertEquals(2, sent.get(0).getIntValue("districtId"));
        assertEquals(View.VISIBLE, packet.findViewById(R.id.gs_red_package).getVisibility());
    }

    /** A tap on the red packet hides it and shows the coupon list. */
    @Test
    public void aTapOnTheRedPacketShowsTheCouponList() throws Exception {
        CtripLoginManager.logIn("u1");
        View packet = coupon(show());
        packet.findViewById(R.id.gs_red_package).performClick();
        // Idles the main looper so that the work posted by the click, including the dialog, runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, packet.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.gs_redp_big_receive).getVisibility());
    }

    /** Without a signed-in member only the activity's icon shows (the clock set to a real day: the test clock starts on 1970-01-01, the day a never-closed icon is stored as closed on). */
    @Test
    public void othersGetTheActivityIcon() throws Exception {
        SystemClock.setCurrentTimeMillis(1714521600000L);
        View icon = coupon(show());
        assertEquals(View.VISIBLE, icon.findViewById(R.id.gs_activity_floating).getVisibility());
        // For a guest, the red packet is not made visible.
        assertTrue(icon.findViewById(R.id.gs_red_package).getVisibility() != View.VISIBLE);
    }

    @Test
    public void noPageIdIsRefused() {
        GSBaseActivity page = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // Without a pageId, the action shows an error toast, sends no request and adds no plug-in.
        new ShowRedPacketViewAction().doAction(page, Collections.singletonMap("districtId", "2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("传入参数有误", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());
        assertNull(coupon(page));
    }
}
