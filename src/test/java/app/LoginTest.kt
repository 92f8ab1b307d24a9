/*
 * Tests LoginRegisterActivity in its login and register modes against the test server. Each flow
 * fills the fields and presses the single submit button. It then either waits for the screen to
 * finish with RESULT_LOGIN_SUCCESS and the login flag set, or reads the error dialog. Registration
 * is opened from the login screen for a result, and its success closes both screens. Facebook and
 * Google sign-in run through their library activities via answer(), and their cancel or failure
 * results are fed back by hand.
 */
package app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText

import app.cloud.CookieStore
import app.ui.login.LoginRegisterActivity

import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    private fun loginScreen(login: Boolean = true): LoginRegisterActivity {
        // buildArgs(login) chooses the mode; passing false opens the registration form.
        val intent = Intent(app, LoginRegisterActivity::class.java).putExtras(LoginRegisterActivity.buildArgs(login))
        return Robolectric.buildActivity(LoginRegisterActivity::class.java, intent).setup().get()
    }

    private fun Activity.submit(vararg fields: Pair<Int, String>) {
        // Fields that are not listed keep the text from an earlier submit on the same screen.
        fields.forEach { (id, text) -> findViewById<EditText>(id)!!.setText(text) }
        findViewById<View>(R.id.btn_login_register)!!.performClick()
    }

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun assertLoggedIn(screen: Activity) {
        // The login answer arrives asynchronously, so the test waits for the screen to finish
        // before checking the result.
        waitFor("login") { screen.isFinishing }
        assertEquals(LoginRegisterActivity.RESULT_LOGIN_SUCCESS, shadowOf(screen).resultCode)
        assertTrue(AppContext.appPrefs.isUserLoggedIn())
    }

    @Test
    fun emailLoginStoresTheSessionAndCloses() {
        server.addCustomer("Ann", "Lee", "ann@example.com", "password1")
        val screen = loginScreen()
        screen.submit(R.id.edit_email to "ann@example.com", R.id.edit_password to "password1")
        assertLoggedIn(screen)
        // The server's session cookie is the only cookie stored.
        assertTrue(CookieStore.getCookies().single().startsWith("session="))
    }

    @Test
    fun loginErrorsShowTheirDialogs() {
        server.addCustomer("Bob", "Lee", "bob@example.com", "password1")
        val screen = loginScreen()
        // The password is left empty, and the dialog is read without waiting, so this check needs
        // no server answer.
        screen.submit(R.id.edit_email to "bob@example.com")
        assertEquals(app.getString(R.string.error_not_all_fields_filled), dialogMessage(screen))
        screen.submit(R.id.edit_email to "bob", R.id.edit_password to "password1")
        // An address without a domain fails the e-mail check, again without waiting for the
        // server.
        assertEquals(app.getString(R.string.error_confirm_email), dialogMessage(screen))
        screen.submit(R.id.edit_email to "bob@example.com", R.id.edit_password to "wrong")
        // A wrong password reaches the server, so this dialog has to be awaited.
        waitFor("wrong credentials") { dialogMessage(screen) == app.getString(R.string.error_wrong_credentials) }
        // A failed login keeps the screen open and leaves the user logged out.
        assertFalse(screen.isFinishing)
        assertFalse(AppContext.appPrefs.isUserLoggedIn())
    }

    @Test
    fun registrationLogsInAndClosesBothScreens() {
        val login = loginScreen()
        // The registration button starts a second LoginRegisterActivity for a result, in register
        // mode as its visible first-name field shows.
        login.click(R.id.btn_registration)
        answer(login, LoginRegisterActivity::class.java) { register ->
            assertEquals(View.VISIBLE, register.findViewById<View>(R.id.til_first_name)!!.visibility)
            register.submit(R.id.edit_first_name to "Cy", R.id.edit_last_name to "Dee",
                R.id.edit_email to "cy@example.com", R.id.edit_password to "password1")
        }
        // Once it receives the registration result, the login screen finishes as well.
        assertLoggedIn(login)
        assertTrue(CookieStore.getCookies().single().startsWith("session="))
    }

    @Test
    fun registrationErrorsShowTheirDialogs() {
        server.addCustomer("Used", "Lee", "used@example.com", "password1")
        val screen = loginScreen(false)
        // The last name is left empty, so the form counts as incomplete.
        screen.submit(R.id.edit_first_name to "Cy", R.id.edit_email to "cy@example.com", R.id.edit_password to "password1")
        assertEquals(app.getString(R.string.error_not_all_fields_filled), dialogMessage(screen))
        // Each case keeps the first name from before and adds a last name. Upper-case letters fail
        // the e-mail check, a five-character password fails the length rule, and a taken address
        // is refused.
        val cases = listOf(
            Pair("Cy@Example.com", "password1") to R.string.error_confirm_email,
            Pair("new@example.com", "short") to R.string.error_registration_password_length,
            Pair("used@example.com", "password1") to R.string.error_registration_email_in_use
        )
        for ((input, message) in cases) {
            screen.submit(R.id.edit_last_name to "Dee", R.id.edit_email to input.first, R.id.edit_password to input.second)
            // Each message is awaited, because the last two come from server answers.
            waitFor(app.getString(message)) { dialogMessage(screen) == app.getString(message) }
        }
        assertFalse(AppContext.appPrefs.isUserLoggedIn())
    }

    @Test
    fun facebookLoginSignsInWithTheServiceToken() {
        val screen = loginScreen()
        screen.click(R.id.btn_facebook_login)
        // answer() runs the library's activity with no input and hands its result back, after
        // which the screen must sign in.
        answer(screen, FacebookActivity::class.java)
        assertLoggedIn(screen)
    }

    @Test
    fun facebookCancelDoesNothingAndErrorShowsDialog() {
        val screen = loginScreen()
        screen.click(R.id.btn_facebook_login)
        // A cancel with no data must show nothing and keep the screen open.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertNull(dialogMessage(screen))
        assertFalse(screen.isFinishing)

        screen.click(R.id.btn_facebook_login)
        val error = Intent().putExtra(FacebookActivity.EXTRA_ERROR, "connection lost")
        // A canceled result that carries an error extra is reported as a Facebook login error.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, error)
        assertEquals(app.getString(R.string.error_facebook_login), dialogMessage(screen))
    }

    @Test
    fun googleLoginSignsInWithTheIdToken() {
        val screen = loginScreen()
        screen.click(R.id.btn_google_login)
        answer(screen, SignInHubActivity::class.java)
        assertLoggedIn(screen)
    }

    @Test
    fun googleFailureShowsItsStatusCode() {
        val screen = loginScreen()
        screen.click(R.id.btn_google_login)
        // The status code 7 from the failure extra is formatted into the message.
        val failure = Intent().putExtra(SignInHubActivity.EXTRA_STATUS_CODE, 7)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, failure)
        assertEquals(app.getString(R.string.error_google_sign_in, 7), dialogMessage(screen))
        assertFalse(AppContext.appPrefs.isUserLoggedIn())
    }

    @Test
    fun registerModeSurvivesRecreation() {
        val intent = Intent(app, LoginRegisterActivity::class.java).putExtras(LoginRegisterActivity.buildArgs(false))
        val controller = Robolectric.buildActivity(LoginRegisterActivity::class.java, intent).setup()
        // After recreation the screen must still be in register mode, showing the first-name field
        // and the register label.
        controller.recreate()
        val screen = controller.get()
        assertFalse(screen.loginMode)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.til_first_name)!!.visibility)
        assertEquals(app.getString(R.string.register), screen.findViewById<Button>(R.id.btn_login_register)!!.text)
    }
}
