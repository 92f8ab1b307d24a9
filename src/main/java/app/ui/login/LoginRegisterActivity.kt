/*
 * Hosts both the email login screen and the registration screen, choosing the mode from a boolean
 * extra in the launching intent and laying out one shared form to match. The sign-in routes are
 * Facebook, Google, email login and registration. Each one shows a progress overlay, sends one API
 * call that is kept in a list so onDestroy can cancel it, and on success marks the user logged in,
 * returns RESULT_LOGIN_SUCCESS and finishes. A login screen can open a second copy of itself in
 * registration mode, and when that copy reports success, this screen finishes the same way.
 * Failures are shown as dialogs built from string resources.
 */
package app.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.AppContext
import app.R
import app.cloud.converter.ErrorBodyConverter
import app.cloud.model.FacebookToken
import app.cloud.model.GoogleToken
import app.cloud.model.LoginModel
import app.cloud.model.RegisterModel
import app.databinding.ActivityLoginRegisterBinding
import app.ui.BaseActivity
import app.ui.passreset.PasswordResetActivity
import app.util.AppUtils
import app.util.copy
import app.util.enqueue
import app.util.onClick
import com.evernote.android.state.State
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import retrofit2.Call

/**
 * Registered with the Facebook LoginManager in onCreate, so onSuccess, onCancel and onError
 * receive the Facebook outcome once onActivityResult forwards the result to the callback manager.
 */
open class LoginRegisterActivity: BaseActivity(), FacebookCallback<LoginResult> {

    companion object {
        private const val REQ_CODE_PASS_RESET = 1
        private const val REQ_GOOGLE_SIGN_IN = 2
        private const val REQ_REGISTRATION = 3
        private const val KEY_LOGIN = "login"
        /**
         * Callers put the returned bundle into the intent extras: true opens login and false opens
         * registration. A missing key falls back to login, because onCreate reads it with a
         * default of true.
         */
        fun buildArgs(login: Boolean): Bundle {
            val args = Bundle()
            args.putBoolean(KEY_LOGIN, login)
            return args
        }

        /**
         * Value 1 equals Activity.RESULT_FIRST_USER and is distinct from RESULT_OK (-1) and
         * RESULT_CANCELED (0), so callers must compare against this constant.
         */
        const val RESULT_LOGIN_SUCCESS = 1
    }

    /**
     * Kept across recreation by the state saver; onCreate assigns it from the intent extra, and
     * setupView reads it to pick texts and visible fields.
     */
    @State
    var loginMode = true

    private lateinit var binding: ActivityLoginRegisterBinding

    private lateinit var fbLoginCallbackManager: CallbackManager

    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Every enqueued API call is appended here and none is removed, so onDestroy cancels all of
     * them, including calls that have already completed.
     */
    private val calls = ArrayList<Call<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before setupView, because the layout texts and field visibility depend on
        // it.
        loginMode = intent.getBooleanExtra(KEY_LOGIN, true)

        binding = ActivityLoginRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupView()

        setSupportActionBar( binding.toolbar.toolbar )
        // The !! relies on setSupportActionBar above having installed the toolbar; the title then
        // follows the same mode choice as the form.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle( if(loginMode) R.string.login else R.string.register )

        fbLoginCallbackManager = CallbackManager.Factory.create()
        // The callback manager must exist before any Facebook login starts, because
        // onActivityResult forwards every result to it.
        LoginManager.getInstance().registerCallback(fbLoginCallbackManager, this)

