/*
 * Builds request headers from the username and password saved in SharedPreferences: a Basic
 * Authorization header plus a fixed x-api-key header.
 */
package com.dp.zerlojistik.utils

import android.content.SharedPreferences
import android.util.Base64
import java.util.HashMap

var USER_CREDENTIALS = "USER_CREDENTIALS"

fun AccountCredentials(sp: SharedPreferences): HashMap<String, String> {
    val hsCredentials = HashMap<String, String>()
    // A missing username or password becomes an empty string, so a header is still produced.
    val credentials = String.format(
        "%s:%s", sp.getString("USERNAME", ""), sp.getString(
            "PASSWORD", ""
        )
    )

    // create Base64 encoded string
    val baseCredentials =
        "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
    hsCredentials["Authorization"] = baseCredentials
    hsCredentials["x-api-key"] = "YOUR_API_KEY"
    return hsCredentials
}
