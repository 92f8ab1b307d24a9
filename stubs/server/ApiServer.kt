// Stand-in for the city-pass server (the API of app/cloud/ApiEndpoints.kt), which can't be had here:
// a small working server on this machine, built on okhttp3 mockwebserver's Dispatcher, with its state
// in memory. Customers, sessions by cookie, each customer's cards, the sold card numbers that can be
// added once, and the explore pages; every answer is computed from that state and the request.
package server

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class ApiServer : Dispatcher() {

    private class Customer(val firstName: String?, val lastName: String?, val email: String?, val password: String?) {
        val cards = mutableListOf<Card>()
    }

    private class Card(val id: String, val variant: String, val purchaseDate: Date) {
        var customerName: String? = null
        var customerSurname: String? = null
        var expirationDate: Date? = null
    }

    private val server = MockWebServer().apply { dispatcher = this@ApiServer }
    private val moshi = Moshi.Builder().build()
    private val bodyAdapter = moshi.adapter(Map::class.java)
    private val dates = Rfc3339DateJsonAdapter()

    private val customers = mutableMapOf<String, Customer>()
    private val sessions = mutableMapOf<String, Customer>()
    private val soldCards = mutableMapOf<String, Card>()
    private val pages = mutableListOf<Map<String, String?>>()

    /** The address the app's Api takes as its base URL. */
    val url: String get() = server.url("/").toString()

    fun start() = server.start()

    fun stop() = server.shutdown()

    @Synchronized
    fun addCustomer(firstName: String, lastName: String, email: String, password: String) {
        customers[email] = Customer(firstName, lastName, email, password)
    }

    /** A card sold at a desk or online: its number can be added to one customer, once. */
    @Synchronized
    fun sellCard(id: String, variant: String, purchaseDate: Date = Date()) {
        soldCards[id] = Card(id, variant, purchaseDate)
    }

    /** The card's first scan: it stays valid for its variant's hours from then on. */
    @Synchronized
    fun activateCard(id: String, firstScan: Date) {
        val card = customers.values.flatMap { it.cards }.first { it.id == id }
        val hours = card.variant.substringBefore('_').toLong()
        card.expirationDate = Date(firstScan.time + TimeUnit.HOURS.toMillis(hours))
    }

    @Synchronized
    fun addPage(title: String?, url: String, description: String? = null) {
        pages += mapOf("description" to description, "title" to title, "url" to url)
    }

    @Synchronized
    fun cardsOf(email: String): List<String> = customers[email]?.cards?.map { it.id }.orEmpty()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val body = request.body.readUtf8().let { if (it.isEmpty()) emptyMap<Any?, Any?>() else bodyAdapter.fromJson(it)!! }
        val customer = sessionOf(request)
        return when ("${request.method} ${request.requestUrl!!.encodedPath}") {
            "POST /api/session" -> {
                val found = customers[body["email"]]
                if (found?.password != null && found.password == body["password"]) startSession(found) else status(401)
            }
            "POST /api/session/facebook" -> socialLogin("facebook", body["accessToken"] as? String)
            "POST /api/session/google" -> socialLogin("google", body["idToken"] as? String)
            "POST /api/customers" -> register(body)
            "POST /api/customers/forgot-password" -> {
                val email = body["email"] as? String ?: ""
                when {
                    !email.matches(EMAIL) -> emailPatternError()
                    customers[email] == null -> validationError("E-mail is not found")
                    else -> status(200)
                }
            }
            "GET /api/virtual-cards" -> customer?.let { json(it.cards.map(::cardJson)) } ?: status(401)
            "POST /api/virtual-cards" -> customer?.let { addCard(it, body["id"] as? String) } ?: status(401)
            "GET /api/explore-vilnius-pages" -> json(pages)
            else -> status(404)
        }
    }

    private fun register(body: Map<*, *>): MockResponse {
        val email = body["email"] as? String ?: ""
        val password = body["newPassword"] as? String ?: ""
        return when {
            !email.matches(EMAIL) -> emailPatternError()
            password.length < 8 -> validationError("instance.newPassword does not meet minimum length of 8")
            customers.containsKey(email) -> validationError("Email already used for customer")
            else -> {
                val customer = Customer(body["firstName"] as? String, body["lastName"] as? String, email, password)
                customers[email] = customer
                startSession(customer)
            }
        }
    }

    /** A token from the sign-in service names its account; a new account becomes a new customer. */
    private fun socialLogin(service: String, token: String?): MockResponse {
        if (token.isNullOrEmpty()) return status(401)
        val customer = customers.getOrPut("$service:$token") { Customer(null, null, null, null) }
        return startSession(customer)
    }

    private fun addCard(customer: Customer, id: String?): MockResponse {
        val card = soldCards.remove(id) ?: return validationError("CardIsNotFound")
        card.customerName = customer.firstName
        card.customerSurname = customer.lastName
        customer.cards += card
        return status(200)
    }

    private fun startSession(customer: Customer): MockResponse {
        val token = UUID.randomUUID().toString()
        sessions[token] = customer
        return status(200).addHeader("Set-Cookie", "$SESSION_COOKIE=$token; Path=/; HttpOnly")
    }

    private fun sessionOf(request: RecordedRequest): Customer? =
        request.headers.values("Cookie")
            .flatMap { it.split(';') }
            .map { it.trim() }
            .filter { it.startsWith("$SESSION_COOKIE=") }
            .firstNotNullOfOrNull { sessions[it.substringAfter('=')] }

    private fun cardJson(card: Card) = mapOf(
        "id" to card.id,
        "variant" to card.variant,
        "customerName" to card.customerName,
        "customerSurname" to card.customerSurname,
        "expirationDate" to card.expirationDate?.let { dates.toJsonValue(it) },
        "purchaseDate" to dates.toJsonValue(card.purchaseDate)
    )

    private fun emailPatternError() =
        validationError("instance.email does not match pattern \"${EMAIL.pattern}\"")

    private fun validationError(extra: String) =
        json(mapOf("message" to "ValidationError", "extra" to extra)).setResponseCode(400)

    private fun json(value: Any) = status(200)
        .setHeader("Content-Type", "application/json")
        .setBody(moshi.adapter(Any::class.java).serializeNulls().toJson(value))

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    companion object {
        const val SESSION_COOKIE = "session"
        private val EMAIL = Regex("^[a-z0-9._%+-]+@[a-z0-9.-]+.[a-z]{2,4}$")
    }
}
