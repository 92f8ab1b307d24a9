/*
 * Tests the info screen and the logout paths. Links open their configured addresses. The call and
 * email buttons need a matching app registered with the package manager; otherwise they show the
 * no-app dialog. On resume, the login and logout buttons follow the stored login flag. Logout must
 * clear the flag, the cookies and the cards, then restart at the launcher in a new task. A 401
 * answer ends the login only while the process lifecycle sees the app in the foreground, which
 * needs the androidx.startup provider to be started first.
 */
package app

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View

import androidx.startup.InitializationProvider

import app.cloud.CookieStore
import app.cloud.model.CardVariant
import app.db.entity.CardEntity
import app.ui.LaunchActivity
import app.ui.info.InfoActivity
import app.ui.login.LoginRegisterActivity
import app.ui.passes.PassesActivity
import app.util.enqueue

import java.time.Duration
import java.util.Date

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class InfoTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    private fun info() = Robolectric.buildActivity(InfoActivity::class.java).setup()

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun Activity.visibility(id: Int) = findViewById<View>(id)!!.visibility

    private fun installAppFor(intent: Intent) {
        // Gives the intent an activity in another app, so the screen starts it instead of showing
        // the no-app dialog.
        val resolveInfo = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "other.app"; name = "other.app.Main" }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, resolveInfo)
    }

    /** Starts androidx.startup's provider, as a device does with the app, so the process lifecycle is followed. */
    private fun startProcessLifecycle() {
        // The authority is the application id followed by .androidx-startup, the authority under
        // which androidx.startup declares this provider.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${BuildConfig.APPLICATION_ID}.androidx-startup")
    }

    @Test
    fun infoOpensPagesDialsEmailsAndFollowsTheLoginState() {
        val controller = info()
        val screen = controller.get()
        assertEquals(View.VISIBLE, screen.visibility(R.id.btn_login))
        assertEquals(View.GONE, screen.visibility(R.id.btn_logout))

        screen.click(R.id.btn_faq)
        assertEquals(app.getString(R.string.faq_url), shadowOf(screen).nextStartedActivity.dataString)
        screen.click(R.id.btn_tourist_centre)
        assertEquals(app.getString(R.string.tourist_centre_info_url), shadowOf(screen).nextStartedActivity.dataString)

        // The tel: address uses the configured contact phone, so the registered entry matches the
        // dial intent the button sends.
        installAppFor(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + app.getString(R.string.contact_phone))))
        screen.click(R.id.btn_call_us)
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).nextStartedActivity.action)
        // Robolectric resolves the intent itself rather than its mailto selector.
        installAppFor(Intent(Intent.ACTION_SEND_MULTIPLE))
        screen.click(R.id.btn_email_us)
        val email = shadowOf(screen).nextStartedActivity
        // The recipient list holds only the contact address.
        assertEquals(listOf(app.getString(R.string.contact_email)), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        screen.click(R.id.btn_login)
        assertEquals(LoginRegisterActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Setting the flag, then pausing and resuming, makes the screen read the login state again
        // and swap the buttons.
        AppContext.appPrefs.setUserLoggedIn(true)
        controller.pause().resume()
        assertEquals(View.GONE, screen.visibility(R.id.btn_login))
        assertEquals(View.VISIBLE, screen.visibility(R.id.btn_logout))
    }

    @Test
    fun withoutAnEmailOrPhoneAppTheNoAppDialogShows() {
        val screen = info().get()
        screen.click(R.id.btn_email_us)
        assertEquals(app.getString(R.string.error_no_app_to_handle_action), dialogMessage(screen))
        screen.click(R.id.btn_call_us)
        assertEquals(app.getString(R.string.error_no_app_to_handle_action), dialogMessage(screen))
        // Neither failed attempt started an activity.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun logoutWipesTheSessionAndCardsAndRestartsTheApp() {
        signIn("lea@example.com")
        AppContext.db.cardsDao().insert(listOf(CardEntity("5001", CardVariant.ADULT_24, null, null, null, Date())))
        val screen = info().get()
        // Logout completes without waiting, so the checks below run straight after the click.
        screen.click(R.id.btn_logout)

        assertFalse(AppContext.appPrefs.isUserLoggedIn())
        assertEquals(emptyList<String>(), CookieStore.getCookies())
        assertEquals(emptyList<CardEntity>(), AppContext.db.cardsDao().getAll())
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, restart.component!!.className)
        // The flags must be exactly these two, so the launcher starts in a fresh task and the old
        // task is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
    }

    @Test
    fun unauthorizedAnswerInTheForegroundLogsOut() {
        // The provider lets the process lifecycle follow the activities started below, so the app
        // counts as in the foreground.
        startProcessLifecycle()
        signIn("max@example.com")
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // The passes tab is opened from the launcher's intent, and its card reload will meet the
        // ended session.
        val passes = Robolectric.buildActivity(PassesActivity::class.java, shadowOf(launcher.get()).nextStartedActivity).setup()

        // The session ends on the server; the next reload of the cards is refused.
        CookieStore.setCookies(arrayListOf("session=ended"))
        // The refused reload logs the user out and restarts at the launcher, which is started from
        // the application context.
        waitFor("logout") { !AppContext.appPrefs.isUserLoggedIn() }
        assertEquals(LaunchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(emptyList<String>(), CookieStore.getCookies())

        // Leave the process in the background for the tests after this one.
        listOf(passes, launcher).forEach { it.pause().stop().destroy() }
        // ProcessLifecycleOwner waits a short delay before it reports the background, so the
        // looper's clock is moved a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun unauthorizedAnswerInTheBackgroundKeepsTheLogin() {
        startProcessLifecycle()
        signIn("ned@example.com")
        // No activity is started, so the process is still in the background when the 401 arrives.
        CookieStore.setCookies(arrayListOf("session=ended"))
        var code = 0
        // code stays 0 until the server answers, which is what waitFor checks.
        AppContext.api.getCards().enqueue { _, response, _, _ -> code = response!!.code() }
        waitFor("the answer") { code != 0 }
        assertEquals(401, code)
        assertTrue(AppContext.appPrefs.isUserLoggedIn())
    }
}
