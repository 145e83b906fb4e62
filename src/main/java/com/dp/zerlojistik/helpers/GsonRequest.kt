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
 * GETs url and parses the reply body into Result with Gson; the GET counterpart of
 * GsonPostRequest.
 */
class GsonRequest<T>(url: String, private val Result: Class<T>, private val Headers: Map<String, String>?,
                     private val Listener: Response.Listener<T>, errorListener: Response.ErrorListener) : Request<T>(Method.GET, url,
    errorListener) {
    private val GSON = Gson()

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        return Headers ?: super.getHeaders()
    }

    override fun deliverResponse(response: T) {
        Listener.onResponse(response)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<T> {
        return try {
            Response.success(
                GSON.fromJson(String(response?.data?: ByteArray(0),
                    Charset.forName(HttpHeaderParser.parseCharset(response?.headers))), Result),
                HttpHeaderParser.parseCacheHeaders(response)
            )
        } catch (e: UnsupportedEncodingException) {
            Response.error(ParseError(e))
        } catch (e: JsonSyntaxException) {
            Response.error(ParseError(e))
        }
    }
}
