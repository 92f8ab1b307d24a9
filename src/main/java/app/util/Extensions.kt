/*
 * Holds Kotlin extensions used across the app. They cover a nullable click setter and dialog show
 * wrappers that swallow only the state-loss IllegalStateException. They also open a custom tab
 * signed in with the first stored cookie, copy a response body, and wrap Retrofit enqueue in a
 * lambda over ApiCallback that drops the results of canceled calls.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import app.cloud.ApiCallback
import app.cloud.CookieStore

import java.net.URLEncoder

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

/**
 * Passing null clears any existing listener, because null reaches setOnClickListener.
 */
fun View.onClick(onClick: ((View) -> Unit)?) {
    this.setOnClickListener(onClick?.let { e -> View.OnClickListener { e(it) } })
}

fun DialogFragment.showAllowingStateLoss(manager: FragmentManager, tag: String?) {
    tryCatchCanNotPerformThisActionAfterOnSaveInstanceState {
        show(manager, tag)
    }
}

fun DialogFragment.showAllowingStateLoss(transaction: FragmentTransaction, tag: String?) {
    tryCatchCanNotPerformThisActionAfterOnSaveInstanceState {
        show(transaction, tag)
    }
}

fun DialogFragment.showNowAllowingStateLoss(manager: FragmentManager, tag: String?) {
    tryCatchCanNotPerformThisActionAfterOnSaveInstanceState {
        showNow(manager, tag)
    }
}

/**
 * Only an exception whose message matches this exact text is swallowed, and then the dialog is
 * simply not shown. Any other IllegalStateException, or this one with different wording, is
 * rethrown.
 */
private fun tryCatchCanNotPerformThisActionAfterOnSaveInstanceState(action: () -> Unit) {
    try {
        action()
    } catch (e: IllegalStateException) {
        if (e.message != "Can not perform this action after onSaveInstanceState") throw e
    }
}

/**
 * With a cookie, the target goes as the url parameter of the session-authentication endpoint, with
 * the URL-encoded cookie as jwtToken. Without one, the target opens directly.
 */
fun Context.openChromeTab(url: String) {
        val cookies = CookieStore.getCookies().firstOrNull()
        if (cookies == null) {
            CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url))
        } else {
            val authUrl = "https://www.city-portal.example/api/session/url-authentication?jwtToken=${URLEncoder.encode(cookies)}&url=$url"
            CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(authUrl))
        }
}

/**
 * The copy is built from a clone of the source's buffer, so reading it does not consume the
 * original; it holds what that buffer contains at the moment of the call.
 */
fun ResponseBody.copy(): ResponseBody =
        ResponseBody.create(contentType(), contentLength(), source().buffer.clone())

fun <T> Call<T>.enqueue(callback: (call: Call<T>, response: Response<T>?, t: Throwable?, isSuccess: Boolean) -> Unit) {
    enqueue(object : ApiCallback<T>() {
        override fun onResult(call: Call<T>, response: Response<T>?, t: Throwable?) {
            // A canceled call's answer is dropped: its caller canceled it because it has gone or
            // has started a newer call.
            if (call.isCanceled) return
            // isSuccess is false whenever response is null, as on a network failure; otherwise it
            // equals response.isSuccessful, which is true for 2xx codes.
            callback(call, response, t, if (response != null) response.isSuccessful else false)
        }
    })
}
