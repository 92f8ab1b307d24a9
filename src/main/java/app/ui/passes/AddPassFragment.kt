/*
 * Lets the user buy passes or scan a pass barcode, and registers a scanned code with the backend.
 * The scan button starts the scanner activity, its result is sent on to addCard, and a successful
 * request notifies the host through Listener. The start action in the arguments can trigger the
 * scan once, automatically. Pending API calls are kept so that onDestroy can cancel them.
 */
package app.ui.passes

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.AppContext
import app.R
import app.cloud.converter.ErrorBodyConverter
import app.cloud.model.AddCardModel
import app.databinding.FragmentAddPassBinding
import app.ui.BaseFragment
import app.util.AppUtils
import app.util.copy
import app.util.enqueue
import app.util.onClick
import com.google.firebase.ml.md.kotlin.LiveBarcodeScanningActivity
import retrofit2.Call

class AddPassFragment : BaseFragment(R.layout.fragment_add_pass) {

  private lateinit var binding: FragmentAddPassBinding

  /**
   * Each enqueued request is added here, and entries are not removed when they complete; they are
   * only canceled together in onDestroy.
   */
  private val calls = ArrayList<Call<*>>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = FragmentAddPassBinding.bind(view)

    setupView()

    val onStartAction =
        arguments?.getSerializable(KEY_ON_START_ACTION) as? OnStartAction
            ?: OnStartAction.DO_NOTHING
    // Taken out of the bundle, so a restored fragment does not open the scanner again.
    arguments?.remove(KEY_ON_START_ACTION)
    if (onStartAction == OnStartAction.START_SCANNER) {
      // Simulates a tap, so the automatic start launches the scanner exactly as the button does.
      binding.btnSync.callOnClick()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    calls.forEach { it.cancel() }
  }

  private fun setupView() {
    arguments?.getString(KEY_MSG_TEXT)?.let { binding.textMsg.text = it }

    binding.btnBuy.onClick { AppUtils.openCardsShop(requireActivity()) }
    binding.btnSync.onClick {
      startActivityForResult(
          Intent(activity, LiveBarcodeScanningActivity::class.java),
          REQ_SCAN_BARCODE)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // The scanner reports a found barcode with result code 1
    if (requestCode == REQ_SCAN_BARCODE && resultCode == 1) {
      // A result code of 1 is assumed to carry the barcode_value extra; a missing intent or extra
      // throws here.
      val barcode = data!!.getStringExtra("barcode_value")!!
      addCard(barcode)
    }
  }

  private fun addCard(barcode: String) {
    // The callback hides progress again whatever the outcome, unless onDestroy canceled the call.
    showProgress(true)
    AppContext.api.addCard(AddCardModel(barcode))
        .also { calls.add(it) }
        .enqueue { _, response, throwable, success ->
          showProgress(false)
          // Success goes to the host. A parsed error body with message ValidationError and extra
          // CardIsNotFound shows its own dialog, and its run block yields true, so that branch
          // does nothing further. Any other error falls to the generic dialog, including an
          // unparsable body or a failure with no response.
          when {
            success -> {
              (activity as? Listener)?.onCardAdded()
            }
            response != null && ErrorBodyConverter
                .convert(
                    response.errorBody()?.copy()
                )
                ?.run {
                  if (message == "ValidationError" && extra ==
                      "CardIsNotFound") {
                    AppUtils.showErrorDialog(
                        requireActivity(),
                        getString(R.string.error_card_is_not_found))
                    true
                  } else {
                    false
                  }
                } == true -> Unit
            else -> AppUtils.showApiErrorDialog(requireActivity(), response, throwable)
          }
        }
  }

  private fun showProgress(show: Boolean) {
    binding.progressInsideBtn.isVisible = show
    binding.overlay.isVisible = show
  }

  interface Listener {
    fun onCardAdded()
  }

  companion object {
    const val KEY_ON_START_ACTION = "on_start_action"

    private const val KEY_MSG_TEXT = "msg_text"

    private const val REQ_SCAN_BARCODE = 1

    /**
     * The message replaces textMsg's text in setupView, and the start action is read and removed
     * in onViewCreated.
     */
    fun buildArgs(msgText: String, onStartAction: OnStartAction): Bundle {
      return Bundle().apply {
        putString(KEY_MSG_TEXT, msgText)
        putSerializable(KEY_ON_START_ACTION, onStartAction)
      }
    }
  }

  enum class OnStartAction {
    DO_NOTHING,
    START_SCANNER,
    OPEN_CARD_SHOP
  }
}
