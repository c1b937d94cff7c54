/*
 * Starts the country-code picker from a form activity, builds the started intent into its own
 * activity, and checks the list and its search. A pick only finishes the page. handBack passes the
 * page's result code and intent to the form's shadow, which delivers them to the callback given to
 * start. That callback stores the intent in result, so result is filled only after handBack.
 */
package ctrip.android.destination.view.citylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.Wrapper;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

/** The country-code picker of the merchant form, and its search. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneCountryListFragmentTest {
    /**
     * A one-slot holder that the callback lambda writes into, since a lambda cannot assign a local
     * variable.
     */
    private final Intent[] result = new Intent[1];
    private GSBaseActivity form;
    private FragmentActivity page;
    /**
     * Kept so that handBack can answer the very intent the form started.
     */
    private ShadowActivity.IntentForResult started;

    private ListView open() {
        form = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        PhoneCountryListFragment.start(form, (requestCode, resultCode, data) -> result[0] = data);
        started = shadowOf(form).getNextStartedActivityForResult();
        page = Robolectric.buildActivity(GSGenericFragmentActivity.class, started.intent).setup().get();
        // No server is involved, so a single idle is enough for the list to fill.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return CityLists.findList(page.getWindow().getDecorView());
    }

    private void handBack() {
        shadowOf(form).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    public void aPickedCountryGoesBackToTheFormWithItsCode() {
        ListView countries = open();
        // Row 0 is the header for the letter A, held as a CityModel whose cityName is that letter.
        CityModel header = ((CityModelForCityList) countries.getItemAtPosition(0)).cityModel;
        assertEquals("A", header.cityName);
        // Looks for the row labelled with the name followed by the dial code. The last match wins,
        // and the index stays -1 if none is found.
        int us = -1;
        for (int i = 0; i < countries.getCount(); i++) {
            if ("美国 +1".equals(((CityModelForCityList) countries.getItemAtPosition(i)).cityModel.cityName)) {
                us = i;
            }
        }
        countries.performItemClick(null, us, us);
        assertTrue(page.isFinishing());
        handBack();

        // The returned CityModel splits the label: cityCode holds the dial code without the plus
        // sign, and cityName_Combine holds the bare name.
        CityModel picked = (CityModel) result[0].getSerializableExtra("cityModel");
        assertEquals("1", picked.cityCode);
        assertEquals("美国", picked.cityName_Combine);
    }

    /** The search matches a name or pinyin prefix; no match lists nothing; a header row picks nothing. */
    @Test
    public void searchMatchesNamePrefixesOnly() {
        ListView countries = open();
        // Tapping the header row leaves the page open.
        countries.performItemClick(null, 0, 0);
        assertFalse(page.isFinishing());

        // A tap within half a second of the last one (another test's, as the clock goes) is ignored.
        ctrip.base.core.util.CheckDoubleClick.isFastDoubleClick();
        // A full second is longer than the half-second window, so the search tap that follows
        // counts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((ctrip.android.destination.view.citylist.absviews.CtripCityView) page.findViewById(R.id.gs_base_city_view))
                .getmSearchView().performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EditText input = page.findViewById(R.id.input);
        ListView suggestions = page.findViewById(R.id.suggest_list);

        // A single letter matches two countries by name or pinyin prefix. A letter with no match
        // leaves the list empty rather than keeping the earlier rows.
        input.setText("M");
        assertEquals(2, suggestions.getCount());
        input.setText("Q");
        assertEquals(0, suggestions.getCount());
        input.setText("美");
        // Suggestion rows are Wrapper items, and the first one for this character holds a value.
        Wrapper<?> first = (Wrapper<?>) suggestions.getItemAtPosition(0);
        assertTrue(first.hasValue());
        suggestions.performItemClick(null, 0, 0);
        assertTrue(page.isFinishing());
        handBack();
        // Picking from the search returns the same dial code as picking from the list.
        assertEquals("1", ((CityModel) result[0].getSerializableExtra("cityModel")).cityCode);
    }
}
