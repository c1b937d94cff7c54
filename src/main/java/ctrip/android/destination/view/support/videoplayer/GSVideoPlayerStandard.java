/*
 * Adds visible controls on top of GSVideoPlayer: a top bar whose back text closes the full-screen
 * player and whose title comes from the first setUp argument, and a centred text that shows each
 * state and toggles playback when tapped. All views are built in code over a black background
 * after the base constructor has added its surface, so they are drawn above the video.
 */
package ctrip.android.destination.view.support.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;

/**
 * The player with its controls: a bar with a back button and the title on top, and in the middle
 * a button that pauses, plays or replays, or says that the video failed.
 */
public class GSVideoPlayerStandard extends GSVideoPlayer {

    private TextView titleView;
    private TextView stateView;

    public GSVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public GSVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView backView = controlText(context, context.getString(R.string.gs_video_back));
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // backPress uses the view's own context, so the back text only closes something
                // when the player was built with an Activity, as fullScreenPlay does.
                backPress(getContext());
            }
        });
        topBar.addView(backView);
        titleView = controlText(context, "");
        topBar.addView(titleView);
        // Added after the base constructor's SurfaceView, so in this FrameLayout the bar and the
        // state text lie above the video.
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        stateView = controlText(context, "");
        stateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static TextView controlText(Context context, String text) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        // The padding is given in pixels and enlarges the area that takes a tap on each text.
        view.setPadding(30, 30, 30, 30);
        view.setText(text);
        return view;
    }

    /** objects: the title, then where the video was opened from. */
    @Override
    public void setUp(String url, Object... objects) {
        super.setUp(url, objects);
        // A missing or null first argument leaves the title blank; any other object is shown
        // through toString, e.g. setUp(url, "Trip", source) shows Trip.
        titleView.setText(objects != null && objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
    }

    @Override
    protected void onStateChanged(int state) {
        // The text names what a tap will do, matching togglePlay: PLAYING shows pause, PAUSE shows
        // play, COMPLETE shows replay.
        switch (state) {
            case STATE_PREPARING:
                stateView.setText(R.string.gs_video_player_loading);
                break;
            case STATE_PLAYING:
                stateView.setText(R.string.gs_video_player_pause);
                break;
            case STATE_PAUSE:
                stateView.setText(R.string.gs_video_player_play);
                break;
            case STATE_COMPLETE:
                stateView.setText(R.string.gs_video_player_replay);
                break;
            case STATE_ERROR:
                stateView.setText(R.string.gs_video_player_failed);
                break;
            default:
                // IDLE, and any other value, clears the text; release's reset to IDLE does not
                // pass through here.
                stateView.setText("");
        }
    }
}
