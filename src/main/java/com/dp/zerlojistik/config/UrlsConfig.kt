/*
 * Builds the API endpoint addresses from one base URL, which is read once when the companion is
 * first used; fixed paths are strings, and paths that take a parameter are lambdas.
 */
package com.dp.zerlojistik.config

open class UrlsConfig {
    companion object {
        // The API server's address; the system property zerlojistik.api.url points it elsewhere.
        val Url: String = System.getProperty("zerlojistik.api.url", "https://api.example/tr/api/mainapi")
    }

    class TaskOperations {
        companion object {
            val GetActiveTasks = "$Url/GetActiveTasks/"
            /**
             * The argument is inserted unencoded, so "A1" gives
             * "$Url/IsExistOrder?OrderNumber=A1".
             */
            val IsExistOrder = { OrderID: String -> "$Url/IsExistOrder?OrderNumber=$OrderID" }
            val TransportOrderDeliveryInfo = "$Url/TransportOrderDeliveryInfo"
            val CheckPhoneNumber = { PhoneNumber: String -> "$Url/CheckPhoneNumber?phoneNumber=$PhoneNumber" }
        }
    }
}
