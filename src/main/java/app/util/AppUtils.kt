/*
 * Holds app-wide helpers. They turn network failures into user-facing strings, show errors in a
 * single dialog, launch email and dialer intents, run small UI and build checks, and change the
 * session. showErrorDialog is the common sink: the API error path uses it, and so do the intent
 * launchers when no app on the device can handle their intent. Logout clears the logged-in flag,
 * the cookies and the stored cards, then restarts at the launch screen.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import app.AppContext
import app.R
import app.cloud.CookieStore
import app.ui.ErrorDialogFragment
import app.ui.LaunchActivity

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import retrofit2.Response

object AppUtils {

    /**
     * Only the throwable picks the message. When t is null, for example for a non-2xx response
     * that raised no exception, the generic unexpected-error string is returned.
     */
    fun getApiErrorMessage(context: Context, response: Response<*>?, t: Throwable?): String {
        return when {
            t != null -> getApiErrorMessage(context, t)
            else -> context.getString(R.string.error_unexpected)
        }
    }

    /**
     * A DNS failure, a refused connection and a TLS error all show the no-internet text. A timeout
     * gets its own string, and any other throwable falls to the generic message.
     */
    private fun getApiErrorMessage(context: Context, t: Throwable): String {
        return when (t) {
            is UnknownHostException,
            is ConnectException,
            is SSLException -> context.getString(R.string.error_no_internet)
            is SocketTimeoutException -> context.getString(R.string.error_request_timeout)
            else -> context.getString(R.string.error_unexpected)
        }
    }

    fun showApiErrorDialog(activity: FragmentActivity, response: Response<*>?, t: Throwable?) {
        showErrorDialog(activity, getApiErrorMessage(activity, response, t))
    }

    /**
     * A dialog already under the shared tag is dismissed first, so only one error dialog is
     * visible at a time. Both the dismiss and the show tolerate state loss, so calling this after
     * onSaveInstanceState does not crash.
     */
    fun showErrorDialog(activity: FragmentActivity, message: String) {
        activity.supportFragmentManager.findFragmentByTag("error_dialog")?.let {
            if (it is DialogFragment) {
                it.dismissAllowingStateLoss()
            }
        }
        ErrorDialogFragment().apply { arguments = ErrorDialogFragment.buildArgs(message) }
                .showAllowingStateLoss(activity.supportFragmentManager, "error_dialog")
    }

    /**
     * Returns true only when the build fingerprint is exactly the string "robolectric".
     */
    fun isRoboUnitTest(): Boolean {
        return "robolectric" == Build.FINGERPRINT
    }

    /**
     * Null arguments leave their extras out, and an empty attachment list adds no stream. The URI
     * grant flags let the receiving app read and write the attachment URIs. If nothing resolves
     * the intent, the error dialog is shown instead of starting an activity that would throw
     * ActivityNotFoundException.
     */
    fun sendEmail(activity: FragmentActivity, recipients: List<String>?, subject: String?, body: String?, attachments: List<Uri>?) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // The mailto selector narrows the apps offered to email clients. The real intent stays
            // ACTION_SEND_MULTIPLE, so it can still carry several attachments.
            selector = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:") }
        }
        recipients?.let {
            intent.putExtra(Intent.EXTRA_EMAIL, it.toTypedArray<String>())
        }
        subject?.let {
            intent.putExtra(Intent.EXTRA_SUBJECT, it)
        }
        body?.let {
            intent.putExtra(Intent.EXTRA_TEXT, it)
        }
        if (attachments != null && attachments.isNotEmpty()) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(attachments))
        }
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            showErrorDialog(activity, activity.getString(R.string.error_no_app_to_handle_action))
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
     * permission is needed. When no dialer exists, the shared error dialog appears.
     */
    fun dialPhoneNumber(activity: FragmentActivity, phone: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            showErrorDialog(activity, activity.getString(R.string.error_no_app_to_handle_action))
        }
    }

    /**
     * Multi-window mode exists from API 24. The short-circuit keeps the activity property from
     * being read on older versions, which always return false.
     */
    fun isInMultiWindowMode(activity: Activity): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && activity.isInMultiWindowMode
    }

    /**
     * Null and empty input both return false before the platform email pattern is tried.
     */
    fun isValidEmail(target: CharSequence?): Boolean {
        return !target.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * The page opens through openChromeTab, which signs the tab in with a stored cookie when one
     * exists.
     */
    fun openCardsShop(context: Context) {
        val url = "https://www.city-portal.example/api/app-card-select-redirect"
        context.openChromeTab(url)
    }

    fun hideKeyboard(context: Context, view: View) {
        val methodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        methodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun loginUser() {
        AppContext.appPrefs.setUserLoggedIn(true)
    }

    /**
     * The session is torn down before the restart, so the launch screen starts with no login flag,
     * no cookies and an empty cards table.
     */
    fun logoutUser(context: Context) {
        AppContext.appPrefs.setUserLoggedIn(false)
        CookieStore.clear()
        AppContext.db.cardsDao().nukeTable()
        restartApp(context)
    }

    /**
     * NEW_TASK is needed because the context need not be an activity. CLEAR_TASK finishes every
     * activity of the old task, so no logged-in screen stays on the back stack.
     */
    private fun restartApp(context: Context) {
        Intent(context, LaunchActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(this)
        }
    }

    fun getAppVersionCode(context: Context): Int {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }
}
