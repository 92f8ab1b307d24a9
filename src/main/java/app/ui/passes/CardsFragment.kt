/*
 * Shows the user's cards as swipeable pages with page dots and an "n/total" counter, or a progress
 * view, or an add-pass panel when there are no cards. The view model's cards results drive which
 * of the three views is visible. While the fragment is resumed, a handler loop asks the view model
 * to reload every five seconds. Launching the add-pass screen for a result leads to a forced
 * reload once a card is added. A one-time start action passed in the arguments can open the
 * scanner or the card shop.
 */
package app.ui.passes

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.viewModels
import app.R
import app.databinding.FragmentCardsBinding
import app.db.entity.CardEntity
import app.ui.BaseFragment
import app.util.AppUtils
import app.util.Result
import app.util.onClick
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2

class CardsFragment : BaseFragment(R.layout.fragment_cards) {

    private val viewModel by viewModels<CardsViewModel>()
    private val adapter = CardsPagerAdapter()
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment; it carries only the polling runnable.
     */
    private val handler: Handler = Handler()
    private lateinit var binding: FragmentCardsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails with IllegalStateException if the fragment is hosted by any activity other than
        // PassesActivity.
        check(activity is PassesActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before setupView and the observer, since both read it.
        binding = FragmentCardsBinding.bind(view)
        setupView()
        viewModel.cards.observe(viewLifecycleOwner) { data ->
            when (data) {
                is Result.Loading -> showProgress()
                is Result.Success -> updateUi(data.data)
                is Result.Error -> {}
            }
        }

        // The scanner or the shop opens once: the argument is taken out of the bundle, so a
        // recreated view does not open it again.
        arguments?.getSerializable(ON_START_ACTION).let { action ->
            arguments?.remove(ON_START_ACTION)
            // The action is null when there are no arguments or no stored action, and then neither
            // branch runs.
            if (action == AddPassFragment.OnStartAction.START_SCANNER) {
                val intent = Intent(activity, AddPassActivity::class.java).putExtras(
                    AddPassActivity.buildArgs(AddPassFragment.OnStartAction.START_SCANNER)
                )
                startActivityForResult(intent, REQ_ADD_PASS)
            } else if (action == AddPassFragment.OnStartAction.OPEN_CARD_SHOP) {
                AppUtils.openCardsShop(requireActivity())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload the cards every 5 seconds while the fragment is resumed
        handler.post(object : Runnable {
            override fun run() {
                // The runnable runs once at once through post, then reposts itself 5000 ms later,
                // so the first reload happens immediately on resume.
                viewModel.load(false)
                handler.postDelayed(this, 5000L)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending callback, which ends the polling loop; otherwise each
        // onResume would start one more loop.
        handler.removeCallbacksAndMessages(null)
    }

    private fun setupView() {
        binding.btnAddPass.onClick {
            val intent = Intent(activity, AddPassActivity::class.java)
            startActivityForResult(intent, REQ_ADD_PASS)
        }

        binding.viewPager.adapter = adapter

        // The empty configuration callback leaves the tabs unlabeled so they act as page dots, one
        // per adapter item.
        TabLayoutMediator(binding.dotsContainer, binding.viewPager) { _, _ -> }.attach()

        // This text is set once at setup; later changes come from onPageSelected, e.g. position 2
        // with 5 tabs gives "3/5".
        binding.textCurrentPage.text =
            "${binding.viewPager.currentItem + 1}/${binding.dotsContainer.tabCount}"

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.textCurrentPage.text = "${position + 1}/${binding.dotsContainer.tabCount}"
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only RESULT_CARD_ADDED from the add-pass screen forces a reload; cancellations and
            // other codes leave the list as it is.
            requestCode == REQ_ADD_PASS && resultCode == AddPassActivity.RESULT_CARD_ADDED -> {
                viewModel.load(true)
            }
        }
    }

    private fun updateUi(cards: List<CardEntity>) {
        // The adapter gets the list before the visibility switch, so the pager already has pages
        // when it is shown.
        adapter.cards = cards
        when {
            cards.isNotEmpty() -> showCardsContent()
            else -> showAddPassFragment()
        }
    }

    private fun showProgress() {
        // Each show method makes exactly one of the three areas visible; an Error result calls
        // none of them, so the current view stays.
        binding.progress.visibility = View.VISIBLE
        binding.cardsContent.visibility = View.GONE
        binding.fragmentAddPass.visibility = View.GONE
    }

    private fun showCardsContent() {
        binding.progress.visibility = View.GONE
        binding.cardsContent.visibility = View.VISIBLE
        binding.fragmentAddPass.visibility = View.GONE
    }

    private fun showAddPassFragment() {
        binding.progress.visibility = View.GONE
        binding.cardsContent.visibility = View.GONE
        binding.fragmentAddPass.visibility = View.VISIBLE
    }

    companion object {

        /**
         * Both launches of the add-pass screen use this code, and onActivityResult matches on it.
         */
        private const val REQ_ADD_PASS = 1
        private const val ON_START_ACTION = "on_start_action"

        fun buildArgs(onStartAction: AddPassFragment.OnStartAction): Bundle {
            return Bundle().apply {
                putSerializable(ON_START_ACTION, onStartAction)
            }
        }
    }
}
