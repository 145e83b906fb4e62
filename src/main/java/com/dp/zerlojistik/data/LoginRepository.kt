package com.dp.zerlojistik.data

import android.content.Context
import com.dp.zerlojistik.data.model.LoggedInUser

/**
 * Class that requests login and logout from the data source and
 * maintains an in-memory cache of the logged-in user.
 */

class LoginRepository(val dataSource: LoginDataSource) {

    // in-memory cache of the loggedInUser object
    var user: LoggedInUser? = null
        private set

    val isLoggedIn: Boolean
        get() = user != null

    init {
        user = null
    }

    /**
     * The cache is cleared first, so isLoggedIn is false even when clearing the preferences fails.
     */
    fun logout(context: Context): Boolean {
        user = null
        return dataSource.logout(context)
    }

    fun login(username: String): Result<LoggedInUser> {
        // handle login
        val result = dataSource.login(username)

        // On failure the previously cached user is kept.
        if (result is Result.Success) {
            setLoggedInUser(result.data)
        }

        return result
    }

    private fun setLoggedInUser(loggedInUser: LoggedInUser) {
        this.user = loggedInUser
    }
}
