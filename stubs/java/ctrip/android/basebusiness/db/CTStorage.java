/* Host stand-in: the host's storage of values that expire, over SharedPreferences (one file a domain);
   a value set with a lifetime of ttl seconds (0 or less: no end) reads as the default once it is over. */
package ctrip.android.basebusiness.db;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.foundation.FoundationContextHolder;

public class CTStorage {
    private static final CTStorage instance = new CTStorage();
    private static final String EXPIRES = "#expires";

    public static CTStorage getInstance() {
        return instance;
    }

    private static SharedPreferences domain(String domain) {
        return FoundationContextHolder.getContext().getSharedPreferences("CTStorage_" + domain, Context.MODE_PRIVATE);
    }

    public String get(String domain, String key, String defValue) {
        SharedPreferences preferences = domain(domain);
        long expires = preferences.getLong(key + EXPIRES, 0);
        if (expires > 0 && System.currentTimeMillis() > expires) {
            return defValue;
        }
        return preferences.getString(key, defValue);
    }

    public void set(String domain, String key, String value, long ttl) {
        domain(domain).edit().putString(key, value)
                .putLong(key + EXPIRES, ttl > 0 ? System.currentTimeMillis() + ttl * 1000 : 0).commit();
    }
}
