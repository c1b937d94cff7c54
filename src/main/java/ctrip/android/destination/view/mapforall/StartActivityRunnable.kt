/*
 * Wraps an activity and an intent so the launch can be posted or scheduled as a Runnable.
 */
package ctrip.android.destination.view.mapforall

import android.app.Activity
import android.content.Intent

internal class StartActivityRunnable(private val activity: Activity, private val intent: Intent) : Runnable {
    override fun run() {
        activity.startActivity(intent)
    }
}
