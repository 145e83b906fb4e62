/*
 * Fetches the active tasks with Volley and reports them through LiveData. fetch queues one
 * GsonRequest on the shared HTTPClient queue and returns at once, and a callback later sets a
 * TaskListResult holding either the TaskResult or the error.
 */
package com.dp.zerlojistik.data

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.volley.DefaultRetryPolicy
import com.dp.zerlojistik.config.UrlsConfig
import com.dp.zerlojistik.data.model.TaskResult
import com.dp.zerlojistik.helpers.GsonRequest
import com.dp.zerlojistik.helpers.HTTPClient
import com.dp.zerlojistik.ui.task.TaskListResult
import com.dp.zerlojistik.utils.AccountCredentials
import com.dp.zerlojistik.utils.USER_CREDENTIALS

class TaskRepository {

    fun fetch(context: Context, taskListResult: MutableLiveData<TaskListResult>) {
        val url = UrlsConfig.TaskOperations.GetActiveTasks
        val sp =
            context.getSharedPreferences(USER_CREDENTIALS, Context.MODE_PRIVATE)
        // The callbacks assign value directly, which LiveData allows only on the main thread, and
        // Volley delivers responses there. status is null when the error carries no HTTP response,
        // as with a timeout.
        val gsonRequest =
            GsonRequest<TaskResult>(
                url,
                TaskResult::class.java,
                AccountCredentials(sp),
                {
                    // Success
                    taskListResult.value = TaskListResult(success = it)
                },
                { error ->
                    // Error
                    taskListResult.value =
                        TaskListResult(error = error, status = error.networkResponse?.statusCode)
                }
            )
        // The initial timeout is 8000 ms, with Volley's default retry count and backoff
        // multiplier.
        gsonRequest.retryPolicy = DefaultRetryPolicy(
            8000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        HTTPClient.getInstance(context).addToRequestQueue(gsonRequest)
    }

    fun create(orderCode: String, context: Context) {
    }

}
