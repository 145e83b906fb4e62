/*
 * Robolectric tests for the sign-in flow. The flow runs from the splash screen through phone
 * number entry and SMS code entry to the task list, and it covers logout. Numbers and codes are
 * typed into the real views and their buttons clicked. The SMS code is read from standard output.
 * The results are checked through the saved credentials, toasts, dialogs and the next started
 * intent.
 */
package com.dp.zerlojistik

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dp.zerlojistik.ui.SplashActivity
import com.dp.zerlojistik.ui.detail.TaskDetailActivity
import com.dp.zerlojistik.ui.login.LoginActivity
import com.dp.zerlojistik.ui.login.SMSActivity
import com.dp.zerlojistik.ui.task.TaskListActivity
import com.dp.zerlojistik.utils.USER_CREDENTIALS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The getter reads the preferences on each access, so the checks see values saved after the
     * test starts.
     */
    private val credentials get() = AppRun.app.getSharedPreferences(USER_CREDENTIALS, Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        AppRun.server.load()
    }

    private fun openSplash() = AppRun.open<SplashActivity>(Intent(AppRun.app, SplashActivity::class.java))

    /**
     * This opens the SMS screen, types the number and presses send. The activity is returned to
     * the caller.
     */
    private fun enterPhoneNumber(number: String): SMSActivity {
        val sms = AppRun.open<SMSActivity>(Intent(AppRun.app, SMSActivity::class.java))
        sms.findViewById<EditText>(R.id.editTextPhoneNumber).setText(number)
        sms.findViewById<Button>(R.id.button).performClick()
        return sms
    }

    private fun enterCode(code: String) {
        val login = AppRun.open<LoginActivity>(Intent(AppRun.app, LoginActivity::class.java))
        login.findViewById<EditText>(R.id.security_code).setText(code)
        login.findViewById<Button>(R.id.login).performClick()
    }

    @Test
    fun splashWithAcceptedCredentialsOpensTaskList() {
        AppRun.signIn()
        openSplash()
        assertEquals(TaskListActivity::class.java, AppRun.openNext().javaClass)
    }

    @Test
    fun splashWithoutCredentialsOpensSms() {
        openSplash()
        assertEquals(SMSActivity::class.java, AppRun.openNext().javaClass)
    }

    @Test
    fun knownNumberAndItsSmsCodeSignIn() {
        // The code is read from standard output, so System.out is redirected while the number is
        // sent and restored in finally.
        val console = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(console, true, "UTF-8"))
        try {
            enterPhoneNumber("5551234567")
            assertEquals(LoginActivity::class.java, AppRun.openNext().javaClass)
        } finally {
            System.setOut(out)
        }
        assertEquals("5551234567", credentials.getString("USERNAME", null))
        // The code must appear as "kodunuz" followed by exactly six digits.
        val code = Regex("kodunuz (\\d{6})").find(console.toString("UTF-8"))!!.groupValues[1]

        enterCode(code)
        assertEquals(code, credentials.getString("PASSWORD", null))
        // The next started intent must be the task list, tagged with FROM set to LoginActivity.
        val list = AppRun.nextStarted()!!
        assertEquals("LoginActivity", list.getStringExtra("FROM"))
        val taskList = AppRun.open<TaskListActivity>(list)
        val rows = taskList.findViewById<RecyclerView>(R.id.task_list_recycleview)
        // This polls until the task list shows three rows from the loaded server data.
        AppRun.waitUntil { rows.adapter?.itemCount == 3 }
    }

    @Test
    fun unknownNumberShowsTheServersError() {
        enterPhoneNumber("5550000000")
        AppRun.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast shows the server's error text word for word, and no screen opens.
        assertEquals("5550000000 numarası kayıtlı bir sürücüye ait değil", ShadowToast.getTextOfLatestToast())
        assertNull(AppRun.nextStarted())
    }

    @Test
    fun numberOfAnotherLengthIsNotSent() {
        // A six-digit number is refused before any request: the length toast appears, no user name
        // is saved and nothing starts.
        enterPhoneNumber("555123")
        assertEquals(AppRun.app.getString(R.string.sms_phonone_number_length), ShadowToast.getTextOfLatestToast())
        assertNull(credentials.getString("USERNAME", null))
        assertNull(AppRun.nextStarted())
    }

    @Test
    fun wrongSmsCodeGoesBackToSmsWithTheError() {
        AppRun.signIn()
        // The wrong code is saved as the password. The task list opened next is then rejected and
        // must send the user to SMS with badLoginInformation set to the string "true" and an error
        // dialog.
        enterCode("000000x")
        AppRun.open<TaskListActivity>(AppRun.nextStarted()!!)
        val sms = AppRun.openNext()
        assertEquals(SMSActivity::class.java, sms.javaClass)
        assertEquals("true", sms.intent.getStringExtra("badLoginInformation"))
        assertTrue(AppRun.dialogText().startsWith("Hatalı kullanıcı adı veya şifre"))
    }

    @Test
    fun logoutClearsCredentialsAndOpensTheNamedScreen() {
        // Each entry pairs the screen to log out from with the screen the logout must open.
        val screens = mapOf(
            Intent(AppRun.app, TaskListActivity::class.java) to SMSActivity::class.java,
            Intent(AppRun.app, TaskDetailActivity::class.java).putExtra("OrderNumber", "TR1000001") to LoginActivity::class.java)
        for ((intent, next) in screens) {
            // Signing in again on each pass is needed because the previous logout cleared the
            // credentials.
            AppRun.signIn()
            assertTrue(shadowOf(AppRun.open<Activity>(intent)).clickMenuItem(R.id.logoutItemMenu))
            assertFalse(credentials.contains("USERNAME"))
            assertEquals(next.name, AppRun.nextStarted()!!.component!!.className)
        }
    }
}
