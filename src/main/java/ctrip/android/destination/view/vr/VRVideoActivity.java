/*
 * Plays a 360-degree video from the intent's URI in a VR video view, with custom play/pause, seek
 * and VR-mode controls. onCreate wires the controls and hides the view's own mode icon. It then
 * loads at once on WiFi, or only after the user agrees in a mobile-data warning dialog. The video
 * loads in an AsyncTask; the event listener then drives the loading view, seek bar, time labels
 * and play/pause icon. isPaused is shared by the toggle, completion and lifecycle methods, and is
 * kept with position and duration across activity recreation.
 */
package ctrip.android.destination.view.vr;

import ctrip.android.destination.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;

import ctrip.android.destination.view.util.DialogHelper;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.foundation.util.NetworkStateUtil;

public class VRVideoActivity extends FragmentActivity implements View.OnClickListener {
    
    private static final String STATE_PROGRESS_TIME = "progressTime";
    
    private static final String STATE_VIDEO_DURATION = "videoDuration";
    
    private static final String STATE_IS_PAUSED = "isPaused";
    
    private VrVideoView vrVideoView;
    
    private View vrGlassesLayout;
    
    private ImageView vrPlayPause;
    
    private ImageView back;
    
    private TextView vrGlassesModel;
    
    private SeekBar seekBar;
    
    private TextView vrPlayingTime;
    
    private TextView vrTotalTime;
    
    protected VideoLoaderTask backgroundVideoLoaderTask;
    
    private boolean isPaused = false;
    
    private FrameLayout4Loading loading;
    
    private VrVideoView.Options videoOptions = new VrVideoView.Options();
    
    private Uri fileUri;
    
    private boolean isTest = false;
    
