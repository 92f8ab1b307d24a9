/*
 * Tests the passes tab and the add-pass screen against the test server and the local database.
 * Cards are bought on the server and added through the app's Api, while local cards are inserted
 * straight into the DAO. The helpers read back what the ViewPager2 adapter shows: the page texts,
 * the expiry tint and the QR code, which ZXing decodes. The scanner is driven by typing a number
 * into its field, and answer() returns its result to the screen that started it. Tests cover load
 * order, sorting, the expiry display, adding by scan, the empty state, error dialogs and the buy
 * link.
 */
package app

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.cloud.CookieStore
import app.cloud.model.AddCardModel
import app.cloud.model.CardVariant
import app.db.entity.CardEntity
import app.ui.passes.AddPassActivity
import app.ui.passes.CardsFragment
import app.ui.passes.CardsPagerAdapter
import app.ui.passes.CardsViewModel
import app.ui.passes.PassesActivity
import app.util.Result

import com.google.firebase.ml.md.kotlin.LiveBarcodeScanningActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

import java.net.URLEncoder
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Test

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class CardsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Fractional and negative values work: hoursAgo(0.5) is 30 minutes back, and hoursAgo(-2.0) is
     * two hours ahead.
     */
    private fun hoursAgo(hours: Double) = Date(Date().time - (hours * TimeUnit.HOURS.toMillis(1)).toLong())

    /** A card sold by the server and added to the signed-in customer through the app's Api. */
    private fun own(id: String, variant: String, purchased: Date = Date(), firstScan: Date? = null) {
        // The server must sell the card before addCard can bind it to the signed-in customer.
        server.sellCard(id, variant, purchased)
        assertEquals(200, AppContext.api.addCard(AddCardModel(id)).execute().code())
        // Activation runs only after the card is added, so a null firstScan leaves the card
        // unscanned.
        firstScan?.let { server.activateCard(id, it) }
    }

    private fun cardsFragment(activity: PassesActivity) =
        activity.supportFragmentManager.findFragmentByTag("cards_fragment") as CardsFragment

    /**
     * The adapter's cards list is the order in which the pages show.
     */
    private fun adapterOf(activity: PassesActivity) =
        cardsFragment(activity).requireView().findViewById<ViewPager2>(R.id.view_pager)!!.adapter as CardsPagerAdapter

    private fun shownIds(activity: PassesActivity) = adapterOf(activity).cards.map { it.id }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Index 0 of the relative drawables is the start-side icon, and its colour filter carries the
     * expiry tint.
     */
    private fun expirationColor(view: View) =
        view.findViewById<TextView>(R.id.text_expiration)!!.compoundDrawablesRelative[0].colorFilter

    /**
     * Builds the filter from the resolved colour with SRC_ATOP, so comparing it with the icon's
     * filter checks both colour and mode.
     */
    private fun tint(color: Int) = PorterDuffColorFilter(app.getColor(color), PorterDuff.Mode.SRC_ATOP)

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // PURE_BARCODE tells the reader the bitmap holds only an unskewed code, which fits a
        // generated image.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    /** Types the number into the scanner stand-in that [host] started, and hands it back. */
    private fun scan(host: FragmentActivity, number: String) {
        answer(host, LiveBarcodeScanningActivity::class.java) { scanner ->
            val field = scanner.findViewById<EditText>(R.id.edit_number)!!
            field.setText(number)
            // IME_ACTION_DONE submits the typed number, the same way a scan would.
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
    }

    @Test
    fun cardsShowLocalFirstThenSortedFromServerAndReload() {
        signIn("eve@example.com", firstName = "Eve")
        // Going by the asserted order: 1001 is unscanned and so comes first. Then comes 1002,
        // first scanned an hour ago. Last is 1003, first scanned 30 hours ago on a 24-hour pass.
        own("1001", "72_adult_transport", hoursAgo(24.0))
        own("1002", "24_adult", hoursAgo(48.0), firstScan = hoursAgo(1.0))
        own("1003", "24_child", hoursAgo(72.0), firstScan = hoursAgo(30.0))
        // This card exists only in the local database. The first render must show it before the
        // server list replaces it.
        AppContext.db.cardsDao().insert(listOf(CardEntity("0999", CardVariant.ADULT_24, null, null, null, Date())))

        // The server answers only once the local cards have been checked.
        val activity = synchronized(server) {
            // Holding the server's lock keeps its answers back, so this check sees only the local
            // card.
            launch().also { assertEquals(listOf("0999"), shownIds(it)) }
        }
        waitFor("server cards") { shownIds(activity) == listOf("1001", "1002", "1003") }

        val fragmentView = cardsFragment(activity).requireView()
        val viewPager = fragmentView.findViewById<ViewPager2>(R.id.view_pager)!!
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the holder at adapter
        // position 0 gives the first page's view.
        val page = (viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("City Pass (adult)", page.text(R.id.text_title))
        assertEquals("Pass for Eve", page.text(R.id.text_name))
        assertEquals("72h+", page.text(R.id.text_hours))
        assertEquals(app.getString(R.string.activated_upon_first_scan), page.text(R.id.text_expiration))
        // An unscanned card gets the not-activated tint.
        assertEquals(tint(R.color.pass_not_activated), expirationColor(page))
        val qr = page.findViewById<ImageView>(R.id.img_barcode)!!.drawable as BitmapDrawable
        assertEquals("1001", decode(qr.bitmap))
        viewPager.currentItem = 1
        // The indicator counts pages from 1, so item 1 of 3 reads 2/3.
        assertEquals("2/3", fragmentView.text(R.id.text_current_page))

        own("1004", "48_adult")
        // Moving the looper's clock 5 seconds lets a reload run. The new card 1004 is unscanned
        // and bought just now, so it must land ahead of 1001, bought 24 hours ago.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitFor("reload") { shownIds(activity) == listOf("1004", "1001", "1002", "1003") }
    }

    @Test
    fun cardsSortUnscannedNewestFirstThenValidBySoonestExpiryThenExpired() {
        // Only the purchase and expiry times vary; every card has the same variant.
        fun card(id: String, purchased: Date, expires: Date?) = CardEntity(id, CardVariant.ADULT_24, null, null, expires, purchased)
        AppContext.db.cardsDao().insert(listOf(
            card("expired-late", hoursAgo(50.0), hoursAgo(1.0)),
            card("valid-late", hoursAgo(10.0), hoursAgo(-20.0)),
            card("unscanned-old", hoursAgo(9.0), null),
            card("expired-early", hoursAgo(60.0), hoursAgo(5.0)),
            card("valid-soon", hoursAgo(30.0), hoursAgo(-2.0)),
            card("unscanned-new", hoursAgo(1.0), null)
        ))
        val viewModel = CardsViewModel()
        // The empty observer makes the LiveData active so that it loads. Its value is read right
        // after.
        viewModel.cards.observeForever { }
        val shown = (viewModel.cards.value as Result.Success).data.map { it.id }
        // Unscanned cards (null expiry) come first, newest purchase first. Unexpired cards follow,
        // nearest expiry first (2 hours ahead before 20 hours ahead). Expired cards come last,
        // earliest expiry first (5 hours ago before 1 hour ago).
        assertEquals(listOf("unscanned-new", "unscanned-old", "valid-soon", "valid-late", "expired-early", "expired-late"), shown)
    }

    @Test
    fun expiryTextAndColourFollowTheTimeLeft() {
        // The theme wrapper lets the item layout resolve the app's theme attributes without an
        // activity.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val adapter = CardsPagerAdapter()
        // One holder is reused for every bind below; the parent only supplies the themed context
        // and the layout params.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        fun show(expires: Date?): View {
            holder.bind(CardEntity("2001", CardVariant.CHILD_48, "Ann", null, expires, hoursAgo(5.0)))
            return holder.itemView
        }

        // The extra 30 seconds keeps the time left above 150 minutes when the holder binds a
        // moment later, so the text reads 2 hours 30 minutes.
        val almost = show(Date(Date().time + TimeUnit.MINUTES.toMillis(150) + 30_000))
        assertEquals("Expires in 2 hours 30 minutes", almost.text(R.id.text_expiration))
        assertEquals(tint(R.color.pass_almost_expired), expirationColor(almost))

        // At 181 minutes the text uses the singular "minute", and the tint becomes the valid one.
        // So the tint switches somewhere between 150 and 181 minutes left.
        val valid = show(Date(Date().time + TimeUnit.MINUTES.toMillis(181) + 30_000))
        assertEquals("Expires in 3 hours 1 minute", valid.text(R.id.text_expiration))
        assertEquals(tint(R.color.pass_valid), expirationColor(valid))

        val expired = show(hoursAgo(1.0))
        assertEquals(tint(R.color.pass_expired), expirationColor(expired))
        assertEquals(true, expired.text(R.id.text_expiration).startsWith("Expired on "))
        // An expired card hides its bottom container, while the hours label still shows the
        // variant's length, 48h for CHILD_48.
        assertEquals(View.GONE, expired.findViewById<View>(R.id.bottom_container)!!.visibility)
        assertEquals("48h", expired.text(R.id.text_hours))
    }

    @Test
    fun addingAPassScansItsNumberAndReloadsTheCards() {
        signIn("fay@example.com")
        // 3001 is already owned, while 3002 is only sold, so the scan must be what adds it.
        own("3001", "24_adult")
        server.sellCard("3002", "72_child")
        val activity = launch()
        waitFor("cards") { shownIds(activity) == listOf("3001") }

        cardsFragment(activity).requireView().findViewById<View>(R.id.btn_add_pass)!!.performClick()
        // The add-pass screen opens for a result. Sync opens the scanner, and the scanned number
        // is added before the screen finishes.
        answer(activity, AddPassActivity::class.java) { addPass ->
            addPass.findViewById<View>(R.id.btn_sync)!!.performClick()
            scan(addPass, "3002")
        }
        // The cards are compared as a set because the new card's position depends on the sort.
        waitFor("the new card") { shownIds(activity).toSet() == setOf("3001", "3002") }
    }

    @Test
    fun noCardsShowTheEmbeddedAddPassView() {
        signIn("gus@example.com")
        server.sellCard("4001", "24_adult")
        val activity = launch()
        val cardsView = cardsFragment(activity).requireView()
        // With no cards, the fragment shows the embedded add-pass view in place of the cards
        // content.
        waitFor("add-pass view") { cardsView.findViewById<View>(R.id.fragment_add_pass)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, cardsView.findViewById<View>(R.id.cards_content)!!.visibility)

        cardsView.findViewById<View>(R.id.btn_sync)!!.performClick()
        // The scanner is started from the passes activity here, because the embedded view lives
        // inside it.
        scan(activity, "4001")
        waitFor("the added card") { shownIds(activity) == listOf("4001") }
    }

    @Test
    fun addCardErrorsShowTheirDialogs() {
        signIn("hal@example.com")
        val controller = Robolectric.buildActivity(AddPassActivity::class.java).setup()
        val screen = controller.get()
        screen.findViewById<View>(R.id.btn_sync)!!.performClick()
        scan(screen, "9999")
        // While signed in, an unknown number gets the not-found dialog.
        waitFor("not found") { dialogMessage(screen) == app.getString(R.string.error_card_is_not_found) }

        // Without a session the server refuses with 401, which gets the generic message.
        AppContext.appPrefs.setUserLoggedIn(false)
        CookieStore.clear()
        screen.findViewById<View>(R.id.btn_sync)!!.performClick()
        scan(screen, "9999")
        waitFor("unexpected") { dialogMessage(screen) == app.getString(R.string.error_unexpected) }
        // An error dialog leaves the screen open for another try.
        assertEquals(false, screen.isFinishing)

        // Leaving the screen while a card is being added cancels the call, and its late answer is dropped.
        screen.findViewById<View>(R.id.btn_sync)!!.performClick()
        // The counted report comes from the canceled call, because the held server cannot answer
        // before the screen is destroyed.
        leaveWhileLoading {
            scan(screen, "9999")
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun buyOpensTheShopThroughTheSessionAddressWhenSignedIn() {
        val shop = "https://www.city-portal.example/api/app-card-select-redirect"
        signIn("ida@example.com")
        val screen = Robolectric.buildActivity(AddPassActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btn_buy)!!.performClick()
        // The single session cookie, URL-encoded, becomes the jwtToken parameter of the session
        // address, and the shop address follows as its url parameter.
        val token = URLEncoder.encode(CookieStore.getCookies().single())
        assertEquals("https://www.city-portal.example/api/session/url-authentication?jwtToken=$token&url=$shop",
            shadowOf(screen).nextStartedActivity.dataString)

        CookieStore.clear()
        screen.findViewById<View>(R.id.btn_buy)!!.performClick()
        // Without cookies, the shop address opens directly.
        assertEquals(shop, shadowOf(screen).nextStartedActivity.dataString)
    }
}
