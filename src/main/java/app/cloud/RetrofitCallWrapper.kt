/*
 * Wraps a Retrofit Call so that each asynchronous result goes first to an optional shared
 * Callback<Any> and then to the caller's own callback. Every other Call method passes straight
 * through to the wrapped call. clone wraps the cloned call with the same shared callback, so a
 * clone reports to it too.
 */
package app.cloud

import okhttp3.Request
import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The same call, whose enqueue first hands the response or failure to the shared callback, then to
 * the caller's.
 */
class RetrofitCallWrapper<T>(
    private val call: Call<T>,
    private val callback: Callback<Any>?
) : Call<T> {

    @Suppress("UNCHECKED_CAST")
    override fun enqueue(callback: Callback<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                this@RetrofitCallWrapper.callback?.onResponse(call as Call<Any>, response as Response<Any>)
                callback.onResponse(call, response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                this@RetrofitCallWrapper.callback?.onFailure(call as Call<Any>, t)
                callback.onFailure(call, t)
            }
        })
    }

    /**
     * A synchronous execute does not go through the shared callback; only enqueue sends results to
     * it.
     */
    override fun execute(): Response<T> = call.execute()

    override fun isExecuted() = call.isExecuted

    override fun cancel() = call.cancel()

    override fun isCanceled() = call.isCanceled

    override fun clone(): Call<T> = RetrofitCallWrapper(call.clone(), callback)

    override fun request(): Request = call.request()

    override fun timeout(): Timeout = call.timeout()
}
