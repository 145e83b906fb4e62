/*
 * POST variant of GsonRequest whose body is the OrderDelivery serialized to JSON with GSON.
 */
package com.dp.zerlojistik.helpers

import com.android.volley.Response
import com.dp.zerlojistik.data.model.OrderDelivery

class GsonPostRequest<T>(url: String, Result: Class<T>, Headers: Map<String, String>?,
                         Listener: Response.Listener<T>, errorListener: Response.ErrorListener, private val Data: OrderDelivery) : GsonRequest<T>(url,
    Result, Headers, Listener, errorListener, Method.POST) {

    //übergibt den Body für die Verbindung
    override fun getBody(): ByteArray {
        super.getBody()
        // The superclass body is discarded; Kotlin's toByteArray encodes UTF-8, matching the
        // declared content type.
        return GSON.toJson(Data).toByteArray()
    }

    override fun getBodyContentType(): String {
        return "application/json; charset=utf-8"
    }
}