        // An ID token is requested so that googleOnActivityResult has a token to send to the
        // server; the email is requested as well.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    override fun onDestroy() {
        super.onDestroy()
        calls.forEach { it.cancel() }
    }

    private fun setupView() {
        binding.btnFacebookLogin.onClick {
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        }

        binding.btnGoogleLogin.onClick {
            startActivityForResult(googleSignInClient.signInIntent, REQ_GOOGLE_SIGN_IN)
        }

        // Hides the keyboard first, then sends the form to login or register according to the
        // mode.
        binding.btnLoginRegister.onClick {
            AppUtils.hideKeyboard(this, binding.editPassword)

            if(loginMode) login() else register()
        }

        binding.btnForgotPassword.onClick {
            startActivityForResult(Intent(this, PasswordResetActivity::class.java), REQ_CODE_PASS_RESET)
        }

        binding.btnRegistration.onClick {
            startActivityForResult(Intent(this, LoginRegisterActivity::class.java).apply {
                putExtras(buildArgs(false))
            }, REQ_REGISTRATION)
        }

        // Only ACTION_DOWN of Enter counts, so each key press clicks the button once. Returning
        // false leaves the event unconsumed, so the field still handles it.
        binding.editPassword.setOnKeyListener { _, keyCode, event ->
            if(event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                binding.btnLoginRegister.performClick()
            }
            false
        }

        // In login mode only email and password are shown, with the forgot-password and
        // registration links. Registration mode hides those links and shows the first-name and
        // last-name fields.
        binding.textHeader.setText(if(loginMode) R.string.welcome else R.string.join_its_easy)
        binding.textOr.setText( getString(if(loginMode) R.string.or_login_with_email else R.string.or_register_with_your_email) )
        binding.btnLoginRegister.setText( getString(if(loginMode) R.string.login else R.string.register) )
        binding.tilFirstName.visibility = if(loginMode) View.GONE else View.VISIBLE
        binding.tilLastName.visibility = if(loginMode) View.GONE else View.VISIBLE
        binding.btnForgotPassword.visibility = if(loginMode) View.VISIBLE else View.GONE
        binding.btnRegistration.visibility = if(loginMode) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for every request code before the switch, so the Facebook SDK can pick out its own
        // result.
        facebookOnActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            REQ_GOOGLE_SIGN_IN -> googleOnActivityResult(data)
            REQ_REGISTRATION -> {
                // If a registration opened from this screen succeeded, this screen ends too and
                // passes the success result to its own caller.
                if(resultCode == LoginRegisterActivity.RESULT_LOGIN_SUCCESS) {
                    onLoginSuccess()
                }
            }
        }
    }

    private fun facebookOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fbLoginCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun googleOnActivityResult(data: Intent?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            // Authenticate with our server if Google Sign In succeeded
            val account = task.getResult(ApiException::class.java)
            // A null account or a missing ID token is reported with the code -1 in the message,
            // while a failed sign-in reports the ApiException status code instead.
            val token = account?.idToken
            if(token != null) {
                finishGoogleLogin(token)
            } else {
                val msg = getString(R.string.error_google_sign_in, -1)
                AppUtils.showErrorDialog(this, msg)
            }
        } catch (e: ApiException) {
            val msg = getString(R.string.error_google_sign_in, e.statusCode)
            AppUtils.showErrorDialog(this, msg)
        }
    }

    /**
     * Reached through the callback manager after a Facebook login; a missing access token is
     * treated like an error.
     */
    override fun onSuccess(result: LoginResult) {
        val token = result.accessToken?.token
        if(token != null) {
            finishFacebookLogin(token)
        } else {
            val msg = getString(R.string.error_facebook_login)
            AppUtils.showErrorDialog(this, msg)
        }
    }

    /**
     * When the user cancels the Facebook login, no message is shown.
     */
    override fun onCancel() {
    }

    override fun onError(error: FacebookException) {
        val msg = getString(R.string.error_facebook_login)
        AppUtils.showErrorDialog(this, msg)
    }

    private fun finishFacebookLogin(accessToken: String) {
        // Exchanges the Facebook access token with the server. The spinner and overlay are hidden
        // first in the callback, whatever the outcome.
        showFacebookLoginProgress(true)
        val call = AppContext.api.loginWithFacebook(FacebookToken(accessToken))
        calls.add(call)
        call.enqueue { call, response, error, success ->
            showFacebookLoginProgress(false)
            if(success) {
                onLoginSuccess()
            } else {
                AppUtils.showApiErrorDialog(this, response, error)
            }
        }
    }

    private fun finishGoogleLogin(token: String) {
        // Same flow as the Facebook route, but sends the Google ID token.
        showGoogleLoginProgress(true)
        val call = AppContext.api.loginWithGoogle(GoogleToken(token))
        calls.add(call)
        call.enqueue { call, response, error, success ->
            showGoogleLoginProgress(false)
            if(success) {
                onLoginSuccess()
            } else {
                AppUtils.showApiErrorDialog(this, response, error)
            }
        }
    }

    private fun login() {
        val email = binding.editEmail.text?.toString()
        val pass = binding.editPassword.text?.toString()

        // The checks run in order: both fields must be non-empty, then the email format must be
        // valid. The first failure shows a dialog and no request is sent.
        if(email.isNullOrEmpty() || pass.isNullOrEmpty()) {
            val msg = getString(R.string.error_not_all_fields_filled)
            AppUtils.showErrorDialog(this, msg)
            return
        }

        if(!AppUtils.isValidEmail(email)) {
            val msg = getString(R.string.error_confirm_email)
            AppUtils.showErrorDialog(this, msg)
            return
        }

        showLoginRegisterProgress(true)
        val call = AppContext.api.login(LoginModel(email, pass))
        calls.add(call)
        call.enqueue { call, response, error, success ->
            showLoginRegisterProgress(false)
            if(success) {
                onLoginSuccess()
            } else {
                // A 401 is reported as wrong credentials. Any other failure, including one with no
                // response, goes to the generic API error dialog.
                if(response?.code() == 401) {
                    val msg = getString(R.string.error_wrong_credentials)
                    AppUtils.showErrorDialog(this, msg)
                } else {
                    AppUtils.showApiErrorDialog(this, response, error)
                }
            }
        }
    }

    private fun register() {
        val firstName = binding.editFirstName.text?.toString()
        val lastName = binding.editLastName.text?.toString()
        val email = binding.editEmail.text?.toString()
        val pass = binding.editPassword.text?.toString()

        // All four fields must be non-empty before the email format is checked.
        if(firstName.isNullOrEmpty() || lastName.isNullOrEmpty() || email.isNullOrEmpty() || pass.isNullOrEmpty()) {
            val msg = getString(R.string.error_not_all_fields_filled)
            AppUtils.showErrorDialog(this, msg)
            return
        }

        if(!AppUtils.isValidEmail(email)) {
            val msg = getString(R.string.error_confirm_email)
            AppUtils.showErrorDialog(this, msg)
            return
        }

        showLoginRegisterProgress(true)
        val call = AppContext.api.register(RegisterModel(firstName, lastName, email, pass))
        calls.add(call)
        call.enqueue { call, response, error, success ->
            showLoginRegisterProgress(false)
            if(success) {
                onLoginSuccess()
            } else {
                // The error body is parsed and matched against three known validation errors from
                // the server: a rejected email pattern, a password shorter than 8, and an email
                // already in use. The first two only need extra to contain the text, while the
                // third needs extra to equal it exactly. Anything else falls back to the generic
                // dialog.
                val body = ErrorBodyConverter.convert(response?.errorBody()?.copy())
                if (body?.message == "ValidationError" && body?.extra?.contains("instance.email does not match pattern \"^[a-z0-9._%+-]+@[a-z0-9.-]+.[a-z]{2,4}$\"") == true) {
                    val msg = getString(R.string.error_confirm_email)
                    AppUtils.showErrorDialog(this, msg)
                } else if (body?.message == "ValidationError" && body?.extra?.contains("instance.newPassword does not meet minimum length of 8") == true) {
                    val msg = getString(R.string.error_registration_password_length)
                    AppUtils.showErrorDialog(this, msg)
                } else if (body?.message == "ValidationError" && body?.extra == "Email already used for customer") {
                    val msg = getString(R.string.error_registration_email_in_use)
                    AppUtils.showErrorDialog(this, msg)
                } else {
                    AppUtils.showApiErrorDialog(this, response, error)
                }
            }
        }
    }

    /**
     * All three progress helpers toggle the same overlay, and each also toggles the spinner inside
     * its own button.
     */
    private fun showFacebookLoginProgress(show: Boolean) {
        binding.overlay.visibility = if(show) View.VISIBLE else View.GONE
        binding.progressInsideFacebookBtn.visibility = if(show) View.VISIBLE else View.GONE
    }

    private fun showGoogleLoginProgress(show: Boolean) {
        binding.overlay.visibility = if(show) View.VISIBLE else View.GONE
        binding.progressInsideGoogleBtn.visibility = if(show) View.VISIBLE else View.GONE
    }

    private fun showLoginRegisterProgress(show: Boolean) {
        binding.overlay.visibility = if(show) View.VISIBLE else View.GONE
        binding.progressInsideLoginRegisterBtn.visibility = if(show) View.VISIBLE else View.GONE
    }

    /**
     * Shared end point of every successful route: marks the user logged in, returns
     * RESULT_LOGIN_SUCCESS to the caller and closes the screen.
     */
    private fun onLoginSuccess() {
        AppUtils.loginUser()
        setResult(RESULT_LOGIN_SUCCESS)
        finish()
    }
}
