// Stand-in for the Facebook login SDK's LoginManager and LoginResult (not served here): logIn starts
// the stand-in sign-in activity for a result, which the registered CallbackManager hands on.
package com.facebook.login

import android.app.Activity
import android.content.Intent

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookActivity
import com.facebook.FacebookCallback
import com.facebook.FacebookException

class LoginResult(val accessToken: AccessToken?)

class LoginManager private constructor() {

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as CallbackManagerImpl).registerCallback(LOGIN_REQUEST_CODE) { resultCode, data ->
            val token = data?.getStringExtra(FacebookActivity.EXTRA_ACCESS_TOKEN)
            when {
                resultCode == Activity.RESULT_OK && token != null -> callback.onSuccess(LoginResult(AccessToken(token)))
                resultCode == Activity.RESULT_CANCELED && data?.hasExtra(FacebookActivity.EXTRA_ERROR) != true -> callback.onCancel()
                else -> callback.onError(FacebookException(data?.getStringExtra(FacebookActivity.EXTRA_ERROR)))
            }
        }
    }

    /**
     * In this stub the permissions go only into an extra that FacebookActivity never reads. The
     * real SDK asks the user to grant them.
     */
    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        val intent = Intent(activity, FacebookActivity::class.java)
            .putStringArrayListExtra("permissions", ArrayList(permissions))
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE)
    }

    companion object {
        const val LOGIN_REQUEST_CODE = 0xFB0

        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
