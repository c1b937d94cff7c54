package ctrip.android.destination.library.utils

import android.content.pm.ApplicationInfo
import android.util.Log
import ctrip.foundation.FoundationContextHolder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The module's log. Messages go to android.util.Log only while logging is on: in a debuggable
 * build, or after a tester forced it on with [unSafeToForceEnableLog].
 */
object GSLogUtil {

    private const val DEFAULT_TAG = "gs_destination"

    /** Whether the app was built debuggable; read once, when the log is first used. */
    @JvmField
    var debug: Boolean = isDebuggable()

    /** Set by the test screen to turn logging on in a release build. */
    @JvmField
    var unSafeToForceEnableLog: Boolean = false

    private val logExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    private var openPages = 0

    private fun isDebuggable(): Boolean {
        val context = FoundationContextHolder.getContext() ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    @JvmStatic
    fun getDebug(): Boolean = debug || unSafeToForceEnableLog

    /** Runs [block] on the calling thread when logging is on. */
    @JvmStatic
    @JvmOverloads
    fun sync(enable: Boolean = getDebug(), block: () -> Unit) {
        if (enable) {
            block()
        }
    }

    /** Runs [block] on the log thread when logging is on, so building the message costs the caller nothing. */
    @JvmStatic
    @JvmOverloads
    fun async(enable: Boolean = getDebug(), block: () -> Unit) {
        if (enable) {
            logExecutor.execute(block)
        }
    }

    /** Counts the pages that asked for logging while they are open. */
    @JvmStatic
    fun openPage() {
        openPages++
        d(DEFAULT_TAG, "page opened, open pages=$openPages")
    }

    @JvmStatic
    fun closePage() {
        if (openPages > 0) {
            openPages--
        }
        d(DEFAULT_TAG, "page closed, open pages=$openPages")
    }

    private fun log(priority: Int, tag: String?, msg: String?, t: Throwable? = null) {
        if (getDebug()) {
            Log.println(priority, tag ?: DEFAULT_TAG, if (t == null) msg.toString() else msg + "\n" + Log.getStackTraceString(t))
        }
    }

    @JvmStatic
    fun v(tag: String?, msg: String?) = log(Log.VERBOSE, tag, msg)

    @JvmStatic
    fun d(msg: String?) = d(DEFAULT_TAG, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) = log(Log.DEBUG, tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) = log(Log.INFO, tag, msg)

    @JvmStatic
    fun w(msg: String?) = w(DEFAULT_TAG, msg)

    @JvmStatic
    fun w(tag: String?, msg: String?) = log(Log.WARN, tag, msg)

    @JvmStatic
    fun e(msg: String?) = e(DEFAULT_TAG, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) = log(Log.ERROR, tag, msg)

    @JvmStatic
    fun e(tag: String?, t: Throwable?) = log(Log.ERROR, tag, t?.message, t)

    @JvmStatic
    fun e(tag: String?, msg: String?, t: Throwable?) = log(Log.ERROR, tag, msg, t)
}
