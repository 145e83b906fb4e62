/*
 * Scans a barcode with the back camera and returns its text to the caller. startCamera runs only
 * once the camera permission is held. It binds a preview and an image analysis use case to this
 * activity's lifecycle. Frames go to BarcodeAnalyzer on one background thread, and the decoded
 * text is posted to the main thread, where returnBarcode sets the result and finishes.
 */
package com.dp.zerlojistik.ui.scanner

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dp.zerlojistik.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private const val TAG = "ScannerActivity"

/**
 * Matched in onRequestPermissionsResult; results for other codes are ignored.
 */
private const val REQUEST_CODE_PERMISSIONS = 10
private val REQUIRED_PERMISSIONS = arrayOf("android.permission.CAMERA")

/**
 * Shows the camera preview and returns the first barcode read from its frames as the extra
 * "barcode" with RESULT_OK.
 */
class ScannerActivity : AppCompatActivity() {

    private lateinit var previewView: PreviewView
    // One thread means analyze calls never overlap, which the analyzer's single shared reader
    // relies on; it is shut down in onDestroy.
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Reads each camera frame; the first value found ends the scan. */
    val barcodeAnalyzer = BarcodeAnalyzer { barcode -> runOnUiThread { returnBarcode(barcode) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner)
        previewView = findViewById(R.id.barcode_previewView)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.toolbar_scanner_title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (allPermissionsGranted()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Permission is rechecked instead of reading grantResults; on denial the activity
            // closes with the default RESULT_CANCELED.
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                Toast.makeText(this, "Kamera izni verilmedi", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The provider is obtained asynchronously; the listener runs on the main executor, so
        // binding happens on the main thread.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            // Frames arriving while one is still being analyzed are dropped and only the newest is
            // kept, so decoding never falls behind the camera.
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            imageAnalysis.setAnalyzer(cameraExecutor, barcodeAnalyzer)
            try {
                // Unbinding first avoids conflicts if startCamera runs again. A binding failure is
                // logged and toasted, but the activity stays open.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis)
            } catch (e: Exception) {
                Log.e(TAG, "Kamera başlatılamadı", e)
                Toast.makeText(this, "Kamera başlatılamadı", Toast.LENGTH_SHORT).show()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun returnBarcode(barcode: String) {
        // Frames keep being analyzed until finish takes effect, so several may decode; only the
        // first sets the result.
        if (isFinishing) return
        setResult(RESULT_OK, Intent().putExtra("barcode", barcode))
        finish()
    }
}

/**
 * Decodes a barcode from the luminance (Y) plane of a camera frame with ZXing.
 */
class BarcodeAnalyzer(private val onBarcode: (String) -> Unit) : ImageAnalysis.Analyzer {
    private val reader = MultiFormatReader()

    override fun analyze(image: ImageProxy) {
        try {
            val plane = image.planes[0]
            val buffer = plane.buffer
            val data = ByteArray(buffer.remaining())
            buffer.get(data)
            // Plane 0 of the default YUV_420_888 frame holds luminance. rowStride is the data
            // width because rows may be padded, and the crop takes image.width columns from (0,0).
            // With width 640 and rowStride 704, each row spans 704 bytes and the first 640 are
            // read.
            val source = PlanarYUVLuminanceSource(
                data, plane.rowStride, image.height, 0, 0, image.width, image.height, false
            )
            // This callback runs on the analysis thread, not the UI thread.
            onBarcode(reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text)
        } catch (e: NotFoundException) {
            // No barcode in this frame; the next one is tried.
        } finally {
            // reset clears the reader's state after each frame; closing the image lets CameraX
            // deliver the next one, and without it analysis stops.
            reader.reset()
            image.close()
        }
    }
}
