package app

import android.app.ActivityManager
import android.app.Application
import android.content.Context

import app.cloud.CookieStore
import app.util.AppUtils
import app.util.FirebaseAnalyticsUtil

import com.evernote.android.state.StateSaver

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Must run first, since every later step reads preferences or the API through AppContext.
        AppContext.init(this)
        clearAppDataForNewAppRelease()
        // Saved only after the comparison above has read the code of the last start.
        AppContext.appPrefs.setVersionCode(AppUtils.getAppVersionCode(this))
        initStetho()
        CookieStore.init(this)
        registerActivityLifecycleCallbacks()
        FirebaseAnalyticsUtil.checkAllActivitiesHaveScreenNames(this)

        // Enable state restoration for every activity in the app
        StateSaver.setEnabledForAllActivitiesAndSupportFragments(this, true)
    }

    // Clear app's data if it was updated to a new version
    private fun clearAppDataForNewAppRelease() {
        if (!AppUtils.isRoboUnitTest()) {
            val savedVersionCode = AppContext.appPrefs.getVersionCode()
            // A null saved code means a first install, which never clears data.
            if (savedVersionCode != null && AppUtils.getAppVersionCode(this) > savedVersionCode) {
                val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Wipes all user data, preferences included.
                activityManager.clearApplicationUserData()
            }
        }
    }

    private fun initStetho() {
    }

    private fun registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks)
    }
}
