/*
 * Holds one Volley request queue for the whole process. getInstance builds it on the first call
 * and returns the same client on every later call.
 */
package com.dp.zerlojistik.helpers

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * The app's one Volley request queue, made on first use from the application context.
 */
class HTTPClient private constructor(context: Context) {
    /**
     * The application context is used, so the queue keeps no activity alive.
     */
    private val requestQueue: RequestQueue = Volley.newRequestQueue(context.applicationContext)

    fun <T> addToRequestQueue(request: Request<T>) {
        requestQueue.add(request)
    }

    companion object {
        @Volatile
        private var INSTANCE: HTTPClient? = null

        /**
         * The first check needs no lock. The second check, inside the lock, stops two threads from
         * each building a client.
         */
        fun getInstance(context: Context): HTTPClient =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: HTTPClient(context).also { INSTANCE = it }
            }
    }
}
