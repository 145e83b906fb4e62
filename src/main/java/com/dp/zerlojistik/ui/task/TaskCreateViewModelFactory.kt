/*
 * Builds TaskCreateViewModel with a fresh TaskRepository on each call.
 */
package com.dp.zerlojistik.ui.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dp.zerlojistik.data.TaskRepository

/**
 * ViewModel provider factory to instantiate TaskCreateViewModel.
 * Required given TaskCreateViewModel has a non-empty constructor
 */
class TaskCreateViewModelFactory : ViewModelProvider.Factory {



    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true only for TaskCreateViewModel or its supertypes. Any other requested class
        // throws.
        if (modelClass.isAssignableFrom(TaskCreateViewModel::class.java)) {
            return TaskCreateViewModel(
                taskRepository = TaskRepository()
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
