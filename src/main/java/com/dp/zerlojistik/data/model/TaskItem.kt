/*
 * Immutable record of one order on a trip, with pickup and delivery addresses and cities, product
 * details and an integer status.
 */
package com.dp.zerlojistik.data.model

data class TaskItem(
    val OrderNumber: String,
    val TripNumber: String,
    val TripNo: String,
    val ProductAmount: Int,
    val PickupAddress: String,
    val DeliveryAddress: String,
    val ProductType: String,
    val DeliveryCity: String,
    val PickupCity: String,
    val ProductQuantity: Int,
    val Status: Int
)
