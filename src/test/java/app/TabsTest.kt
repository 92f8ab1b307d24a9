/*
 * Checks tab switching through the bottom navigation, where each tab is its own activity. The
 * intent that starts a tab carries a navigation_history list of the tabs passed through, and back
 * uses it to reopen the previous one. The next helper takes the last started intent, checks its
 * class and builds the real activity from it, so the history travels as it would on a device.
 */
package app

import android.app.Activity
import android.content.Intent
import android.view.View

import app.ui.TabActivity
import app.ui.explore.ExploreActivity
import app.ui.info.InfoActivity
import app.ui.passes.PassesActivity

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class TabsTest : AppTest() {

    private fun Activity.selectTab(id: Int) = findViewById<BottomNavigationView>(R.id.tabs)!!.findViewById<View>(id)!!.performClick()

    private fun history(intent: Intent) = intent.getStringArrayListExtra("navigation_history")

    /** Starts the tab activity that [from] started, as the system would. */
    private fun <T : TabActivity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun tabsOpenTheirActivitiesAndBackReturnsToThePreviousTab() {
        val passes = launch()
        passes.selectTab(R.id.action_explore)
        val explore = next(passes, ExploreActivity::class.java)
        assertEquals(R.id.action_explore, explore.findViewById<BottomNavigationView>(R.id.tabs)!!.selectedItemId)
        explore.selectTab(R.id.action_info)
        val info = next(explore, InfoActivity::class.java)
        // Info's history holds the earlier tabs in the order they were visited, without Info
        // itself.
        assertEquals(listOf(PassesActivity::class.java.name, ExploreActivity::class.java.name), history(info.intent))

        info.onBackPressed()
        val back = shadowOf(info).nextStartedActivity
        assertEquals(ExploreActivity::class.java.name, back.component!!.className)
        // Back pops the last entry: Explore is reopened with only Passes left in its history, and
        // Info finishes.
        assertEquals(listOf(PassesActivity::class.java.name), history(back))
        assertTrue(info.isFinishing)
    }

    @Test
    fun backKeepsATabThatIsInItsOwnHistoryAndLeavesFromTheFirstTab() {
        // Passes gets a history that lists itself first. Back still reopens the last entry,
        // Explore, but this time Passes keeps running.
        val history = TabActivity.buildArgs(listOf(PassesActivity::class.java.name, ExploreActivity::class.java.name))
        val passes = Robolectric.buildActivity(PassesActivity::class.java, Intent().putExtras(history)).setup().get()
        passes.onBackPressed()
        assertEquals(ExploreActivity::class.java.name, shadowOf(passes).nextStartedActivity.component!!.className)
        assertFalse(passes.isFinishing)

        // A tab launched with no history has nowhere to go back to, so back starts nothing and
        // closes it.
        val first = launch()
        first.onBackPressed()
        assertEquals(null, shadowOf(first).nextStartedActivity)
        assertTrue(first.isFinishing)
    }
}
