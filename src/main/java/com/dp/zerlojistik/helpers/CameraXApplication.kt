package com.dp.zerlojistik.helpers

import android.app.Application

import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig

/**
 * CameraX reads this provider from the Application to use the Camera2 backend.
 */
class CameraXApplication : Application(), CameraXConfig.Provider{
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }
}
