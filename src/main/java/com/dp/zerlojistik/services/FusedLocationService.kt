/*
 * Runs fused location updates in a foreground service that is driven by intent actions. The start
 * action posts an ongoing notification and goes foreground. If fine location is granted, it then
 * registers locationCallback at a 4000 ms interval on the main looper. The stop action removes
 * that same callback, drops the notification and stops the service. The lazy client and the single
 * callback object are shared by both paths, which lets stop unregister exactly what start
 * registered.
 */
package com.dp.zerlojistik.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dp.zerlojistik.R
import com.dp.zerlojistik.data.FirebaseDataSource
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

private const val TAG = "FusedLocationService"

internal const val LOCATION_SERVICE_ID = 955

/**
 * Actions matched in onStartCommand; a null or unknown action does nothing except return the base
 * result.
 */
val ACTION_START_LOCATION_SERVICE = "startLocationService"
val ACTION_STOP_LOCATION_SERVICE = "stopLocationService"

/**
 * Foreground service that sends each fused position to FirebaseDataSource.addLocation between a
 * start and a stop action.
 */
class FusedLocationService : Service()
{
    private val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(this) }

    private val locationCallback = object : LocationCallback()
    {
        override fun onLocationResult(locationResult: LocationResult)
        {
            // Only the newest location of each batch is sent; a null lastLocation sends nothing.
            locationResult.lastLocation?.let { FirebaseDataSource(applicationContext).addLocation(it) }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int
    {
        when (intent?.action)
        {
            ACTION_START_LOCATION_SERVICE -> startLocationService()
            ACTION_STOP_LOCATION_SERVICE -> stopLocationService()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startLocationService()
    {
        val channelId = "location_notification_channel"
        // Channels exist only from API 26; on older versions the channel id given to the builder
        // has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            val channel = NotificationChannel(channelId, "Konum Servisi", NotificationManager.IMPORTANCE_LOW)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.b_login)
            .setContentTitle("Konum Servisi Çalışıyor")
            .setOngoing(true)
            .build()
        // Going foreground happens before the permission check, so the service stays foreground
        // with its notification even when no updates get registered.
        startForeground(LOCATION_SERVICE_ID, notification)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED)
        {
            val request = LocationRequest()
            // Milliseconds, so a fix is asked for about every 4 seconds; other request settings
            // keep their defaults.
            request.interval = 4000
            // Results are delivered on the main looper, so addLocation is called on the main
            // thread.
            fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        }
        else
        { Log.d(TAG, "Konum izni yok") }
    }

    private fun stopLocationService()
    {
        // Unregisters by the same callback instance, which is why the callback is one property and
        // is not created per start.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        // Passing true also removes the ongoing notification.
        stopForeground(true)
        stopSelf()
    }
}
