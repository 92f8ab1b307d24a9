/*
 * Exercises the network layer against the test server. A failed answer is reported to Crashlytics
 * as JSON holding the request method, URL, status and response body. Network-level failures are
 * not reported. Each kind of failure maps to its own error message. Stored session cookies are
 * replaced only by a successful answer that carries new ones.
 */
package app

import app.cloud.CookieStore
import app.cloud.model.LoginModel
import app.cloud.model.RegisterModel
import app.util.AppUtils
import app.util.enqueue

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

import retrofit2.Call
import retrofit2.Response

class ApiTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Crash reports appear as log lines under the Crashlytics tag in these tests, so each message
     * is one report.
     */
    private fun reports() = ShadowLog.getLogsForTag(FirebaseCrashlytics.TAG).map { it.msg }

    @Test
    fun failedAnswersAreReportedWithRequestStatusAndBody() {
        var finished = false
        // The callback sets the flag for any outcome. A five-character password makes the server
        // refuse the registration with 400.
        AppContext.api.register(RegisterModel("Jo", "Lee", "jo@example.com", "short")).enqueue { _, _, _, _ -> finished = true }
        // enqueue delivers on the main looper, and waitFor keeps moving that looper until the flag
        // is set.
        waitFor("the answer") { finished }

        // single() also proves that the failure produced exactly one report.
        val report = JSONObject(reports().single())
        assertEquals("POST", report.getString("request_method"))
        assertEquals(server.url + "api/customers", report.getString("request_url"))
        assertEquals(400, report.getInt("status_code"))
        assertTrue(report.getString("response").contains("instance.newPassword does not meet minimum length of 8"))
    }

    @Test
    fun networkFailuresAreNotReportedButOtherFailuresAre() {
        @Suppress("UNCHECKED_CAST")
        val call = AppContext.api.getCards() as Call<Any>
        val callback = ApiCallback(app)
        // An unreachable host, a refused connection, a TLS failure and a timeout all count as
        // network failures and must add no report.
        listOf(UnknownHostException(), ConnectException(), SSLException("handshake"), SocketTimeoutException())
            .forEach { callback.onFailure(call, it) }
        assertEquals(emptyList<String>(), reports())
        // Any other IOException is reported, and its message becomes the report.
        callback.onFailure(call, IOException("stream reset"))
        assertEquals(listOf("stream reset"), reports())
    }

    @Test
    fun apiErrorMessagesFollowTheFailure() {
        fun message(response: Response<*>?, t: Throwable?) = AppUtils.getApiErrorMessage(app, response, t)
        assertEquals(app.getString(R.string.error_no_internet), message(null, UnknownHostException()))
        assertEquals(app.getString(R.string.error_no_internet), message(null, SSLException("handshake")))
        assertEquals(app.getString(R.string.error_request_timeout), message(null, SocketTimeoutException()))
        assertEquals(app.getString(R.string.error_unexpected), message(null, IOException()))
        // A real answer with no throwable maps to the generic message.
        assertEquals(app.getString(R.string.error_unexpected), message(AppContext.api.getCards().execute(), null))
    }

    @Test
    fun onlySessionAnswersWithCookiesReplaceTheStoredOnes() {
        signIn("kim@example.com")
        val session = CookieStore.getCookies()
        // A refused login (401) and a plain page fetch (200) must both leave the session cookies
        // as they were.
        assertEquals(401, AppContext.api.login(LoginModel("kim@example.com", "wrong")).execute().code())
        assertEquals(200, AppContext.api.getExplorePages().execute().code())
        assertEquals(session, CookieStore.getCookies())

        // A successful registration starts a new session, so its single cookie replaces the whole
        // stored set.
        AppContext.api.register(RegisterModel("Lu", "Lee", "lu@example.com", "password1")).execute()
        assertNotEquals(session, CookieStore.getCookies())
        assertEquals(1, CookieStore.getCookies().size)
    }
}
