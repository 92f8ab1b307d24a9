// Stand-in for Google Play services' Task (not served here): a finished task, with a result or an
// exception.
package com.google.android.gms.tasks

class Task<T>(private val result: T?, private val exception: Exception?) {

    fun <X : Throwable> getResult(exceptionType: Class<X>): T? {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception)!!
            throw RuntimeException(exception)
        }
        return result
    }
}
