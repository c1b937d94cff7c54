package ctrip.android.destination.view.poi.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.view.h5.url.H5URL;
import ctrip.android.view.h5.view.H5Container;

/** A POI's detail page is a page of the local hybrid packages, opened in the H5 screen. */
@RunWith(RobolectricTestRunner.class)
public class PoiDetailActivityTest {

    private static Intent open(PoiType type) {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PoiDetailActivity.openPoiDetail(from, 42, "外滩", type);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void aSightOpensItsTtdPage() {
        Intent sight = open(PoiType.SIGHT);
        assertEquals(H5Container.class.getName(), sight.getComponent().getClassName());
        assertEquals(H5URL.getHybridModleFolderPath() + "destination/ttd/index.html#sight/0/42.html",
                sight.getStringExtra("load url"));
    }

    @Test
    public void otherTypesOpenNothing() {
        assertNull(open(PoiType.HOTEL));
    }
}
