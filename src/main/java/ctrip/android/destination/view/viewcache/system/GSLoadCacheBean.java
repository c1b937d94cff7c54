package ctrip.android.destination.view.viewcache.system;

import ctrip.viewdata.PageCacheBean;

public class GSLoadCacheBean extends PageCacheBean {

    private GSLoadCacheBean() {

    }

    /**
     * Lazily creates one shared instance on first call; index stays -1 until a caller sets it.
     */
    public static GSLoadCacheBean getInstance() {
        if (instance == null) {
            instance = new GSLoadCacheBean();
        }
        return instance;
    }

    private static GSLoadCacheBean instance = null;
    public int index = -1;
    /** Cities the last incremental update of the city list would add; -1 when none is pending. */
    public int incrementCount = -1;

}
