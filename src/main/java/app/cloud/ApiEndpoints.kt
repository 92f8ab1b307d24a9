/*
 * Declares the Retrofit endpoints, whose paths are relative to the base URL given to Api, which
 * ends in "/". Moshi serializes the @Body models and parses list responses into Card or Page. Unit
 * calls ignore the response body. The login and register paths are public constants in the
 * companion object.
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

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiEndpoints {

    @POST(URL_LOGIN)
    fun login(@Body body: LoginModel): Call<Unit>

    @POST(URL_FACEBOOK_LOGIN)
    fun loginWithFacebook(@Body body: FacebookToken): Call<Unit>

    @POST(URL_GOOGLE_LOGIN)
    fun loginWithGoogle(@Body body: GoogleToken): Call<Unit>

    @POST(URL_REGISTER)
    fun register(@Body body: RegisterModel): Call<Unit>

    @POST("api/customers/forgot-password")
    fun resetPassword(@Body body: PasswordResetModel): Call<Unit>

    /**
     * The same path serves GET to list cards and POST to add one.
     */
    @GET("api/virtual-cards")
    fun getCards(): Call<List<Card>>

    @POST("api/virtual-cards")
    fun addCard(@Body addModel: AddCardModel): Call<Unit>

    @GET("api/explore-vilnius-pages")
    fun getExplorePages(): Call<List<Page>>

    companion object {

        const val URL_LOGIN = "api/session"

        const val URL_FACEBOOK_LOGIN = "api/session/facebook"

        const val URL_GOOGLE_LOGIN = "api/session/google"

        const val URL_REGISTER = "api/customers"
    }
}
