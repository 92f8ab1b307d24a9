package app

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import app.util.AppUtils
import app.util.copy

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiCallback(val context: Context) : Callback<Any> {

    /**
     * Reports every non-2xx response; a 401 also logs the user out, but only while the app is in
     * the foreground and the stored flag says logged in.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Log out user from app if API responded with 401 status code (unauthorized)
        if (response.code() == 401 &&
                ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                AppContext.appPrefs.isUserLoggedIn()) {
            AppUtils.logoutUser(context)
        }

        if (!response.isSuccessful) {
            // Create exception with detailed information
            val exception = JSONObject().run {
                put("request_method", call.request().method)
                put("request_url", call.request().url.toString())
                put("status_code", response.code())
                // The body is copied before reading, which leaves the original error body
                // unconsumed for other readers.
                put("response", response.errorBody()?.copy()?.string())
                return@run toString()
            }

            // Log API exception to Crashlytics
            FirebaseCrashlytics.getInstance().recordException(Throwable(exception))
        }
    }

    /**
     * Connectivity, DNS, TLS and timeout failures are treated as expected and never reach
     * Crashlytics.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Do not report exceptions if SSL handshake failed, host resolution failed
        // or user lost an internet connection
        val skip = t is UnknownHostException ||
                t is ConnectException ||
                t is SSLException ||
                t is SocketTimeoutException
        if (skip) return

        // Log exception to Crashlytics
        FirebaseCrashlytics.getInstance().recordException(t)
        t.printStackTrace()
    }
}
