// Stand-in for the Facebook login SDK (not served here): a sign-in service that is not rebuilt.
// FacebookActivity answers at once with a fresh access token; CallbackManager turns the activity's
// result into onSuccess, onCancel or onError of the registered FacebookCallback.
package com.facebook

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import java.util.UUID

class FacebookException(message: String?) : RuntimeException(message)

class AccessToken(val token: String)

interface FacebookCallback<RESULT> {

    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}

interface CallbackManager {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {

        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

/**
 * Keeps one callback a request code and hands it the result of that request.
 */
class CallbackManagerImpl : CallbackManager {

    private val callbacks = HashMap<Int, (Int, Intent?) -> Unit>()

    fun registerCallback(requestCode: Int, callback: (Int, Intent?) -> Unit) {
        callbacks[requestCode] = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = callbacks[requestCode] ?: return false
        callback(resultCode, data)
        return true
    }
}

/**
 * The sign-in screen: it signs the user in and returns a fresh access token.
 */
class FacebookActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ACCESS_TOKEN, UUID.randomUUID().toString()))
        finish()
    }

    companion object {
        const val EXTRA_ACCESS_TOKEN = "access_token"
        const val EXTRA_ERROR = "error"
    }
}

class CustomTabActivity : Activity()

class CustomTabMainActivity : Activity()
