/*
 * Hosts GSPoiImageFragment with the arguments a caller would pass, ResourceId, ResourceName and
 * PoiType, and answers its impressions query from a SotpService on a MockWebServer. The test
 * checks that the request carried the id and the POI type's cmtType. It then checks that the rows
 * show each impression's title, tag and introduction. The looper is paused, so the list is only
 * filled after the reply has been handled on the main thread.
 */
package ctrip.android.destination.view.poi.detail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.SotpService;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import okhttp3.mockwebserver.MockWebServer;

/** A POI's travellers' impressions (GSPoiImageFragment, which nothing in this version opens), given its POI as a caller would. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GSPoiImageFragmentTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void theImpressionsAreListedUnderTheirTitles() throws Exception {
        // Answers the given service with this body, and the JSON of each request it gets is kept
        // in sent, which is read below.
        SotpService impressions = new SotpService(server, "22012401", "{\"totalCount\":1,\"userImpressList\":[{\"title\":\"Views\","
                + "\"tag\":\"lake\",\"introduce\":\"calm at dawn\",\"nickName\":\"Ann\",\"time\":\"2024-05-01\","
                + "\"imageList\":[{\"pictrueUrl\":\"http://img.example/1.jpg\"}]}]}");
        GSPoiImageFragment page = new GSPoiImageFragment();
        Bundle args = new Bundle();
        args.putInt("ResourceId", 42);
        args.putString("ResourceName", "West Lake");
        args.putSerializable("PoiType", PoiType.SIGHT);
        page.setArguments(args);
        GSBaseActivity activity = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        CtripFragmentExchangeController.addFragment(activity.getSupportFragmentManager(), page, "impressions");

        // Runs the fragment transaction so the view exists before imagelist is looked up.
        shadowOf(getMainLooper()).idle();
        ListView list = page.getView().findViewById(R.id.imagelist);
        MainLooper.idleUntil(() -> list.getAdapter() != null);
        // The id 42 passed in ResourceId goes out in the request under the key resouceId.
        assertEquals(42, impressions.sent.get(0).getIntValue("resouceId"));
        // The request's resourceType is the cmtType of the PoiType that was passed in.
        assertEquals(PoiType.SIGHT.cmtType, impressions.sent.get(0).getIntValue("resourceType"));
        String rows = "";
        // The rows are joined together, so the check holds whether the title and the impression
        // share a row or sit in rows of their own.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows += Screens.row(list.getAdapter(), i, list);
        }
        // The tag is wrapped in "#" and followed directly by the introduction, so lake and calm at
        // dawn give "#lake#calm at dawn".
        assertTrue(rows, rows.contains("Views|") && rows.contains("#lake#calm at dawn|"));
    }
}
