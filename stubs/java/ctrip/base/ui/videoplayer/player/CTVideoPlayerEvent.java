/* Host stand-in: the events of the host's video player; each does nothing unless overridden.
   Player states: "1" playing, "2" paused, "4" completed. */
package ctrip.base.ui.videoplayer.player;

public class CTVideoPlayerEvent {
    public void onPlayerStateChanged(String playerState) {
    }

    /** Times in milliseconds. */
    public void onProgressChanged(long currentTime, long totalTime) {
    }

    public void onEmbedWindowBackBtnClick() {
    }

    public void onPlayerImmersiveChanged(boolean isImmersive) {
    }
}
