/*
 * Robolectric tests for the footprints screens. Each test opens a page the way the app does: it
 * calls a static goWithActivity, or an action's doAction, on a plain GSBaseActivity, then builds
 * the activity whose start was recorded. It then reads the rendered texts and visibilities.
 * Footprints live in the store reached through FootPrintManager.getInstance(), so each test starts
 * from an empty store and adds only what it needs. The main looper is paused, so each test idles
 * it after opening; this lets posted work, such as filling the list, run before the assertions.
 */
package ctrip.android.destination.view.gshome.footprints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.destination.R;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.UserFavoriteInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.UserFavoriteStatInfoModel;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.gshome.footprints.fragment.GSSightFootFragment;
import ctrip.android.destination.view.h5.action.ShowFootPrintAction;

/** The footprints page, as the home's bottom bar opens it, and the history panel. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GSFootFragmentTest {

    /**
     * Every test reaches the store through getInstance(), and clearing it first keeps footprints
     * added by one test out of the next test's list.
     */
    @Before
    public void noFootprints() {
        FootPrintManager.getInstance().clearFootPrints();
    }

    /**
     * Opens the single-list footprints page. Under Robolectric, goWithActivity only records the
     * start on the source activity, so the recorded intent is fed to a newly built
     * GSGenericFragmentActivity. Idling the paused looper then runs the fragment's posted work.
     */
    private static FragmentActivity open() {
        GSBaseActivity from = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        GSFootFragment.goWithActivity(from);
        FragmentActivity page = Robolectric.buildActivity(GSGenericFragmentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Appends the text of v and of every TextView below it to out, depth first in child order, and
     * returns out. The loop checks the type before casting, so a view that is not a ViewGroup has
     * no children visited.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** The places seen are listed newest first; seeing one again moves it to the top; clearing empties the page. */
    @Test
    public void thePlacesSeenAreListedNewestFirstUntilCleared() {
        // Hangzhou is added twice with the same fields, with West Lake in between. A store that
        // moves a repeat to the front therefore gives two rows: Hangzhou, then West Lake.
        FootPrintManager.getInstance().addFootPrint(FootPrintType.DESTINATION, "Hangzhou", "Zhejiang", "ctrip://a", "");
        FootPrintManager.getInstance().addFootPrint(FootPrintType.SIGHT, "West Lake", "", "ctrip://b", "");
        FootPrintManager.getInstance().addFootPrint(FootPrintType.DESTINATION, "Hangzhou", "Zhejiang", "ctrip://a", "");
        FragmentActivity page = open();
        ListView list = page.findViewById(R.id.list_history);

        // Two rows, not three, because the repeated Hangzhou is merged into one entry.
        assertEquals(2, list.getAdapter().getCount());
        // Row 0's item view must hold exactly the name and then the province, nothing else.
        assertEquals("[Hangzhou, Zhejiang]", texts(list.getAdapter().getView(0, null, list).findViewById(R.id.foot_print_item), new ArrayList<>()).toString());
        assertTrue(texts(list.getAdapter().getView(1, null, list), new ArrayList<>()).contains("West Lake"));

        // Clearing must hide the list, show the empty notice and also empty the store itself, not
        // only the view.
        page.findViewById(R.id.clear_history).performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_more).getVisibility());
        assertTrue(FootPrintManager.getInstance().listAllFootPrints().isEmpty());
    }

    @Test
    public void noFootprintSaysSo() {
        // With the store empty, the page shows the notice and hides both the list and the clear
        // button.
        FragmentActivity page = open();
        assertEquals(View.GONE, page.findViewById(R.id.list_history).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_more).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.clear_history).getVisibility());
    }

    /** The two-tab page (footprints and favourites) lists the places seen on its first tab. */
    @Test
    public void theTwoTabPageListsThePlacesSeen() {
        FootPrintManager.getInstance().addFootPrint(FootPrintType.SIGHT, "West Lake", "", "ctrip://b", "");
        GSBaseActivity from = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // The null second argument opens the two-tab page. Its footprint list uses its own ids
        // (listHistory, footPrint_container_no), not those of the single-list page.
        GSSightFootFragment.goWithActivity(from, null);
        FragmentActivity page = Robolectric.buildActivity(GSGenericFragmentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = page.findViewById(R.id.listHistory);
        assertTrue(texts(list.getAdapter().getView(0, null, list), new ArrayList<>()).contains("West Lake"));
        assertEquals(View.GONE, page.findViewById(R.id.footPrint_container_no).getVisibility());
    }

    /** A favourite sight with no comment count is listed on the favourites tab with the count left empty. */
    @Test
    public void aFavouriteSightWithoutCommentCountIsListed() {
        // Only the name and the type are set, so the comment count stays at whatever the model
        // starts with.
        UserFavoriteInfoModel sight = new UserFavoriteInfoModel();
        sight.name = "West Lake";
        sight.favoriteType = 1;
        UserFavoriteStatInfoModel favourites = new UserFavoriteStatInfoModel();
        favourites.totalCount = 1;
        favourites.userFavoriteInfosList.add(sight);
        GSBaseActivity from = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // The third argument hands the built favourites straight to the page.
        GSSightFootFragment.goWithActivity(from, null, favourites);
        FragmentActivity page = Robolectric.buildActivity(GSGenericFragmentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.findViewById(R.id.favorite_recyclerview);
        // getChildAt(0) is the first laid-out card, which the RecyclerView has bound by the time
        // the looper has idled.
        assertTrue(texts(list.getChildAt(0), new ArrayList<>()).contains("West Lake"));
        // A count that was never set must render as an empty string.
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.id_text_comment_count)).getText().toString());
    }

    /** A favourite's price whose amount comes first keeps all its digits, on a sight card and a play card. */
    @Test
    public void aFavouritePriceStartingWithItsAmountKeepsEveryDigit() {
        UserFavoriteInfoModel sight = new UserFavoriteInfoModel();
        sight.name = "West Lake";
        sight.favoriteType = 1;
        // A price with the amount first, "128元", is split: the digits 128 go to the amount view
        // and the trailing sign to the end-sign view. The extra price "99元" is shown whole.
        sight.priceDesc = "128元";
        sight.priceExtraDesc = "99元";
        UserFavoriteInfoModel play = new UserFavoriteInfoModel();
        play.name = "Boat Tour";
        // favoriteType 2 takes the play card, and its "60元" must show as 60 with no digit lost.
        play.favoriteType = 2;
        play.priceDesc = "60元";
        UserFavoriteStatInfoModel favourites = new UserFavoriteStatInfoModel();
        favourites.totalCount = 2;
        favourites.userFavoriteInfosList.add(sight);
        favourites.userFavoriteInfosList.add(play);
        GSBaseActivity from = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        GSSightFootFragment.goWithActivity(from, null, favourites);
        FragmentActivity page = Robolectric.buildActivity(GSGenericFragmentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.findViewById(R.id.favorite_recyclerview);
        assertEquals("128", ((TextView) list.getChildAt(0).findViewById(R.id.id_text_play_price)).getText().toString());
        assertEquals("元", ((TextView) list.getChildAt(0).findViewById(R.id.id_text_price_sign_end)).getText().toString());
        assertEquals("99元", ((TextView) list.getChildAt(0).findViewById(R.id.id_play_extra_price_num)).getText().toString());
        assertEquals("60", ((TextView) list.getChildAt(1).findViewById(R.id.id_text_play_price)).getText().toString());
    }

    /** A sight card shown again for a price with no signs drops the signs of the price it showed before. */
    @Test
    public void aReusedSightCardDropsTheLastPricesSigns() {
        UserFavoriteStatInfoModel favourites = new UserFavoriteStatInfoModel();
        // Two sights are built: the first priced with signs around its amounts, the second with
        // bare numbers. Rebinding card 0 to item 1 therefore tests whether the old signs are
        // reset.
        for (String[] price : new String[][] {{"¥45起", "¥99"}, {"128", "80"}}) {
            UserFavoriteInfoModel sight = new UserFavoriteInfoModel();
            sight.name = "West Lake";
            sight.favoriteType = 1;
            sight.priceDesc = price[0];
            sight.priceExtraDesc = price[1];
            favourites.userFavoriteInfosList.add(sight);
        }
        favourites.totalCount = 2;
        GSBaseActivity from = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        GSSightFootFragment.goWithActivity(from, null, favourites);
        FragmentActivity page = Robolectric.buildActivity(GSGenericFragmentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.findViewById(R.id.favorite_recyclerview);
        View card = list.getChildAt(0);
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(list.getChildViewHolder(card), 1);
        assertEquals("128", ((TextView) card.findViewById(R.id.id_text_play_price)).getText().toString());
        // Each sign view must be emptied rather than keep the sign from the previous price.
        assertEquals("", ((TextView) card.findViewById(R.id.id_text_price_sign_first)).getText().toString());
        assertEquals("", ((TextView) card.findViewById(R.id.id_text_price_sign_end)).getText().toString());
        assertEquals("", ((TextView) card.findViewById(R.id.id_play_extra_sign_first)).getText().toString());
    }

    /** The history panel (ShowFootPrintAction, which no route names) lists the places seen over the page. */
    @Test
    public void theHistoryPanelListsThePlacesSeen() {
        FootPrintManager.getInstance().addFootPrint(FootPrintType.SIGHT, "West Lake", "", "ctrip://b", "");
        GSBaseActivity page = Robolectric.buildActivity(GSBaseActivity.class).setup().get();

        // The action runs with an empty parameter map. It adds a DialogFragment instead of
        // starting an activity, so the list is read from the first fragment in the manager.
        new ShowFootPrintAction().doAction(page, new java.util.HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = ((androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().getFragments().get(0))
                .getView().findViewById(R.id.gs_lv_manager_history);
        // With one footprint stored, the panel's list must be visible and show it.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(texts(list.getAdapter().getView(0, null, list), new ArrayList<>()).contains("West Lake"));
    }
}
