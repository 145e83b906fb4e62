/*
 * Document list of a delivery. pick opens the system document picker, and the chosen file returns
 * through onActivityResult. It is copied to the cache, encoded in Base64 and appended to the list.
 * handOn then sends a renumbered copy of the list to the host.
 */
package com.dp.zerlojistik.ui.detail

import android.app.Activity
import android.content.Intent
import com.dp.zerlojistik.R
import com.dp.zerlojistik.data.model.TaskDocument
import com.dp.zerlojistik.utils.copyToCacheFile
import com.dp.zerlojistik.utils.encodeFileToBase64Binary

/**
 * The picture list uses 21, so results of the two pickers cannot be confused.
 */
private const val REQUEST_DOCUMENT = 20

/**
 * The delivery's documents, picked with the system's document picker. The host activity must
 * implement TaskDocumentListener.
 */
class TaskDocumentFragment : AttachmentListFragment<TaskDocument>(
    R.layout.fragment_task_document_list, R.id.documentList, R.layout.fragment_task_document
) {

    interface TaskDocumentListener {
        fun documentChanges(items: List<TaskDocument>)
    }

    override fun pick() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Accepts a file of any MIME type. CATEGORY_OPENABLE limits the choices to files that can
        // be opened as a stream.
        intent.type = "*/*"
        startActivityForResult(intent, REQUEST_DOCUMENT)
    }

    override fun nameOf(item: TaskDocument) = item.FileName

    /** The lines are numbered from 1 as they are handed on. */
    override fun handOn(items: List<TaskDocument>) {
        (context as TaskDocumentListener).documentChanges(items.mapIndexed { i, item -> item.copy(LineNo = i + 1) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_DOCUMENT && resultCode == Activity.RESULT_OK && uri != null) {
            // The LineNo given here is replaced when handOn renumbers the list. If encoding
            // returns null, the document is still added, with empty content.
            val file = copyToCacheFile(requireContext(), uri)
            change(items + TaskDocument(0, file.name, encodeFileToBase64Binary(file) ?: ""))
        }
    }
}
