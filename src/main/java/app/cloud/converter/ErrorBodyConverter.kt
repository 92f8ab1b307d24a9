/*
 * Turns an error response body into an Error model. It returns null when the body is null or Moshi
 * cannot parse it, and it builds a new Moshi instance on every call.
 */
package app.cloud.converter

import app.cloud.model.Error
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import retrofit2.Converter

object ErrorBodyConverter : Converter<ResponseBody, Error> {

    override fun convert(value: ResponseBody?): Error? {
        return try {
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter(Error::class.java)
            adapter.fromJson(value!!.string())
        } catch (exception: Exception) {
            null
        }
    }
}
