/*
 * Checks two H5 actions. ToVRVideoAction starts VRVideoActivity with the video URL as intent data,
 * and ToVRImageAction sends a picture to the "ctripar" bus. The active network is set through the
 * ConnectivityManager shadow before the screen is built, because the screen behaves differently on
 * WiFi and on mobile data. On WiFi it plays at once; on mobile data it shows a notice whose cancel
 * button finishes the activity.
 */
package ctrip.android.destination.view.vr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.RecordingBus;
import ctrip.android.destination.Screens;
import ctrip.android.destination.view.h5.action.ToVRImageAction;
import ctrip.android.destination.view.h5.action.ToVRVideoAction;

/** N1: a VR video link plays the video in the VR screen; a VR picture link goes to the host's AR viewer. */
@RunWith(RobolectricTestRunner.class)
public class VRTest {

    @Test
    public void aVrVideoPlaysOverWifiAndAVrPictureGoesToTheViewer() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // A connected WiFi network, so playback starts without asking first.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        new ToVRVideoAction().doAction(caller, Collections.singletonMap("url", "http://v.example/lake360.mp4"));
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(VRVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://v.example/lake360.mp4", started.getDataString());
        VRVideoActivity screen = Robolectric.buildActivity(VRVideoActivity.class, started).setup().get();
        ImageView playPause = screen.findViewById(R.id.vr_play_pause);
        // The play/pause button gets a drawable once playback starts; the pause image means the
        // video is playing.
        MainLooper.idleUntil(() -> playPause.getDrawable() != null);
        assertEquals(R.drawable.vr_pause_black, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        // Records every action and parameter array sent on the ctripar bus.
        RecordingBus ar = RecordingBus.register("ctripar");
        Map<String, String> picture = new HashMap<>();
        picture.put("url", "http://p.example/pano.jpg");
        picture.put("type", "1");
        // type "1" with a single url is the picture case.
        new ToVRImageAction().doAction(caller, picture);
        assertEquals(Collections.singletonList("ctripar/show_vrview"), ar.actions);
        // The URL is sent as a one-element list in the first parameter, and the second parameter
        // is null.
        assertEquals(Collections.singletonList("http://p.example/pano.jpg"), (List<?>) ar.params.get(0)[0]);
        assertTrue(ar.params.get(0)[1] == null);
    }
    /** Off WiFi the video waits for the user's consent to use mobile data; declining closes the screen. */
    @Test
    public void offWifiTheUserIsAskedFirstAndMayLeave() {
        Context app = RuntimeEnvironment.getApplication();
        // A connected mobile network, which makes the screen ask before it plays.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0,
                        true, NetworkInfo.State.CONNECTED));
        VRVideoActivity screen = Robolectric.buildActivity(VRVideoActivity.class,
                new Intent(app, VRVideoActivity.class).setData(Uri.parse("http://v.example/lake360.mp4"))).setup().get();
        // The notice is already showing right after setup, with no looper wait.
        assertEquals("您正在使用非wifi网络，播放将产生流量费用", Screens.dialogText());
        Dialog asked = ShadowDialog.getLatestDialog();
        // Cancelling the notice finishes the VR screen.
        asked.findViewById(R.id.cancel_btn).performClick();
        assertTrue(screen.isFinishing());
    }
}
