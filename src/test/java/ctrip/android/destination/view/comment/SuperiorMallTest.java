/*
 * A Robolectric test opens an order's products for review through SuperiorMallAction. The test
 * checks that the request carries the order id, then waits until the list screen has been started.
 * The screen is only started once the product list has come back. It then checks that the returned
 * product is drawn in the list.
 */
package ctrip.android.destination.view.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.view.h5.action.SuperiorMallAction;
import okhttp3.mockwebserver.MockWebServer;

/** An order's products to review, as SuperiorMallAction (no route names it) opens them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SuperiorMallTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        System.setProperty("host.server", server.url("/").toString());
    }

    @Test
    public void theOrdersProductsAreListed() throws Exception {
        // The reply nests resultCode 0 and the product details inside "result".
        CommentScreens.replies(server).to("/restapi/soa2/13444/json/getCommentProductListForH5",
                "{\"result\":{\"resultCode\":0,\"commentProductDetails\":[{\"productId\":31,\"title\":\"丝巾\"}]}}");
        FragmentActivity from = CommentScreens.caller();
        new SuperiorMallAction().doAction(from, Collections.singletonMap("orderid", "88"));

        // The order id is given as the text "88" but must arrive as a number inside the "arg"
        // object.
        assertEquals(88, CommentScreens.sent(server, "/restapi/soa2/13444/json/getCommentProductListForH5")
                .getJSONObject("arg").getLongValue("orderId"));
        // The list screen is started only after the reply is handled, so the test waits for that
        // start before opening it.
        MainLooper.idleUntil(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null);
        GSSuperiorMallListFragment list = CommentScreens.opened(from);
        // Only the product list view is read, so other texts on the page cannot satisfy the check.
        String shown = CommentScreens.texts(list.getView().findViewById(ctrip.android.destination.R.id.lv_mall_product));
        assertTrue(shown, shown.contains("丝巾|"));
    }
}