    /**
     * The URL travels as the intent's data, which loadVR reads back.
     */
    public static void go(Context context, String url) {
        
        Intent intent = new Intent(context, VRVideoActivity.class);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        /**
         * 设置屏幕常亮
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        setContentView(R.layout.vr_layout);
        
        vrVideoView = (VrVideoView) findViewById(R.id.vr_video_view);
        vrVideoView.setEventListener(new VideoEventListener());
        
        // The first child of the VR view is taken as its built-in control layer. hideVrModeIcon
        // and the glasses button both walk this tree by fixed child indexes.
        vrGlassesLayout = ((ViewGroup) vrVideoView).getChildAt(0);
        
        vrPlayPause = (ImageView) findViewById(R.id.vr_play_pause);
        vrPlayPause.setOnClickListener(this);
        
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        
        vrGlassesModel = (TextView) findViewById(R.id.vr_glass_model);
        vrGlassesModel.setOnClickListener(this);
        
        seekBar = (SeekBar) findViewById(R.id.vr_seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekListener());
        
        vrVideoView.setInfoButtonEnabled(false);
        vrVideoView.setFullscreenButtonEnabled(false);
        
        // Posted so the lookup runs after onCreate has finished.
        vrVideoView.post(new Runnable() {
            
            @Override
            public void run() {
                hideVrModeIcon();
            }
        });
        
        loading = (FrameLayout4Loading) findViewById(R.id.vr_loading);
        loading.showLoadingView();
        // Retry reshows the spinner and reloads from the same intent.
        loading.setRefreashClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                loading.showLoadingView();
                loadVR(getIntent());
                
            }
        });
        vrPlayingTime = (TextView) findViewById(R.id.vr_play_time);
        vrTotalTime = (TextView) findViewById(R.id.vr_total_time);
        
        // Any network type other than "WIFI" gets the data-cost warning first; choosing to exit
        // finishes the activity.
        if (NetworkStateUtil.getNetworkTypeInfo().equals("WIFI")) {
            loadVR(getIntent());
        } else {
            DialogHelper.showDialog(this,
                    "您正在使用非wifi网络，播放将产生流量费用",
                    "继续播放",
                    "赶紧退出",
                    new View.OnClickListener() {
                        
                        @Override
                        public void onClick(View arg0) {
                            loadVR(getIntent());
                            
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            VRVideoActivity.this.finish();
                        }
                    });
        }
    }
    
    private void hideVrModeIcon() {
        
        // Walks child 1, then child 2, then child 0 of the control layer. INVISIBLE hides the
        // built-in mode icon but keeps its space and lets performClick still reach it.
        ViewGroup layout = ((ViewGroup) ((ViewGroup) ((ViewGroup) vrGlassesLayout).getChildAt(1)).getChildAt(2));
        layout.getChildAt(0).setVisibility(View.INVISIBLE);
        
    }
    
    private void loadVR(Intent intent) {
        
        // When isTest is set, a fixed address replaces the intent data.
        if (isTest) {
            fileUri = Uri.parse("http://cdn.example/test-480p.mp4 ");
        } else {
            fileUri = intent.getData();
        }
        
        // Cancels an earlier load so a retry does not leave two loads running against the same
        // view.
        if (backgroundVideoLoaderTask != null) {
            backgroundVideoLoaderTask.cancel(true);
        }
        backgroundVideoLoaderTask = new VideoLoaderTask();
        videoOptions.inputType = VrVideoView.Options.TYPE_MONO;
        backgroundVideoLoaderTask.execute(Pair.create(fileUri, videoOptions));
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Position and duration are in milliseconds, as the seek bar also uses.
        outState.putLong(STATE_PROGRESS_TIME, vrVideoView.getCurrentPosition());
        outState.putLong(STATE_VIDEO_DURATION, vrVideoView.getDuration());
        outState.putBoolean(STATE_IS_PAUSED, isPaused);
        super.onSaveInstanceState(outState);
    }
    
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The long values are cast to int for the seek bar. A restored paused state pauses the
        // video again.
        long progressTime = savedInstanceState.getLong(STATE_PROGRESS_TIME);
        vrVideoView.seekTo(progressTime);
        seekBar.setMax((int) savedInstanceState.getLong(STATE_VIDEO_DURATION));
        seekBar.setProgress((int) progressTime);
        
        isPaused = savedInstanceState.getBoolean(STATE_IS_PAUSED);
        if (isPaused) {
            vrVideoView.pauseVideo();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Rendering is resumed here and paused in onPause to match the activity's visibility.
        // onPause also marks the video paused, so the next toggle plays it.
        vrVideoView.resumeRendering();

        updatePlayingTime();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        vrVideoView.pauseRendering();
        isPaused = true;
    }
    
    @Override
    protected void onDestroy() {
        // Shuts down the view's player before the activity is torn down.
        vrVideoView.shutdown();
        super.onDestroy();
    }
    
    private class VideoEventListener extends VrVideoEventListener {
        @Override
        public void onLoadSuccess() {
            loading.hideLoading();
            // The seek bar max is the duration in milliseconds, so current positions map straight
            // onto progress. The total is shown in whole seconds, for example 125000 ms gives
            // "02:05".
            seekBar.setMax((int) vrVideoView.getDuration());
            updatePlayingTime();
            vrTotalTime.setText(convertSecondsToTime((long) (vrVideoView.getDuration() / 1000f)));
            vrPlayPause.setImageResource(R.drawable.vr_pause_black);
        }
        
        @Override
        public void onLoadError(String errorMessage) {
            // A non-empty error message ends playback with a toast. An empty one shows the
            // exception view, whose refresh button reloads.
            if (!TextUtils.isEmpty(errorMessage)) {
                loading.hideLoading();
                Toast.makeText(VRVideoActivity.this, "视频解码失败", Toast.LENGTH_SHORT).show();
                VRVideoActivity.this.finish();
            } else {
                loading.showExceptionView(1);
            }
        }
        
        @Override
        public void onClick() {
            
        }
        
        @Override
        public void onNewFrame() {
            // Called every frame, so the time label and seek bar follow playback without a timer.
            updatePlayingTime();
            seekBar.setProgress((int) vrVideoView.getCurrentPosition());
        }
        
        @Override
        public void onCompletion() {
            // resetVideoPlay leaves the video rewound to 0 and paused, so the play icon is shown.
            resetVideoPlay();
            updatePlayingTime();
            vrPlayPause.setImageResource(R.drawable.vr_play_black);
        }
    }
    
    private void togglePause() {
        if (isPaused) {
            vrVideoView.playVideo();
        } else {
            vrVideoView.pauseVideo();
        }
        // The icon is chosen from the old state: if it was paused it now plays and shows the pause
        // icon, and the reverse. The flag flips only afterwards.
        vrPlayPause.setImageResource(isPaused ? R.drawable.vr_pause_black : R.drawable.vr_play_black);
        isPaused = !isPaused;
        updatePlayingTime();
    }
    
    private void updatePlayingTime() {
        long curTime = vrVideoView.getCurrentPosition();
        // Milliseconds are truncated to whole seconds, so 1999 ms shows as "00:01".
        vrPlayingTime.setText(convertSecondsToTime((long) (curTime / 1000f)));
    }
    
    @Override
    public void onClick(View view) {
        // Controls are told apart by id. The glasses button forwards its click to the built-in
        // mode control found by the same child path as hideVrModeIcon.
        if (view.getId() == back.getId()) {
            finish();
            return;
        } else if (view.getId() == vrPlayPause.getId()) {
            togglePause();
            return;
        } else if (view.getId() == vrGlassesModel.getId()) {
            ViewGroup layout = ((ViewGroup) ((ViewGroup) ((ViewGroup) vrGlassesLayout).getChildAt(1)).getChildAt(2));
            layout.getChildAt(0).performClick();
            return;
        }
    }
    
    private void resetVideoPlay() {
        // Forcing isPaused to false makes the following togglePause pause the video.
        isPaused = false;
        vrVideoView.seekTo(0);
        seekBar.setProgress(0);
        togglePause();
    }
    
    /**
     * Under an hour gives mm:ss, for example 59 gives "00:59". Longer gives hh:mm:ss, for example
     * 3725 gives 62 minutes, so hour 1, minute 2, second 5, shown as "01:02:05". Zero or less
     * gives "00:00", and 100 hours or more is capped.
     */
    private static String convertSecondsToTime(long seconds) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (seconds <= 0) {
            return "00:00";
        } else {
            minute = (int) seconds / 60;
            if (minute < 60) {
                second = (int) seconds % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // 需求小于100小时
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                second = (int) (seconds - hour * 3600 - minute * 60);
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }
    
    private static String unitFormat(int i) {
        String retStr = null;
        // Only 0 to 9 get a leading zero; larger and negative values are printed as is.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
    
    /**
     * Calls loadVideo off the UI thread. The returned true is not used, since success and failure
     * reach the activity through the event listener. With no usable URI nothing is loaded.
     */
    private class VideoLoaderTask extends AsyncTask<Pair<Uri, VrVideoView.Options>, Void, Boolean> {
        
        @SafeVarargs
        @Override
        protected final Boolean doInBackground(final Pair<Uri, VrVideoView.Options>... fileInformation) {
            try {
                if (fileInformation == null || fileInformation.length < 1 || fileInformation[0] == null
                        || fileInformation[0].first == null) {
                    VrVideoView.Options options = new VrVideoView.Options();
                    options.inputType = VrVideoView.Options.TYPE_STEREO_OVER_UNDER;
                } else {
                    vrVideoView.loadVideo(fileInformation[0].first, fileInformation[0].second);
                }
            } catch (Exception e) {
                // Exceptions come up on the background thread, so the toast is posted to the
                // view's UI thread.
                vrVideoView.post(new Runnable() {
                    
                    @Override
                    public void run() {
                        Toast.makeText(VRVideoActivity.this, "Opening file error... ", Toast.LENGTH_LONG).show();
                    }
                });
            }
            return true;
        }
    }

    private class SeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek. onNewFrame also sets progress every frame, and without this
            // check each frame would seek the video to its own position.
            if (fromUser) {
                vrVideoView.seekTo(progress);
                updatePlayingTime();
            }
        }
        
        @Override
        public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
        }
        
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
        }
    }
    
}
