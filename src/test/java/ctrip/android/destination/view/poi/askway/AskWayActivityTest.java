/*
 * Opens AskWayActivity the way the toAskWayCard route does. ToAskWayCardAction is given the query
 * map, and the intent it starts from the caller is captured and used to build the card. The tests
 * read the card's texts, tap its bottom area and close button, and check which map activity is
 * started and with which extras. Every click goes through tap, because clicks pass a
 * CheckDoubleClick guard whose last tap is kept across tests.
 */
package ctrip.android.destination.view.poi.askway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.h5.action.ToAskWayCardAction;
import ctrip.android.destination.view.map.googlemap.GSGoogleMapActivity;
import ctrip.android.destination.view.poi.list.globalmap.GSGlobalMapActivity;
import ctrip.android.destination.view.poi.list.globalmap.GlobalPoiEntity;
import ctrip.base.core.util.CheckDoubleClick;

/** The ask-the-way card ("toAskWayCard"), and its map. */
@RunWith(RobolectricTestRunner.class)
public class AskWayActivityTest {

    /**
     * A fresh caller is built for every test, so intents it started earlier are never seen.
     */
    private GSBaseActivity caller;

    @Before
    public void setUp() {
        caller = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
    }

    /**
     * Every card shows the same place, poi 88 with its names, address, coordinates and score. Only
     * the two questions and isChina change between calls.
     */
    private AskWayActivity card(String localAsk, String chineseAsk, String isChina) {
        Map<String, String> query = new HashMap<>();
        query.put("localAsk", localAsk);
        query.put("chineseAsk", chineseAsk);
        query.put("poiName", "Senso-ji");
        query.put("cName", "浅草寺");
        query.put("address", "2-3-1 Asakusa");
        query.put("lat", "35.7148");
        query.put("lon", "139.7967");
        query.put("isChina", isChina);
        query.put("poiId", "88");
        query.put("commentScore", "4.6");
        new ToAskWayCardAction().doAction(caller, query);
        // The action only starts the card, and assertNotNull fails the test if no intent was
        // started.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(AskWayActivity.class, started).setup().get();
    }

    /** A tap, past the guard against a quick second tap (whose last tap may be another test's, at the same uptime). */
    private static void tap(View view) {
        // Records a tap now, so the guard's last tap belongs to this test. Then 600 ms of uptime
        // passes, so the real click is not counted as a quick second tap.
        CheckDoubleClick.isFastDoubleClick();
        SystemClock.sleep(600);
        view.performClick();
    }

    private static String text(AskWayActivity card, int id) {
        TextView view = card.findViewById(id);
        // A hidden view reads as "(hidden)", so one assertion covers both visibility and text.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "(hidden)";
    }

    @Test
    public void theCardShowsTheQuestionAndItsPlaceThenOpensTheMapOnIt() {
        AskWayActivity card = card("浅草寺へ行きたいです", "我想去浅草寺", "1");

        assertEquals("浅草寺へ行きたいです", text(card, R.id.mLocalAskTV));
        assertEquals("我想去浅草寺", text(card, R.id.mCHAskTV));
        assertEquals("Senso-ji", text(card, R.id.mNameTV));
        assertEquals("2-3-1 Asakusa", text(card, R.id.mAddressTV));

        // The bottom area is what opens the map.
        tap(card.findViewById(R.id.bottomLayout));

        Intent map = shadowOf(card).getNextStartedActivity();
        // With isChina "1" the global map opens. Its single point is built from poiId 88 and
        // cName, not from poiName.
        assertEquals(GSGlobalMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("sight", map.getStringExtra("fromPage"));
        ArrayList<GlobalPoiEntity> points = map.getParcelableArrayListExtra("dataList");
        assertEquals(1, points.size());
        assertEquals(88, points.get(0).getItemID());
        assertEquals("浅草寺", points.get(0).getItemName());
        // The card finishes once the map has been started.
        assertTrue(card.isFinishing());
    }

    /** The same question in both languages shows once; a place abroad opens the Google map; close closes. */
    @Test
    public void aRepeatedQuestionShowsOnceAbroadGoesToGoogleAndCloseCloses() {
        // Identical local and Chinese questions hide the Chinese line, and isChina "0" sends the
        // tap to GSGoogleMapActivity.
        AskWayActivity card = card("我想去浅草寺", "我想去浅草寺", "0");
        assertEquals("(hidden)", text(card, R.id.mCHAskTV));
        tap(card.findViewById(R.id.bottomLayout));
        assertEquals(GSGoogleMapActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());

        // Opens a second card from the same caller, with different questions so both lines show.
        AskWayActivity again = card("a", "b", "1");
        tap(again.findViewById(R.id.mBtnClosed));
        assertTrue(again.isFinishing());
        // Closing starts nothing, and the card finishes.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
