/*
 * Keeps LocationManager updates running in a sticky foreground service, with
 * BackgroundLocationListener passing each fix to FirebaseDataSource. onCreate goes foreground and
 * caches the LocationManager. Each onStartCommand registers the single lazy listener with one
 * provider, at 3000 ms and zero distance. onDestroy unregisters it and broadcasts to
 * RestartBackgroundService, which starts the service again. Setup and registration errors are
 * swallowed, so a failure leaves the service running without updates.
 */
package com.dp.zerlojistik.services

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dp.zerlojistik.R

private const val TAG = "LocationService"


class LocationService : Service()
{
    /**
     * Filled in onCreate; every use goes through ?., so if the lookup failed, requests and removal
     * silently do nothing.
     */
    var locationManager: LocationManager? = null
    /**
     * Minimum time between updates in milliseconds: 1000*3 = 3000.
     */
    val INTERVAL: Long = 1000*3
    /**
     * Minimum distance in metres; 0 lets updates be driven by time alone.
     */
    val DISTANCE = 0f
    /**
     * One listener for the service's lifetime, so a repeated start replaces its registration and
     * onDestroy can remove it.
     */
    private val locationListener by lazy { BackgroundLocationListener(applicationContext) }

    override fun onCreate()
    {
        super.onCreate()
        // Any exception here, including from startForeground, is swallowed, which can leave
        // locationManager null and the service with no updates.
        try
        {
            // Versions from 26 on build the channel-backed notification; the rest start
            // foreground with an empty Notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            { createNotificationChannel() }
            else
            { startForeground(101, Notification()) }

            if (locationManager == null)
            {
                locationManager = applicationContext
                        .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            }
        }
        catch (ex: Exception)
        {
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel()
    {
        val NOTIFICATION_CHANNEL_ID = "com.getlocationbackground"
        val channelName = "Konum Servisi"
        val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName,
                NotificationManager.IMPORTANCE_NONE)
        notificationChannel.lightColor = Color.BLUE
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
        val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setOngoing(true)
                .setContentTitle("Konum Servisi Çalışıyor")
                .setSmallIcon(R.drawable.b_login)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build()
        // Same id 101 as the pre-26 branch in onCreate, so both versions post one foreground
        // notification under one id.
        startForeground(101, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int
    {
        // Every start, first or repeated, registers the same listener again; START_STICKY asks the
        // system to recreate the service after it is killed.
        super.onStartCommand(intent, flags, startId)
        requestLocationUpdates()
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder?
    {
        return null
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Updates are removed before the broadcast, so the old listener stops. The receiver then
        // starts a fresh instance, which means the service comes back after every destroy,
        // including a deliberate stopService.
        locationManager?.removeUpdates(locationListener)
        val broadcastIntent = Intent()
        broadcastIntent.action = "restartservice"
        broadcastIntent.setClass(this, RestartBackgroundService::class.java)
        this.sendBroadcast(broadcastIntent)
    }

    private fun requestLocationUpdates()
    {
        try
        {

            // A null manager or a disabled provider counts as false; with both false nothing is
            // registered and no retry is scheduled.
            val isGPSEnabled =  locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false

            val isNetworkEnabled =  locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false


            // Only fine location is checked; without it, no provider is registered and nothing is
            // logged.
            val permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)

            if (permission == PackageManager.PERMISSION_GRANTED)
            {
                if (isNetworkEnabled || isGPSEnabled)
                {
                    // On Android 11 and above the network provider is preferred when available
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isNetworkEnabled)
                    {
                        locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                                INTERVAL, DISTANCE, locationListener)
                    }
                    else if (isGPSEnabled)
                    {
                        locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                INTERVAL, DISTANCE, locationListener)
                    }
                    else if (isNetworkEnabled)
                    {
                        locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                                INTERVAL, DISTANCE, locationListener)
                    }
                }
            }
        }
        catch (ex: Exception)
        {
        }
    }
}
