/*
 * Lets the user enter a phone number, stores it as the USERNAME preference and asks the server to
 * check it, opening LoginActivity when the number is accepted. The button and the keyboard Done
 * action both call checkPhoneNumber. That method checks the length, saves the number and queues a
 * Volley request whose reply is parsed into SMSResult. While the request is in flight the button
 * is disabled and the loader shown, and every reply path restores both.
 */
package com.dp.zerlojistik.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.dp.zerlojistik.R
import com.dp.zerlojistik.config.UrlsConfig
import com.dp.zerlojistik.helpers.GsonRequest
import com.dp.zerlojistik.helpers.HTTPClient
import com.dp.zerlojistik.utils.AccountCredentials
import com.dp.zerlojistik.utils.USER_CREDENTIALS

class SMSActivity : AppCompatActivity() {

    lateinit var phoneNumberView: EditText
    lateinit var getPasswordButton: Button
    lateinit var progressBarLayout: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms)

        // Shows a login-error alert only when the intent extra badLoginInformation is the string
        // "true"; its button just dismisses it.
        intent.extras?.let {
            if (it.getString("badLoginInformation") == "true") {
                val builder = AlertDialog.Builder(this)
                builder.setMessage("Hatalı kullanıcı adı veya şifre girdiniz. Lütfen oturum açma bilgilerinizi gözden geçiriniz.")
                        .setTitle("Oturum Açma Hatası")
                        .setPositiveButton("TEKRAR DENE") { _, _ ->

                        }
                        .create().show()
            }
        }

        phoneNumberView = this.findViewById(R.id.editTextPhoneNumber)
        getPasswordButton = this.findViewById(R.id.button)
        progressBarLayout = this.findViewById(R.id.loaderLayout)

        getPasswordButton.setOnClickListener { checkPhoneNumber() }
        phoneNumberView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkPhoneNumber()
            }
            // Returning false leaves the action unconsumed, so the default Done handling still
            // runs after the check.
            false
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun checkPhoneNumber() {
        // Only the character count is checked here: exactly 10 passes, while 9 or 11 characters
        // show the length toast and send nothing.
        if (phoneNumberView.text.toString().length == 10) {
            progressBarLayout.visibility = View.VISIBLE
            getPasswordButton.isEnabled = false

            // The number is saved before the server answers, so it stays stored as USERNAME even
            // when the check fails.
            updateUiWithUser(phoneNumberView.text.toString())

            val url = UrlsConfig.TaskOperations.CheckPhoneNumber(phoneNumberView.text.toString())

            // Credentials come from the preferences just edited; apply updates their in-memory
            // values at once, so USERNAME is already the new number.
            val request: GsonRequest<SMSResult> = GsonRequest(url, SMSResult::class.java, AccountCredentials(getSharedPreferences(USER_CREDENTIALS, Context.MODE_PRIVATE)), Response.Listener { smsResult ->
                if (smsResult.Success) {
                    Toast.makeText(this, R.string.sms_phonone_number_valid, Toast.LENGTH_LONG).show()
                    getPasswordButton.isEnabled = true
                    progressBarLayout.visibility = View.GONE

                    val intent = Intent(this, LoginActivity::class.java)
                    startActivity(intent)
                } else {
                    getPasswordButton.isEnabled = true
                    progressBarLayout.visibility = View.GONE

                    // Error is shown when present, otherwise Message.
                    Toast.makeText(this, smsResult.Error ?: smsResult.Message, Toast.LENGTH_LONG).show()
                }
            }, Response.ErrorListener {
                // A network or parse failure only restores the controls, with no message to the
                // user.
                getPasswordButton.isEnabled = true
                progressBarLayout.visibility = View.GONE
            })

            // Each attempt waits 35000 ms before timing out; retries and backoff use Volley's
            // defaults.
            request.retryPolicy = DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            HTTPClient.getInstance(this).addToRequestQueue(request)
        } else {
            Toast.makeText(this, R.string.sms_phonone_number_length, Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateUiWithUser(phoneNumber: String) {
        with(getSharedPreferences(USER_CREDENTIALS, Context.MODE_PRIVATE).edit()) {
            putString("USERNAME", phoneNumber)
            apply()
        }

    }
}
