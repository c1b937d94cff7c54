/*
 * Starts the ask form's destination picker the way the form does, then builds the started intent
 * into its own activity and walks the city list. It checks the default list, the switch to the
 * overseas tab, and that a pick finishes the page with the city's district id as the result.
 */
package ctrip.android.destination.view.citylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.citylist.absviews.CityListEntity;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.business.viewmodel.CityModelForCityList;

/** The ask form's destination picker; its overseas tab lists the overseas cities. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CithListFragment4AskTest {
    @Before
    public void database() {
        // The host is a local address on port 9, where no request can be answered. The lists still
        // fill, so they do not depend on a server reply.
        System.setProperty("host.server", "http://127.0.0.1:9");
    }

    @Test
    public void theOverseasTabListsOverseasCitiesAndThePickGoesBack() throws Exception {
        GSBaseActivity form = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // A plain fragment added to the form is the caller that start needs. The
        // started-for-result intent is recorded on the form's shadow.
        Fragment ask = new Fragment();
        form.getSupportFragmentManager().beginTransaction().add(ask, "ask").commitNow();
        CithListFragment4Ask.start(ask, false);
        FragmentActivity page = Robolectric.buildActivity(GSGenericFragmentActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        // Waits until the list has rows before reading it, since the list fills after the activity
        // is set up.
        MainLooper.idleUntil(() -> CityLists.findList(page.getWindow().getDecorView()).getCount() > 0);
        ListView cities = CityLists.findList(page.getWindow().getDecorView());
        assertTrue(names(cities).contains("上海"));

        // The right tab is found by its tag and switches the list to overseas cities. The domestic
        // city must then be gone.
        page.getWindow().getDecorView().findViewWithTag(CityListEntity.TAB_SELECT_RIGHT).performClick();
        MainLooper.idleUntil(() -> names(cities).contains("东京"));
        assertTrue(!names(cities).contains("上海"));

        // Moves the clock a second past the tab click, so the item tap that follows is not dropped
        // as a fast repeat tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        int tokyo = names(cities).indexOf("东京");
        cities.performItemClick(null, tokyo, tokyo);
        assertTrue(page.isFinishing());
        // The pick finishes the page and returns the picked city's district id under districtID.
        assertEquals(113, shadowOf(page).getResultIntent().getIntExtra("districtID", 0));
    }

    /**
     * Reads the city name of every row in list order, header rows included.
     */
    private static java.util.List<String> names(ListView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((CityModelForCityList) list.getItemAtPosition(i)).cityModel.cityName);
        }
        return names;
    }
}
