package com.dp.zerlojistik.helpers

import android.app.Application

import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.google.firebase.FirebaseApp

/**
 * CameraX reads this provider from the Application to use the Camera2 backend.
 */
class CameraXApplication : Application(), CameraXConfig.Provider{
    /**
     * Starts Firebase from the google-services values where FirebaseInitProvider has not already.
     */
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }

    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }
}
