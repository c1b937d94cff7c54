/*
 * Keeps one instance for the whole process. It sets the shared incrementCount to -1, calls
 * GSCitySelectUtil's loadCityList for the given type, and then tells the listeners of that type
 * that the update succeeded. The listener list is guarded by the instance's lock. The callbacks
 * loop over a copy taken under that lock, so a listener may remove itself from inside doShow. The
 * reload and the callbacks all run on the calling thread.
 */
package ctrip.android.destination.view.citylist.absviews;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.destination.view.viewcache.system.GSLoadCacheBean;
import ctrip.android.destination.view.viewcache.util.GSCitySelectUtil;

/**
 * Keeps the city lists up to date: applying an incremental update re-reads that list type's
 * cities from the city database into the shared cache and clears the pending count. City lists
 * listening for the outcome sign off here when they close.
 */
public class GSCitySelectController {
    /** A city list that is told when an incremental update of its type ends. */
    public interface CityIncrementalUpdateListener {
        void doShow(boolean isSuccess);

        int getCityIncrementalUpdateType();
    }

    private static final GSCitySelectController instance = new GSCitySelectController();

    private final List<CityIncrementalUpdateListener> listeners = new ArrayList<>();

    public static GSCitySelectController getInstance() {
        return instance;
    }

    public synchronized void removeCityIncrementalUpdateListener(CityIncrementalUpdateListener listener) {
        listeners.remove(listener);
    }

    public void updateCityIncremental(int cityType) {
        GSLoadCacheBean.getInstance().incrementCount = -1;
        GSCitySelectUtil.getInstance().loadCityList(cityType);
        List<CityIncrementalUpdateListener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (CityIncrementalUpdateListener listener : snapshot) {
            if (listener.getCityIncrementalUpdateType() == cityType) {
                // doShow always receives true here; listeners of other types are not called.
                listener.doShow(true);
            }
        }
    }
}
