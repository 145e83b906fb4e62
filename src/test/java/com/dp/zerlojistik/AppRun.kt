package com.dp.zerlojistik

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import com.dp.zerlojistik.utils.USER_CREDENTIALS
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Runs the app under Robolectric against the API server stand-in, as a person would: activities
 * open from the intents the app starts, and the main looper runs until an answer has come.
 */
object AppRun {
    /** One server for the whole run; UrlsConfig reads its address once. */
    val server: ApiServer by lazy {
        ApiServer(File("stubs/api-server/sample-data.json")).start()
            .also { System.setProperty("zerlojistik.api.url", it.url) }
    }

    val app: Context get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until condition holds; Volley answers from its own threads. */
    fun waitUntil(seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** The next activity of the app's own that it started, or null; permission requests are passed over. */
    fun nextStarted(): Intent? {
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
            if (intent.component?.packageName == app.packageName) return intent
        }
    }

    /** Waits for the app to start an activity and opens it. */
    fun openNext(): Activity {
        var intent: Intent? = null
        waitUntil { nextStarted()?.also { intent = it } != null }
        return open(intent!!)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Signs a sample driver in as SMSActivity and LoginActivity would. */
    fun signIn(phoneNumber: String = "5551234567") {
        app.getSharedPreferences(USER_CREDENTIALS, Context.MODE_PRIVATE).edit()
            .putString("USERNAME", phoneNumber).putString("PASSWORD", server.issueCode(phoneNumber)).commit()
    }

    /** Lays the activity's views out on a phone-sized screen, so that lists bind their rows. */
    fun layOut(activity: Activity) {
        val view = activity.window.decorView
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The message of the dialog shown last, while it shows. */
    fun dialogText(): String {
        val dialog = ShadowDialog.getLatestDialog()
        return if (dialog?.isShowing == true) dialog.findViewById<TextView>(android.R.id.message).text.toString() else ""
    }

    /** The visible texts of an activity's screen, top to bottom. */
    fun screenTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) {
                val text = if (view.text.isNullOrEmpty() && view is EditText) view.hint else view.text
                if (!text.isNullOrEmpty()) texts.add(text.toString())
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
