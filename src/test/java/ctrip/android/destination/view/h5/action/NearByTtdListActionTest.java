package ctrip.android.destination.view.h5.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.view.h5.CtripH5Manager;

/** E5: things to do near a POI ("toNearPoi"), as the H5 router calls the route's action. */
@RunWith(RobolectricTestRunner.class)
public class NearByTtdListActionTest {

    private GSBaseActivity activity;
    private int before;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        before = CtripH5Manager.getOpenedUrls().size();
    }

    private String nearby(Map<String, String> query) {
        new NearByTtdListAction().doAction(activity, query);
        List<String> all = CtripH5Manager.getOpenedUrls();
        assertEquals(before + 1, all.size());
        before = all.size();
        return all.get(all.size() - 1);
    }

    @Test
    public void restaurantsNearAPoiOpenTheNearbyPage() {
        Map<String, String> query = new HashMap<>();
        query.put("showType", "2");
        query.put("poiName", "Bund");
        query.put("lat", "31.24");
        query.put("lon", "121.49");

        String url = nearby(query);

        assertTrue(url, url.endsWith("destination/ttd/index.html#poi/nearby/foods.html?poiname=Bund&lat=31.24&lon=121.49"));
    }

    /** Shops and leisure have their own lists; a missing or unknown kind, and missing places, fall back to sights at 0,0. */
    @Test
    public void theKindOfPlaceChoosesTheList() {
        Map<String, String> query = new HashMap<>();
        query.put("showType", "3");
        assertTrue(nearby(query).contains("#poi/nearby/shops.html?"));
        query.put("showType", "4");
        assertTrue(nearby(query).contains("#poi/nearby/resort.html?"));
        query.put("showType", "9");
        assertTrue(nearby(query).endsWith("#poi/nearby/sight.html?poiname=&lat=0.0&lon=0.0"));
    }
}
