/*
 * Either reads the current position itself or stores a given Location.
 */
package com.dp.zerlojistik.data

import android.location.Location

interface IFirebaseDataSource{
    fun submitLocation()
    fun addLocation(location: Location)
}
