/*
 * Shows the info screen: it inflates the binding and hands the tab bar and the info action id to
 * setupTabs. It adds an InfoFragment only on first creation, because a restored fragment manager
 * re-adds the fragment itself.
 */
package app.ui.info

import android.os.Bundle
import app.R
import app.databinding.ActivityInfoBinding
import app.ui.TabActivity

class InfoActivity : TabActivity() {
  private lateinit var binding: ActivityInfoBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityInfoBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupTabs(binding.tabs.tabs, R.id.action_info)

    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .add(R.id.container, InfoFragment())
        .commitAllowingStateLoss()
    }
  }
}
