/*
 * Holds an Intent, an Int request code and a nullable Bundle of options together.
 */
package ctrip.android.destination.library.base

import android.content.Intent
import android.os.Bundle

data class StartForResultModel(
    val intent: Intent,
    val requestCode: Int,
    val options: Bundle?,
)
