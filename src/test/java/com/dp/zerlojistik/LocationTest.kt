/*
 * Robolectric tests for location reporting. Each test loads the test server, signs in, empties the
 * database map and enables the network provider. It then drives the task list, a location service,
 * the data source or a cloud message, and checks the UserLocation record written for the signed-in
 * user. Fixes are injected through the shadow LocationManager. Asynchronous writes are awaited
 * with AppRun.waitUntil. Permissions have to be granted before the list opens, because without
 * them the list only requests them and starts no service.
 */
package com.dp.zerlojistik

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.dp.zerlojistik.data.FirebaseDataSource
import com.dp.zerlojistik.data.model.UserLocation
import com.dp.zerlojistik.helpers.REQUIRED_PERMISSIONS
import com.dp.zerlojistik.services.FusedLocationService
import com.dp.zerlojistik.services.LocationService
import com.dp.zerlojistik.services.NotificationService
import com.dp.zerlojistik.ui.task.TaskListActivity
import com.dp.zerlojistik.utils.USER_CREDENTIALS
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.RemoteMessage
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    /**
     * The getter is evaluated on every access, so each use reads AppRun.app as it is at that
     * moment.
     */
    private val app get() = AppRun.app as Application
    /**
     * This is the map behind the database instance, and stored records are read from it by path.
     * Clearing it in setUp is what makes stored() start out null.
     */
    private val locations get() = FirebaseDatabase.getInstance().values
    /**
     * This shadow is used to switch providers on and off, inject fixes and inspect registered
     * listeners.
     */
    private val locationManager get() = shadowOf(app.getSystemService(LocationManager::class.java))

    @Before
    fun setUp() {
        AppRun.server.load()
        AppRun.signIn()
        // The map is cleared after sign-in so that every test starts with no stored position.
        locations.clear()
        // The network provider is enabled for every test, which is why LocationService registers
        // on it first unless a test turns it off.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    /**
     * Longitude is fixed at 29.0, so the coordinates asserted later differ between tests only by
     * latitude.
     */
    private fun position(provider: String, latitude: Double) = Location(provider).apply {
        this.latitude = latitude
        longitude = 29.0
        time = System.currentTimeMillis()
    }

    private fun openList(): TaskListActivity = AppRun.open(Intent(app, TaskListActivity::class.java))

    /**
     * This is null until something is written. The key is the user name with key characters
     * removed: "5.55[1]2#3$4567" is stored under 5551234567, while the User field keeps the raw
     * text.
     */
    private fun stored() = locations["UserLocations/5551234567"] as UserLocation?

    /** With the permissions granted and a GPS fix at latitude, opens the task list. */
    private fun openListAt(latitude: Double): TaskListActivity {
        // Permissions are granted before the activity is created, so its start-up takes the
        // permitted path.
        shadowOf(app).grantPermissions(*REQUIRED_PERMISSIONS)
        // The fix is injected before the list opens, so a GPS position already exists when the
        // list looks for one.
        locationManager.simulateLocation(position(LocationManager.GPS_PROVIDER, latitude))
        return openList()
    }

    @Test
    fun openingATaskScreenSubmitsThePosition() {
        // A zone in which it is now about 15:00, so a 12-hour clock would show 03.
        val zone = TimeZone.getDefault()
        // This picks the GMT offset that makes local time 15:xx. With a UTC hour of 9, (15 - 9 +
        // 24) % 24 = 6, giving GMT+6. The +24 keeps the result non-negative, so a UTC hour of 20
        // gives 19 rather than -5.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (15 - utcHour + 24) % 24))
        try {
            openListAt(41.0)
            AppRun.waitUntil { stored() != null }
        } finally {
            // The zone is restored in finally, so a failed wait does not leave the shifted zone in
            // place for later tests.
            TimeZone.setDefault(zone)
        }
        // The hour after the space must read 15 or 16, which holds only for a 24-hour clock in the
        // default zone. The value 16 covers the hour turning over during the wait.
        assertTrue(stored()!!.Time!!.substringAfter(" ").take(2).toInt() in 15..16)
        assertEquals("41.0", stored()!!.Lat)
        assertEquals("29.0", stored()!!.Long)
        assertEquals("ANDROID 35", stored()!!.OS)
        assertEquals("5551234567", stored()!!.User)
        // The first date field and the time are two digits, the middle field has one or two
        // digits, and the year has four.
        assertTrue(stored()!!.Time!!.matches(Regex("\\d\\d/\\d{1,2}/\\d{4} \\d\\d:\\d\\d:\\d\\d")))
    }

    @Test
    fun withoutPermissionNothingIsWrittenAndPermissionIsAsked() {
        locationManager.simulateLocation(position(LocationManager.GPS_PROVIDER, 41.0))
        val activity = openList()
        // The condition is always true, so this only gives one round of AppRun's waiting before
        // the empty check.
        AppRun.waitUntil { true }
        assertTrue(locations.isEmpty())
        val request = shadowOf(activity).lastRequestedPermission
        // The request must use code 10 and ask for REQUIRED_PERMISSIONS in the same order.
        assertEquals(10, request.requestCode)
        assertEquals(REQUIRED_PERMISSIONS.toList(), request.requestedPermissions.toList())
        assertEquals(null, shadowOf(app).peekNextStartedService())
    }

    @Test
    fun userNameIsStrippedOfKeyCharacters() {
        // commit() writes synchronously, so addLocation sees this name at once. The dots,
        // brackets, hash and dollar are characters a database key may not contain.
        app.getSharedPreferences(USER_CREDENTIALS, Context.MODE_PRIVATE).edit().putString("USERNAME", "5.55[1]2#3$4567").commit()
        FirebaseDataSource(app).addLocation(position(LocationManager.GPS_PROVIDER, 40.0))
        assertEquals("5.55[1]2#3$4567", stored()!!.User)
    }

    @Test
    fun backgroundTrackingWritesPositionsAndRestarts() {
        shadowOf(app).grantPermissions(*REQUIRED_PERMISSIONS)
        openList()
        // Opening the list with permissions granted starts LocationService. Its intent is reused
        // to build the service.
        val start = shadowOf(app).nextStartedService
        assertEquals(LocationService::class.java.name, start.component!!.className)
        // Two start commands on the same instance must still leave exactly one network listener.
        val service = Robolectric.buildService(LocationService::class.java, start).create().startCommand(0, 1).startCommand(0, 2)
        assertEquals(1, locationManager.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size)
        locationManager.simulateLocation(position(LocationManager.NETWORK_PROVIDER, 38.4))
        AppRun.waitUntil { stored()?.Lat == "38.4" }

        // Destroying the service must remove every listener and start LocationService again.
        service.destroy()
        AppRun.waitUntil { true }
        assertTrue(locationManager.locationUpdateListeners.isEmpty())
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun locationServicePrefersNetworkThenGps() {
        shadowOf(app).grantPermissions(*REQUIRED_PERMISSIONS)
        // This builds and starts a fresh service and reports the first provider, in
        // network-then-GPS order, that has a listener. It then unregisters every listener so the
        // next call starts from none.
        fun providerUsed(): String? {
            val service = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1).get()
            val used = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
                .firstOrNull { locationManager.getLocationUpdateListeners(it).isNotEmpty() }
            locationManager.locationUpdateListeners.forEach { service.locationManager!!.removeUpdates(it) }
            return used
        }
        assertEquals(LocationManager.NETWORK_PROVIDER, providerUsed())
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        assertEquals(LocationManager.GPS_PROVIDER, providerUsed())
        // With both providers off, no listener is registered and the result is null.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertEquals(null, providerUsed())
    }

    @Test
    fun fusedServiceRunsInTheForegroundUntilStopped() {
        shadowOf(app).grantPermissions(*REQUIRED_PERMISSIONS)
        val activity = openList()
        // Clearing the list of started services first makes nextStartedService return the fused
        // service's intent, not the LocationService intent from opening the list.
        shadowOf(app).clearStartedServices()
        activity.startFusedLocationService()
        val controller = Robolectric.buildService(FusedLocationService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        // 955 is the notification id the fused service must pass when it enters the foreground.
        assertEquals(955, shadowOf(controller.get()).lastForegroundNotificationId)
        locationManager.simulateLocation(position(LocationManager.GPS_PROVIDER, 37.0))
        AppRun.waitUntil { stored()?.Lat == "37.0" }

        // The fused service is listed as running in the foreground before stopFusedLocationService
        // is called.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, FusedLocationService::class.java)
            foreground = true
        }))
        activity.stopFusedLocationService()
        // The stop request arrives as a second start command on the same controller. After it, the
        // service must have stopped itself and left the foreground.
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertTrue(shadowOf(controller.get()).isForegroundStopped)
    }

    @Test
    fun cloudMessageAsksForThePositionAgain() {
        openListAt(39.9)
        AppRun.waitUntil { stored() != null }
        // The write caused by opening the list is cleared, so the last wait passes only on a new
        // write triggered by the message.
        locations.clear()

        // Notification keys in the bundle layout RemoteMessage reads. The body is the text awaited
        // in the dialog below.
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Konum")
            putString("gcm.n.body", "Konumunuzu gönderin")
        }
        // onMessageReceived is called directly on a created service instead of going through
        // message delivery.
        Robolectric.buildService(NotificationService::class.java).create().get().onMessageReceived(RemoteMessage(message))
        AppRun.waitUntil { AppRun.dialogText() == "Konumunuzu gönderin" }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.waitUntil { stored() != null }
    }
}
