package ctrip.foundation.crouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.view.urihandle.IntentHandlerUtil;

@RunWith(RobolectricTestRunner.class)
public class CTRouterTest {
    private final List<Object[]> calls = new ArrayList<>();

    @Test
    public void destinationUrlsGoToTheDestinationBundle() {
        Bus.register(new BusObject("destination") {
            @Override
            public Object doDataJob(Context context, String action, Object... params) {
                calls.add(new Object[]{context, action, params[0]});
                return null;
            }

            @Override
            public Object doURLJob(Context context, String url) {
                return null;
            }

            @Override
            public void doAsyncDataJob(Context context, String action, AsyncCallResultListener listener, Object... params) {
            }

            @Override
            public void doAsyncURLJob(Context context, String url, AsyncCallResultListener listener) {
            }
        });
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "ctrip://wireless/destination/toDestMain?districtId=102";

        assertTrue(IntentHandlerUtil.isJumpByUrl(url));
        assertEquals(1, calls.size());
        assertSame(front, calls.get(0)[0]);
        assertEquals("destination/h5_to_native_action", calls.get(0)[1]);
        assertEquals(url, calls.get(0)[2]);

        String other = "ctrip://wireless/destinationX/toDestMain";
        assertFalse(CTRouter.openUri(front, other, null));
        assertEquals(1, calls.size());
        assertTrue(CTRouter.unhandled().contains(other));
    }
}
