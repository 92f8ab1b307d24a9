/*
 * Base for bottom-navigation tab screens that keeps a navigation history of activity class names
 * in intent extras. Selecting a tab appends the current class and brings the target to front with
 * that history; Back reopens the last recorded class with the history minus its last entry.
 * Subclasses call setupTabs once their layout exists.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import app.R
import app.ui.explore.ExploreActivity
import app.ui.info.InfoActivity
import app.ui.passes.PassesActivity

import com.google.android.material.bottomnavigation.BottomNavigationView

abstract class TabActivity : BaseActivity(),
	BottomNavigationView.OnNavigationItemSelectedListener,
	BottomNavigationView.OnNavigationItemReselectedListener {

	companion object {
		private const val KEY_NAVIGATION_HISTORY = "navigation_history"

		private val tabActivities = mapOf(
			R.id.action_passes to PassesActivity::class.java,
			R.id.action_explore to ExploreActivity::class.java,
			R.id.action_info to InfoActivity::class.java
		)

		fun buildArgs(navigationHistory: List<String>) = Bundle().apply {
			putStringArrayList(KEY_NAVIGATION_HISTORY, ArrayList(navigationHistory))
		}
	}

	private lateinit var navigationHistory: ArrayList<String>

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		navigationHistory = intent.getStringArrayListExtra(KEY_NAVIGATION_HISTORY) ?: arrayListOf()
	}

	override fun onNewIntent(i: Intent?) {
		super.onNewIntent(i)

		overridePendingTransition(0, 0) // prevent activity transition animation
		// With FLAG_ACTIVITY_REORDER_TO_FRONT an existing instance receives its new history here;
		// writing it back keeps getIntent in step with the field.
		navigationHistory = i?.getStringArrayListExtra(KEY_NAVIGATION_HISTORY) ?: navigationHistory
		intent.putExtra(KEY_NAVIGATION_HISTORY, navigationHistory)
	}

	override fun onBackPressed() {
		if (navigationHistory.isNotEmpty()) {
			val c = Class.forName(navigationHistory.last())
			val i = Intent(this, c)
			i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
			i.putExtras(buildArgs(navigationHistory.dropLast(1)))
			startActivity(i)
		}

		// Finishes only when this class is absent from the history; e.g. Passes, Explore, Passes
		// leaves Passes with [Passes, Explore], so Back brings Explore forward with [Passes] and
		// keeps this instance alive for reuse.
		if (!navigationHistory.contains(javaClass.name)) {
			super.onBackPressed()
		}
	}

	override fun onPause() {
		super.onPause()

		// Suppresses the closing animation only when this activity is not the task's root.
		if (isFinishing && !isTaskRoot) {
			overridePendingTransition(0, 0) // prevent activity transition animation
		}
	}

	override fun onNavigationItemSelected(item: MenuItem): Boolean {
		val history = ArrayList(navigationHistory)
		history.add(javaClass.name)
		val c = tabActivities[item.itemId]
		val i = Intent(this, c)
		i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
		i.putExtras(buildArgs(history))
		startActivity(i)
		overridePendingTransition(0, 0) // prevent activity transition animation
		// Returning false leaves the item unselected here; the target activity marks its own tab
		// through setupTabs.
		return false
	}

	override fun onNavigationItemReselected(item: MenuItem) {}

	fun setupTabs(bottomNavigationView: BottomNavigationView, selectedTabId: Int) {
		// Selection is set before listeners are attached, so it does not trigger navigation.
		bottomNavigationView.selectedItemId = selectedTabId
		bottomNavigationView.setOnNavigationItemSelectedListener(this)
		bottomNavigationView.setOnNavigationItemReselectedListener(this)
	}
}
