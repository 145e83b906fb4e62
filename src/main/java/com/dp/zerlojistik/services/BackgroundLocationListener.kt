/*
 * Forwards each fix from a LocationManager registration to FirebaseDataSource.addLocation; the
 * status and provider callbacks do nothing.
 */
package com.dp.zerlojistik.services

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import com.dp.zerlojistik.data.FirebaseDataSource

class BackgroundLocationListener(val context: Context) : LocationListener
{
    override fun onLocationChanged(location: Location)
    {
        // A new FirebaseDataSource is built for every fix, and any exception is swallowed, so a
        // failed write loses only that fix and never escapes the location callback.
        try
        { FirebaseDataSource(context).addLocation(location = location) }
        catch (ex: Exception)
        { }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?)
    {
    }

    // Below Android 11 these have no default body in LocationListener.
    override fun onProviderEnabled(provider: String)
    {
    }

    override fun onProviderDisabled(provider: String)
    {
    }

}
