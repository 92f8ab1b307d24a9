/*
 * Tests the explore tab. Pages added on the server appear as one button each, in order, and a
 * button opens its page's address. The attractions button opens a fixed address. The test then
 * checks that a screen destroyed mid-load drops the late answer. It also checks that a recreated
 * screen keeps its loaded pages without the server, and that a new screen falls back to three
 * default pages.
 */
package app

import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import app.ui.explore.ExploreActivity

import org.junit.Assert.assertEquals
import org.junit.Test

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ExploreTest : AppTest() {

    private fun buttons(activity: ExploreActivity): List<Button> {
        // If the container is not there yet, the helper reports no buttons instead of failing.
        val container = activity.findViewById<LinearLayout>(R.id.container_page_buttons) ?: return emptyList()
        // Every child of the container is taken to be a Button, in the order they were added.
        return (0 until container.childCount).map { container.getChildAt(it) as Button }
    }

    private fun titles(activity: ExploreActivity) = buttons(activity).map { it.text.toString() }

    @Test
    fun exploreShowsServerPagesKeepsThemOnRecreationAndFallsBackToDefaults() {
        val app = RuntimeEnvironment.getApplication()
        server.addPage("Old town", "https://pages.example/old-town")
        server.addPage("Museums", "https://pages.example/museums", "Art and history")
        val controller = Robolectric.buildActivity(ExploreActivity::class.java).setup()
        val activity = controller.get()
        waitFor("server pages") { titles(activity) == listOf("Old town", "Museums") }

        // Index 1 is the second page added, so it opens the museums address.
        buttons(activity)[1].performClick()
        assertEquals("https://pages.example/museums", shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.btn_explore_attractions)!!.performClick()
        assertEquals(app.getString(R.string.explore_attractions_url), shadowOf(activity).nextStartedActivity.dataString)

        // Leaving the tab while its pages load cancels the call, and its late answer is dropped.
        leaveWhileLoading { Robolectric.buildActivity(ExploreActivity::class.java).setup().pause().stop().destroy() }

        // With the server gone, a recreated screen keeps its saved pages and a new one shows the defaults.
        server.stop()
        // The stopped server cannot answer, so after recreation the pages must come from saved
        // state.
        controller.recreate()
        waitFor("saved pages") { titles(controller.get()) == listOf("Old town", "Museums") }
        val fresh = Robolectric.buildActivity(ExploreActivity::class.java).setup().get()
        // A brand-new screen has no saved state, and with no server it shows the three default
        // pages.
        waitFor("default pages") { titles(fresh) == listOf("Latest tips", "Meet a local", "My saved pages") }
    }
}
