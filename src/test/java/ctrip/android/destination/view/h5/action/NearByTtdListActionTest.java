/*
 * Runs the nearby, category and destination actions on a Robolectric activity and checks what each
 * one opened. H5 pages are read from CtripH5Manager's list of opened URLs. Native CRN pages are
 * read from CTRouter's list of unhandled routes. The field before holds how many URLs were already
 * open, so each check sees only what the current action added. nearby() moves before forward after
 * every call, so several calls in one test each get their own URL.
 */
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
import ctrip.foundation.crouter.CTRouter;

/** Things to do near a POI ("toNearPoi"), as the H5 router calls the route's action, and the category and destination pages. */
@RunWith(RobolectricTestRunner.class)
public class NearByTtdListActionTest {

    /**
     * Built fresh for each test; the actions need a GSBaseActivity as their caller.
     */
    private GSBaseActivity activity;
    private int before;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // The manager's URL list is shared across tests, so its size is taken here as the starting
        // point.
        before = CtripH5Manager.getOpenedUrls().size();
    }

    /**
     * Runs one nearby action and returns the URL it added. It fails unless exactly one URL was
     * added, then advances before so the next call in the same test starts from the new count.
     */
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

        // The query keys poiName, lat and lon come out as poiname, lat and lon, and showType 2
        // picks the foods list.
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
        // By now the query holds only showType, so this case also shows that absent coordinates
        // are written as 0.0 rather than left off.
        assertTrue(nearby(query).endsWith("#poi/nearby/sight.html?poiname=&lat=0.0&lon=0.0"));
    }

    /**
     * The category page (ToCategoryAction, which no route names) opens as H5, or as the CRN page
     * for the AB test's version B; the destination CRN page (DestinationPageAction, likewise) gets its district.
     */
    @Test
    public void theCategoryAndDestinationPagesOpenByTheirActions() {
        Map<String, String> query = java.util.Collections.singletonMap("params", "districtId=2");
        new ToCategoryAction().doAction(activity, query);
        // Indexed by before directly rather than through nearby(), because the H5 category page is
        // the first URL this test adds.
        assertTrue(CtripH5Manager.getOpenedUrls().get(before), CtripH5Manager.getOpenedUrls().get(before)
                .endsWith("destination/ttd/index.html#category?districtId=2"));
        // With the AB-test property set to B, the same action goes to the CRN category page
        // instead of H5. The finally block clears the property so later tests see the default
        // version.
        System.setProperty("host.abtest.180525_rab_bty", "B");
        try {
            new ToCategoryAction().doAction(activity, query);
        } finally {
            System.clearProperty("host.abtest.180525_rab_bty");
        }
        new DestinationPageAction().doAction(activity, java.util.Collections.singletonMap("districtId", "2"));
        // The last two unhandled routes are the category page from the B run, then the destination
        // page, which adds hideDefaultLoading after the district.
        List<String> crn = CTRouter.unhandled();
        assertEquals("/rn_destination_poi/index.main.js?CRNModuleName=rn_destination_poi&CRNType=1&initialPage=category&districtId=2",
                crn.get(crn.size() - 2));
        assertEquals("/rn_destination_home/main.js?CRNModuleName=rnDestinationHome&CRNType=1&initialPage=CTDestDestinationPage"
                + "&districtId=2&hideDefaultLoading=true", crn.get(crn.size() - 1));
    }
}
