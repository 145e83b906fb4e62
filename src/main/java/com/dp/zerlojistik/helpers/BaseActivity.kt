/*
 * Base activity that keeps location reporting going while fine and coarse location are granted.
 * onCreate reads the GPS state and, on Android Q and later, offers a dialog asking for background
 * location. It then builds a receiver that turns cloud-message broadcasts into a dialog whose
 * button resends the location, sends the location once and starts LocationService. onResume
 * registers that receiver through LocalBroadcastManager and requests missing permissions with code
 * 10; onPause unregisters it, and a granted result for code 10 repeats the send and the start.
 * Separate helpers start, query and stop FusedLocationService through action intents.
 */
package com.dp.zerlojistik.helpers

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dp.zerlojistik.R
import com.dp.zerlojistik.data.FirebaseDataSource
import com.dp.zerlojistik.services.ACTION_START_LOCATION_SERVICE
import com.dp.zerlojistik.services.ACTION_STOP_LOCATION_SERVICE
import com.dp.zerlojistik.services.FusedLocationService
import com.dp.zerlojistik.services.LocationService
import com.dp.zerlojistik.services.NotificationService

/**
 * The permissions that location tracking needs; BaseActivity asks for them with request code 10.
 */
val REQUIRED_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

/**
 * Set when a task changed elsewhere, so that TaskListActivity fetches its list again on resume.
 */
var REQUEST_TASK_LIST_REFRESH = false

open class BaseActivity : AppCompatActivity() {

    /**
     * Refreshed from the GPS provider state in onCreate and onResume; false until the first check
     * runs.
     */
    var gpsEnabled = false
    lateinit var mActivity: Activity
    lateinit var mServiceIntent: Intent
    lateinit var receiver: BroadcastReceiver
    var mLocationService = LocationService()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationEnabled()
        mActivity = this

        mLocationService = LocationService()
        // The intent targets the LocationService class and is built here, before any start call in
        // this activity uses it.
        mServiceIntent = Intent(this, mLocationService.javaClass)

        // ACCESS_BACKGROUND_LOCATION exists only from API 29, so older versions skip the dialog;
        // newer ones see it on each onCreate until it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.checkBackgroundLocationPermissionAPI30(this, 99)
        }


        // Built in onCreate because onResume registers it and onPause unregisters it, and both
        // must use this same instance.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val title = intent?.getStringExtra("title")
                val message = intent?.getStringExtra("message")

                // mActivity is assigned earlier in onCreate, so it is set before the receiver is
                // registered and any broadcast arrives.
                AlertDialog.Builder(mActivity)
                    .setMessage(message)
                    .setTitle(title)
                    .setPositiveButton("GÖNDER") { _, _ ->
                        submitLocation()
                    }
                    .create().show()
            }
        }

        // Both calls do nothing until fine and coarse location are granted; after a grant,
        // onRequestPermissionsResult repeats them.
        submitLocation()

        startLocationService()

    }

    fun submitLocation() {
        if (allPermissionsGranted()) {
            FirebaseDataSource(this).submitLocation()
        }
    }

    fun startLocationService() {


        if (allPermissionsGranted()) {
            // From API 26 the service is started as a foreground service, and the platform
            // requires it to call startForeground within a few seconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(mServiceIntent)
            } else {
                startService(mServiceIntent)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        locationEnabled()
        // Registered only while resumed, so messages that arrive while the activity is paused
        // produce no dialog here.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter(NotificationService.INTENT_ACTION_CLOUD_MESSAGE))

        // Asked on every resume while either permission is missing; the answer arrives in
        // onRequestPermissionsResult with code 10.
        if (!allPermissionsGranted()) {
            ActivityCompat.requestPermissions(
                this, REQUIRED_PERMISSIONS,
                10
            )
        }

    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * True only when both fine and coarse location are granted; one missing permission blocks both
     * sending and service start.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun locationEnabled() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Grant results are not read; the permissions are checked again instead. The background
        // request made with code 99 matches no branch here.
        if (requestCode == 10) {
            if (allPermissionsGranted()) {
                submitLocation()
                startLocationService()
            }
        }
    }

    private fun checkBackgroundLocationPermissionAPI30(
        context: Context,
        backgroundLocationRequestCode: Int
    ) {
        // Already granted background location ends the check without showing a dialog.
        if (checkSinglePermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        )
            return


        AlertDialog.Builder(context)
            .setTitle(R.string.request_background_service_title)
            .setMessage(R.string.request_background_service_message)
            .setPositiveButton("İZİN VER") { _, _ ->
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                    backgroundLocationRequestCode
                )
            }
            .setNegativeButton("HAYIR") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun checkSinglePermission(
        context: Context,
        permission: String
    ): Boolean {
        return (ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED)
    }

    //FUSED LOCATION SERVICE
    // Foreground servis çalışıyor mu kontrolü
    fun isFusedLocationServiceActive(): Boolean {
        // From API 26 getRunningServices reports only this app's own services; a running
        // FusedLocationService counts only when it is in the foreground.
        val manager = getSystemService(AppCompatActivity.ACTIVITY_SERVICE) as ActivityManager
        // Foreground servis çalışıyor mu ?
        manager.getRunningServices(Integer.MAX_VALUE).forEach {
            if (FusedLocationService::class.java.name == it.service.className) {
                if (it.foreground) {
                    return true
                }
            }
        }
        return false
    }

    // Foreground servis başlatılıyor geri dönüş değeri olmuyor
    fun startFusedLocationService() {
        // The action marks this as a start request; the toast is shown right after sending,
        // without waiting for the service.
        Intent(applicationContext, FusedLocationService::class.java).also {
            it.action = ACTION_START_LOCATION_SERVICE
            startService(it)
            Toast.makeText(applicationContext, "Konum başlatıldı", Toast.LENGTH_SHORT).show()
        }
    }

    // Foreground servis durduruluyor geri dönüş değeri olmuyor
    fun stopFusedLocationService() {
        // The stop request and its toast are skipped when no foreground FusedLocationService is
        // found.
        if (isFusedLocationServiceActive())
            Intent(applicationContext, FusedLocationService::class.java).also {
                it.action = ACTION_STOP_LOCATION_SERVICE
                startService(it)
                Toast.makeText(applicationContext, "Konum durduruldu", Toast.LENGTH_SHORT).show()
            }
    }
}
