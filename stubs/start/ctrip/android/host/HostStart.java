/* Host stand-in: the start. As the host does, it asks the bus for "destination/main_action", opens
   the screen whose class name comes back, lets it load from the server of the setting host.server,
   then writes a PNG of the screen and the texts it shows into the folder of the setting host.out.
   Run it with the README's start command. */
package ctrip.android.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ctrip.android.bus.Bus;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HostStart {

    @Test
    public void start() throws Exception {
        String name = (String) Bus.callData(RuntimeEnvironment.getApplication(), "destination/main_action");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        settle(3000);

        File out = new File(System.getProperty("host.out", "target/start"));
        out.mkdirs();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        Files.write(new File(out, "texts.txt").toPath(), texts, StandardCharsets.UTF_8);
        System.out.println("screen: " + name);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        System.out.println("written: " + new File(out, "screen.png") + ", " + new File(out, "texts.txt"));
    }

    /** Runs the main looper while replies from the server come in, for up to the given time. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
