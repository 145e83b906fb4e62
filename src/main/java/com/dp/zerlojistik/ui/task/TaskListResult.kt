/*
 * Holds one fetch outcome: optional result, exception and status code.
 */
package com.dp.zerlojistik.ui.task

import com.dp.zerlojistik.data.model.TaskResult

data class TaskListResult(
        val success: TaskResult? = null,
        val error: Exception? = null,
        val status: Int? = null
)
