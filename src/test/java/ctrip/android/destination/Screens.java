/*
 * Robolectric helpers for tests that drive pages hosted in GSGenericFragmentActivity. open builds
 * that activity from a launch intent and returns its page, while opened and startedForResult take
 * recorded launches from a calling activity. pickPhotos answers a chooser launch, and texts, row
 * and dialogText read what is on screen. The tap helpers move the main looper's clock a second
 * forward before each click and run the looper after it, so posted work finishes before the test
 * checks the result.
 */
package ctrip.android.destination;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.base.core.util.CheckDoubleClick;

/** Opening the screen a launcher started, and reading what it shows. */
public final class Screens {
    private Screens() {
    }

    /** The generic screen for this intent, set up, and the page it shows. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F open(Intent started) {
        // setup() takes the activity through create, start and resume; the idle then runs what
        // those steps posted before the page is read.
        FragmentActivity activity = Robolectric.buildActivity(GSGenericFragmentActivity.class, started).setup().get();
        shadowOf(getMainLooper()).idle();
        // The first fragment in the manager is taken as the page and cast to whatever type the
        // caller expects.
        return (F) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** The page of the screen the activity started last. */
    public static <F extends Fragment> F opened(Activity from) {
        // Takes the launch off the recorded queue, so the next call sees the one after it.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        return open(started);
    }

    /**
     * The generic screen showing this page that was started for a result (launches are recorded
     * across activities, so the others are passed over). The main looper runs until it is started
     * (up to 15 seconds), since a reply the looper delivers may start it: the other launches
     * recorded, such as the start of the calling page itself, tell nothing of it.
     */
    public static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> page) {
        ShadowActivity.IntentForResult found = null;
        long end = System.currentTimeMillis() + 15000;
        while (found == null && System.currentTimeMillis() < end) {
            // Drains every launch recorded so far in each round; when several name the page, the
            // last one is kept.
            for (ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult(); next != null;
                    next = shadowOf(from).getNextStartedActivityForResult()) {
                // Matched by the page class's canonical name in the KEY_FRAGMENT_CLASS extra of
                // the launch.
                if (page.getCanonicalName().equals(next.intent.getStringExtra("KEY_FRAGMENT_CLASS"))) {
                    found = next;
                }
            }
            if (found == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
                shadowOf(getMainLooper()).idle();
            }
        }
        assertNotNull("no " + page.getSimpleName() + " started for a result", found);
        return found;
    }

    /**
     * Hands pictures to the album chooser page the activity opened: a small JPEG for each name,
     * written into the folder, is delivered as the chooser's pick.
     */
    public static void pickPhotos(Activity from, Class<?> chooser, File folder, String... names) throws IOException {
        ShadowActivity.IntentForResult opened = startedForResult(from, chooser);
        ArrayList<ImageInfo> picked = new ArrayList<>();
        for (String name : names) {
            File photo = new File(folder, name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A blank 40 x 30 bitmap at JPEG quality 90, so the page gets a real image file.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ImageInfo info = new ImageInfo();
            info.allPath = photo.getPath();
            picked.add(info);
        }
        // Delivered as RESULT_OK for the launch's own intent, with the list under
        // extra_image_infos; the idle then runs what the page does with it.
        shadowOf(from).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("extra_image_infos", picked));
        shadowOf(getMainLooper()).idle();
    }

    /** The texts row i of the adapter shows, each followed by '|'. */
    public static String row(Adapter adapter, int i, ViewGroup parent) {
        return texts(adapter.getView(i, null, parent));
    }

    /** The visible texts of a view tree, each followed by '|'. */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // An invisible or gone view hides its whole subtree, so it adds nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Any TextView, buttons included, adds its text; other views that aren't groups add
        // nothing. Example: a row with title A and a button B gives A|B|.
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * The message of the message dialog shown last and still open ("" when none); a progress
     * dialog whose page came up later is passed over.
     */
    public static String dialogText() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first; a dialog that is closed or has no content_text view is skipped, so the
        // latest open message dialog wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView content = shown.get(i).isShowing() ? shown.get(i).findViewById(R.id.content_text) : null;
            if (content != null) {
                return content.getText().toString();
            }
        }
        return "";
    }

    /**
     * Starts the host's double-tap guard afresh: its last tap may come from another test, whose
     * clock ran from the same start.
     */
    public static void resetTapGuard() {
        // The result is ignored; the call is made only for its effect on the guard.
        CheckDoubleClick.isFastDoubleClick();
    }

    /** Taps the view a second after the last tap, so the double-tap guard lets it through. */
    public static void tap(View view) {
        // Moves the paused main looper's clock a second ahead, running tasks due meanwhile, before
        // the click; the idle after it runs what the click posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps row position of the list, a second after the last tap. */
    public static void tapItem(AdapterView<?> list, int position) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The clicked view is null and the id equals the position, so listeners under test must
        // read the position, not the view.
        list.performItemClick(null, position, position);
        shadowOf(getMainLooper()).idle();
    }

    /** The host title bar's button. */
    public static void tapTitleButton(View page) {
        // Goes through tap, so the same one-second spacing applies.
        tap(page.findViewById(0x1003));
    }

}
