package com.dp.zerlojistik

import android.content.Intent
import com.dp.zerlojistik.ui.SplashActivity
import com.dp.zerlojistik.ui.login.SMSActivity
import com.dp.zerlojistik.ui.task.TaskListActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun setUp() {
        AppRun.server.load()
    }

    @Test
    fun splashWithAcceptedCredentialsOpensTaskList() {
        AppRun.signIn()
        AppRun.open<SplashActivity>(Intent(AppRun.app, SplashActivity::class.java))
        assertEquals(TaskListActivity::class.java, AppRun.openNext().javaClass)
    }

    @Test
    fun splashWithoutCredentialsOpensSms() {
        AppRun.open<SplashActivity>(Intent(AppRun.app, SplashActivity::class.java))
        assertEquals(SMSActivity::class.java, AppRun.openNext().javaClass)
    }
}
