/*
 * Picks the first screen by probing the server. It sends the saved credentials with a
 * GetActiveTasks request and opens TaskListActivity when the TaskResult reports Success, otherwise
 * SMSActivity. Any Volley error also leads to SMSActivity, so a failed check always falls back to
 * the login path. Both outcomes finish the splash, so it does not stay on the back stack.
 */
package com.dp.zerlojistik.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.dp.zerlojistik.R
import com.dp.zerlojistik.config.UrlsConfig
import com.dp.zerlojistik.data.model.TaskResult
import com.dp.zerlojistik.helpers.GsonRequest
import com.dp.zerlojistik.helpers.HTTPClient
import com.dp.zerlojistik.ui.login.SMSActivity
import com.dp.zerlojistik.ui.task.TaskListActivity
import com.dp.zerlojistik.utils.AccountCredentials
import com.dp.zerlojistik.utils.USER_CREDENTIALS

class SplashActivity : AppCompatActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        checkAuthorization()
    }

    private fun checkAuthorization()
    {
        val getActiveTasks = UrlsConfig.TaskOperations.GetActiveTasks
        // Read from the private USER_CREDENTIALS preferences and passed into GsonRequest with the
        // request.
        val credentials = AccountCredentials(getSharedPreferences(USER_CREDENTIALS, MODE_PRIVATE))

        val onResponse = Response.Listener<TaskResult> { response ->
            if(response.Success)
            {
                goToTaskListActivity()
            }
            else
            {
                goToSMSActivity()
            }

        }

        val onError = Response.ErrorListener { error ->
            Log.d("LoginSMS", error.toString())
            goToSMSActivity()
        }
        val activeTasksRequest = GsonRequest(getActiveTasks, TaskResult::class.java, credentials, onResponse, onError)
        // 8000 ms timeout, one retry, backoff multiplier 1.0, so the retry waits 16000 ms; about
        // 24 seconds at worst before falling back to SMS.
        activeTasksRequest.retryPolicy = DefaultRetryPolicy(
                8000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

        // Queued on the shared HTTPClient queue; the splash layout stays on screen until one of
        // the two listeners fires.
        HTTPClient.getInstance(this).addToRequestQueue(activeTasksRequest)
    }

    private fun goToTaskListActivity()
    {
        val taskListActivity = Intent(this, TaskListActivity::class.java)
        startActivity(taskListActivity)
        finish()
    }

    private fun goToSMSActivity()
    {
        val intent = Intent(this, SMSActivity::class.java)
        startActivity(intent)
        finish()
    }
}
