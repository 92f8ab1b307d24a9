package app.cloud

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands both a response and a failure to onResult, so callers handle the two in one place.
 */
abstract class ApiCallback<T> : Callback<T> {

    /**
     * Exactly one of response and t is non-null. An HTTP error status still arrives as a response,
     * not as t.
     */
    abstract fun onResult(call: Call<T>, response: Response<T>?, t: Throwable?)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        onResult(call, response, null)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onResult(call, null, t)
    }
}
