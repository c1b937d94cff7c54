/* Stand-in for the live-stream bundle's small live player (a video engine outside this module).
 * Plain stand-in: it keeps what it is told and plays nothing; start/pause only switch its state. */
package ctrip.android.livestream.destination.foundation.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ctrip.android.livestream.destination.foundation.player.state.CTLivePlayerCenterBtnEvent;
import ctrip.android.livestream.destination.foundation.player.state.CTLivePlayerControllerMode;
import ctrip.android.livestream.destination.foundation.player.state.CTLivePlayerPlayType;

public class CTLiveSimplePlayerView extends FrameLayout {

    /** The player's state as the view reads it. */
    public static class Player {
        boolean playing;

        public boolean isPlaying() {
            return playing;
        }
    }

    private final Player player = new Player();

    public CTLiveSimplePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoInfo(CTLivePlayerPlayType playType, long liveId, int type, CTLivePlayerControllerMode mode, boolean b) {
    }

    public void setCoverUrl(String url, int i, CTLivePlayerCenterBtnEvent event) {
    }

    public void setMute(boolean mute) {
    }

    public void setDecorateLayoutTypes(int types) {
    }

    public Player getMediaPlayer() {
        return player;
    }

    public void start() {
        player.playing = true;
    }

    public void pause() {
        player.playing = false;
    }
}
