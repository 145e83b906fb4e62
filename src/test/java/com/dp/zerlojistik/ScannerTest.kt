/*
 * Robolectric tests for the barcode scanner screen. Camera frames are built in memory as Code 128
 * luminance planes and fed straight to the activity's barcodeAnalyzer. The tests check whether the
 * scanner finishes, how its result fills the order input of the task list's create sheet, and that
 * refusing the camera permission closes the scanner.
 */
package com.dp.zerlojistik

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.camera.core.ImageProxy
import com.dp.zerlojistik.ui.scanner.ScannerActivity
import com.dp.zerlojistik.ui.task.TaskListActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class ScannerTest {
    /**
     * This makes a dynamic proxy of interface T whose every call returns answer(method name),
     * ignoring arguments. Methods the answer does not list return null, so only the getters the
     * analyzer calls need an answer.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /** A camera frame (its luminance plane) that shows the barcode of text, or nothing. */
    private fun frame(text: String?): ImageProxy {
        // This encodes a 400x120 Code 128 symbol. For null text a placeholder is encoded only to
        // get the dimensions, and the frame stays blank.
        val matrix = Code128Writer().encode(text ?: "x", BarcodeFormat.CODE_128, 400, 120)
        val width = matrix.width
        // One byte per pixel in row-major order: index it is column it % width and row it / width.
        // A set module becomes 0 (black), and every other pixel becomes -1, which is the byte 0xFF
        // (white).
        val luma = ByteArray(width * matrix.height) { if (text != null && matrix[it % width, it / width]) 0 else -1 }
        val plane = fake<ImageProxy.PlaneProxy> {
            // A row stride equal to the width and a pixel stride of 1 describe a tightly packed
            // plane.
            when (it) { "getRowStride" -> width; "getPixelStride" -> 1; "getBuffer" -> ByteBuffer.wrap(luma); else -> null }
        }
        return fake { when (it) { "getPlanes" -> arrayOf(plane); "getWidth" -> width; "getHeight" -> matrix.height; else -> null } }
    }

    private fun openScanner(): ScannerActivity = AppRun.open(Intent(AppRun.app, ScannerActivity::class.java))

    @Test
    fun scannedBarcodeFillsTheOrderInput() {
        AppRun.server.load()
        AppRun.signIn()
        val list = AppRun.open<TaskListActivity>(Intent(AppRun.app, TaskListActivity::class.java))
        list.findViewById<Button>(R.id.createTaskButton).performClick()
        AppRun.waitUntil { list.findViewById<View>(R.id.barcodeScanner) != null }
        list.findViewById<View>(R.id.barcodeScanner).performClick()
        // The list must have started the scanner for a result. That request is kept so the
        // scanner's result can be fed back to it.
        val request = shadowOf(list).nextStartedActivityForResult
        assertEquals(ScannerActivity::class.java.name, request.intent.component!!.className)

        shadowOf(AppRun.app as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        val scanner = AppRun.open<ScannerActivity>(request.intent)
        scanner.barcodeAnalyzer.analyze(frame("TR1000002"))
        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // The scanner's result code and intent are delivered back to the list as the answer to its
        // original request.
        shadowOf(list).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        assertEquals("TR1000002", list.findViewById<EditText>(R.id.orderCodeInput).text.toString())
    }

    @Test
    fun frameWithoutBarcodeIsPassedOver() {
        shadowOf(AppRun.app as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        val scanner = openScanner()
        scanner.barcodeAnalyzer.analyze(frame(null))
        // A frame with no barcode leaves the scanner open, waiting for the next frame.
        assertFalse(scanner.isFinishing)
    }

    @Test
    fun cameraPermissionIsAskedForAndRefusalCloses() {
        val scanner = openScanner()
        val request = shadowOf(scanner).lastRequestedPermission
        assertEquals(10, request.requestCode)
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // -1 is PackageManager.PERMISSION_DENIED, and refusing under request code 10 must finish
        // the scanner.
        scanner.onRequestPermissionsResult(10, request.requestedPermissions, intArrayOf(-1))
        assertTrue(scanner.isFinishing)
    }
}
