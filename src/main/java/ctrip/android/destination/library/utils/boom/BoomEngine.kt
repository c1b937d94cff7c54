/*
 * Builds one error report through chained setters, then boom() logs it and sends it to TraceUtil.
 * The setters only store state in this instance, so they must all run before boom(). boom() always
 * logs the throwable. It returns before reporting when the environment is not production and
 * closeDebug() was called.
 */
package ctrip.android.destination.library.utils.boom

import ctrip.android.basebusiness.env.Env
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.view.util.TraceUtil
import kotlin.jvm.JvmStatic

class BoomEngine private constructor() {
    companion object {
        @JvmStatic
        fun create(): BoomEngine {
            return BoomEngine()
        }
    }

    private var exception: Throwable? = null
    private var tag: String? = null
    private var debugClosed = false
    private var supplier: Supplier<*>? = null
    private val messages = mutableMapOf<String, Any?>()

    fun setTag(tag: String): BoomEngine {
        this.tag = tag
        return this
    }

    fun addMessage(key: String, message: Any?): BoomEngine {
        messages[key] = message
        return this
    }

    fun addMessages(messages: Map<String, Any>?): BoomEngine {
        if (!messages.isNullOrEmpty()) {
            this.messages.putAll(messages)
        }
        return this
    }

    fun setException(throwable: Throwable?): BoomEngine {
        exception = throwable
        return this
    }

    fun setSupplier(supplier: Supplier<out Any>?): BoomEngine {
        this.supplier = supplier
        return this
    }

    fun closeDebug(): BoomEngine {
        debugClosed = true
        return this
    }

    fun boom() {
        // With no exception set, a RuntimeException carrying the tag as its message is made and
        // stored, so a second boom() reuses it.
        val e = exception ?: RuntimeException(tag)
        exception = e

        GSLogUtil.e(tag ?: "gs_ts_crash_log", e)

        if (!Env.isProductEnv() && debugClosed) return

        supplier?.let {
            // The supplier is called only when a report is sent, and its value replaces any
            // message already added under this key.
            messages["extra.message"] = it.get()
        }

        // The shorter overload is used when there are no messages, for example when nothing was
        // added and no supplier was set.
        if (messages.isEmpty()) {
            TraceUtil.postCatchedException(tag, e)
        } else {
            TraceUtil.postCatchedException(tag, e, messages)
        }

        // Only the supplier is cleared, so a later boom() still sends the earlier messages,
        // including the old "extra.message".
        supplier = null
    }
}
