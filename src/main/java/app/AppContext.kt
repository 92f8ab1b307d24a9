package app

import android.content.Context

import androidx.room.Room

import app.Constants.APP_DB_NAME
import app.Constants.APP_PREFS_FILE
import app.Constants.defaultRequestTimeout
import app.cloud.Api
import app.db.AppDb

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import java.util.Date

object AppContext {

    lateinit var appPrefs: AppPrefs
        private set

    lateinit var api: Api
        private set

    lateinit var db: AppDb
        private set

    fun init(context: Context) {
        appPrefs = AppPrefs(context, APP_PREFS_FILE)

        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .build()

        // The callback is attached after construction, so Api wrappers built before this line
        // carry a null callback.
        // The system property "app.api.url" points the app at another server, such as a stand-in.
        api = Api(
            System.getProperty("app.api.url", "https://www.cityapp.example/"),
            defaultRequestTimeout,
            moshi
        )

        api.callback = ApiCallback(context)

        // Main-thread queries are allowed, so database calls may block the UI thread.
        db = Room.databaseBuilder(context, AppDb::class.java, APP_DB_NAME)
            .allowMainThreadQueries()
            .build()
    }
}
