/*
 * Hosts the pass-adding fragment under a toolbar. It passes the start action from its launch
 * extras into the fragment's arguments, and finishes with RESULT_CARD_ADDED once the fragment
 * reports an added card.
 */
package app.ui.passes

import android.os.Bundle
import app.R
import app.databinding.ActivityAddPassBinding
import app.ui.BaseActivity

class AddPassActivity : BaseActivity(), AddPassFragment.Listener {

  private lateinit var binding: ActivityAddPassBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityAddPassBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setSupportActionBar(binding.toolbar.toolbar)
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    setTitle(R.string.add_another_vilnius_pass)

    // After recreation the fragment manager restores the existing fragment, so a new one is built
    // only on first creation.
    if (savedInstanceState == null) {
      val fragment = AddPassFragment()

      val extras = intent.extras
      // A missing extra, or one that is not an OnStartAction, falls back to DO_NOTHING.
      val onStartAction = (extras?.getSerializable("on_start_action")
        as? AddPassFragment.OnStartAction)
        ?: AddPassFragment.OnStartAction.DO_NOTHING
      fragment.arguments = AddPassFragment.buildArgs(
          getString(R.string.purchase_more_or_sync), onStartAction)
      supportFragmentManager
          .beginTransaction()
          .replace(R.id.container, fragment, "add_pass")
          .commitAllowingStateLoss()
    }
  }

  override fun onCardAdded() {
    setResult(RESULT_CARD_ADDED)
    finish()
  }

  companion object {
    const val RESULT_CARD_ADDED = 1

    /**
     * Builds the launch extras that onCreate reads, under the same key string.
     */
    fun buildArgs(onStartAction: AddPassFragment.OnStartAction): Bundle {
      return Bundle().apply { putSerializable("on_start_action", onStartAction) }
    }
  }
}
