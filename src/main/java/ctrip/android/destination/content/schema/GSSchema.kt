/*
 * Maps known link templates to handlers that open destination pages. Outgoing navigation either
 * formats a constant's template with arguments (goTo) or takes a ready link (goToBySchema), and
 * both funnel into openSchema. openSchema either stops when IntentHandlerUtil claims the link or
 * opens it in an H5 container if the context is valid. Incoming links go through onSchemaCalled,
 * which picks the constant whose name matches a piece of the URL and runs its handler with the
 * passed parameters.
 */
package ctrip.android.destination.content.schema

import android.app.Activity
import android.content.Context
import android.net.Uri
import ctrip.android.destination.content.base.utils.ContextChecker
import ctrip.android.destination.content.base.utils.Logger
import ctrip.android.destination.content.modules.mapforscenicroute.GSScenicMapActivity
import ctrip.android.view.h5.CtripH5Manager
import ctrip.business.schema.IntentHandlerUtil
import java.util.Locale

/**
 * 所有维护的schema，以及对应的处理方法
 *
 */
enum class GSSchema(
    val description: String,
    val schema: String,
    private val goToHandler: (Activity?, Map<String, @JvmSuppressWildcards String>) -> Unit,
) {
    /**
     * Its template takes two integers, so goTo(ctx, 12, 1) yields sightId=12&mapType=1, and an
     * incoming match launches the scenic map screen with the raw parameters.
     */
    toRouteMap(
        "",
        "ctrip://wireless/destination/toRouteMap?sightId=%d&mapType=%d",
        { activity, data -> GSScenicMapActivity.launcher.launch(activity, data) }
    );

    fun goTo(context: Context?, vararg args: Any) {
        try {
            // A wrong count or type of arguments for the %d placeholders makes format throw, which
            // the catch below logs, and then nothing is opened.
            val schemaUrl = String.format(Locale.getDefault(), schema, *args)
            Logger.error(TAG, "goTo:schemaUrl=$schemaUrl")
            openSchema(context, schemaUrl)
        } catch (e: Exception) {
            Logger.error(TAG, "goTo:schemaUrl format failure", e)
        }
    }

    companion object {

        const val TAG = ""

        @JvmStatic
        fun getSchema(schemaUrl: String?): GSSchema? {
            return findSchema(schemaUrl)
        }

        /**
         * 通过 Schema 链接，打开对应页面
         * @param context Context
         * @param schema String 跳转链接
         */
        @JvmStatic
        fun goToBySchema(context: Context?, schema: String?) {
            openSchema(context, schema)
        }

        /**
         * 处理 Schema
         * @param activity Activity 宿主 Activity
         * @param url String 当前链接
         * @param params Map<String, String> 透传参数
         */
        @JvmStatic
        fun onSchemaCalled(
            activity: Activity?,
            url: String?,
            params: Map<String, @JvmSuppressWildcards String>,
        ) {
            dispatchSchemaCalled(activity, url, params)
        }

        private fun dispatchSchemaCalled(
            activity: Activity?,
            url: String?,
            params: Map<String, @JvmSuppressWildcards String>,
        ) {
            Logger.info(TAG, "onSchemaCalled:originUrl=$url")
            // Null or unmatched URLs are only logged, and matched handlers receive params
            // unchanged.
            findSchema(url)?.goToHandler?.invoke(activity, params)
        }

        /**
         * @param schemaUrl String 待查询的链接
         */
        private fun findSchema(schemaUrl: String?): GSSchema? {
            Logger.info(TAG, "getSchema:schemaUrl=$schemaUrl")
            // Splits the URL and keeps the last piece, then splits that and keeps its first piece,
            // which must equal a constant name exactly, case included.
            val name = schemaUrl
                ?.split(*charArrayOf())
                ?.lastOrNull()
                ?.split(*charArrayOf())
                ?.firstOrNull()
            return if (name.isNullOrBlank()) {
                null
            } else {
                GSSchema.values().firstOrNull { it.name == name }
            }
        }

        /**
         * 通过 Schema 链接，打开对应页面的具体实现
         * @param context Context
         * @param schema String 跳转链接
         */
        private fun openSchema(context: Context?, schema: String?) {
            // The decoded form is parsed only to read the scheme, and the later calls still
            // receive the undecoded string.
            val schemaUri = Uri.parse(Uri.decode(schema))
            val scheme = schemaUri.scheme
            // A link without a scheme skips interception entirely.
            val isNeedIntercept = scheme != null && IntentHandlerUtil.isJumpByUrl(schema)
            if (isNeedIntercept) {
                Logger.info(TAG, "goToBySchema:IntentHandlerUtil intercept")
                return
            }

            // This check runs after interception, so interception does not depend on having a
            // context.
            if (context == null || !ContextChecker.isValid(context)) {
                Logger.error(TAG, "goToBySchema:context is invalid")
                return
            }
            Logger.info(TAG, "goToBySchema:context is valid")

            CtripH5Manager.goToH5AdvContainer(
                context,
                schema,
                "",
                null,
                false
            )
        }
    }
}
