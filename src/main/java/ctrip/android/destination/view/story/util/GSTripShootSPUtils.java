/*
 * Lazily created single instance wrapping a GSKVStorageCompact store named "trip_shoot_sp_data".
 * Every accessor forwards its key and default straight to that store, so all callers share one key
 * space. clear therefore wipes every key written through any caller.
 */
package ctrip.android.destination.view.story.util;

import ctrip.android.destination.library.utils.GSKVStorageCompact;

public class GSTripShootSPUtils{
    private String SHARED_NAME = "trip_shoot_sp_data";

    private GSKVStorageCompact share;
    /**
     * instance
     */
    private static GSTripShootSPUtils instance;

    /**
     * Double-checked creation under the class lock, so the store is built once even if the first
     * calls race.
     */
    public static GSTripShootSPUtils getInstance() {
        if (instance == null) {
            synchronized (GSTripShootSPUtils.class) {
                if (instance == null) instance = new GSTripShootSPUtils();
            }
        }
        return instance;
    }

    private GSTripShootSPUtils() {
        // The store is opened once here and reused for the life of the singleton.
        share = new GSKVStorageCompact(SHARED_NAME);
    }

    public void putInt(String key, int value) {
        share.putInt(key,value);
    }

    public int getInt(String key, int defaultValue) {
        return share.getInt(key,defaultValue);
    }

    public void putString(String key, String value) {
        share.putString(key,value);
    }

    public String getString(String key, String defaultValue) {
        return share.getString(key,defaultValue);
    }

    /**
     * Missing keys read as the empty string rather than null.
     */
    public String getString(String key) {
        return share.getString(key,"");
    }

    public void putBoolean(String key, boolean value) {
        share.putBoolean(key,value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return share.getBoolean(key,defaultValue);
    }

    public void putFloat(String key, float value) {
        share.putFloat(key,value);
    }

    public float getFloat(String key, float defaultValue) {
        return share.getFloat(key,defaultValue);
    }

    public void putLong(String key, long value) {
        share.putLong(key,value);
    }

    public long getLong(String key, long defaultValue) {
        return share.getLong(key,defaultValue);
    }

    public void clear() {
        share.clear();
    }

    public void remove(String key) {
        share.remove(key);
    }

    public boolean contains(String key) {
        return share.contains(key);
    }
}
