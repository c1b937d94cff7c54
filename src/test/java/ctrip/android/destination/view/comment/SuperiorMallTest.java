package ctrip.android.destination.view.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.view.h5.action.SuperiorMallAction;
import okhttp3.mockwebserver.MockWebServer;

/** F7: an order's products to review, from SuperiorMallAction (which no route names). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SuperiorMallTest {
    private static final String PRODUCTS = "/restapi/soa2/13444/json/getCommentProductListForH5";

    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        System.setProperty("host.server", server.url("/").toString());
        Screens.resetTapGuard();
    }

    @Test
    public void theOrdersProductsAreListed() throws Exception {
        PathReplies replies = new PathReplies(server).reply(PRODUCTS, "{\"result\":{\"resultCode\":0,"
                + "\"commentProductDetails\":[{\"productId\":31,\"orderId\":5,\"title\":\"Tea set\"}]}}");
        FragmentActivity from = CommentScreens.caller();

        new SuperiorMallAction().doAction(from, Collections.singletonMap("orderid", "5"));

        assertEquals(5, JSON.parseObject(replies.sent(PRODUCTS).getBody().readUtf8()).getJSONObject("arg").getIntValue("orderId"));
        MainLooper.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        GSSuperiorMallListFragment page = CommentScreens.opened(from);
        String shown = CommentScreens.texts(page.getView().findViewById(R.id.lv_mall_product));
        assertTrue(shown, shown.contains("Tea set|"));
    }
}
