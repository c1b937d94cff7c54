/*
 * Exercises GSSchema and GSSchemaManager from a plain Robolectric activity. A named link should
 * start its activity, while an address should go to the H5 manager and reach CTRouter as
 * unhandled. The openers should hand on to a CRN page or to a bus action. Unknown names, missing
 * parameters or a finished page open nothing. Outcomes are read from the activity's shadow, from
 * CtripH5Manager.getOpenedUrls and from a RecordingBus.
 */
package ctrip.android.destination.library.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import ctrip.android.destination.RecordingBus;
import ctrip.android.destination.view.mapforscenicroute.GSScenicMapActivity;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.foundation.crouter.CTRouter;

/** Links from outside the app by name, links opened by address, and the openers built on them. */
@RunWith(RobolectricTestRunner.class)
public class GSSchemaTest {
    private Activity page;

    @Before
    public void setUp() {
        // A new activity for every test, since the last test finishes its page.
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String lastOpened() {
        List<String> opened = CtripH5Manager.getOpenedUrls();
        // Null when nothing was opened, so a before-and-after comparison works even on an empty
        // list.
        return opened.isEmpty() ? null : opened.get(opened.size() - 1);
    }

    @Test
    public void aLinkByNameOpensItsPageAndAnAddressOpensInTheH5Screen() {
        GSSchema.onSchemaCalled(page, "ctrip://wireless/destination/toRouteMap?sightId=5&mapType=1",
                Collections.singletonMap("sightId", "5"));
        // getNextStartedActivity removes the intent it returns, so a later call sees only newer
        // starts.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(GSScenicMapActivity.class.getName(), started.getComponent().getClassName());

        // The extra argument 7 fills the %d of the format before the address is opened.
        GSSchema.goToBySchema(page, "https://m.example.com/guide?id=%d", 7);
        assertEquals("https://m.example.com/guide?id=7", lastOpened());
        List<String> unhandled = CTRouter.unhandled();
        assertEquals("https://m.example.com/guide?id=7", unhandled.get(unhandled.size() - 1));
    }

    /** The openers: the sight search as a CRN page, the travel-shoot video picker on the story bundle's bus. */
    @Test
    public void openersHandOnToTheirPages() {
        GSSchemaManager.INSTANCE.openMapQuery(page, 2L);
        assertEquals("/rn_gssightlistsearch/main.js?CRNModuleName=gssightlistsearch&CRNType=1&districtId=2&from=city_map", lastOpened());

        // Registered before the opener runs so its bus call is recorded. The action is bundle name
        // and action joined by a slash, and its first parameter is the JSON string sent.
        RecordingBus story = RecordingBus.register("destination_story");
        GSSchemaManager.INSTANCE.openPaiPaiVideo(page);
        assertEquals("destination_story/fromComment", story.actions.get(0));
        assertEquals("{\"from\":\"Comment\",\"showVideo\":true,\"imageLimit\":15}", story.params.get(0)[0]);
    }

    /** An unknown name, a page without its sight, or a finished screen open nothing. */
    @Test
    public void unknownNamesAndMissingSightsOpenNothing() {
        GSSchema.onSchemaCalled(page, "ctrip://wireless/destination/toNowhere?x=1", Collections.<String, String>emptyMap());
        GSSchema.onSchemaCalled(page, "ctrip://wireless/destination/toRouteMap", Collections.<String, String>emptyMap());
        // One null check covers both calls, since neither started anything.
        assertNull(shadowOf(page).getNextStartedActivity());
        // Taken before finish, so the assertion shows that the finished page added nothing.
        String before = lastOpened();
        page.finish();
        GSSchema.goToBySchema(page, "https://m.example.com/closed");
        assertEquals(before, lastOpened());
    }
}
