package com.obdavel.volly

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * One Volley RequestQueue for the whole process.
 */
class VolleySingleton private constructor(context: Context) {

    val requestQueue: RequestQueue = Volley.newRequestQueue(context.applicationContext)

    /**
     * Requests may be added from any thread, because Volley's queue handles its own dispatching.
     */
    fun <T> addToRequestQueue(request: Request<T>) {
        requestQueue.add(request)
    }

    /**
     * Builds one Volley queue per process on first use, from the application context.
     */
    companion object {
        @Volatile
        private var instance: VolleySingleton? = null

        /**
         * Only the first caller's context is used, and later calls return the cached instance.
         */
        @Synchronized
        fun getInstance(context: Context): VolleySingleton =
            instance ?: VolleySingleton(context).also { instance = it }
    }
}
