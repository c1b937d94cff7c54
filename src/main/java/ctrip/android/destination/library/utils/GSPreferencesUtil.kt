/*
 * Reads and writes booleans in one private preferences file, looked up from the app context on
 * every access. putBoolean uses apply, so a following read sees the value at once while the disk
 * write happens in the background.
 */
package ctrip.android.destination.library.utils

import android.content.Context
import android.content.SharedPreferences
import ctrip.foundation.FoundationContextHolder

/**
 * The module's own small settings, kept in the app's preferences.
 */
object GSPreferencesUtil {

    private const val FILE = "gs_destination_preferences"

    /**
     * Not cached here; each access asks the context for the file by name.
     */
    private val preferences: SharedPreferences
        get() = FoundationContextHolder.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
