/*
 * Builds a TaskListViewModel with a new TaskRepository for ViewModel providers. The check passes
 * when the requested class is TaskListViewModel or one of its supertypes, such as ViewModel
 * itself; any other class throws IllegalArgumentException.
 */
package com.dp.zerlojistik.ui.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dp.zerlojistik.data.TaskRepository

class TaskListViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TaskListViewModel::class.java)) {
            return TaskListViewModel(
                    taskRepository = TaskRepository()
            ) as T
        }
        throw IllegalArgumentException("TaskListViewModelFactory Unknown ViewModel class")
    }
}
