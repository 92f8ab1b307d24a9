/*
 * The default timeout is 30 seconds, held as 30000 milliseconds.
 */
package app

import java.util.concurrent.TimeUnit

object Constants {

    const val APP_PREFS_FILE = "AppPrefs"

    const val APP_DB_NAME = "cityapp.db"

    val defaultRequestTimeout = TimeUnit.SECONDS.toMillis(30)
}
