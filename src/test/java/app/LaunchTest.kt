/*
 * Checks start-up. Launching while signed out shows the passes fragment with its three pass
 * buttons, and launching while signed in shows the cards fragment. Starting after an app update
 * clears the app's user data.
 */
package app

import android.app.ActivityManager
import android.view.View

import app.ui.passes.CardsFragment
import app.ui.passes.PassesFragment
import app.util.AppUtils

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

class LaunchTest : AppTest() {

    @Test
    fun launchOpensPassesTabWithPassButtonsOrCards() {
        val loggedOut = launch()
        val tabs = loggedOut.findViewById<BottomNavigationView>(R.id.tabs)!!
        assertEquals(R.id.action_passes, tabs.selectedItemId)
        // single() also proves that the tab holds exactly one fragment.
        val passes = loggedOut.supportFragmentManager.fragments.single()
        assertTrue(passes is PassesFragment)
        for (id in listOf(R.id.btn_digital_pass, R.id.btn_physical_pass, R.id.btn_no_pass)) {
            assertEquals(View.VISIBLE, passes.requireView().findViewById<View>(id)!!.visibility)
        }

        // The next launch opens the cards fragment on the strength of this flag.
        AppContext.appPrefs.setUserLoggedIn(true)
        val loggedIn = launch()
        assertTrue(loggedIn.supportFragmentManager.fragments.single() is CardsFragment)
    }

    @Test
    fun startAfterAnUpdateClearsTheOldData() {
        val app = RuntimeEnvironment.getApplication() as App
        // A stored version one below the current one marks this start as the first after an
        // update.
        AppContext.appPrefs.setVersionCode(AppUtils.getAppVersionCode(app) - 1)
        // Started as on a device, not as a Robolectric unit test.
        ShadowBuild.setFingerprint("device")
        // onCreate is called again by hand, now with the device fingerprint, so the update check
        // runs.
        app.onCreate()
        assertTrue(shadowOf(app.getSystemService(ActivityManager::class.java)).isApplicationUserDataCleared)
    }
}
