/* Host stand-in: the host's key-value storage, over SharedPreferences (one preferences file a domain). */
package ctrip.foundation.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import ctrip.foundation.FoundationContextHolder;

public class CTKVStorage {
    private static final CTKVStorage instance = new CTKVStorage();

    public static CTKVStorage getInstance() {
        return instance;
    }

    private static SharedPreferences domain(String domain) {
        return FoundationContextHolder.getContext().getSharedPreferences(domain, Context.MODE_PRIVATE);
    }

    public String getString(String domain, String key, String defValue) {
        return domain(domain).getString(key, defValue);
    }

    public Set<String> getStringSet(String domain, String key, Set<String> defValues) {
        // Callers must not change the returned set, since SharedPreferences may hand back its own
        // stored instance.
        return domain(domain).getStringSet(key, defValues);
    }

    public int getInt(String domain, String key, int defValue) {
        return domain(domain).getInt(key, defValue);
    }

    public long getLong(String domain, String key, long defValue) {
        return domain(domain).getLong(key, defValue);
    }

    public float getFloat(String domain, String key, float defValue) {
        return domain(domain).getFloat(key, defValue);
    }

    public boolean getBoolean(String domain, String key, boolean defValue) {
        return domain(domain).getBoolean(key, defValue);
    }

    public boolean contains(String domain, String key) {
        return domain(domain).contains(key);
    }

    public boolean setString(String domain, String key, String value) {
        // commit writes synchronously on the calling thread and returns whether the write reached
        // disk.
        return domain(domain).edit().putString(key, value).commit();
    }

    public boolean setStringSet(String domain, String key, Set<String> values) {
        return domain(domain).edit().putStringSet(key, values).commit();
    }

    public boolean setInt(String domain, String key, int value) {
        return domain(domain).edit().putInt(key, value).commit();
    }

    public boolean setLong(String domain, String key, long value) {
        return domain(domain).edit().putLong(key, value).commit();
    }

    public boolean setFloat(String domain, String key, float value) {
        return domain(domain).edit().putFloat(key, value).commit();
    }

    public boolean setBoolean(String domain, String key, boolean value) {
        return domain(domain).edit().putBoolean(key, value).commit();
    }

    public void remove(String domain, String key) {
        domain(domain).edit().remove(key).commit();
    }

    public void removeAllKeysByDomain(String domain) {
        domain(domain).edit().clear().commit();
    }
}
