/*
 * Turns numeric strings into Int, Float, Long or Double and never throws. Null, empty or
 * unparsable input returns zero and is reported under TAG. Each type has two overloads that differ
 * only in how the scene reaches the report. A String scene is wrapped in a SampleStringSupplier,
 * even when null, while a MapSupplier is passed on as is. Because zero is also a valid result,
 * callers cannot tell a parsed "0" from a failure by the return value alone.
 */
package ctrip.android.destination.library.utils

import ctrip.android.destination.library.utils.boom.BoomEngine
import ctrip.android.destination.library.utils.boom.MapSupplier
import ctrip.android.destination.library.utils.boom.SampleStringSupplier
import ctrip.android.destination.library.utils.boom.Supplier

/**
 * 对TS 的转换
 */
object GsTsTransformUtil  {
    /**
     * Every report from this object, empty input or parse failure, carries this tag.
     */
    const val TAG = "gs.ts.parse.number.error"
    @JvmStatic fun parseInteger(number: String?, scene: String?): Int {
        // Empty input is reported with a made-up exception, since no parse was tried.
        if (number.isNullOrEmpty()) {
            reportError(java.lang.Exception("input number is empty"), SampleStringSupplier(scene))
            return 0
        }
        return try {
            // Kotlin's toInt takes no spaces, decimals or values past Int range. " 5", "3.5" and
            // "3000000000" each throw, get reported and give 0, while "+5" gives 5.
            number.toInt()
        } catch (e: Exception) {
            reportError(e, SampleStringSupplier(scene))
            0
        }
    }

    /**
     * The same flow as the String overload, except that a null scene reaches reportError as a null
     * supplier.
     */
    @JvmStatic fun parseInteger(number: String?, scene: MapSupplier?): Int {
        if (number.isNullOrEmpty()) {
            reportError(java.lang.Exception("input number is empty"), scene)
            return 0
        }
        return try {
            number.toInt()
        } catch (e: Exception) {
            reportError(e, scene)
            0
        }
    }

    @JvmStatic fun parseFloat(number: String?, scene: String?): Float {
        if(number.isNullOrEmpty()) {
            reportError(java.lang.Exception("input number is empty"), SampleStringSupplier(scene))
            return 0F
        }
        return try {
            // "1e3" parses to 1000.0 here, while parseInteger rejects it.
            number.toFloat()
        } catch (e: Exception) {
            reportError(e, SampleStringSupplier(scene))
            0F
        }
    }

    @JvmStatic fun parseFloat(number: String?, scene: MapSupplier?): Float {
        if(number.isNullOrEmpty()) {
            reportError(java.lang.Exception("input number is empty"), scene)
            return 0F
        }
        return try {
            number.toFloat()
        } catch (e: Exception) {
            reportError(e, scene)
            0F
        }
    }

    @JvmStatic fun parseLong(number: String?, scene: String?): Long {
        if (number.isNullOrEmpty()) {
            reportError(java.lang.Exception("input number is empty"), SampleStringSupplier(scene))
            return 0
        }
        return try {
            // This accepts values beyond Int range, such as "3000000000", that parseInteger turns
            // into 0.
            number.toLong()
        } catch (e: Exception) {
            reportError(e, SampleStringSupplier(scene))
            0
        }
    }

    @JvmStatic fun parseLong(number: String?, scene: MapSupplier?): Long {
        if (number.isNullOrEmpty()) {
            reportError(java.lang.Exception("input number is empty"), scene)
            return 0
        }
        return try {
            number.toLong()
        } catch (e: Exception) {
            reportError(e, scene)
            0
        }
    }

    @JvmStatic fun parseDouble(number: String?, scene: String?): Double {
        if (number.isNullOrEmpty()) {
            reportError(java.lang.Exception("input number is empty"), SampleStringSupplier(scene))
            return 0.0
        }
        return try {
            number.toDouble()
        } catch (e: Exception) {
            reportError(e, SampleStringSupplier(scene))
            0.0
        }
    }

    @JvmStatic fun parseDouble(number: String?,scene: MapSupplier?): Double {
        if (number.isNullOrEmpty()) {
            reportError(java.lang.Exception("input number is empty"), scene)
            return 0.0
        }
        return try {
            number.toDouble()
        } catch (e: Exception) {
            reportError(e, scene)
            0.0
        }
    }


    /**
     * Passes the exception, TAG and the possibly null supplier to BoomEngine in one chained call.
     */
    private fun reportError(e: Exception, supplier: Supplier<*>?) {
        BoomEngine.create().setTag(TAG).setException(e).setSupplier(supplier).boom()
    }

}
