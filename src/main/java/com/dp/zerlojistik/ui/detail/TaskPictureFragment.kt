package com.dp.zerlojistik.ui.detail

import android.app.Activity
import android.content.Context
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dp.zerlojistik.R
import com.dp.zerlojistik.data.model.TaskPicture
import com.dp.zerlojistik.utils.copyToCacheFile
import com.dp.zerlojistik.utils.encodeFileToBase64Binary
import java.io.File

private const val REQUEST_PICTURE = 21

/**
 * The delivery's pictures, taken with the camera or picked from the gallery. The host activity must
 * implement TaskPictureListener; it gets the whole list after each change.
 */
class TaskPictureFragment : Fragment() {

    interface TaskPictureListener {
        fun pictureChanges(items: List<TaskPicture>)
    }

    private lateinit var taskPictureListener: TaskPictureListener
    private var pictures: List<TaskPicture> = emptyList()
    private val adapter = AttachmentAdapter(R.layout.fragment_task_picture) { position ->
        changed(pictures.filterIndexed { i, _ -> i != position })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        taskPictureListener = context as TaskPictureListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_task_picture_list, container, false)
        val list = root.findViewById<RecyclerView>(R.id.pictureList)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        root.findViewById<ImageButton>(R.id.addFile).setOnClickListener {
            val gallery = Intent(Intent.ACTION_GET_CONTENT)
            gallery.type = "image/*"
            val chooser = Intent.createChooser(gallery, getString(R.string.detail_pictures))
            // The camera is offered once its permission is granted, as Android requires of an
            // app that declares it.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(Intent(MediaStore.ACTION_IMAGE_CAPTURE)))
            }
            startActivityForResult(chooser, REQUEST_PICTURE)
        }
        return root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
            // The gallery answers with a picture's address, the camera with the picture itself.
            val uri = data.data
            val photo = data.extras?.get("data") as? Bitmap
            val file = when {
                uri != null -> copyToCacheFile(requireContext(), uri)
                photo != null -> File(requireContext().cacheDir, "IMG_${System.currentTimeMillis()}.jpg").also { file ->
                    file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                }
                else -> return
            }
            changed(pictures + TaskPicture(0, file.name, encodeFileToBase64Binary(file) ?: ""))
        }
    }

    /** Numbers the lines from 1 and hands the list on. */
    private fun changed(items: List<TaskPicture>) {
        pictures = items.mapIndexed { i, picture -> picture.copy(LineNo = i + 1) }
        adapter.names = pictures.map { it.FileName }
        taskPictureListener.pictureChanges(pictures)
    }
}
