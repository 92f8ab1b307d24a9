/*
 * Stores the app version code and the logged-in flag in one private SharedPreferences file.
 */
package app

import android.content.Context

class AppPrefs(context: Context, prefsFile: String) {

    private val prefs = context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE)

    fun setVersionCode(versionCode: Int) {
        // apply() updates memory at once and writes to disk in the background, so a following read
        // sees the new value.
        prefs.edit().putInt(VERSION_CODE, versionCode).apply()
    }

    /**
     * @return the stored version code, or null if none was saved.
     */
    fun getVersionCode() =
        if (prefs.contains(VERSION_CODE)) prefs.getInt(VERSION_CODE, -1) else null

    fun setUserLoggedIn(loggedIn: Boolean) {
        prefs.edit().putBoolean(IS_USER_LOGGED_IN, loggedIn).apply()
    }

    /**
     * Returns false when the flag was never written.
     */
    fun isUserLoggedIn() = prefs.getBoolean(IS_USER_LOGGED_IN, false)

    companion object {
        private const val VERSION_CODE = "version_code"
        private const val IS_USER_LOGGED_IN = "is_user_logged_in"
    }
}
