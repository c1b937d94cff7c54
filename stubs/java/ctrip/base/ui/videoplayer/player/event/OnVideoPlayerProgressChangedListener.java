/* Host stand-in: the host video player's progress listener. */
package ctrip.base.ui.videoplayer.player.event;

public interface OnVideoPlayerProgressChangedListener {
    void onProgressChanged(long currentPosition, long totalDuration, long bufferPercentage);
}
