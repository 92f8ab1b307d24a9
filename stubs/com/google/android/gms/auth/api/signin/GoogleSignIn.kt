// Stand-in for Google sign-in (play-services-auth, not served here): a sign-in service that is not
// rebuilt. The client's intent starts SignInHubActivity, which answers with a fresh id token;
// getSignedInAccountFromIntent turns its result into an account or an ApiException.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSignInAccount(val idToken: String?)

class GoogleSignInOptions private constructor(val serverClientId: String?, val email: Boolean) {

    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var email = options.email

        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }

        fun requestEmail() = apply { email = true }

        fun build() = GoogleSignInOptions(serverClientId, email)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInClient(private val activity: Activity, private val options: GoogleSignInOptions) {

    /**
     * Only the server client id goes with the intent, unlike play-services-auth, which sends all
     * the options.
     */
    val signInIntent: Intent
        get() = Intent(activity, SignInHubActivity::class.java)
            .putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId)
}

object GoogleSignIn {

    /**
     * Status code of a sign-in that returned no account, as when the user backs out.
     */
    const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val token = data?.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN)
        return if (token != null) {
            Task(GoogleSignInAccount(token), null)
        } else {
            Task(null, ApiException(data?.getIntExtra(SignInHubActivity.EXTRA_STATUS_CODE, SIGN_IN_CANCELLED) ?: SIGN_IN_CANCELLED))
        }
    }
}
