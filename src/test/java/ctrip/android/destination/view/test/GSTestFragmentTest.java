/*
 * Opens GSTestFragment over a bare GSBaseActivity through goTo, flips its map-development toggle
 * and taps a map shortcut. It checks the static flag, the toggle's text and the extras of the
 * GSAllMapActivity intent. The flag is static, so tearDown sets it back to false to keep later
 * tests unaffected.
 */
package ctrip.android.destination.view.test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.mapforall.GSAllMapActivity;

/** Q3: the developer screen from its launcher: the map-development toggle and a map shortcut. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GSTestFragmentTest {

    @After
    public void tearDown() {
        GSTestFragment.setEnableMapDevelopment(false);
    }

    @Test
    public void itsToggleSetsMapDevelopmentAndAShortcutOpensTheMap() {
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        GSTestFragment.goTo(host);
        GSTestFragment page = Screens.opened(host);

        TextView toggle = page.getView().findViewById(R.id.test_current_map_dev_btn);
        // One click turns the flag from its false default to true, and the button text follows it.
        toggle.performClick();
        assertTrue(GSTestFragment.getEnableMapDevelopment());
        assertEquals("地图开发模式:true", toggle.getText().toString());

        page.getView().findViewById(R.id.test_sight_playmap_btn).performClick();
        // Idles the main looper so the start the shortcut posts has run before the intent is read.
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(GSAllMapActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("multi", started.getStringExtra(GSAllMapActivity.EXTRA_MODE));
        assertEquals("sight_play", started.getStringExtra(GSAllMapActivity.EXTRA_SOURCE));
        assertEquals(13412802L, started.getLongExtra(GSAllMapActivity.EXTRA_POI_ID, 0));
        // After the shortcut the toggle reads false again, and this assertion pins that.
        assertEquals("地图开发模式:false", toggle.getText().toString());
    }
}
