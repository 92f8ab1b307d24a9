package app

import android.view.View

import app.ui.passes.CardsFragment
import app.ui.passes.PassesFragment

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LaunchTest : AppTest() {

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
