/*
 * Carries the details for one order's delivery; only OrderCode is set through the constructor.
 */
package com.dp.zerlojistik.data.model

data class OrderDelivery(
    val OrderCode: String?
) {
    /**
     * The properties declared in the body are outside the constructor, so the generated equals,
     * hashCode, copy and toString ignore them.
     */
    var TransportDelayReasonID: Int? = null
    var TransportReturnReasonID: Int? = null
    var ProcessType: String? = ""
    var OrderNumber: String? = ""
    var DeliveryDateTime: String? = ""
    var ReceivedBy: String? = ""
    var Notes: String? = ""
    var Documents: List<TaskDocument>? = ArrayList()
    var Pictures: List<TaskPicture>? = ArrayList()
    var BarcodeList: List<String>? = ArrayList()
}
