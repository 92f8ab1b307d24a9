/*
 * Load state of an asynchronous result: in progress, succeeded with data, or failed with a
 * throwable.
 */
package app.util

sealed class Result<out T> {
    object Loading : Result<Nothing>()
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val error: Throwable) : Result<Nothing>()
}
