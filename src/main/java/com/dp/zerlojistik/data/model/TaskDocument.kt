/*
 * Pairs a line number with a file name and its content string.
 */
package com.dp.zerlojistik.data.model

data class TaskDocument(
    val LineNo: Int,
    val FileName: String,
    val Content: String
)
