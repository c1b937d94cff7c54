/*
 * Shows that toMapNavi opens a chooser titled with the decoded destination name. Choosing the only
 * installed map app sends a geo intent to that app.
 */
package ctrip.android.destination.view.map.plugins.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.h5.action.MapAction;

/** "toMapNavi" hands the destination to the host's navigate-with chooser, which opens the chosen map app there. */
@RunWith(RobolectricTestRunner.class)
public class MapNavigationTest {

    @Test
    public void theChosenMapAppIsSentToTheDestination() {
        GSBaseActivity activity = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // Registers one activity that handles VIEW intents with the geo scheme, so the chooser has
        // exactly one entry, at index 0.
        ComponentName mapApp = new ComponentName("com.example.maps", "com.example.maps.Navigate");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addDataScheme("geo");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mapApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mapApp, geo);

        Map<String, String> query = new HashMap<>();
        query.put("startLat", "31.22");
        query.put("startLon", "121.45");
        // The start name is percent-encoded like the terminal name; only the terminal's values
        // appear in the intent.
        query.put("startName", "%E6%88%91");
        query.put("terminalLat", "31.2397");
        query.put("terminalLon", "121.4998");
        query.put("terminalName", "Oriental%20Pearl");
        new MapAction().doAction(activity, query);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog title is the terminal name with %20 decoded to a space.
        assertEquals("Oriental Pearl", shadowOf(dialog).getTitle().toString());
        shadowOf(dialog).clickOnItem(0);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(mapApp, sent.getComponent());
        // The geo URI repeats the terminal coordinates in its q part and writes the name with its
        // space encoded again.
        assertEquals("geo:31.2397,121.4998?q=31.2397,121.4998(Oriental%20Pearl)", sent.getDataString());
    }
}
