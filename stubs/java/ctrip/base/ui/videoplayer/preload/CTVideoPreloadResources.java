/* Host stand-in: one video the host's player should fetch ahead of playing. */
package ctrip.base.ui.videoplayer.preload;

public class CTVideoPreloadResources {
    public String videoUrl;
    public String coverImageUrl;
}
