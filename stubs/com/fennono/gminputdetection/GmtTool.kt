package com.fennono.gminputdetection

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.fennono.gminputdetection.log.GmLogUtils

/**
 * Stand-in for the bundled input-detection library's entry: it follows the application's
 * activities (registered by GmLifecycleInitializer) and knows whether input is being watched,
 * which the SDK turns on while its panel is closed. The detection itself is not rebuilt.
 */
object GmtTool : Application.ActivityLifecycleCallbacks {
    /** The activity in the foreground, null when none is. */
    @JvmStatic
    var currentActivity: Activity? = null
        private set

    @JvmStatic
    var isMonitoring = false
        private set

    @JvmStatic
    fun startMonitor() {
        isMonitoring = true
        GmLogUtils.d("monitor on: $currentActivity")
    }

    @JvmStatic
    fun stopMonitor() {
        isMonitoring = false
        GmLogUtils.d("monitor off")
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
