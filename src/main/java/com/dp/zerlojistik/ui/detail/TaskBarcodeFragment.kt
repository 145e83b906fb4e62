/*
 * Barcode list of a delivery. pick opens ScannerActivity, the scanned text returns through
 * onActivityResult, and change appends it and passes the list to the host.
 */
package com.dp.zerlojistik.ui.detail

import android.app.Activity
import android.content.Intent
import com.dp.zerlojistik.R
import com.dp.zerlojistik.ui.scanner.ScannerActivity
import com.dp.zerlojistik.utils.REQUEST_SCANNER_RESULT

/**
 * The barcodes read from the delivery with ScannerActivity. The host activity must implement
 * TaskBarcodeListener.
 */
class TaskBarcodeFragment : AttachmentListFragment<String>(
    R.layout.fragment_task_barcode_list, R.id.barcodeList, R.layout.fragment_task_barcode
) {

    interface TaskBarcodeListener {
        fun barcodeChanges(items: List<String>)
    }

    override fun pick() {
        startActivityForResult(Intent(context, ScannerActivity::class.java), REQUEST_SCANNER_RESULT)
    }

    override fun nameOf(item: String) = item

    /**
     * Throws ClassCastException when the host context does not implement TaskBarcodeListener.
     */
    override fun handOn(items: List<String>) {
        (context as TaskBarcodeListener).barcodeChanges(items)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val barcode = data?.getStringExtra("barcode")
        // A cancelled scan, a missing "barcode" extra or another request's result leaves the list
        // unchanged. The same barcode can be added twice.
        if (requestCode == REQUEST_SCANNER_RESULT && resultCode == Activity.RESULT_OK && barcode != null) {
            change(items + barcode)
        }
    }
}
