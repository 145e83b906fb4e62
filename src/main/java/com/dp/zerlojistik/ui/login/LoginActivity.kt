/*
 * Login screen for the SMS code. The button passes the code to LoginViewModel. Its result arrives
 * through LiveData: success opens the task list, and any other result is shown as a toast.
 */
package com.dp.zerlojistik.ui.login

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dp.zerlojistik.R
import com.dp.zerlojistik.data.Result
import com.dp.zerlojistik.ui.task.TaskListActivity

/**
 * Takes the SMS code. TaskListActivity opens with FROM = "LoginActivity", so a code that the
 * server rejects comes back to SMSActivity with badLoginInformation.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val securityCode = findViewById<EditText>(R.id.security_code)
        val login = findViewById<Button>(R.id.login)

        // The factory is needed because LoginViewModel takes a repository in its constructor. The
        // model outlives a configuration change.
        loginViewModel = ViewModelProviders.of(this, LoginViewModelFactory())
            .get(LoginViewModel::class.java)

        // The observer is tied to this activity's lifecycle, so it gets the result only while the
        // activity is started.
        loginViewModel.loginResult.observe(this, Observer {
            if (it is Result.Success) {
                val intent = Intent(this, TaskListActivity::class.java)
                intent.putExtra("FROM", "LoginActivity")
                startActivity(intent)
            } else {
                // Shows whatever the result's toString returns.
                Toast.makeText(this, it.toString(), Toast.LENGTH_LONG).show()
            }
        })

        login.setOnClickListener {
            // The code is sent as typed, with no check for being empty.
            loginViewModel.login(this, securityCode.text.toString())
        }
    }
}
