/*
 * Shows the explore screen: it inflates the view binding, passes the tab bar and the explore
 * action id to setupTabs, and adds an ExploreFragment to the container.
 */
package app.ui.explore

import android.os.Bundle
import app.R
import app.databinding.ActivityExploreBinding
import app.ui.TabActivity

/**
 * The explore screen, which hosts [ExploreFragment] below the tabs.
 */
class ExploreActivity : TabActivity() {
  private lateinit var binding: ActivityExploreBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityExploreBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupTabs(binding.tabs.tabs, R.id.action_explore)

    // On recreation the fragment manager restores the existing fragment itself, so adding it again
    // here would stack a duplicate.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .add(R.id.container, ExploreFragment())
        .commitAllowingStateLoss()
    }
  }
}
