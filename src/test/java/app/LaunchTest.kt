package app

import android.view.View

import app.ui.LaunchActivity
import app.ui.passes.CardsFragment
import app.ui.passes.PassesActivity
import app.ui.passes.PassesFragment

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private fun launch(): PassesActivity {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertTrue(launcher.isFinishing)
        return Robolectric.buildActivity(PassesActivity::class.java, next).setup().get()
    }

    @Test
    fun launchOpensPassesTabWithPassButtonsOrCards() {
        val loggedOut = launch()
        val tabs = loggedOut.findViewById<BottomNavigationView>(R.id.tabs)!!
        assertEquals(R.id.action_passes, tabs.selectedItemId)
        val passes = loggedOut.supportFragmentManager.fragments.single()
        assertTrue(passes is PassesFragment)
        for (id in listOf(R.id.btn_digital_pass, R.id.btn_physical_pass, R.id.btn_no_pass)) {
            assertEquals(View.VISIBLE, passes.requireView().findViewById<View>(id)!!.visibility)
        }

        AppContext.appPrefs.setUserLoggedIn(true)
        val loggedIn = launch()
        assertTrue(loggedIn.supportFragmentManager.fragments.single() is CardsFragment)
    }
}
