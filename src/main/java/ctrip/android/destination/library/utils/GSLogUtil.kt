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
    private val logThread = Executors.newSingleThreadExecutor()

    @JvmField
    var debug: Boolean = false

    @JvmStatic
    var unSafeToForceEnableLog: Boolean = false
        set(value) {
            field = value
            if (value) debug = true
        }

    @JvmStatic
    fun getDebug(): Boolean = debug

    @JvmStatic
    @JvmOverloads
    fun sync(enabled: Boolean = debug, block: () -> Unit) {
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
    fun v(msg: String?) = v(TAG, msg)

    @JvmStatic
    @JvmOverloads
    fun v(tag: String?, msg: String?, t: Throwable? = null) {
        if (debug) Log.v(tag, msg.toString(), t)
    }

    @JvmStatic
    fun d(msg: String?) = d(TAG, msg)

    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, msg: String?, t: Throwable? = null) {
        if (debug) Log.d(tag, msg.toString(), t)
    }

    @JvmStatic
    fun i(msg: String?) = i(TAG, msg)

    @JvmStatic
    @JvmOverloads
    fun i(tag: String?, msg: String?, t: Throwable? = null) {
        if (debug) Log.i(tag, msg.toString(), t)
    }

    @JvmStatic
    fun w(msg: String?) = w(TAG, msg)

    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, msg: String?, t: Throwable? = null) {
        if (debug) Log.w(tag, msg.toString(), t)
    }

    @JvmStatic
    fun e(msg: String?) = e(TAG, msg)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, t: Throwable? = null) {
        if (debug) Log.e(tag, msg.toString(), t)
    }
}
