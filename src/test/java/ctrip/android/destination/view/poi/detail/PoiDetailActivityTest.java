/*
 * Calls PoiDetailActivity's start, go and goFromMap and checks the H5 URLs they open, read from
 * CtripH5Manager's list of opened URLs. That list lasts across tests, so setUp records its size
 * and opened() returns only the entries added since then, in call order.
 */
package ctrip.android.destination.view.poi.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.view.h5.CtripH5Manager;

/** A POI's detail, as the "toTtdInfo"/"toResInfo" route opens it for a type it does not handle itself. */
@RunWith(RobolectricTestRunner.class)
public class PoiDetailActivityTest {

    private GSBaseActivity activity;
    private int before;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // The size at this point marks where this test's URLs begin.
        before = CtripH5Manager.getOpenedUrls().size();
    }

    private List<String> opened() {
        List<String> all = CtripH5Manager.getOpenedUrls();
        return all.subList(before, all.size());
    }

    @Test
    public void aSightOpensItsTtdPage() {
        PoiDetailActivity.start(activity, 42, "West Lake", PoiType.SIGHT);

        assertEquals(1, opened().size());
        // A sight with id 42 opens the ttd index at sight/0/42.html.
        assertTrue(opened().get(0), opened().get(0).endsWith("destination/ttd/index.html#sight/0/42.html"));
    }

    /** Each kind of POI has its own page; a type with none (a hotel), or one the route does not map (null), opens none. */
    @Test
    public void eachPoiTypeOpensItsOwnPage() {
        PoiDetailActivity.start(activity, 7, "Noodles", PoiType.RESTAURANT);
        PoiDetailActivity.go(activity, 8, "Park", PoiType.FUNNY, "0");
        PoiDetailActivity.goFromMap(activity, 9, "Mall", PoiType.SHOPPING, 9);
        // A null type opens nothing.
        PoiDetailActivity.start(activity, 10, "Unknown", null);
        // HOTEL opens nothing either, so the five calls give three URLs, in call order.
        PoiDetailActivity.start(activity, 11, "Inn", PoiType.HOTEL);

        List<String> urls = opened();
        assertEquals(3, urls.size());
        assertTrue(urls.get(0), urls.get(0).endsWith("food/index.html#foods/shanghai2/7.html"));
        assertTrue(urls.get(1), urls.get(1).endsWith("destination/ttd/index.html#resort/0/8.html"));
        // The shop page is keyed by id 9, which goFromMap is given twice.
        assertTrue(urls.get(2), urls.get(2).endsWith("webapp/you/shops/detail/9.html"));
    }
}
