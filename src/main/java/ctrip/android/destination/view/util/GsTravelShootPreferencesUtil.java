/*
 * A single instance wrapping one GSKVStorageCompact store, named by DATA_NAME, for travel-shoot
 * flags and settings. Callers obtain it through either getInstance overload and use the typed get
 * and put methods with the SP_ key constants. Each method delegates straight to the store and
 * returns its result.
 */
package ctrip.android.destination.view.util;

import android.content.Context;

import ctrip.android.destination.library.utils.GSKVStorageCompact;
import ctrip.base.component.CtripBaseApplication;

public class GsTravelShootPreferencesUtil {
    private static final String DATA_NAME = "CTRIP.TRAVELSHOT.SHAREDPREFERENCES";
    private static GsTravelShootPreferencesUtil instance;
    private GSKVStorageCompact pref;

    public static final String SP_CIR_PROTOCAL_AGREED = "sp_cir_protocal_agreed";
    public static final String SP_TRAVEL_SHOT_PROTOCAL_AGREED = "sp_travel_shot_protocal_agreed";
    public static final String SP_TRAVEL_SHOT_DEBUG_IP_ADDRESS = "sp_travel_shot_debug_ip_address";
    public static final String SP_TRAVEL_SHOT_QIPAO = "sp_travel_shot_qipao";
    public static final String SP_TRAVEL_SHOT_POI_GUIDE = "sp_travel_shot_poi_guide_new";
    public static final String SP_TRAVEL_SHOT_POI_GUIDE_MODIFY = "sp_travel_shot_poi_guide_modify";
    public static final String SP_TRAVEL_SHOT_SHOWED_GUIDE_TOAST = "sp_travel_shot_showed_guide_toast";
    public static final String SP_TRAVEL_SHOT_SHOWED_GUIDE_SAVE_DRAFT = "sp_travel_shot_showed_guide_save_draft";
    public static final String SP_TRAVEL_SHOT_SHOWED_GUIDE_AT_FRIEND = "sp_travel_shot_showed_guide_at_friend";

    public static synchronized GsTravelShootPreferencesUtil getInstance() {
        // Supplies the application context and returns the same object as the Context overload.
        return getInstance(CtripBaseApplication.getInstance());
    }

    /**
     * The context argument is not used: the store is built from DATA_NAME alone, so whichever
     * overload runs first creates the one shared instance.
     */
    public static synchronized GsTravelShootPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new GsTravelShootPreferencesUtil();
            // pref is set inside the same synchronized block as construction, so no caller of
            // getInstance receives the instance before its store exists.
            instance.pref = new GSKVStorageCompact(DATA_NAME);
        }
        return instance;
    }

    private GsTravelShootPreferencesUtil() {
    }

    public boolean getBoolean(String key, boolean defValue) {
        return pref.getBoolean(key, defValue);
    }

    public boolean putBoolean(String key, boolean value) {
        return pref.putBoolean(key, value);
    }

    public boolean putString(String key, String value) {
        return pref.putString(key, value);
    }

    public String getString(String key) {
        // An empty string is passed as the default for a missing key.
        return pref.getString(key, "");
    }
    public boolean putInt(String key, int value) {
        return pref.putInt(key, value);
    }

    /**
     * The second argument is the default returned when the key is absent, not a value to store.
     */
    public int getInt(String key, int value) {
        return pref.getInt(key, value);
    }

    public boolean putLong(String key, Long value) {
        return pref.putLong(key, value);
    }

    public Long getLong(String key, Long value) {
        return pref.getLong(key, value);
    }
}
