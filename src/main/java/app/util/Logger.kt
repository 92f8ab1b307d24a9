package app.util

import android.util.Log

/**
 * Writes a tagged line to logcat.
 */
object Logger {

    fun log(tag: String, message: String) {
        // Logs at debug priority under the caller's tag, adding no prefix to the message.
        Log.d(tag, message)
    }
}
