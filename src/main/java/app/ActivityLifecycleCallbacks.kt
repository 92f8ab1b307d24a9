/*
 * Keeps a list of the short class names of activities that have been created and not yet
 * destroyed, and logs the whole list after each change. Each resumed activity is passed to
 * FirebaseAnalyticsUtil as the current screen, and the other lifecycle events are ignored.
 */
package app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.util.FirebaseAnalyticsUtil
import app.util.Logger

object ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Holds names, not Activity references, so two live instances of one class give two equal
     * entries, and removal drops only the first match.
     */
    private val activities = mutableListOf<String>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        this.activities += getActivityName(activity)
        printActivities()
    }

    override fun onActivityDestroyed(activity: Activity) {
        this.activities -= getActivityName(activity)
        printActivities()
    }

    override fun onActivityResumed(activity: Activity) {
        FirebaseAnalyticsUtil.setCurrentScreenName(activity)
    }

    /**
     * For example, "app.ui.MainActivity" yields "MainActivity".
     */
    private fun getActivityName(activity: Activity) =
        activity.componentName.className.split('.').last()

    private fun printActivities() {
        var activities = "["
        for (activity in this.activities) {
            activities += "$activity, "
        }
        activities += "]"
        // Drops the trailing separator, so "[A, B, ]" becomes "[A, B]"; an empty list logs "[]".
        activities = activities.replace(", ]", "]")
        Logger.log("activities", activities)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}
