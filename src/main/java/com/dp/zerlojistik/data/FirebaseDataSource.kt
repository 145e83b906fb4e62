/*
 * Writes the device's position and the stored user name to Firebase Realtime Database under
 * UserLocations, with one node per sanitised user name. submitLocation checks location permission
 * and reads the fused provider's last known fix itself, while addLocation takes a Location from
 * its caller. Both build the same UserLocation record and overwrite that user's node with
 * setValue, so only the newest position is kept. The user name comes from the USER_CREDENTIALS
 * shared preferences, and the token is read from FirebaseInstanceId at write time.
 */
package com.dp.zerlojistik.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.dp.zerlojistik.data.model.UserLocation
import com.dp.zerlojistik.utils.USER_CREDENTIALS
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.ktx.Firebase
import java.text.SimpleDateFormat
import java.util.Date

open class FirebaseDataSource(appContext: Context) : IFirebaseDataSource {
    private val context: Context = appContext
    private var database: DatabaseReference = Firebase.database.reference
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    private lateinit var token: String

    init {
        FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener { result ->
                    token = result.token
                }
    }

    override fun submitLocation() {
        try {
            // This returns early only when both fine and coarse permission are denied, so either
            // one is enough to continue.
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(context, "Lokasyon izni gerekiyor", Toast.LENGTH_SHORT)
                    .show()
                return
            }

            // The timestamp is taken here, before the asynchronous lastLocation lookup, so it
            // records when the submit was requested rather than when the fix arrives. The pattern
            // gives a two-digit day, an unpadded month and a 24-hour clock.
            val sdf = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
            val currentDate = sdf.format(Date())

            // lastLocation can succeed with a null result when no fix is cached, and then nothing
            // is written. The catch below only covers exceptions thrown while setting up this
            // call, not ones thrown later inside the listener.
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    location?.let {
                        val sp = context.getSharedPreferences(
                            USER_CREDENTIALS,
                            Context.MODE_PRIVATE
                        )
                        val userName = sp.getString("USERNAME", "")
                        val userLocation = UserLocation(
                            Lat = it.latitude.toString(),
                            Long = it.longitude.toString(),
                            OS = "ANDROID ${Build.VERSION.SDK_INT}",
                            Time = currentDate,
                            Token = FirebaseInstanceId.getInstance().token,
                            User = userName
                        )
                        // Characters not allowed in Firebase keys are stripped from the user name
                        userName?.let { name ->
                            database.child("UserLocations").child(
                                name.replace(".", "")
                                    .replace("[", "")
                                    .replace("]", "")
                                    .replace("#", "")
                                    .replace("$", "")
                            ).setValue(userLocation)
                        }
                    }
                }
        }
        catch (ex: Exception){

        }

    }

    /**
     * This builds the same record as submitLocation, but for a fix supplied by the caller, with no
     * permission check and with the build codename added to the OS field. The timestamp is the
     * time of this call, not the fix's own time.
     */
    override fun addLocation(location: Location) {
        val sdf = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
        val currentDate = sdf.format(Date())
        val sp =
            context.getSharedPreferences(
                USER_CREDENTIALS,
                Context.MODE_PRIVATE
            )
        val userName = sp.getString("USERNAME", "")
        val userLocation = UserLocation(
            Lat = location.latitude.toString(),
            Long = location.longitude.toString(),
            OS = "ANDROID ${Build.VERSION.SDK_INT} - ${Build.VERSION.CODENAME}",
            Time = currentDate,
            Token = FirebaseInstanceId.getInstance().token,
            User = userName
        )

        // The key drops '.', '[', ']', '#' and '$', so a name such as "a.b#c" is stored under
        // "abc", and names that differ only in these characters share one node.
        userName?.let { name ->
            database.child("UserLocations").child(
                name.replace(".", "")
                    .replace("[", "")
                    .replace("]", "")
                    .replace("#", "")
                    .replace("$", "")
            ).setValue(userLocation)
        }
    }


}
