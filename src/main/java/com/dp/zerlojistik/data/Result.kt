package com.dp.zerlojistik.data

/**
 * Holds either a successful value or the exception of a failed operation.
 */
sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()

    /**
     * Names the variant with its content, e.g. Success(5) prints "Success[data=5]".
     */
    override fun toString(): String {
        return when (this) {
            is Success<*>      -> "Success[data=$data]"
            is Error           -> "Error[exception=$exception]"
        }
    }
}
