/*
 * Reports screen views to Firebase Analytics by mapping activity classes to fixed screen names. It
 * also checks that every activity declared in the package is either mapped or listed as needing no
 * name. setCurrentScreenName is called per activity and also writes the name through Logger.
 * checkAllActivitiesHaveScreenNames compares fully qualified class names against the installed
 * package info at runtime.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import app.ui.LaunchActivity
import app.ui.explore.ExploreActivity
import app.ui.info.InfoActivity
import app.ui.login.LoginRegisterActivity
import app.ui.passes.AddPassActivity
import app.ui.passes.PassesActivity
import app.ui.passreset.PasswordResetActivity

import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.GoogleApiActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ml.md.kotlin.LiveBarcodeScanningActivity
import com.google.firebase.ml.md.kotlin.MultiWindowModePromptActivity

object FirebaseAnalyticsUtil {

    /**
     * Keys are exact classes. Lookup uses activity.javaClass, so a subclass of a mapped activity
     * is not matched.
     */
    private val screenNames = mapOf(
            PassesActivity::class.java to "PassesScreen",
            ExploreActivity::class.java to "ExploreScreen",
            InfoActivity::class.java to "InfoScreen",
            LoginRegisterActivity::class.java to "LoginScreen",
            PasswordResetActivity::class.java to "PasswordRemindScreen",
            AddPassActivity::class.java to "AddPassScreen",
            LiveBarcodeScanningActivity::class.java to "ScanCardScreen"
    )

    /**
     * An unmapped activity returns early, reporting and logging nothing.
     */
    fun setCurrentScreenName(activity: Activity) {
        val screenName = screenNames[activity.javaClass] ?: return
        FirebaseAnalytics.getInstance(activity)
                .setCurrentScreen(activity, screenName, null)
        Logger.log("screen_name", screenName)
    }

    // Activities that need no screen name
    private fun getUninterestingActivities(): List<String> =
            listOf(
                    LaunchActivity::class.java,
                    FacebookActivity::class.java,
                    CustomTabActivity::class.java,
                    CustomTabMainActivity::class.java,
                    SignInHubActivity::class.java,
                    GoogleApiActivity::class.java,
                    MultiWindowModePromptActivity::class.java
            )
                    .map { it.name }

    /**
     * Fails at start when an activity of the manifest is neither mapped to a screen name nor listed
     * as needing none.
     */
    fun checkAllActivitiesHaveScreenNames(context: Context) {
        // orEmpty turns a null activities array, which occurs when none are declared, into an
        // empty list.
        val declared = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
                .activities.orEmpty().map { it.name }
        // This is a set difference by fully qualified name. For example, declared {A, B, C} with A
        // mapped and C listed leaves missing = {B}, so check throws IllegalStateException naming
        // B.
        val missing = declared - screenNames.keys.map { it.name }.toSet() - getUninterestingActivities().toSet()
        check(missing.isEmpty()) { "Activities without a screen name: $missing" }
    }
}
