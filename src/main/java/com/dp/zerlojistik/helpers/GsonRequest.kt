/*
 * Turns an HTTP reply into a typed object for Volley. The request goes to url with the given
 * method (GET unless one is passed) and carries Headers when given. The reply body is decoded with
 * the charset from its headers and parsed by Gson into Result, which is handed to Listener. A bad
 * charset or malformed JSON becomes a ParseError instead.
 */
package com.dp.zerlojistik.helpers

import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * GETs url (or sends method, as GsonPostRequest does) and parses the reply body into Result with
 * Gson.
 */
open class GsonRequest<T>(url: String, private val Result: Class<T>, private val Headers: Map<String, String>?,
                          private val Listener: Response.Listener<T>, errorListener: Response.ErrorListener,
                          method: Int = Method.GET) : Request<T>(method, url, errorListener) {
    protected val GSON = Gson()

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        // When Headers is null, Volley's own default headers are sent.
        return Headers ?: super.getHeaders()
    }

    override fun deliverResponse(response: T) {
        Listener.onResponse(response)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<T> {
        return try {
            // A missing response or body is parsed as an empty string. The reply's cache headers
            // go along so that Volley can cache the result.
            Response.success(
                GSON.fromJson(String(response?.data?: ByteArray(0),
                    Charset.forName(HttpHeaderParser.parseCharset(response?.headers))), Result),
                HttpHeaderParser.parseCacheHeaders(response)
            )
        } catch (e: UnsupportedEncodingException) {
            // This error reaches the errorListener, not Listener.
            Response.error(ParseError(e))
        } catch (e: JsonSyntaxException) {
            Response.error(ParseError(e))
        }
    }
}
