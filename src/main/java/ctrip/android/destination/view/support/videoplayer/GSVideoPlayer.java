/*
 * Plays a video from a URL with the platform MediaPlayer, drawing it into a child SurfaceView, and
 * tracks progress as one of the STATE_ constants that subclasses see through onStateChanged.
 * startPlay builds a fresh MediaPlayer each time, and the surface callbacks attach or detach the
 * display whenever the surface comes or goes, so playback can start before the surface exists. The
 * static fullScreenPlay makes a player of a given subclass by reflection and adds it over the
 * activity's content under a fixed id. backPress, or a later fullScreenPlay, finds it by that id
 * and releases it. Detaching the view from its window also releases the player.
 */
package ctrip.android.destination.view.support.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;

/**
 * A video player over the platform's MediaPlayer, drawn into a surface. Shown full screen over an
 * activity with fullScreenPlay; backPress closes it.
 */
public class GSVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * States move from IDLE to PREPARING in startPlay and to PLAYING once prepared, then between
     * PLAYING and PAUSE through togglePlay, ending in COMPLETE or ERROR; release puts the state
     * back to IDLE.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_COMPLETE = 4;
    public static final int STATE_ERROR = 5;

    /** The id the full-screen player goes by in its activity's content. */
    private static final int FULLSCREEN_ID = 0x6f0a0001;

    /**
     * setUp only records url and objects; startPlay reads url, so setUp has to be called first.
     */
    protected String url;
    protected Object[] objects;
    protected int state = STATE_IDLE;
    /**
     * Null until startPlay and again after release; since release also resets the state to IDLE,
     * the state is PLAYING or PAUSE only while this is set, which togglePlay relies on.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Kept from surfaceCreated so that a player made later can be given the display; null while
     * there is no surface.
     */
    private SurfaceHolder surfaceHolder;

    public GSVideoPlayer(Context context) {
        this(context, null);
    }

    public GSVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        // The view listens to its own surface, so the display can be attached whenever the surface
        // is created, whether that is before or after startPlay.
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Opens a player of the given class over the whole of the context's activity and plays url;
     * objects go to setUp (the standard player takes a title first).
     */
    public static void fullScreenPlay(Context context, Class<?> playerClass, String url, Object... objects) {
        // Only an Activity context works; any other context makes the call do nothing.
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Any player already open is released and removed first, so at most one full-screen player
        // sits in the content under FULLSCREEN_ID.
        closeFullScreen(content);
        try {
            // playerClass needs a public constructor that takes only a Context; GSVideoPlayer and
            // GSVideoPlayerStandard both have one.
            Constructor<?> constructor = playerClass.getConstructor(Context.class);
            GSVideoPlayer player = (GSVideoPlayer) constructor.newInstance(activity);
            // closeFullScreen later finds this player by this fixed id.
            player.setId(FULLSCREEN_ID);
            content.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            player.setUp(url, objects);
            player.startPlay();
        } catch (ReflectiveOperationException e) {
            // A reflection failure, such as a missing constructor, comes out as an
            // IllegalArgumentException that carries the cause.
            throw new IllegalArgumentException("cannot make a player of " + playerClass, e);
        }
    }

    /** Closes the full-screen player of the context's activity; false when none is open. */
    public static boolean backPress(Context context) {
        Activity activity = findActivity(context);
        // True only when a player was actually closed, so a caller can treat true as a handled
        // back press.
        return activity != null && closeFullScreen((ViewGroup) activity.findViewById(android.R.id.content));
    }

    private static boolean closeFullScreen(ViewGroup content) {
        View player = content.findViewById(FULLSCREEN_ID);
        // The instanceof check also covers the null that findViewById returns when no view has the
        // id.
        if (player instanceof GSVideoPlayer) {
            ((GSVideoPlayer) player).release();
            content.removeView(player);
            return true;
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        return context instanceof Activity ? (Activity) context : null;
    }

    public void setUp(String url, Object... objects) {
        this.url = url;
        this.objects = objects;
    }

    /** Loads the video and plays it once it is ready; a video that cannot be read ends in the error state. */
    public void startPlay() {
        // Any earlier MediaPlayer is released first, so a replay after COMPLETE or ERROR starts on
        // a new player.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                setState(STATE_PLAYING);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_COMPLETE);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                // Returning true marks the error as handled, which keeps MediaPlayer from also
                // calling the completion listener, so the state stays ERROR.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            // If there is no surface yet, surfaceCreated attaches the display later.
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            // PREPARING is set before prepareAsync, so onStateChanged shows loading before
            // onPrepared can switch to PLAYING.
            setState(STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A url that cannot be parsed or read lands here; the MediaPlayer object stays in the
            // field until the next release.
            setState(STATE_ERROR);
        }
    }

    /** Pauses a playing video, plays a paused one, and starts over after the end or a failure. */
    public void togglePlay() {
        // In IDLE or PREPARING a call does nothing, so taps during loading are ignored.
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSE);
        } else if (state == STATE_PAUSE) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (state == STATE_COMPLETE || state == STATE_ERROR) {
            startPlay();
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Every state change except release's reset to IDLE goes through here, so subclasses are told
     * of it.
     */
    protected void setState(int state) {
        this.state = state;
        onStateChanged(state);
    }

    /** Called on each change of state; the standard player shows it. */
    protected void onStateChanged(int state) {
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The state is written directly, so onStateChanged is not told of this reset to IDLE.
        state = STATE_IDLE;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The display is cleared so the MediaPlayer is not left drawing into a destroyed surface;
        // the code does not pause playback here.
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the view from its window, as closeFullScreen does, frees the MediaPlayer.
        release();
        super.onDetachedFromWindow();
    }
}
