package com.dp.zerlojistik.ui.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.dp.zerlojistik.R
import com.dp.zerlojistik.data.model.TaskPicture
import com.dp.zerlojistik.utils.copyToCacheFile
import com.dp.zerlojistik.utils.encodeFileToBase64Binary
import java.io.File

private const val REQUEST_PICTURE = 21

/**
 * The delivery's pictures, taken with the camera or picked from the gallery. The host activity
 * must implement TaskPictureListener.
 */
class TaskPictureFragment : AttachmentListFragment<TaskPicture>(
    R.layout.fragment_task_picture_list, R.id.pictureList, R.layout.fragment_task_picture
) {

    interface TaskPictureListener {
        fun pictureChanges(items: List<TaskPicture>)
    }

    override fun pick() {
        val gallery = Intent(Intent.ACTION_GET_CONTENT)
        gallery.type = "image/*"
        val chooser = Intent.createChooser(gallery, getString(R.string.detail_pictures))
        // The camera is offered once its permission is granted, as Android requires of an app
        // that declares it.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(Intent(MediaStore.ACTION_IMAGE_CAPTURE)))
        }
        startActivityForResult(chooser, REQUEST_PICTURE)
    }

    override fun nameOf(item: TaskPicture) = item.FileName

    /** The lines are numbered from 1 as they are handed on. */
    override fun handOn(items: List<TaskPicture>) {
        (context as TaskPictureListener).pictureChanges(items.mapIndexed { i, item -> item.copy(LineNo = i + 1) })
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
            change(items + TaskPicture(0, file.name, encodeFileToBase64Binary(file) ?: ""))
        }
    }
}
