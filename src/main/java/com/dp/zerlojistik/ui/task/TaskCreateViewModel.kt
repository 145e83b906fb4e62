/*
 * Keeps the create-task form's validation state and passes creation on to TaskRepository. Each
 * call to orderDataChanged publishes a new TaskCreateState, which the dialog observes.
 */
package com.dp.zerlojistik.ui.task

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dp.zerlojistik.R
import com.dp.zerlojistik.data.TaskRepository

class TaskCreateViewModel(private val taskRepository: TaskRepository) : ViewModel() {

    private val _createTaskForm = MutableLiveData<TaskCreateState>()
    val taskFormState: LiveData<TaskCreateState> = _createTaskForm

    private val _taskCreateResult = MutableLiveData<TaskCreateResult>()
    val taskCreateResult: LiveData<TaskCreateResult> = _taskCreateResult

      /**
       * Passes the call straight to the repository, along with the caller's context.
       */
      fun create(orderCode: String, context: Context) {
        taskRepository.create(orderCode, context)
    }




    fun orderDataChanged(orderCode: String) {

            // For example, "1234567" publishes isDataValid = true, while "123456" publishes the
            // invalid_order_number error. Setting value requires the main thread.
            if (!isOrderCodeValid(orderCode)) {
                _createTaskForm.value = TaskCreateState(orderCodeError = R.string.invalid_order_number)
            } else {
                _createTaskForm.value = TaskCreateState(isDataValid = true)
            }
    }

    // An order code is valid when it is longer than 6 characters
    private fun isOrderCodeValid(orderCode: String): Boolean {
        return orderCode.length > 6
    }


}
