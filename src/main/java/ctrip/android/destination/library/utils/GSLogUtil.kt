/*
 * Everything that prints goes through log, which checks debug at the moment of the call. A null
 * tag falls back to "gs_log", and a throwable's stack trace is added on a new line. Each priority
 * has a form without a tag and a form with one.
 */
package ctrip.android.destination.library.utils

import android.util.Log
import java.util.concurrent.Executors

/**
 * The module's log. Lines are written only while [debug] is on (off in a release run; setting
 * [unSafeToForceEnableLog] turns it on). [sync] and [async] run a logging block only then, the
 * latter on a single background thread so building the text costs the caller nothing.
 */
object GSLogUtil {
    private const val TAG = "gs_log"
    /**
     * One thread, so async blocks run one at a time in the order they were submitted.
     */
    private val logThread = Executors.newSingleThreadExecutor()

    @JvmField
    var debug: Boolean = false

    @JvmStatic
    var unSafeToForceEnableLog: Boolean = false
        set(value) {
            field = value
            // Turning the switch on also turns debug on; turning it off later leaves debug on.
            if (value) debug = true
        }

    @JvmStatic
    fun getDebug(): Boolean = debug

    @JvmStatic
    @JvmOverloads
    fun sync(enabled: Boolean = debug, block: () -> Unit) {
        // The default is read when the call is made, so a block runs only if debug is on at that
        // moment.
        if (enabled) block()
    }

    @JvmStatic
    @JvmOverloads
    fun async(enabled: Boolean = debug, block: () -> Unit) {
        if (enabled) logThread.execute { block() }
    }

    @JvmStatic
    fun openPage() = d(TAG, "openPage")

    @JvmStatic
    fun closePage() = d(TAG, "closePage")

    @JvmStatic
    fun v(msg: String?) = log(Log.VERBOSE, TAG, msg, null)

    @JvmStatic
    @JvmOverloads
    fun v(tag: String?, msg: String?, t: Throwable? = null) = log(Log.VERBOSE, tag, msg, t)

    @JvmStatic
    fun d(msg: String?) = log(Log.DEBUG, TAG, msg, null)

    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, msg: String?, t: Throwable? = null) = log(Log.DEBUG, tag, msg, t)

    @JvmStatic
    fun i(msg: String?) = log(Log.INFO, TAG, msg, null)

    @JvmStatic
    @JvmOverloads
    fun i(tag: String?, msg: String?, t: Throwable? = null) = log(Log.INFO, tag, msg, t)

    @JvmStatic
    fun w(msg: String?) = log(Log.WARN, TAG, msg, null)

    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, message: String?, t: Throwable? = null) = log(Log.WARN, tag, message, t)

    @JvmStatic
    fun e(msg: String?) = log(Log.ERROR, TAG, msg, null)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, t: Throwable? = null) = log(Log.ERROR, tag, msg, t)

    /**
     * The message is the throwable's own. A throwable with no message prints "null" followed by
     * its stack trace.
     */
    @JvmStatic
    fun e(tag: String?, t: Throwable?) = log(Log.ERROR, tag, t?.message, t)

    private fun log(priority: Int, tag: String?, msg: String?, t: Throwable?) {
        // A null msg prints as "null", since it is joined with the plus operator on a nullable
        // String.
        if (debug) Log.println(priority, tag ?: TAG, msg + if (t == null) "" else "\n" + Log.getStackTraceString(t))
    }
}
