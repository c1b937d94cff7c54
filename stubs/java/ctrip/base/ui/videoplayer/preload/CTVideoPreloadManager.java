/* Host stand-in: the host video player's preloader, which fetches the start of videos ahead of
   playing. The stand-in player decodes nothing, so it only keeps the list of videos waiting. */
package ctrip.base.ui.videoplayer.preload;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CTVideoPreloadManager {
    private static final CTVideoPreloadManager INSTANCE = new CTVideoPreloadManager();

    private final List<CTVideoPreloadResources> waiting = new ArrayList<>();

    public static CTVideoPreloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startPreload(List<CTVideoPreloadResources> resources) {
        if (resources != null) {
            waiting.addAll(resources);
        }
    }

    public synchronized void cancelOneTask(String videoUrl) {
        for (Iterator<CTVideoPreloadResources> it = waiting.iterator(); it.hasNext(); ) {
            CTVideoPreloadResources r = it.next();
            if (r.videoUrl != null && r.videoUrl.equals(videoUrl)) {
                it.remove();
            }
        }
    }
}
