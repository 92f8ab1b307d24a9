package app

import android.app.Activity
import android.os.Looper
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import app.cloud.model.LoginModel
import app.ui.LaunchActivity
import app.ui.passes.PassesActivity
import app.util.AppUtils

import com.evernote.android.state.StateSaver
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.time.Duration

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith

import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

import server.ApiServer

/**
 * Starts the server stand-in for each test class and points the app at it before Robolectric
 * creates app.App; the helpers drive the app as the system and a user would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * Shared by every test of one class, and started afresh for each class.
         */
        lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Retrofit hands results to the main looper only on Android's VM.
            System.setProperty("java.vm.name", "Dalvik")
            server = ApiServer().apply { start() }
            // This has to be set before Robolectric creates the Application, which reads the API
            // address from it.
            System.setProperty("app.api.url", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /**
     * The state library keeps a process-wide flag and so joins only the first Application that a
     * test process creates; this joins each test's own, as on a device with one Application.
     */
    @Before
    fun joinStateSaver() {
        // Turning it off first clears the flag, so turning it on again joins this test's
        // Application.
        StateSaver.setEnabledForAllActivitiesAndSupportFragments(RuntimeEnvironment.getApplication(), false)
        StateSaver.setEnabledForAllActivitiesAndSupportFragments(RuntimeEnvironment.getApplication(), true)
    }

    fun waitFor(what: String, done: () -> Boolean) {
        // Real time passes while the server answers; the looper's clock moves on with it.
        repeat(1000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // After 1000 rounds, about 10 s of real time, this fails and names what was awaited.
        assertTrue("timed out waiting for $what", done())
    }

    /** Runs [leave] while the server holds back its answers, then waits for the canceled call's report. */
    fun leaveWhileLoading(leave: () -> Unit) {
        // Reports already logged are counted, so that only a new one ends the wait.
        val reports = ShadowLog.getLogsForTag(FirebaseCrashlytics.TAG).size
        // While this thread holds the server's lock, the server can't answer, so the call is still
        // pending when leave returns.
        synchronized(server, leave)
        waitFor("the canceled call") { ShadowLog.getLogsForTag(FirebaseCrashlytics.TAG).size > reports }
    }

    /** Starts the launcher activity, then the tab it opens. */
    fun launch(): PassesActivity {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // The tab is opened with the launcher's own intent, so it gets whatever extras the
        // launcher chose.
        val next = shadowOf(launcher).nextStartedActivity
        return Robolectric.buildActivity(PassesActivity::class.java, next).setup().get()
    }

    /** A customer of the server, signed in through the app's own Api, as after a login. */
    fun signIn(email: String, password: String = "password1", firstName: String = "Ann") {
        server.addCustomer(firstName, "Lee", email, password)
        assertTrue(AppContext.api.login(LoginModel(email, password)).execute().isSuccessful)
        // Marks the login as the app does after a success; the session cookie comes from the login
        // call above.
        AppUtils.loginUser()
    }

    /**
     * Runs the activity that [caller] started for a result, lets [use] act in it, and hands its
     * result back to the caller.
     */
    fun <T : Activity> answer(caller: Activity, type: Class<T>, use: (T) -> Unit = {}): T {
        val request = shadowOf(caller).nextStartedActivityForResult.intent
        // Only the class is checked here; the same intent is then used to build the activity.
        assertEquals(type.name, request.component!!.className)
        // The start stands in the plain list of started activities too.
        assertEquals(request, shadowOf(caller).nextStartedActivity)
        val started = Robolectric.buildActivity(type, request).setup().get()
        use(started)
        // The started activity has to finish by itself, whether through use or through its own
        // answer.
        waitFor("${type.simpleName} to finish") { started.isFinishing }
        shadowOf(caller).receiveResult(request, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        // Runs the caller's main-looper work that follows the result.
        shadowOf(Looper.getMainLooper()).idle()
        return started
    }

    /** The message of the dialog fragment shown under [tag], or null when none shows. */
    fun dialogMessage(activity: FragmentActivity, tag: String = "error_dialog"): String? {
        // The dialog may still be waiting to be shown by pending main-looper work.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
        val dialog = fragment?.dialog as AlertDialog? ?: return null
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }
}
