/* Google VR stand-in: the SDK's 360-degree video widget, a renderer that no registry serves. A
   plain view that draws nothing: it keeps the position the code seeks to and reports a load as
   done through its listener. Its first child holds the built-in controls, the
   VR-mode button at child 1 -> child 2 -> child 0 of it, where the SDK's layout has it. */
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.IOException;

public class VrVideoView extends FrameLayout {

    public static class Options {
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;

        public int inputType = TYPE_MONO;
    }

    private VrVideoEventListener listener = new VrVideoEventListener();
    private long position;

    public VrVideoView(Context context) {
        this(context, null);
    }

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout controls = new LinearLayout(context);
        controls.addView(new View(context));
        LinearLayout bar = new LinearLayout(context);
        bar.addView(new View(context));
        bar.addView(new View(context));
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(new View(context));
        bar.addView(buttons);
        controls.addView(bar);
        addView(controls);
    }

    public void setEventListener(VrVideoEventListener listener) {
        this.listener = listener;
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    /** Reports the video loaded, on the main thread, at its start. */
    public void loadVideo(Uri uri, Options options) throws IOException {
        if (uri == null) {
            throw new IOException("no video");
        }
        position = 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadSuccess();
            }
        });
    }

    /**
     * Does nothing, so nothing ever plays; the Google VR SDK's widget starts or resumes playback
     * here.
     */
    public void playVideo() {
    }

    public void pauseVideo() {
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    /**
     * Only seekTo and loadVideo change this value, since nothing plays; the SDK reports the
     * playback position as the video runs.
     */
    public long getCurrentPosition() {
        return position;
    }

    /** The stand-in decodes nothing, so the length is unknown: 0. */
    public long getDuration() {
        return 0;
    }

    public void pauseRendering() {
    }

    public void resumeRendering() {
    }

    public void shutdown() {
    }
}
