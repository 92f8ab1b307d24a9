/*
 * Collects an e-mail address, checks it locally and sends a password reset request through
 * AppContext.api, with a progress overlay shown while the call runs. On success a
 * BasicDialogFragment reports the result, and its OK callback closes the activity. On failure, two
 * known validation replies from the server map to specific messages, and every other failure goes
 * to the generic API error dialog.
 */
package app.ui.passreset

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.AppContext
import app.R
import app.cloud.converter.ErrorBodyConverter
import app.cloud.model.PasswordResetModel
import app.databinding.ActivityPasswordResetBinding
import app.ui.BaseActivity
import app.ui.BasicDialogFragment
import app.util.AppUtils
import app.util.copy
import app.util.enqueue
import app.util.onClick
import app.util.showAllowingStateLoss
import retrofit2.Call

class PasswordResetActivity : BaseActivity(), BasicDialogFragment.Listener {

    private lateinit var binding: ActivityPasswordResetBinding

    /**
     * Holds every reset call this activity starts, so that onDestroy can cancel any call still in
     * flight; entries are not removed when a call completes.
     */
    private val calls = mutableListOf<Call<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPasswordResetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupView()

        // setup toolbar
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.password_reset)
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel all pending calls
        calls.forEach { it.cancel() }
    }

    private fun setupView() {
        binding.btnResetPassword.onClick {
            AppUtils.hideKeyboard(this, binding.editEmail)
            resetPassword()
        }
        binding.editEmail.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                binding.btnResetPassword.performClick()
            }
            // Returning false lets the edit text still handle the key itself; the ACTION_DOWN
            // check means one Enter press submits only once.
            return@setOnKeyListener false
        }
    }

    private fun resetPassword() {
        val email = binding.editEmail.text?.toString()
        // A missing or empty field, or a malformed address, stops here with a dialog before any
        // progress is shown or any request is sent.
        if (email.isNullOrEmpty()) {
            val msg = getString(R.string.error_not_all_fields_filled)
            AppUtils.showErrorDialog(this, msg)
            return
        }
        if (!AppUtils.isValidEmail(email)) {
            val msg = getString(R.string.error_confirm_email)
            AppUtils.showErrorDialog(this, msg)
            return
        }

        showProgress(true)

        val call = AppContext.api.resetPassword(PasswordResetModel(email))
        calls.add(call)
        // The ok flag selects the success path. Otherwise the copied error body is converted into
        // a model, and its message and extra fields choose which dialog appears.
        call.enqueue { _, response, e, ok ->
            showProgress(false)
            if (ok) {
                showSuccessDialog()
                return@enqueue
            }
            // handle some well-known errors
            val errorModel = if (response != null) ErrorBodyConverter.convert(response.errorBody()?.copy()) else null
            if (errorModel?.message == "ValidationError" &&
                errorModel.extra == "E-mail is not found") {
                val errorMsg = getString(R.string.error_password_reset_email_not_found)
                AppUtils.showErrorDialog(this, errorMsg)
                return@enqueue
            }
            // Matched by substring because extra carries the server's validation text for a
            // malformed address; it gets the same message as the local e-mail check.
            if (errorModel?.message == "ValidationError" &&
                errorModel.extra?.contains(
                    // response body of invalid email
                    "instance.email does not match pattern \"^[a-z0-9._%+-]+@[a-z0-9.-]+.[a-z]{2,4}$\"") == true) {
                val errorMsg = getString(R.string.error_confirm_email)
                AppUtils.showErrorDialog(this, errorMsg)
                return@enqueue
            }
            // handle any other errors
            AppUtils.showApiErrorDialog(this, response, e)
        }
    }

    private fun showSuccessDialog() {
        // show success dialog
        (supportFragmentManager.findFragmentByTag("basic_dialog") as? DialogFragment)
            ?.dismissAllowingStateLoss()
        val msg = getString(R.string.msg_success_password_reset, binding.editEmail.text?.toString())
        BasicDialogFragment().apply {
            arguments = BasicDialogFragment.buildArgs(
                this@PasswordResetActivity.getString(R.string.success),
                msg
            )
        }.showAllowingStateLoss(supportFragmentManager, "basic_dialog")
    }

    private fun showProgress(show: Boolean) {
        binding.overlay.isVisible = show
        binding.progressInsideBtn.isVisible = show
    }

    /**
     * Runs when OK is tapped in the basic dialog and closes the reset screen.
     */
    override fun onOkClick() {
        finish()
    }
}
