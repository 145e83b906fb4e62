/*
 * Holds a line number, file name and content string, the same shape as TaskDocument.
 */
package com.dp.zerlojistik.data.model

data class TaskPicture(
    val LineNo: Int,
    val FileName: String,
    val Content: String
)
