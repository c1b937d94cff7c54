/* Host stand-in: the host's video player view, a renderer: a plain view that decodes and draws
   nothing. It keeps the model it is given and reports to the model's events what the code asks
   of it: play is state "1", pause state "2", a seek is progress to that point. */
package ctrip.base.ui.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ctrip.base.ui.videoplayer.player.event.OnVideoPlayerProgressChangedListener;

public class CTVideoPlayer extends FrameLayout {

    private CTVideoPlayerModel model;
    private OnVideoPlayerProgressChangedListener progressListener;

    public CTVideoPlayer(Context context) {
        super(context);
    }

    public CTVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerParams(CTVideoPlayerModel model) {
        this.model = model;
    }

    public CTVideoPlayerModel getPlayerParams() {
        return model;
    }

    public void play() {
        if (model != null && model.event != null) {
            model.event.onPlayerStateChanged("1");
        }
    }

    public void pause() {
        if (model != null && model.event != null) {
            model.event.onPlayerStateChanged("2");
        }
    }

    /** Moves to positionMs; the length is unknown to the stand-in, so the total reported is 0. */
    public void seekTo(long positionMs) {
        if (model != null && model.event != null) {
            model.event.onProgressChanged(positionMs, 0);
        }
        if (progressListener != null) {
            progressListener.onProgressChanged(positionMs, 0, 0);
        }
    }

    public void setVideoPlayerProgressChangedListener(OnVideoPlayerProgressChangedListener listener) {
        this.progressListener = listener;
    }

    /** The stand-in plays no sound either way. */
    public void setVolumeMute(boolean mute) {
    }

    public void resetDismissTopBottomTimer() {
    }

    public void release() {
        model = null;
    }
}
