/*
 * Shows an explore-attractions button and a list of page buttons, each of which opens its URL in a
 * browser tab. Each resume cancels any request still running and fetches the page list again. On
 * success the fetched list replaces pages. On failure the current pages are kept, or three
 * built-in pages are used if there are none yet. Either way the button list is then rebuilt from
 * pages.
 */
package app.ui.explore

import android.os.Bundle
import android.view.View
import app.AppContext
import app.R
import app.cloud.model.Page
import app.databinding.FragmentExploreBinding
import app.databinding.ItemPageBtnBinding
import app.ui.BaseFragment
import app.util.enqueue
import app.util.onClick
import app.util.openChromeTab
import retrofit2.Call

/**
 *  A [BaseFragment] which houses the explore attractions button and the page buttons.
 */
class ExploreFragment : BaseFragment(R.layout.fragment_explore) {

  private lateinit var binding: FragmentExploreBinding

  /**
   * Holds the request still in flight so that a later resume or onDestroy can cancel it.
   */
  private var call: Call<List<Page>>? = null

  /**
   * Public and mutable so the state saver in this package can save and restore it across
   * recreation; it stays null until the first response or restore.
   */
  var pages: ArrayList<Page>? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = FragmentExploreBinding.bind(view)

    binding.btnExploreAttractions.setOnClickListener {
      requireActivity().openChromeTab(getString(R.string.explore_attractions_url))
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    call?.cancel()
  }

  override fun onResume() {
    super.onResume()

    call?.cancel()

    call = AppContext.api.getExplorePages()
    call!!.enqueue { _, response, _, success ->
      if (success) {
        // Copies the body into a new ArrayList and assumes that a successful response always has a
        // non-null body.
        pages = ArrayList(response!!.body()!!)
      } else {
        if (pages == null) pages = ArrayList(getDefaultPages()) //leave pages if they already have it
      }
      drawContent()
    }
  }

  private fun drawContent() {
    // Cleared first so that repeated resumes replace the buttons instead of appending duplicates.
    binding.containerPageButtons.removeAllViews()

    for (page in pages!!) {
      val itemBinding = ItemPageBtnBinding.inflate(layoutInflater, binding.containerPageButtons, false)
      itemBinding.btnPage.text = page.title
      itemBinding.root.onClick { requireActivity().openChromeTab(page.url) }
      binding.containerPageButtons.addView(itemBinding.root)
    }
  }

  //if something goes wrong here and i need a default list of pages
  private fun getDefaultPages(): List<Page> {
    return listOf(
      Page(null,
        getString(R.string.latest_tips),
        getString(R.string.latest_tips_urls)),

      Page(null,
        getString(R.string.meet_a_local),
        getString(R.string.meet_a_local_url)),

      Page(null,
        getString(R.string.my_saved_pages),
        getString(R.string.my_saved_pages_url)))
  }

}
