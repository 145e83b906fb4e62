package com.dp.zerlojistik.ui.task

/**
 * Data validation state of the task creation form.
 */
data class TaskCreateState(
    val orderCodeError: Int? = null,
    val isDataValid: Boolean = false
)
