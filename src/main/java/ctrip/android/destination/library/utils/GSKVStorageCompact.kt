/*
 * Scopes every read and write on the shared CTKVStorage singleton to one domain string, fixed at
 * construction, so callers pass only keys. Getters pass the caller's default through to the store.
 * Puts return the store's Boolean result from the matching set method. Two instances built with
 * the same domain read, overwrite and remove the same entries.
 */
package ctrip.android.destination.library.utils

import ctrip.foundation.storage.CTKVStorage

/**
 * 这是 CTKVStorage 适配类
 *
 */
class GSKVStorageCompact(private val domain: String) {

    //<editor-fold desc="GET">


    fun getString(key: String?, defValue: String?): String? {
        // The default is forwarded to the store, which decides when to return it. Nothing is
        // cached in this class.
        return CTKVStorage.getInstance().getString(domain, key, defValue)
    }


    fun getStringSet(key: String?, defValues: Set<String>?): Set<String>? {
        return CTKVStorage.getInstance().getStringSet(domain, key, defValues)
    }

    fun getInt(key: String?, defValue: Int): Int {
        return CTKVStorage.getInstance().getInt(domain, key, defValue)
    }

    fun getLong(key: String?, defValue: Long): Long {
        return CTKVStorage.getInstance().getLong(domain, key, defValue)
    }

    fun getFloat(key: String?, defValue: Float): Float {
        return CTKVStorage.getInstance().getFloat(domain, key, defValue)
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return CTKVStorage.getInstance().getBoolean(domain, key, defValue)
    }

    /**
     * This lets a caller tell a missing key apart from a stored value that equals the default.
     */
    fun contains(key: String?): Boolean {
        return CTKVStorage.getInstance().contains(domain, key)
    }

    //</editor-fold>

    //<editor-fold desc="PUT">

    fun putString(key: String?, value: String?): Boolean {
        // Returns whatever setString reports. Each put here maps to the store's set method of the
        // same type.
        return CTKVStorage.getInstance().setString(domain, key, value)
    }

    fun putStringSet(key: String?, values: Set<String>?): Boolean {
        return CTKVStorage.getInstance().setStringSet(domain, key, values)
    }

    fun putInt(key: String?, value: Int): Boolean {
        return CTKVStorage.getInstance().setInt(domain, key, value)
    }

    fun putLong(key: String?, value: Long): Boolean {
        return CTKVStorage.getInstance().setLong(domain, key, value)
    }

    fun putFloat(key: String?, value: Float): Boolean {
        return CTKVStorage.getInstance().setFloat(domain, key, value)
    }

    fun putBoolean(key: String?, value: Boolean): Boolean {
        return CTKVStorage.getInstance().setBoolean(domain, key, value)
    }


    //</editor-fold>

    fun remove(key: String?) {
        // Returns nothing, so callers cannot tell whether the key existed.
        CTKVStorage.getInstance().remove(domain, key)
    }

    /**
     * 尽量避免调用（在封装了统一的KVStorage时，请移除本方法的调用）
     */
    fun clear() {
        // Removes every key under this domain, including keys written by other instances or other
        // code that uses the same domain string.
        CTKVStorage.getInstance().removeAllKeysByDomain(domain)
    }

}
