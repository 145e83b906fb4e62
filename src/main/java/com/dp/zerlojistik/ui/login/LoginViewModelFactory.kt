/*
 * Builds LoginViewModel for any requested class that LoginViewModel can be assigned to, with a new
 * repository and data source on each call.
 */
package com.dp.zerlojistik.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dp.zerlojistik.data.LoginDataSource
import com.dp.zerlojistik.data.LoginRepository

/**
 * ViewModel provider factory to instantiate LoginViewModel.
 * Required given LoginViewModel has a non-empty constructor
 */
class LoginViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for LoginViewModel and for any supertype of it, such as ViewModel.
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(
                loginRepository = LoginRepository(dataSource = LoginDataSource())
            ) as T
        }
        // Any other class is rejected, so a wrong request fails at once.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
