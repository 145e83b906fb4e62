/*
 * Bundles a list of task items with a success flag, error text and codes.
 */
package com.dp.zerlojistik.data.model

data class DeliveryResult(
    val Data: List<TaskItem>,
    val Success: Boolean,
    val Error: String,
    val ErrorMessage: String,
    val Codes: String
)
