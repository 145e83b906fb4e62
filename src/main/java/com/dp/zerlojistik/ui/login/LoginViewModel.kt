package com.dp.zerlojistik.ui.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dp.zerlojistik.data.LoginRepository
import com.dp.zerlojistik.data.Result
import com.dp.zerlojistik.data.model.LoggedInUser
import com.dp.zerlojistik.utils.USER_CREDENTIALS

class LoginViewModel(private val loginRepository: LoginRepository) : ViewModel() {

    private val _loginResult = MutableLiveData<Result<LoggedInUser>>()
    val loginResult: LiveData<Result<LoggedInUser>> = _loginResult

    /**
     * Stores the SMS code as PASSWORD beside the USERNAME that SMSActivity saved; the server checks
     * the pair with the next request.
     */
    fun login(context: Context, securityCode: String) {
        val sp = context.getSharedPreferences(USER_CREDENTIALS, Context.MODE_PRIVATE)
        sp.edit().putString("PASSWORD", securityCode).apply()
        _loginResult.value = loginRepository.login(sp.getString("USERNAME", "") ?: "")
    }

    fun logout(context: Context): Boolean {
        return loginRepository.logout(context)
    }
}
