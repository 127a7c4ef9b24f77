// Stand-in for the driver backend (a server that can't be had here): an HTTP server on
// 127.0.0.1 with the endpoints the app calls, keeping drivers, sessions, documents and orders in
// memory and applying the backend's rules to them. seed.json beside it holds the reference data
// and a few orders. SMS can't be sent: each one-time code is kept in [issuedCodes] and logged.
// The tests and the start command run it and point the app's APP_URL setting at [url].
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class DriverBackend : AutoCloseable {

    /** A request the server refuses: the HTTP status and the message it sends back. */
    private class Refusal(val code: Int, message: String?) : Exception(message)

    private class Otp(val countryCode: String, val phoneNumber: String, val code: String)

    private class Driver(val id: Int, val countryCode: String, val phoneNumber: String, var password: String) {
        var firstName = ""
        var lastName = ""
        var email = ""
        var status = "pending"
        var currentStatus = "offline"
        var language = "en"
        var bankInfo = JsonObject()
        var vehicle: JsonObject? = null
        val documents = JsonArray()
        var deviceToken: String? = null
        var lat: Double? = null
        var lng: Double? = null
    }

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val seed: JsonObject = JsonParser.parseString(
        javaClass.getResource("/backend/seed.json")!!.readText()
    ).asJsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val ids = AtomicInteger(1000)
    private val drivers = ConcurrentHashMap<Int, Driver>()
    private val accessTokens = ConcurrentHashMap<String, Int>()
    private val refreshTokens = ConcurrentHashMap<String, Int>()
    private val temporaryTokens = ConcurrentHashMap<String, Otp>()
    private val otps = ConcurrentHashMap<String, Otp>()
    private val orders = ConcurrentHashMap<Int, JsonObject>()
    private val files = ConcurrentHashMap<String, ByteArray>()
    private val deliveryFlow: List<Int> = seed.getAsJsonArray("delivery_flow").map { it.asInt }

    /** The one-time codes sent, by verification id, as an SMS would have delivered them. */
    val issuedCodes = ConcurrentHashMap<String, String>()

    /** The oldest app version still served; older versions get 410. */
    @Volatile
    var minimumAppVersion: String? = null

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        seed.getAsJsonArray("orders").forEach { orders[it.asJsonObject["id"].asInt] = it.asJsonObject.deepCopy() }
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start(): DriverBackend = apply { server.start() }

    override fun close() = server.stop(0)

    /** Adds an approved driver who can log in with this phone and password; returns its id. */
    fun addDriver(countryCode: String, phoneNumber: String, password: String, firstName: String, lastName: String): Int {
        val driver = Driver(ids.incrementAndGet(), countryCode, phoneNumber, password)
        driver.firstName = firstName
        driver.lastName = lastName
        driver.email = "${firstName.lowercase()}@example.com"
        driver.status = "approved"
        drivers[driver.id] = driver
        return driver.id
    }

    /** Lets every access token expire, as time would; refresh tokens stay valid. */
    fun expireAccessTokens() = accessTokens.clear()

    /** Ends every session: access and refresh tokens both stop working. */
    fun endSessions() {
        accessTokens.clear()
        refreshTokens.clear()
    }

    /** Offers a seeded order, not yet assigned, to the driver, as the dispatcher would. */
    fun offerOrder(orderId: Int, driverId: Int) {
        val order = orders.getValue(orderId)
        order.addProperty("offered_to", driverId)
    }

    /** Adds [count] orders like [sampleId], finished by the driver a second apart until now. */
    fun addFinishedOrders(sampleId: Int, driverId: Int, count: Int) = repeat(count) {
        val id = ids.incrementAndGet()
        orders[id] = orders.getValue(sampleId).deepCopy().apply {
            addProperty("id", id)
            addProperty("code", "KW-$id")
            addProperty("driver_id", driverId)
            addProperty("finished_at", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() - it * 1000L)))
        }
    }

    /** Gives an order to the driver at the given delivery status. */
    fun assignOrder(orderId: Int, driverId: Int, deliveryStatus: Int) {
        val order = orders.getValue(orderId)
        order.addProperty("driver_id", driverId)
        order.addProperty("delivery_status", deliveryStatus)
    }

    /** Closes the order's dispute, as support would. */
    fun resolveDispute(orderId: Int) = orders.getValue(orderId).addProperty("dispute_status", "not_disputed")

    fun order(orderId: Int): JsonObject = orders.getValue(orderId)

    fun driverStatus(driverId: Int): String = drivers.getValue(driverId).currentStatus

    fun driverLocation(driverId: Int): Pair<Double?, Double?> = drivers.getValue(driverId).let { it.lat to it.lng }

    fun deviceToken(driverId: Int): String? = drivers.getValue(driverId).deviceToken

    /** The keys of the required documents the driver has uploaded. */
    fun documentKeys(driverId: Int): List<String> =
        drivers.getValue(driverId).documents.map { it.asJsonObject["required_document"].asJsonObject.string("key") }

    /** Changes the driver's account status, as the back office would. */
    fun setAccountStatus(driverId: Int, status: String) {
        drivers.getValue(driverId).status = status
    }

    fun language(driverId: Int): String = drivers.getValue(driverId).language

    /** Keeps the driver's bank details, as the back office would enter them. */
    fun setBankInfo(driverId: Int, vararg fields: Pair<String, String>) {
        drivers.getValue(driverId).bankInfo = JsonObject().apply { fields.forEach { addProperty(it.first, it.second) } }
    }

    private fun handle(exchange: HttpExchange) {
        val (code, body) = try {
            200 to route(exchange)
        } catch (refusal: Refusal) {
            refusal.code to JsonObject().apply {
                addProperty("message", refusal.message)
                addProperty("entity", "driver")
            }
        } catch (e: Exception) {
            500 to JsonObject().apply { addProperty("message", e.toString()) }
        }
        val bytes = when (body) {
            is ByteArray -> body
            null -> ByteArray(0)
            else -> gson.toJson(body).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", if (body is ByteArray) "image/png" else "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun route(exchange: HttpExchange): Any? {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        if (path.firstOrNull() == "files") return files[path.last()] ?: throw Refusal(404, "No such file.")
        if (path.firstOrNull() != "driver") throw Refusal(404, "Not found.")
        checkVersion(exchange.requestHeaders.getFirst("App-Version"))
        val route = "$method ${path.drop(1).joinToString("/")}"
        when (route) {
            "GET countries" -> return seed["countries"]
            "POST auth/login" -> return login(json(exchange))
            "POST auth/otp/request" -> return requestOtp(json(exchange))
            "POST auth/otp/verify" -> return verifyOtp(json(exchange))
            "POST auth/register" -> return register(exchange, json(exchange))
            "POST auth/token" -> return refresh(json(exchange))
        }
        val driver = authorized(exchange)
        return when {
            route == "POST auth/logout" -> {
                accessTokens.values.removeAll { it == driver.id }
                refreshTokens.values.removeAll { it == driver.id }
                JsonObject()
            }
            route == "GET auth/firebase-token" -> JsonObject().apply {
                addProperty("firebase_token", "custom-token-${driver.id}-${UUID.randomUUID()}")
            }
            route == "GET profile" -> driverJson(driver)
            route == "PATCH profile/current-status" -> changeStatus(driver, json(exchange))
            route == "PATCH profile/device-token" -> {
                driver.deviceToken = json(exchange).string("token")
                JsonObject().apply {
                    addProperty("token", driver.deviceToken)
                    addProperty("user_id", driver.id)
                }
            }
            route == "PATCH profile/language" -> {
                driver.language = json(exchange).string("language")
                driverJson(driver)
            }
            route == "GET bank-info" -> driver.bankInfo
            route == "GET vehicle-types" -> JsonObject().apply { add("vehicle_types", seed["vehicle_types"]) }
            route == "GET vehicle-details" -> driver.vehicle ?: JsonObject().apply {
                addProperty("brand", "")
                add("type", JsonNull.INSTANCE)
                addProperty("plate_number", "")
                addProperty("model_year", "")
                addProperty("model_name", "")
            }
            route == "PATCH vehicle-details" -> updateVehicle(driver, json(exchange))
            route == "GET documents" -> page(driver.documents)
            route == "GET documents/required" -> page(seed.getAsJsonArray("required_documents"))
            route == "POST documents/upload" -> upload(exchange, driver)
            route == "GET support-pages" -> page(seed.getAsJsonArray("support_pages"))
            route == "POST location" -> {
                val location = json(exchange)
                driver.lat = location["lat"].asDouble
                driver.lng = location["lng"].asDouble
                null
            }
            route == "GET orders/active" -> page(JsonArray().apply {
                orders.values.filter { it.int("driver_id") == driver.id && !finished(it) || it.int("offered_to") == driver.id }
                    .sortedBy { it["id"].asInt }.forEach { add(activeOrder(it)) }
            })
            route == "GET orders/finished" -> {
                val finished = finishedOrders(driver, query["start_date"], query["end_date"])
                val perPage = query["per_page"]?.toInt() ?: 20
                val from = ((query["page"]?.toInt() ?: 1) - 1) * perPage
                page(JsonArray().apply { finished.drop(from).take(perPage).forEach { add(finishedOrder(it)) } })
            }
            route == "GET metrics" -> metrics(finishedOrders(driver, query["start_date"], query["end_date"]))
            route == "POST dispute-request" -> dispute(driver, json(exchange))
            path.size == 4 && path[1] == "orders" -> {
                val order = orders[path[2].toIntOrNull()] ?: throw Refusal(404, "Order not found.")
                when ("$method ${path[3]}") {
                    "GET details" -> detailedOrder(mine(order, driver))
                    "PATCH status" -> advance(mine(order, driver), json(exchange))
                    "POST accept" -> accept(order, driver)
                    "POST reject" -> {
                        if (order.int("offered_to") != driver.id) throw Refusal(404, "Order not found.")
                        order.remove("offered_to")
                        null
                    }
                    "GET dispute-issues" -> page(seed.getAsJsonArray("dispute_issues"))
                    else -> throw Refusal(404, "Not found.")
                }
            }
            else -> throw Refusal(404, "Not found.")
        }
    }

    private fun checkVersion(version: String?) {
        val minimum = minimumAppVersion ?: return
        fun parts(v: String) = v.split('.').map { it.toIntOrNull() ?: 0 }
        val given = parts(version ?: "0")
        val needed = parts(minimum)
        for (i in 0 until maxOf(given.size, needed.size)) {
            val a = given.getOrElse(i) { 0 }
            val b = needed.getOrElse(i) { 0 }
            if (a != b) {
                if (a < b) throw Refusal(410, "This version of the app is no longer supported. Please update it.")
                return
            }
        }
    }

    private fun json(exchange: HttpExchange): JsonObject =
        JsonParser.parseString(exchange.requestBody.readBytes().decodeToString().ifBlank { "{}" }).asJsonObject

    private fun bearer(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")

    private fun authorized(exchange: HttpExchange): Driver =
        accessTokens[bearer(exchange)]?.let { drivers[it] } ?: throw Refusal(401, "Your session has expired.")

    private fun issueTokens(driver: Driver): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = driver.id
        refreshTokens[refresh] = driver.id
        return JsonObject().apply {
            addProperty("access_token", access)
            addProperty("refresh_token", refresh)
            addProperty("firebase_token", "custom-token-${driver.id}-${UUID.randomUUID()}")
            add("user", driverJson(driver))
        }
    }

    private fun findDriver(countryCode: String, phoneNumber: String) =
        drivers.values.firstOrNull { it.countryCode == countryCode && it.phoneNumber == phoneNumber }

    private fun login(request: JsonObject): JsonObject {
        val driver = findDriver(request.string("country_code"), request.string("phone_number"))
        if (driver == null || driver.password != request.string("password")) {
            throw Refusal(422, "The phone number or the password is incorrect.")
        }
        return issueTokens(driver)
    }

    private fun requestOtp(request: JsonObject): JsonObject {
        val countryCode = request.string("country_code")
        val phoneNumber = request.string("phone_number")
        if (phoneNumber.length !in 8..14 || !phoneNumber.all(Char::isDigit)) throw Refusal(422, "The phone number is not valid.")
        if (findDriver(countryCode, phoneNumber) != null) throw Refusal(422, "This phone number is already registered.")
        // A new request for a number with a pending code replaces that code under the same id.
        val id = otps.entries.firstOrNull { it.value.countryCode == countryCode && it.value.phoneNumber == phoneNumber }?.key
            ?: UUID.randomUUID().toString()
        val code = (1000..9999).random().toString()
        otps[id] = Otp(countryCode, phoneNumber, code)
        issuedCodes[id] = code
        println("backend> one-time code for $countryCode$phoneNumber: $code")
        return JsonObject().apply { addProperty("id", id) }
    }

    private fun verifyOtp(request: JsonObject): JsonObject {
        val otp = otps[request.string("id")]
        if (otp == null || otp.code != request.string("otp")) throw Refusal(422, "The code is incorrect.")
        otps.remove(request.string("id"))
        val temporary = UUID.randomUUID().toString()
        temporaryTokens[temporary] = otp
        return JsonObject().apply { addProperty("temporary_access_token", temporary) }
    }

    private fun register(exchange: HttpExchange, request: JsonObject): JsonObject {
        val otp = temporaryTokens[bearer(exchange)] ?: throw Refusal(401, "Your session has expired.")
        if (request.string("phone_number") != otp.phoneNumber) throw Refusal(422, "The phone number was not verified.")
        if (request.string("password") != request.string("repeat_password")) throw Refusal(422, "The passwords do not match.")
        if (findDriver(otp.countryCode, otp.phoneNumber) != null) throw Refusal(422, "This phone number is already registered.")
        temporaryTokens.remove(bearer(exchange))
        val driver = Driver(ids.incrementAndGet(), otp.countryCode, otp.phoneNumber, request.string("password"))
        driver.firstName = request.string("first_name")
        driver.lastName = request.string("last_name")
        driver.email = request.string("email")
        driver.language = request.string("language")
        drivers[driver.id] = driver
        return issueTokens(driver)
    }

    private fun refresh(request: JsonObject): JsonObject {
        val driverId = refreshTokens.remove(request.string("refresh_token")) ?: throw Refusal(401, "Your session has expired.")
        return issueTokens(drivers.getValue(driverId))
    }

    private fun driverJson(driver: Driver) = JsonObject().apply {
        addProperty("id", driver.id)
        addProperty("first_name", driver.firstName)
        addProperty("last_name", driver.lastName)
        addProperty("email", driver.email)
        addProperty("status", driver.status)
        addProperty("current_status", driver.currentStatus)
        addProperty("status_description", if (driver.status == "approved") null else "Your documents are being reviewed.")
        add("avatar", JsonNull.INSTANCE)
        addProperty("language", driver.language)
    }

    private fun changeStatus(driver: Driver, request: JsonObject): JsonObject {
        val status = request.string("status")
        if (status !in setOf("online", "offline")) throw Refusal(422, "Unknown status.")
        if (status == "online" && driver.status != "approved") throw Refusal(422, "Your account is not active yet.")
        driver.currentStatus = status
        request["lat"]?.takeUnless { it.isJsonNull }?.let { driver.lat = it.asDouble }
        request["lng"]?.takeUnless { it.isJsonNull }?.let { driver.lng = it.asDouble }
        return driverJson(driver)
    }

    private fun updateVehicle(driver: Driver, request: JsonObject): JsonObject {
        val types = seed.getAsJsonArray("vehicle_types").map { it.asString }
        if (request.string("type") !in types) throw Refusal(422, "Unknown vehicle type.")
        if (listOf("brand", "model_name", "plate_number").any { request.string(it).isBlank() }) {
            throw Refusal(422, "Every vehicle field is required.")
        }
        val vehicle = JsonObject().apply {
            addProperty("brand", request.string("brand"))
            addProperty("type", request.string("type"))
            addProperty("plate_number", request.string("plate_number"))
            addProperty("model_year", request["model_year"].asInt.toString())
            addProperty("model_name", request.string("model_name"))
        }
        driver.vehicle = vehicle
        return vehicle
    }

    private fun upload(exchange: HttpExchange, driver: Driver): JsonObject {
        val boundary = exchange.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
        val required = seed.getAsJsonArray("required_documents").map { it.asJsonObject }
        val body = exchange.requestBody.readBytes()
        parts(body, boundary).forEach { (name, bytes) ->
            val document = required.firstOrNull { it.string("key") == name } ?: throw Refusal(422, "Unknown document $name.")
            val id = ids.incrementAndGet()
            files["$id.png"] = bytes
            driver.documents.removeAll { it.asJsonObject["required_document"].asJsonObject.string("key") == name }
            driver.documents.add(JsonObject().apply {
                addProperty("id", id)
                addProperty("document_file", "${url}files/$id.png")
                add("required_document", document)
            })
        }
        return page(driver.documents)
    }

    /** The form parts of a multipart body: each part's name and content. */
    private fun parts(body: ByteArray, boundary: String): List<Pair<String, ByteArray>> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val name = Regex("name=\"([^\"]+)\"").find(part.substring(0, headerEnd))?.groupValues?.get(1) ?: return@mapNotNull null
            val content = part.substring(headerEnd + 4).removeSuffix("\r\n")
            name to content.toByteArray(Charsets.ISO_8859_1)
        }
    }

    private fun page(items: JsonArray) = JsonObject().apply {
        add("results", items)
        addProperty("count", items.size())
        add("next", JsonNull.INSTANCE)
    }

    private fun finished(order: JsonObject) = order.int("delivery_status") in setOf(deliveryFlow.last(), CANCELED)

    private fun mine(order: JsonObject, driver: Driver): JsonObject =
        if (order.int("driver_id") == driver.id || order.int("offered_to") == driver.id) order
        else throw Refusal(404, "Order not found.")

    private fun accept(order: JsonObject, driver: Driver): Any? {
        if (order.int("offered_to") != driver.id) throw Refusal(404, "Order not found.")
        if (order.int("driver_id") != null) throw Refusal(422, "The order was taken by another driver.")
        order.remove("offered_to")
        order.addProperty("driver_id", driver.id)
        order.addProperty("delivery_status", deliveryFlow[1])
        return null
    }

    private fun advance(order: JsonObject, request: JsonObject): JsonObject {
        val current = order.int("delivery_status")!!
        val next = deliveryFlow.getOrNull(deliveryFlow.indexOf(current) + 1)
        if (order.int("driver_id") == null || next == null || request["status"].asInt != next) {
            throw Refusal(422, "The order can't move to that status.")
        }
        order.addProperty("delivery_status", next)
        if (next == deliveryFlow.last()) order.addProperty("finished_at", iso(Date()))
        return detailedOrder(order)
    }

    private fun dispute(driver: Driver, request: JsonObject): Any? {
        val order = orders[request.string("order_id").toIntOrNull()] ?: throw Refusal(404, "Order not found.")
        mine(order, driver)
        val issues = seed.getAsJsonArray("dispute_issues").map { it.asJsonObject["id"].asInt }
        if (request["order_dispute_issue_id"].asInt !in issues) throw Refusal(422, "Pick the issue to report.")
        if (order.string("dispute_status") == "disputed") throw Refusal(422, "The order is already disputed.")
        order.addProperty("dispute_status", "disputed")
        order.addProperty("dispute_description", request.string("description"))
        return null
    }

    private fun finishedOrders(driver: Driver, start: String?, end: String?): List<JsonObject> {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return orders.values.filter { it.int("driver_id") == driver.id && finished(it) }
            .filter { order ->
                val date = day.format(parseIso(order.string("finished_at")))
                (start == null || date >= start) && (end == null || date <= end)
            }
            .sortedByDescending { it.string("finished_at") }
    }

    private fun metrics(finished: List<JsonObject>) = JsonObject().apply {
        val completed = finished.filter { it.int("delivery_status") != CANCELED }
        addProperty("total_deliveries", finished.size.toString())
        addProperty("total_completed_deliveries", completed.size.toString())
        addProperty("total_cancelled_deliveries", (finished.size - completed.size).toString())
        val cash = completed.filter { it.getAsJsonObject("payment").string("method") == "cash" }
            .sumOf { it.getAsJsonObject("payment").string("total_amount").toDouble() }
        addProperty("total_cash_collected", String.format(Locale.ENGLISH, "%.3f", cash))
    }

    private fun info(order: JsonObject, vararg keys: String) = JsonObject().apply {
        keys.forEach { add(it, order[it] ?: JsonNull.INSTANCE) }
    }

    private fun store(order: JsonObject, vararg keys: String) = JsonObject().apply {
        val store = order.getAsJsonObject("store")
        keys.forEach { add(it, store[it] ?: JsonNull.INSTANCE) }
    }

    private fun activeOrder(order: JsonObject) = JsonObject().apply {
        add("id", order["id"])
        add("store", store(order, "id", "name", "image", "lat", "lng", "address", "timezone"))
        add("info", info(order, "code", "pickup_time", "new_at", "dispute_status", "status", "delivery_status",
            "additional_info", "iso_two_code", "trackable"))
        add("delivery_address", order["delivery_address"])
    }

    private fun detailedOrder(order: JsonObject) = JsonObject().apply {
        add("id", order["id"])
        add("customer", order["customer"])
        add("store", order["store"])
        add("info", info(order, "code", "pickup_time", "new_at", "status", "delivery_status", "dispute_status",
            "iso_two_code", "additional_info", "trackable"))
        add("delivery_address", order["delivery_address"])
        add("payment", order["payment"])
        add("products", order["products"])
    }

    private fun finishedOrder(order: JsonObject) = JsonObject().apply {
        add("id", order["id"])
        add("info", info(order, "code", "pickup_time", "new_at", "status", "delivery_status", "dispute_status",
            "additional_info").apply { add("timezone", order.getAsJsonObject("store")["timezone"]) })
        add("payment", order["payment"])
    }

    private fun JsonObject.string(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    private fun JsonObject.int(key: String): Int? = get(key)?.takeUnless { it.isJsonNull }?.asInt

    private fun iso(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    private fun parseIso(text: String): Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)!!

    private companion object {
        const val CANCELED = 191
    }
}
