/*
 * Exposes the task-list fetch outcome as read-only LiveData and hands the writable holder to the
 * repository on each fetch call, so the repository can store the outcome there for observers of
 * taskListResult.
 */
package com.dp.zerlojistik.ui.task

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dp.zerlojistik.data.TaskRepository

class TaskListViewModel(private val taskRepository: TaskRepository) : ViewModel() {

    private val _taskListResult = MutableLiveData<TaskListResult>()
    val taskListResult: LiveData<TaskListResult> = _taskListResult

    fun fetch(context: Context) {
        taskRepository.fetch(context, _taskListResult)

    }
}
