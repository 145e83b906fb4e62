package com.dp.zerlojistik.services

private const val TAG = "FusedLocationService"

internal const val LOCATION_SERVICE_ID = 955

/**
 * Intent action strings; senders and receivers must use these exact values.
 */
val ACTION_START_LOCATION_SERIVCE = "startLocationService"
val ACTION_STOP_LOCATION_SERIVCE = "stopLocationService"
