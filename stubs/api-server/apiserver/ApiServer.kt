// Stand-in for the logistics API server that the app calls (config/UrlsConfig.kt), which can't be
// had here. It serves the same endpoints on 127.0.0.1 from a data file of drivers and their tasks
// (stubs/api-server/sample-data.json), keeps what is posted to it, and answers with the app's own
// model classes. There is no SMS gateway: the one-time sign-in code is printed to the console.
package apiserver

import com.dp.zerlojistik.data.model.DeliveryResult
import com.dp.zerlojistik.data.model.OrderDelivery
import com.dp.zerlojistik.data.model.TaskItem
import com.dp.zerlojistik.data.model.TaskResult
import com.dp.zerlojistik.ui.login.SMSResult
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

class ApiServer(private val dataFile: File) {
    private class SampleTask(val Driver: String, val Task: TaskItem)
    private class SampleData(val ApiKey: String, val Drivers: List<String>, val Tasks: List<SampleTask>)

    /** One order, with every status change and completion that was posted for it. */
    class Order(val driver: String, var item: TaskItem) {
        var ended = false
        val deliveries: MutableList<OrderDelivery> = ArrayList()
    }

    private val gson = Gson()
    private val random = SecureRandom()
    private val codes = ConcurrentHashMap<String, String>()
    private lateinit var data: SampleData
    lateinit var orders: Map<String, Order>
        private set

    init {
        load()
    }

    /** (Re)reads the data file: every order as it stands there, and no codes issued. */
    fun load() {
        data = gson.fromJson(dataFile.readText(), SampleData::class.java)
        orders = data.Tasks.associate { it.Task.OrderNumber to Order(it.Driver, it.Task) }
        codes.clear()
    }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
        it.createContext("/tr/api/mainapi/", ::handle)
    }

    /** What UrlsConfig.Url is to be while this server runs. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/tr/api/mainapi"

    fun start(): ApiServer = apply { server.start() }

    /** Gives a known driver a new one-time code and sends it "by SMS"; null for an unknown number. */
    fun issueCode(phoneNumber: String): String? {
        if (phoneNumber !in data.Drivers) return null
        val code = String.format("%06d", random.nextInt(1_000_000))
        codes[phoneNumber] = code
        println("[SMS] $phoneNumber: Zer Lojistik doğrulama kodunuz $code")
        return code
    }

    private fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            answer(exchange)
        } catch (e: Exception) {
            400 to failure(e.toString())
        }
        val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(exchange: HttpExchange): Pair<Int, Any> {
        if (exchange.requestHeaders.getFirst("x-api-key") != data.ApiKey) return 403 to failure("Geçersiz API anahtarı")
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        val endpoint = exchange.requestURI.path.split("/").last { it.isNotEmpty() }
        if (endpoint == "CheckPhoneNumber") {
            val phoneNumber = query["phoneNumber"] ?: ""
            return 200 to if (issueCode(phoneNumber) != null) {
                SMSResult(true, "Doğrulama kodu $phoneNumber numarasına gönderildi", "")
            } else {
                failure("$phoneNumber numarası kayıtlı bir sürücüye ait değil")
            }
        }
        val driver = driver(exchange.requestHeaders.getFirst("Authorization")) ?: return 401 to failure("Yetkisiz")
        return when (endpoint) {
            "GetActiveTasks" -> 200 to TaskResult(
                orders.values.filter { it.driver == driver && !it.ended }.map { it.item }, true, "", "")
            "IsExistOrder" -> 200 to (orders[query["OrderNumber"]]?.let { TaskResult(listOf(it.item), true, "", "") }
                ?: failure("Sipariş bulunamadı"))
            "TransportOrderDeliveryInfo" -> if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/json") != true)
                415 to failure("JSON gövde bekleniyor") else 200 to deliver(
                gson.fromJson(exchange.requestBody.reader(Charsets.UTF_8).readText(), OrderDelivery::class.java))
            else -> 404 to failure("Bilinmeyen istek: $endpoint")
        }
    }

    /** The driver whose number and current code the Basic credentials hold, if any. */
    private fun driver(authorization: String?): String? {
        if (authorization == null || !authorization.startsWith("Basic ")) return null
        val pair = String(Base64.getDecoder().decode(authorization.removePrefix("Basic ")), Charsets.UTF_8)
        val phoneNumber = pair.substringBefore(":")
        return phoneNumber.takeIf { codes[it] != null && codes[it] == pair.substringAfter(":") }
    }

    /**
     * Applies a process to its order: a confirmed order (4) is loaded (3), departs (1) and may wait
     * (2); a delivery or a cancellation ends it, so it leaves the active list.
     */
    private fun deliver(delivery: OrderDelivery): Any {
        val order = orders[delivery.OrderCode] ?: return failure("Sipariş bulunamadı")
        val status = when (delivery.ProcessType) {
            "Load" -> 3
            "Depart" -> 1
            "Wait" -> 2
            "Delivery", "Cancel" -> order.item.Status
            else -> return failure("Bilinmeyen işlem: ${delivery.ProcessType}")
        }
        synchronized(order) {
            order.item = order.item.copy(Status = status)
            order.ended = delivery.ProcessType == "Delivery" || delivery.ProcessType == "Cancel"
            order.deliveries.add(delivery)
        }
        return DeliveryResult(listOf(order.item), true, "", "", "")
    }

    private fun failure(error: String) = mapOf("Success" to false, "Error" to error)
}
