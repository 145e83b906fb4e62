/*
 * Reply to the phone check; a non-null Error is shown before Message.
 */
package com.dp.zerlojistik.ui.login

data class SMSResult(
	val Success: Boolean,
	val Message: String,
	val Error: String?
)
