/*
 * Invisible entry activity that forwards to PassesActivity with an empty navigation history and
 * then finishes itself.
 */
package app.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.ui.passes.PassesActivity

class LaunchActivity : AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// When the launcher starts this on top of an existing task, finishing at once returns the
		// user to that task's current screen instead of resetting it.
		if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
			finish()
			return
		}

		val i = Intent(this, PassesActivity::class.java)
		i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
		i.putExtras(TabActivity.buildArgs(arrayListOf()))
		startActivity(i)
		finish()
	}
}
