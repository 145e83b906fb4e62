/*
 * Login wraps a new LoggedInUser with a random UUID id in Result.Success, and returns Result.Error
 * only if building it throws. Neither login nor logout contacts a server.
 */
package com.dp.zerlojistik.data

import android.content.Context
import com.dp.zerlojistik.data.model.LoggedInUser
import com.dp.zerlojistik.utils.USER_CREDENTIALS
import java.io.IOException
import java.util.UUID

/**
 * Creates the local logged-in user and clears the stored credentials on logout.
 */
class LoginDataSource {

    fun login(username: String): Result<LoggedInUser> {
        try {
            val fakeUser = LoggedInUser(UUID.randomUUID().toString(), username, "obsolete")
            return Result.Success(fakeUser)
        } catch (e: Throwable) {
            return Result.Error(IOException("Error logging in", e))
        }
    }

    fun logout(context: Context): Boolean{
        try {
            val sp =
                context.getSharedPreferences(USER_CREDENTIALS, Context.MODE_PRIVATE)
            // apply() writes asynchronously, so returning true means the clear was queued, not
            // that it reached disk.
            sp.edit().clear()
                .apply()
            return true
        }
        catch (ex: Exception){
            return false
        }
    }
}
