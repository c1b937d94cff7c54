/*
 * Reads and writes two keys through the module's shared PreferencesHelper instance. All methods
 * are static and keep no state of their own, so every read goes back to the stored preferences.
 */
package ctrip.android.destination.view.travels.helper;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.travels.cenum.TravelsReadingType;

/**
 * The note reader's picture quality and the time it was last chosen or measured, in the module's
 * preferences.
 */
public class TrNoteSharedPreferencesHelper {
    private static final String KEY_READING_TYPE = "gs_travel_note_reading_type";
    private static final String KEY_READING_TIMESTAMP = "gs_travel_note_reading_timestamp";

    /** A TravelsReadingType value; high quality until the reader picks another. */
    public static int getReadingType() {
        return PreferencesHelper.getInstance().getInt(KEY_READING_TYPE, TravelsReadingType.READING_TYPE_HIGH_PIC.type);
    }

    /**
     * Stores the given value as it is, replacing any earlier choice.
     */
    public static void saveReadingType(int type) {
        PreferencesHelper.getInstance().putInt(KEY_READING_TYPE, type);
    }

    /** Milliseconds of the last choice, 0 when there was none. */
    public static long getTimestamp() {
        return PreferencesHelper.getInstance().getLong(KEY_READING_TIMESTAMP, 0L);
    }

    public static void saveTimestamp() {
        // Stamps the current wall-clock time on its own, apart from saveReadingType, so a caller
        // that wants both must call each.
        PreferencesHelper.getInstance().putLong(KEY_READING_TIMESTAMP, System.currentTimeMillis());
    }
}
