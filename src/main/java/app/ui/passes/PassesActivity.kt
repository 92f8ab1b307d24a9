/*
 * Hosts the passes tab and reselects the container content on every resume: logged-in users get
 * the cards fragment, everyone else the passes fragment. Fragments are found by tag so that an
 * existing one is kept. commitAllowingStateLoss lets transactions run after state is saved, at the
 * cost of losing them if that state is later restored.
 */
package app.ui.passes

import android.os.Bundle
import app.AppContext
import app.R
import app.databinding.ActivityPassesBinding
import app.ui.TabActivity

class PassesActivity : TabActivity(), AddPassFragment.Listener {

    companion object {
        private const val TAG_PASSES_FRAGMENT = "passes_fragment"
        private const val TAG_CARDS_FRAGMENT = "cards_fragment"
    }

    private lateinit var binding: ActivityPassesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPassesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupTabs(binding.tabs.tabs, R.id.action_passes)
    }

    override fun onResume() {
        super.onResume()

        if (AppContext.appPrefs.isUserLoggedIn()) {
            // Passing false keeps an existing cards fragment, so it is not rebuilt each time the
            // activity resumes.
            showCardsFragment(false)
        } else if (supportFragmentManager.findFragmentByTag(TAG_PASSES_FRAGMENT) == null) {
            // The passes fragment is added only when none is already present under its tag.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PassesFragment(), TAG_PASSES_FRAGMENT)
                .commitAllowingStateLoss()
        }
    }

    fun showCardsFragment(
        reload: Boolean = true,
        onStartAction: AddPassFragment.OnStartAction = AddPassFragment.OnStartAction.DO_NOTHING
    ) {
        // With reload true the cards fragment is always replaced by a fresh one, which carries
        // onStartAction in its arguments through buildArgs.
        if (supportFragmentManager.findFragmentByTag(TAG_CARDS_FRAGMENT) == null || reload) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    CardsFragment().apply { arguments = CardsFragment.buildArgs(onStartAction) },
                    TAG_CARDS_FRAGMENT
                )
                .commitAllowingStateLoss()
        }
    }

    override fun onCardAdded() {
        // The default arguments rebuild the cards fragment with the DO_NOTHING start action, so
        // the newly added card is loaded.
        showCardsFragment()
    }

}
