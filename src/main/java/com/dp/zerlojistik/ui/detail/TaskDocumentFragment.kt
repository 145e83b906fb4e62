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
import com.dp.zerlojistik.data.model.TaskDocument
import com.dp.zerlojistik.utils.copyToCacheFile
import com.dp.zerlojistik.utils.encodeFileToBase64Binary

private const val REQUEST_DOCUMENT = 20

/**
 * The delivery's documents, picked with the system's document picker. The host activity must
 * implement TaskDocumentListener; it gets the whole list after each change.
 */
class TaskDocumentFragment : Fragment() {

    interface TaskDocumentListener {
        fun documentChanges(items: List<TaskDocument>)
    }

    private lateinit var taskDocumentListener: TaskDocumentListener
    private var documents: List<TaskDocument> = emptyList()
    private val adapter = AttachmentAdapter(R.layout.fragment_task_document) { position ->
        changed(documents.filterIndexed { i, _ -> i != position })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        taskDocumentListener = context as TaskDocumentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_task_document_list, container, false)
        val list = root.findViewById<RecyclerView>(R.id.documentList)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        root.findViewById<ImageButton>(R.id.addFile).setOnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            startActivityForResult(intent, REQUEST_DOCUMENT)
        }
        return root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_DOCUMENT && resultCode == Activity.RESULT_OK && uri != null) {
            val file = copyToCacheFile(requireContext(), uri)
            changed(documents + TaskDocument(0, file.name, encodeFileToBase64Binary(file) ?: ""))
        }
    }

    /** Numbers the lines from 1 and hands the list on. */
    private fun changed(items: List<TaskDocument>) {
        documents = items.mapIndexed { i, document -> document.copy(LineNo = i + 1) }
        adapter.names = documents.map { it.FileName }
        taskDocumentListener.documentChanges(documents)
    }
}
