package com.dp.zerlojistik.ui.task

import com.dp.zerlojistik.data.model.CreatedTask

/**
 * Task creation result : success (created task) or error message.
 */
data class TaskCreateResult(
    val success: CreatedTask? = null,
    val error: Int? = null
)
