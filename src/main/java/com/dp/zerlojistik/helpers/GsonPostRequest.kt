package com.dp.zerlojistik.helpers

import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.dp.zerlojistik.data.model.OrderDelivery
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * POSTs Data as JSON and parses the reply body into Result with Gson.
 */
class GsonPostRequest<T>(url: String, private val Result: Class<T>, private val Headers: Map<String, String>?,
                         private val Listener: Response.Listener<T>, errorListener: Response.ErrorListener, private val Data: OrderDelivery) : Request<T>(Method.POST, url,
    errorListener) {
    private val GSON = Gson()
    //überschreiben von getHeaders(): die HEADER werden über ein map mitgegeben, sonst die Standard-HEADER
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        // A non-null Headers map replaces Volley's default headers instead of being merged with
        // them.
        return Headers ?: super.getHeaders()
    }

    override fun deliverResponse(response: T) {
        Listener.onResponse(response)
    }

    //übergibt den Body für die Verbindung
    override fun getBody(): ByteArray {
        super.getBody()
        // Kotlin's toByteArray encodes the JSON as UTF-8.
        return GSON.toJson(Data).toByteArray()
    }

    override fun getBodyContentType(): String {
        return "application/json; charset=utf-8"
    }

    //HIER wird die response von Request<T> bereitgestellt HIER wird darauf gehört was vom Server zurück kommt.

    override fun parseNetworkResponse(response: NetworkResponse?): Response<T> {
        return try {
            // A null response decodes as an empty string, and Gson returns null for it instead of
            // throwing. Without a charset in Content-Type, Volley assumes ISO-8859-1.
            Response.success(
                GSON.fromJson(String(response?.data?: ByteArray(0),
                    Charset.forName(HttpHeaderParser.parseCharset(response?.headers))), Result),
                HttpHeaderParser.parseCacheHeaders(response)
            )
        } catch (e: UnsupportedEncodingException) {
            // Parse failures go to the error listener as ParseError.
            Response.error(ParseError(e))
        } catch (e: JsonSyntaxException) {
            Response.error(ParseError(e))
        }
    }
}
