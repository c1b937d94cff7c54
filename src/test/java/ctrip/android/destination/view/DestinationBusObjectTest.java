package ctrip.android.destination.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.gshome.GSHomeFragmentV2;

@RunWith(RobolectricTestRunner.class)
public class DestinationBusObjectTest {

    /** The host's start: the bus names the home screen, which opens with its home fragment. */
    @Test
    public void mainActionNamesTheHomeScreenThatOpensWithItsFragment() throws Exception {
        String name = (String) ctrip.business.bus.Bus.callData(RuntimeEnvironment.getApplication(),
                "destination/main_action");
        assertEquals(GSHomeActivity.class.getName(), name);

        @SuppressWarnings("unchecked")
        Class<? extends FragmentActivity> screen = (Class<? extends FragmentActivity>) Class.forName(name);
        FragmentActivity home = Robolectric.buildActivity(screen).setup().get();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(GSHomeFragmentV2.class.getName()));
    }

    /** An action the bus object doesn't list answers nothing. */
    @Test
    public void anUnknownActionAnswersNull() {
        assertNull(Bus.callData(RuntimeEnvironment.getApplication(), "destination/no_such_action"));
    }
}
