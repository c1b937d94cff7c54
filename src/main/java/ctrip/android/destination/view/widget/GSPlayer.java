/*
 * Plays one audio URL at a time with MediaPlayer and mirrors its progress on a seek bar and two
 * mm:ss labels. A Timer thread ticks every second. While audio plays and the bar is not pressed,
 * each tick posts message 0 to PlayerHandler, which reads position and duration on the handler's
 * thread and updates the views; stop posts message 1 to reset them. Buffering updates move the
 * secondary progress. Outcomes go to the callback: "playing" once prepared, "onCompletion" at the
 * end, empty strings after a reset, and fail("") on errors.
 */
package ctrip.android.destination.view.widget;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import ctrip.android.destination.view.support.callback.ICallBack;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class GSPlayer implements
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Null until playUrl and again after stop. play and pause use it without a check, so they need
     * a prepared player.
     */
    public MediaPlayer mediaPlayer;
    private SeekBar seekBar; // 拖动条
    private TextView playedTime, allTime; // 已播放时间和总时间
    private Timer mTimer = new Timer();
    private Context mContext;
    /**
     * Only written here: true after pause or completion, false after play, playUrl or stop.
     */
    public boolean isPause = false;
    private ICallBack callBack;

    public GSPlayer(Context mContext, SeekBar seekBar, TextView playedTime,
                    TextView allTime, ICallBack callBack) {
        this.mContext = mContext;
        this.seekBar = seekBar;
        this.playedTime = playedTime;
        this.allTime = allTime;
        this.callBack = callBack;
        // The context must be an Activity, since it is cast for the handler's weak reference. The
        // handler binds to the calling thread's looper, so construct this on a looper thread such
        // as the main thread. The handler is set before the timer starts posting through it.
        this.handler = new PlayerHandler((Activity) mContext);
        // The timer starts at once and ticks every second until release() cancels it.
        mTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * Ends the once-a-second tick, whose thread would otherwise keep this player, its views and
     * the activity alive; the player is not used after this.
     */
    public void release() {
        mTimer.cancel();
    }

    private String convertion(int time) {
        // ms holds whole seconds: 125000 gives 125, so m 2 and s 5 become "02:05". Minutes are not
        // wrapped into hours, so 6000000 gives "100:00".
        int ms = time / 1000;
        String minute, second;
        // 毫秒转换为 分:秒
        int m = ms / 60;
        int s = ms % 60;
        minute = String.valueOf(m).length() > 1 ? m + "" : "0" + m;
        second = String.valueOf(s).length() > 1 ? s + "" : "0" + s;

        return minute + ":" + second;
    }

    public void play() {
        isPause = false;
        mediaPlayer.start();
    }

    /**
     * Releases any earlier player and creates a new one each time; prepare blocks until ready,
     * and onPrepared then starts playback.
     */
    public void playUrl(String url) {
        isPause = false;
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();// 开始缓冲
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Each failure type is handled alike. stop resets the player and posts the reset
            // message, whose handler later reports success("", "") after fail("") here has already
            // run.
            stop();
            callBack.fail("");
        } catch (SecurityException e) {
            e.printStackTrace();
            stop();
            callBack.fail("");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            stop();
            callBack.fail("");
        } catch (IOException e) {
            e.printStackTrace();
            stop();
            callBack.fail("");
        } catch (Exception e) {
            e.printStackTrace();
            stop();
            callBack.fail("");
        }
    }

    public void pause() {
        mediaPlayer.pause();
        isPause = true;
    }

    public void stop() {
        // Any exception ends the method silently, skipping the release, the null reset and the
        // reset message.
        try {
            isPause = false;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            handler.sendEmptyMessage(1);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try{
            mp.start();
            callBack.success("playing", "");

            Log.e("mediaPlayer", "onPrepared");
        }catch (Exception e){
            callBack.fail("");
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e("mediaPlayer", "onCompletion");
        // 进度归零
        isPause = true;
        try {
            // View updates are guarded, and the completion is reported even if they throw.
            seekBar.setProgress(0);
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(0);
            }
            playedTime.setText("00:00");
        } catch (Exception e) {

        }
        callBack.success("onCompletion", "");

    }

    class PlayerHandler extends Handler {

        /**
         * Held weakly so queued messages do not keep the activity alive; once the activity is
         * gone, messages are dropped.
         */
        private WeakReference<Activity> activityRef;

        public PlayerHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = activityRef.get();

            if (activity != null) {
                if (msg.what == 0) {
                    try {
                        int position = mediaPlayer.getCurrentPosition();
                        int duration = mediaPlayer.getDuration();

                        // The bar's max becomes the duration in milliseconds, so progress is the
                        // raw position: 30000 of 200000 shows "00:30" and "03:20".
                        if (duration > 0) {
                            // 计算进度（获取进度条最大刻度*当前音乐播放位置 / 当前音乐时长）
                            seekBar.setMax(duration);
                            int pos = seekBar.getMax() * position / duration;
                            seekBar.setProgress(position);
                            playedTime.setText(convertion(mediaPlayer
                                    .getCurrentPosition()));
                            allTime.setText(convertion(mediaPlayer.getDuration()));
                        }
                    } catch (Exception e) {

                    }

                }
                if (msg.what == 1) {
                    seekBar.setProgress(0);
                    playedTime.setText("00:00");
                    callBack.success("", "");
                }
            }

        }
    }

    Handler handler;

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Secondary progress is percent of the bar's max: with max 200000 set by a tick, 25 gives
        // 50000. Before any tick the bar's own max is used, and 0 is ignored.
        if (percent == 0) {
            return;
        }
        double rate = (double) percent / 100;
        double per;
        try {
            per = (double) seekBar.getMax();
        } catch (Exception e) {
            callBack.fail("");
            return;
        }

        int currentPosition = (int) (rate * per);
        try {
            seekBar.setSecondaryProgress(currentPosition);// 设置第二进度条
            Log.e(currentPosition + "% play", percent + " buffer");
        } catch (Exception e) {
            callBack.fail("");

        }

    }

    TimerTask timerTask = new TimerTask() {
        // Runs on the timer thread, so it only posts to the handler. Exceptions are swallowed
        // because one escaping would end the timer for good.
        @Override
        public void run() { // 每秒走一次这个方法
            try {
                if (mediaPlayer == null) {
                    return;
                }
                if (!mediaPlayer.isPlaying()) {// 如果歌曲没有播放
                    return;
                }
                if (seekBar.isPressed()) { // 如果用户正在拖动
                    return;
                }
                handler.sendEmptyMessage(0);// 计划刷新通知
            } catch (Exception e) {

            }
        }
    };
}
