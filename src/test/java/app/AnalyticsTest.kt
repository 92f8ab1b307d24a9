/*
 * Checks screen tracking. Launching the app must log one screen name for the passes screen and
 * send one analytics line that pairs that name with its activity. It must also log the activities
 * that are still alive. The start check must pass for the declared activities and fail as soon as
 * an activity without a screen name is registered.
 */
package app

import android.content.pm.ActivityInfo

import app.util.FirebaseAnalyticsUtil

import com.google.firebase.analytics.FirebaseAnalytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class AnalyticsTest : AppTest() {

    /**
     * Returns only the messages that ShadowLog captured under one tag, oldest first, so each
     * assertion can compare whole lists.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun resumedScreensAreNamedAndLiveActivitiesLogged() {
        launch()
        assertEquals(listOf("PassesScreen"), logs("screen_name"))
        assertEquals(listOf("screen PassesScreen (PassesActivity)"), logs(FirebaseAnalytics.TAG))
        // Only the end of the line is checked: the list closes with the launcher and the passes
        // activity, both still alive because neither was destroyed.
        assertTrue(logs("activities").last().endsWith("LaunchActivity, PassesActivity]"))
    }

    @Test
    fun startCheckFailsNamingADeclaredActivityWithoutAScreenName() {
        val app = RuntimeEnvironment.getApplication()
        // The first call must pass, so the failure below can come only from the activity that is
        // registered next.
        FirebaseAnalyticsUtil.checkAllActivitiesHaveScreenNames(app)
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = app.packageName
            name = "app.ui.UnnamedActivity"
        })
        val error = assertThrows(IllegalStateException::class.java) {
            FirebaseAnalyticsUtil.checkAllActivitiesHaveScreenNames(app)
        }
        assertEquals("Activities without a screen name: [app.ui.UnnamedActivity]", error.message)
    }
}
