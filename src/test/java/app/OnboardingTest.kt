/*
 * Checks, under Robolectric, where each of the three pass buttons on the logged-out Passes screen
 * leads. The onboard helper launches the screen, taps one button, walks through the login and
 * Google sign-in screens it opens, and requires the cards fragment afterwards. The test then looks
 * at which screen, if any, that activity starts next.
 */
package app

import android.os.Looper
import android.view.View

import app.ui.passes.AddPassActivity
import app.ui.passes.CardsFragment
import app.ui.passes.PassesActivity

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.firebase.ml.md.kotlin.LiveBarcodeScanningActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class OnboardingTest : AppTest() {

    /** Taps a pass button of the logged-out Passes tab and logs in through the Google stand-in. */
    private fun onboard(button: Int): PassesActivity {
        // This runs on every call and before launch, because the test calls onboard three times
        // and each earlier call has already gone through login.
        AppContext.appPrefs.setUserLoggedIn(false)
        val activity = launch()
        activity.findViewById<View>(button)!!.performClick()
        answer(activity, app.ui.login.LoginRegisterActivity::class.java) { login ->
            login.findViewById<View>(R.id.btn_google_login)!!.performClick()
            answer(login, SignInHubActivity::class.java)
        }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("cards_fragment") is CardsFragment)
        return activity
    }

    @Test
    fun eachPassButtonLogsInThenOpensCardsAndItsNextStep() {
        val digital = onboard(R.id.btn_digital_pass)
        // The digital pass needs no further screen, so nothing may be queued after login.
        assertEquals(null, shadowOf(digital).nextStartedActivity)

        val physical = onboard(R.id.btn_physical_pass)
        val addPass = shadowOf(physical).nextStartedActivityForResult.intent
        assertEquals(AddPassActivity::class.java.name, addPass.component!!.className)
        // The same intent is replayed on a real AddPassActivity, which must then ask the barcode
        // scanner for a result.
        val addPassActivity = Robolectric.buildActivity(AddPassActivity::class.java, addPass).setup().get()
        assertEquals(LiveBarcodeScanningActivity::class.java.name,
            shadowOf(addPassActivity).nextStartedActivityForResult.intent.component!!.className)
        // Screens turned after the start do not open their next screens again.
        shadowOf(physical).clearNextStartedActivities()
        physical.recreate()
        addPassActivity.recreate()
        // Idling the main looper runs the work posted while recreating. The queue was emptied
        // first, so the check below sees only starts made after recreate, and only those of
        // physical.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(physical).nextStartedActivity)

        val noPass = onboard(R.id.btn_no_pass)
        // The no-pass button opens a web address. The address is passed as each assertion's
        // message so that a failure prints it.
        val shop = shadowOf(noPass).nextStartedActivity.dataString!!
        assertTrue(shop, shop.startsWith("https://www.city-portal.example/api/session/url-authentication?jwtToken=session"))
        assertTrue(shop, shop.endsWith("&url=https://www.city-portal.example/api/app-card-select-redirect"))
    }
}
