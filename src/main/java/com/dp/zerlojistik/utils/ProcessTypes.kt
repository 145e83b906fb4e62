/*
 * Fixed names for OrderDelivery.ProcessType and for the process argument of onDetailClick.
 */
package com.dp.zerlojistik.utils

const val PROCESS_TYPE_LOAD = "Load"
const val PROCESS_TYPE_DELIVERY = "Delivery"
const val PROCESS_TYPE_DEPART = "Depart"
const val PROCESS_TYPE_CANCEL = "Cancel"
const val PROCESS_TYPE_WAIT = "Wait"
