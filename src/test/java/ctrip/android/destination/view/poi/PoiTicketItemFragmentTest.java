/*
 * Hosts PoiTicketItemFragment in a plain GSBaseActivity, with its ticketList and
 * itemSelectedListener assigned directly as a caller would. It then checks the rendered rows and
 * the position the listener receives on a tap. Both fields are set before addFragment and the
 * looper idle, because the list is built when the transaction runs.
 */
package ctrip.android.destination.view.poi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.business.districtEx.model.NewSightTicketItemModel;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

/** The POI ticket picker (nothing in this version opens it), given its tickets as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class PoiTicketItemFragmentTest {
    @Test
    public void theTicketsAreListedAndATapPicksOne() {
        PoiTicketItemFragment picker = new PoiTicketItemFragment();
        picker.ticketList = new ArrayList<>();
        for (String[] ticket : new String[][] {{"Adult", "128"}, {"Child", "0"}}) {
            NewSightTicketItemModel model = new NewSightTicketItemModel();
            model.ticketName = ticket[0];
            model.salePrice = ticket[1];
            picker.ticketList.add(model);
        }
        List<Integer> picked = new ArrayList<>();
        picker.itemSelectedListener = picked::add;
        GSBaseActivity activity = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        CtripFragmentExchangeController.addFragment(activity.getSupportFragmentManager(), picker, "tickets");
        // Runs the pending fragment transaction so the view exists before it is looked up.
        shadowOf(getMainLooper()).idle();

        ListView list = picker.getView().findViewById(R.id.gs_poi_ticket_lv);
        String adult = Screens.row(list.getAdapter(), 0, list);
        // A price of "128" shows among the row's texts as " 128 起".
        assertTrue(adult, adult.startsWith("Adult|") && adult.contains(" 128 起|"));
        // A price of "0" leaves an empty text slot, and replace folds that slot away so the row
        // reads "Child|".
        assertEquals("Child|", Screens.row(list.getAdapter(), 1, list).replace("||", "|"));
        Screens.tapItem(list, 1);
        // Tapping the second row hands its position, 1, to the listener.
        assertEquals(List.of(1), picked);
    }
}
