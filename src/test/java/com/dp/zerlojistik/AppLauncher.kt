/*
 * Robolectric test that runs the app and prints what each screen shows. A lifecycle callback
 * prints every resumed activity. The launcher intent opens the first screen, and openNext opens
 * each activity the app starts afterwards.
 */
package com.dp.zerlojistik

import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: starts the API server stand-in, launches the manifest's launcher
 * activity and prints each screen as it opens, until the app stops starting new ones.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        println("API server stand-in on ${AppRun.server.url}")
        (AppRun.app as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                println("\n=== ${activity.javaClass.simpleName}")
                // The texts are read in a posted task, after the views are laid out, instead of
                // during onResume.
                activity.window.decorView.post { AppRun.screenTexts(activity).forEach { println("    $it") } }
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Throws NullPointerException when the manifest declares no launcher activity.
        AppRun.open<Activity>(AppRun.app.packageManager.getLaunchIntentForPackage(AppRun.app.packageName)!!)
        try {
            // openNext throws AssertionError once waitUntil has waited ten seconds without a new
            // activity; that ends the loop.
            while (true) AppRun.openNext()
        } catch (e: AssertionError) {
            println("\n(no further screen opened)")
        }
    }
}
