/*
 * Holds one non-null order code string as an immutable value.
 */
package com.dp.zerlojistik.data.model

data class CreatedTask(
    val OrderCode: String
)
