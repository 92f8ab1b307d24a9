/*
 * Drives the password-reset screen against the test server. A known address gets a success dialog
 * whose positive button is pressed, and bad input gets the matching error dialog. The reset helper
 * only types and taps, so each check afterwards waits for its dialog.
 */
package app

import android.content.DialogInterface
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import app.ui.login.LoginRegisterActivity
import app.ui.passreset.PasswordResetActivity

import org.junit.Assert.assertEquals
import org.junit.Test

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class PasswordResetTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    private fun PasswordResetActivity.reset(email: String) {
        findViewById<EditText>(R.id.edit_email)!!.setText(email)
        findViewById<View>(R.id.btn_reset_password)!!.performClick()
    }

    @Test
    fun resetShowsSuccessAndOkClosesTheScreen() {
        // The customer is registered so that the address typed below is one the server knows.
        server.addCustomer("Dan", "Lee", "dan@example.com", "password1")
        val login = Robolectric.buildActivity(LoginRegisterActivity::class.java).setup().get()
        login.findViewById<View>(R.id.btn_forgot_password)!!.performClick()
        answer(login, PasswordResetActivity::class.java) { screen ->
            screen.reset("dan@example.com")
            // The success text contains the address, so the expected text is built from the same
            // string resource with that address filled in.
            val success = app.getString(R.string.msg_success_password_reset, "dan@example.com")
            waitFor("success dialog") { dialogMessage(screen, "basic_dialog") == success }
            val dialog = (screen.supportFragmentManager.findFragmentByTag("basic_dialog") as DialogFragment).dialog
            (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    @Test
    fun resetErrorsShowTheirDialogs() {
        val screen = Robolectric.buildActivity(PasswordResetActivity::class.java).setup().get()
        // The mixed-case address fails the lower-case-only address pattern in ApiServer, so it
        // expects the same message as "dan". The unknown address is well formed but belongs to no
        // registered customer.
        val cases = listOf(
            "" to R.string.error_not_all_fields_filled,
            "dan" to R.string.error_confirm_email,
            "nobody@example.com" to R.string.error_password_reset_email_not_found,
            "Dan@Example.com" to R.string.error_confirm_email
        )
        for ((email, message) in cases) {
            screen.reset(email)
            waitFor(app.getString(message)) { dialogMessage(screen) == app.getString(message) }
        }
    }
}
