// Stand-in for Firebase Crashlytics (not served here): a crash-report service that is not rebuilt.
// It logs the exceptions it is given.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun recordException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    companion object {
        const val TAG = "FirebaseCrashlytics"

        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
