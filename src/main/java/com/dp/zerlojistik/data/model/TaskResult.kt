/*
 * Wraps a list of TaskItem with a success flag, error text and codes.
 */
package com.dp.zerlojistik.data.model

data class TaskResult (
    val Data: List<TaskItem>,
    val Success: Boolean,
    val Error: String,
    val Codes: String
)
