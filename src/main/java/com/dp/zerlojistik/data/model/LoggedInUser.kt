package com.dp.zerlojistik.data.model

/**
 * Data class that captures user information for logged in users
 */
data class LoggedInUser(
    val userId: String,
    val username: String,
    val password: String
)
