package com.dp.zerlojistik.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Returns the file contents as Base64 with no line breaks. If opening or reading fails, the error
 * is printed and null is returned.
 */
fun encodeFileToBase64Binary(file: File): String? {
    val size: Int = file.length().toInt()
    val bytes = ByteArray(size)
    try {
        val buf = BufferedInputStream(
            FileInputStream(file)
        )
        buf.read(bytes, 0, bytes.size)
        buf.close()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        return null
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    }
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}

/**
 * Copies what uri points at (a picked document or picture) into the cache folder under its
 * display name, so that it can be read as a File.
 */
fun copyToCacheFile(context: Context, uri: Uri): File {
    val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { if (it.moveToFirst()) it.getString(0) else null }
        ?: uri.lastPathSegment ?: "file"
    val file = File(context.cacheDir, name)
    context.contentResolver.openInputStream(uri)?.use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
    return file
}
