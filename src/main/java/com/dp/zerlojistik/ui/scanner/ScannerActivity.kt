package com.dp.zerlojistik.ui.scanner

/**
 * Request code and permission list for asking for camera access.
 */
private const val REQUEST_CODE_PERMISSIONS = 10
private val REQUIRED_PERMISSIONS = arrayOf("android.permission.CAMERA")
