package ctrip.android.destination.view.h5.action;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.h5.H5GSRouter;
import ctrip.android.view.h5.CtripH5Manager;

/** E1: "toTtdInfo" with a sight's type, through the H5 router, opens the sight's page. */
@RunWith(RobolectricTestRunner.class)
public class TtdInfoActionTest {
    @Test
    public void theSightRouteOpensTheSightsPage() {
        Activity caller = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        H5GSRouter.gotoUrl(caller, "ctrip://wireless/destination/toTtdInfo?id=42&type=1&name=West%20Lake");
        List<String> opened = CtripH5Manager.getOpenedUrls();
        String last = opened.get(opened.size() - 1);
        assertTrue(last, last.endsWith("destination/ttd/index.html#sight/0/42.html"));
    }
}
