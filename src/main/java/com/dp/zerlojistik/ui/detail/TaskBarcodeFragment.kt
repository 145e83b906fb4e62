package com.dp.zerlojistik.ui.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dp.zerlojistik.R
import com.dp.zerlojistik.ui.scanner.ScannerActivity
import com.dp.zerlojistik.utils.REQUEST_SCANNER_RESULT

/**
 * The barcodes read from the delivery with ScannerActivity. The host activity must implement
 * TaskBarcodeListener; it gets the whole list after each change.
 */
class TaskBarcodeFragment : Fragment() {

    interface TaskBarcodeListener {
        fun barcodeChanges(items: List<String>)
    }

    private lateinit var taskBarcodeListener: TaskBarcodeListener
    private var barcodes: List<String> = emptyList()
    private val adapter = AttachmentAdapter(R.layout.fragment_task_barcode) { position ->
        changed(barcodes.filterIndexed { i, _ -> i != position })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        taskBarcodeListener = context as TaskBarcodeListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_task_barcode_list, container, false)
        val list = root.findViewById<RecyclerView>(R.id.barcodeList)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        root.findViewById<ImageButton>(R.id.addFile).setOnClickListener {
            startActivityForResult(Intent(context, ScannerActivity::class.java), REQUEST_SCANNER_RESULT)
        }
        return root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val barcode = data?.getStringExtra("barcode")
        if (requestCode == REQUEST_SCANNER_RESULT && resultCode == Activity.RESULT_OK && barcode != null) {
            changed(barcodes + barcode)
        }
    }

    private fun changed(items: List<String>) {
        barcodes = items
        adapter.names = barcodes
        taskBarcodeListener.barcodeChanges(barcodes)
    }
}
