/*
 * Builds one OkHttp client and one Retrofit service for a base URL, and exposes each endpoint as a
 * call wrapped together with the current callback. Every request carries the same timeout and
 * passes through the cookie interceptors. Response bodies are parsed by Moshi and then checked by
 * ApiResponseValidator before the caller gets them.
 */
package app.cloud

import app.cloud.model.AddCardModel
import app.cloud.model.Card
import app.cloud.model.FacebookToken
import app.cloud.model.GoogleToken
import app.cloud.model.LoginModel
import app.cloud.model.Page
import app.cloud.model.PasswordResetModel
import app.cloud.model.RegisterModel

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.squareup.moshi.Moshi

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

// Wraps every endpoint call so that the shared callback is attached to it.

class Api(apiUrl: String, requestTimeout: Long, moshi: Moshi) {

    /**
     * Must stay above api, because property initializers run in order and createApi needs this
     * client.
     */
    private val okHttpClient = createHttpClient(requestTimeout)
    private val api = createApi(apiUrl, okHttpClient, moshi)

    /**
     * Read each time an endpoint method runs, so a call made while this is null is wrapped with
     * null, and a later change leaves calls already wrapped unchanged.
     */
    var callback: Callback<Any>? = null

    fun login(credentials: LoginModel): Call<Unit> = RetrofitCallWrapper(api.login(credentials), callback)

    fun loginWithFacebook(token: FacebookToken): Call<Unit> =
        RetrofitCallWrapper(api.loginWithFacebook(token), callback)

    fun loginWithGoogle(token: GoogleToken): Call<Unit> =
        RetrofitCallWrapper(api.loginWithGoogle(token), callback)

    fun register(body: RegisterModel): Call<Unit> = RetrofitCallWrapper(api.register(body), callback)

    fun resetPassword(body: PasswordResetModel): Call<Unit> =
        RetrofitCallWrapper(api.resetPassword(body), callback)

    fun getCards(): Call<List<Card>> = RetrofitCallWrapper(api.getCards(), callback)

    fun addCard(addModel: AddCardModel): Call<Unit> = RetrofitCallWrapper(api.addCard(addModel), callback)

    fun getExplorePages(): Call<List<Page>> = RetrofitCallWrapper(api.getExplorePages(), callback)

    companion object {

        // The one timeout, in milliseconds, bounds connect, read and write separately, so with
        // 30000 each phase may take up to 30 seconds. The cookie interceptors run once per call.
        // Stetho is added as a network interceptor, so it sees requests after the cookies have
        // been added.
        private fun createHttpClient(requestTimeout: Long) =
            OkHttpClient.Builder()
                .connectTimeout(requestTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(requestTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(requestTimeout, TimeUnit.MILLISECONDS)
                .addInterceptor(CookieStore.AddCookiesInterceptor)
                .addInterceptor(CookieStore.ReceivedCookiesInterceptor)
                .addNetworkInterceptor(StethoInterceptor())
                .build()

        // Converter order matters: Retrofit asks ApiResponseValidator first, and it hands parsing
        // on to the Moshi converter registered after it.
        private fun createApi(apiUrl: String, okHttpClient: OkHttpClient, moshi: Moshi) =
            Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(okHttpClient)
                .addConverterFactory(ApiResponseValidator())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(ApiEndpoints::class.java)
    }
}
