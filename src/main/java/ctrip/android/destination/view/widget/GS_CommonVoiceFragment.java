/*
 * Plays a list of audio clips parsed from a JSON string, showing each clip's title, description
 * and head icon next to a play/pause button, a close button and a seek bar. The caller sets the
 * JSON with setVoicelist and then calls setPlayIndex, which parses it. onCreateView builds a
 * GSPlayer whose callbacks post message codes to a main-looper Handler that swaps the play icon or
 * shows a toast, then autoPlay starts the selected clip. playUrl always runs on a new background
 * thread. Listening time runs from startVocTime and is logged by logVocTrace on stop, pause, close
 * and destroy.
 */
package ctrip.android.destination.view.widget;

import ctrip.android.destination.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.VoiceInfo;
import ctrip.android.destination.view.support.callback.ICallBack;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.ui.image.CtripCircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GS_CommonVoiceFragment extends GSBaseFragment {
    private SeekBar musicProgress;
    private TextView playedTime;
    private ImageView btn_play;
    private ImageView btn_close;
    private TextView allTime;
    private CtripCircleImageView voice_usr;
    private TextView voice_title;
    private TextView voice_desc;
    private GSPlayer player;
    /**
     * Set by the home-key receiver and cleared in onResume; while true, onPause leaves playback
     * running.
     */
    private boolean isHomeKey = false;
    /**
     * Index into voiceInfos; autoPlay and the play button check it against the list size, while
     * doPlay relies on its catch block instead.
     */
    private int playIndex = 0;
    private String voicelist = "";

    public void setVoicelist(String voicelist) {
        this.voicelist = voicelist;
    }

    /**
     * Parses the stored voicelist, so setVoicelist must be called first or the list comes out
     * empty.
     */
    public void setPlayIndex(int index) {
        playIndex = index;
        voiceInfos = getVoiceInfosModels(voicelist);
    }


    /**
     * Stays empty until setPlayIndex runs; if that happens after onCreateView, autoPlay finds
     * nothing to play.
     */
    private ArrayList<VoiceInfo> voiceInfos = new ArrayList<>();

    /**
     * Every message first resets the icon to the idle drawable; code 1 adds a network toast and
     * code 2 restores the playing icon, so a success callback sending 0 then 2 ends on the playing
     * icon.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            btn_play.setImageResource(R.drawable.gs_plyingicon);

            if (msg.what == 1 && GS_CommonVoiceFragment.this.getActivity() != null)
                Toast.makeText(GS_CommonVoiceFragment.this.getActivity(), "网络不给力，请稍候再试。", Toast.LENGTH_SHORT).show();
            if (msg.what == 2)
                btn_play.setImageResource(R.drawable.gs_playingicon);
        }
    };


    /**
     * Stops the current clip and logs its listening time before the next one starts. Here
     * startVocTime is set on the worker thread only after playUrl returns. Any exception, such as
     * an index out of range, is swallowed and leaves the title and description unchanged.
     */
    public void doPlay() {
        try {
            player.stop();
            logVocTrace();
            new Thread(new Runnable() {
                public void run() {
                    player.playUrl(voiceInfos.get(playIndex).audioUrl);
                    startVocTime = System.currentTimeMillis();
                }
            }).start();
            btn_play.setImageResource(R.drawable.gs_playingicon);
            voice_title.setText(voiceInfos.get(playIndex).title);
            voice_desc.setText(voiceInfos.get(playIndex).desc);

        } catch (Exception e) {
        }
    }

    /**
     * Called at the end of onCreateView; it only acts when playIndex lies inside a non-empty list.
     * Unlike doPlay, it sets startVocTime on the UI thread as soon as the thread starts, and it
     * also loads the head icon.
     */
    private void autoPlay() {
        try {
            if (voiceInfos != null && voiceInfos.size() > 0 && voiceInfos.size() > playIndex) {
                voice_title.setText(voiceInfos.get(playIndex).title);//设置播放列表标题
                voice_desc.setText(voiceInfos.get(playIndex).desc);//设置副标题
                if (player.mediaPlayer != null)
                    player.mediaPlayer.stop();
                new Thread(new Runnable() {
                    public void run() {
                        player.playUrl(voiceInfos.get(playIndex).audioUrl);
                    }
                }).start();
                btn_play.setImageResource(R.drawable.gs_playingicon);
                startVocTime = System.currentTimeMillis();
                ImageLoaderHelper.displayImage(voice_usr, voiceInfos.get(playIndex).headIcon);
            }
        } catch (Exception e) {
        }
    }


    public void onResume() {
        super.onResume();
        isHomeKey = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
            // Playback stops only while the screen is on and the pause did not come from the home
            // key, so turning the screen off or pressing home keeps audio playing.
            if (pm.isScreenOn() && !isHomeKey) {
                if (player != null && player.mediaPlayer != null) {
                    player.stop();
                    logVocTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null && player.mediaPlayer != null) {
            player.stop();
            logVocTrace();
        }
        if (player != null) {
            player.release();
        }
        if (getActivity() != null) {
            // Pairs with the registration in onCreateView; both happen only when an activity is
            // attached.
            getActivity().unregisterReceiver(mHomeKeyEventReceiver);
        }
    }

    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";//home key

        // The system sends "homekey" as the reason extra of this broadcast when home is pressed;
        // other reasons are ignored.
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    isHomeKey = true;
                }
            }
        }
    };

    /**
     * Zero means timing never started, and logVocTrace then reports a play time of 0.
     */
    private long startVocTime = 0;

    //poi语音统计logTrace
    public void logVocTrace() {
        Map<String, Object> map = new HashMap<>();
        // Elapsed seconds use integer division, so a start 125,400 ms earlier logs 125.
        map.put("poi_play_time", (startVocTime != 0) ? ((System.currentTimeMillis() - startVocTime) / 1000) : 0);
        map.put("type", "poi");
        map.put("pageid", "318024");
        map.put("actiontype", "click");
        map.put("pagecode", "player_poi");
        try {
            // The clip's ext string must be a JSON object. If it or the index is bad, the catch
            // skips the trace entirely, because TraceLog sits inside the same try.
            JSONObject json = new JSONObject(voiceInfos.get(playIndex).ext);
            map.put("poiid", json.optString("poiid"));//poi语音目前只有这个参数，也只用统计这个参数
            TraceUtil.TraceLog("100506", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.gs_common_voicefragment, container, false);
        musicProgress = (SeekBar) contentView.findViewById(R.id.sb_music);
        playedTime = (TextView) contentView.findViewById(R.id.tv_played_time);
        btn_play = (ImageView) contentView.findViewById(R.id.btn_play);
        btn_close = (ImageView) contentView.findViewById(R.id.btn_close);
        allTime = (TextView) contentView.findViewById(R.id.tv_music_time);
        voice_usr = (CtripCircleImageView) contentView.findViewById(R.id.voice_usr);
        voice_title = (TextView) contentView.findViewById(R.id.voice_title);
        voice_desc = (TextView) contentView.findViewById(R.id.voice_desc);
        setTextMarquee(voice_title);
        setTextMarquee(voice_desc);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    // commit() is asynchronous, so the trace is logged before the fragment is
                    // actually removed.
                    getActivity().getSupportFragmentManager().beginTransaction().remove(GS_CommonVoiceFragment.this).commit();
                    logVocTrace();
                }
            }
        });

        if (getActivity() != null) {
            // The player exists only if an activity is attached here. Later uses of player in the
            // click handlers assume it was created.
            player = new GSPlayer(getActivity(), musicProgress, playedTime, allTime, new ICallBack() {
                public void success(Object state, Object result) {
                    handler.sendEmptyMessage(0);
                    // A success callback always sends 0 and adds 2 only for the "playing" state,
                    // so other states leave the idle icon.
                    if (state.equals("playing"))
                        handler.sendEmptyMessage(2);

                }

                public void fail(Object result) {
                    handler.sendEmptyMessage(1);
                }
            });
        }

        btn_play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // There are three cases: a playing clip is paused and its time is logged, a paused
                // clip resumes and its timer restarts, and otherwise the current clip is started
                // fresh from its URL if the index is valid.
                if (player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
                    player.pause();
                    btn_play.setImageResource(R.drawable.gs_plyingicon);
                    logVocTrace();
                } else if (player.mediaPlayer != null && player.isPause) {
                    player.play();
                    btn_play.setImageResource(R.drawable.gs_playingicon);
                    startVocTime = System.currentTimeMillis();
                } else if (playIndex >= 0 && playIndex < voiceInfos.size()) {
                    new Thread(new Runnable() {
                        public void run() {
                            player.playUrl(voiceInfos.get(playIndex).audioUrl);
                        }
                    }).start();
                    btn_play.setImageResource(R.drawable.gs_playingicon);
                    startVocTime = System.currentTimeMillis();
                }
            }
        });
        musicProgress.setOnSeekBarChangeListener(new SeekBarProgressListener());

        // This registration lets the receiver flag home presses for onPause; it is undone in
        // onDestroy.
        if (getActivity() != null)
            getActivity().registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        autoPlay();
        return contentView;
    }

    /**
     * A marquee only scrolls while the view is selected and single-line, so both are forced here.
     */
    void setTextMarquee(TextView tv) {
        if (tv != null) {
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setSingleLine(true);
            tv.setSelected(true);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
        }
    }


    class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {

        /**
         * Holds the last reported position so the seek happens once, when the drag ends, rather
         * than on every change.
         */
        int progress;

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            try {
                this.progress = progress;
            } catch (Exception e) {
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            // seekTo()的参数是相对与影片时间的数字，而不是与seekBar.getMax()相对的数字
            try {
                // The first seek is unguarded and relies on the catch. The guarded call below then
                // seeks again to the same position when the player exists.
                player.mediaPlayer.seekTo(progress);
            } catch (Exception e) {
            }
            if (player != null && player.mediaPlayer != null)
                player.mediaPlayer.seekTo(progress);
        }
    }

    /**
     * optString yields an empty string for missing keys. A JSONException ends parsing and returns
     * the items read so far, so malformed input gives an empty list rather than null.
     */
    private ArrayList<VoiceInfo> getVoiceInfosModels(String strResult) {
        ArrayList<VoiceInfo> mVoiceInfos = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(strResult);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                VoiceInfo model = new VoiceInfo();
                model.headIcon = obj.optString("headIcon");
                model.title = obj.optString("title");
                model.desc = obj.optString("desc");
                model.ext = obj.optString("ext");
                model.audioUrl = obj.optString("audioUrl");
                mVoiceInfos.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mVoiceInfos;
    }

}
