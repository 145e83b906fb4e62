/*
 * Location record for Firebase Realtime Database; fields default to empty strings, and extra
 * stored keys are ignored.
 */
package com.dp.zerlojistik.data.model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class UserLocation(
    var Lat: String? = "",
    var Long: String? = "",
    var OS: String? = "",
    var Time: String? = "",
    var Token: String? = "",
    var User: String? = ""

    )
