/*
 * Keeps session cookies in private shared preferences and feeds them to OkHttp through two
 * interceptors. ReceivedCookiesInterceptor replaces the stored set with the Set-Cookie headers of
 * chosen responses, and AddCookiesInterceptor copies that set into Cookie headers on every
 * request. getCookies, setCookies and clear work on the same preferences, and init must run before
 * any of them.
 */
package app.cloud

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

object CookieStore {
    private const val PREFS_FILE = "CookieStore"
    private const val KEY_COOKIES = "cookies"
    /**
     * Because this is lateinit, any use before init throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
    }

    /**
     * Wipes the whole preference file, not only the cookie key.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }

    fun getCookies(): ArrayList<String> {
        val rawCookies = prefs.getStringSet(KEY_COOKIES, HashSet())
        return ArrayList<String>().apply {
            rawCookies!!.forEach {
                add(it)
            }
        }
    }

    fun setCookies(cookies: ArrayList<String>) {
        // Converting to a HashSet drops duplicates and list order, and apply writes
        // asynchronously.
        prefs.edit().putStringSet(KEY_COOKIES, cookies.toHashSet()).apply()
    }


    object AddCookiesInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val builder: Request.Builder = chain.request().newBuilder()

            for (cookie in prefs.getStringSet(KEY_COOKIES, HashSet()) ?: emptySet()) {
                builder.addHeader("Cookie", cookie)
            }

            return chain.proceed(builder.build())
        }
    }

    object ReceivedCookiesInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            val interceptPaths: List<String> = listOf(
                "api/session",
                "api/session/facebook",
                "api/session/google",
                "api/customers",
            )

            // Only POST requests to the session/customer endpoints replace the stored cookies
            val shouldIntercept =
                interceptPaths.any {
                    val isPost = chain.request().method == "POST"
                    // This tests the end of the full URL string, so a URL with a query, such as
                    // api/session?x=1, does not match.
                    val isTargetUrl = chain.request().url.toString().endsWith(it)
                    isPost && isTargetUrl
                }

            val originalResponse: Response = chain.proceed(chain.request())

            if (shouldIntercept && originalResponse.headers("Set-Cookie").isNotEmpty()) {
                val cookies = LinkedHashSet<String>()
                for (header in originalResponse.headers("Set-Cookie")) {
                    cookies.add(header)
                }
                // Replaces the earlier set instead of merging with it, and the set collapses
                // identical headers.
                prefs.edit().putStringSet(KEY_COOKIES, cookies).apply()
            }

            return originalResponse
        }
    }
}
