/*
 * Robolectric tests for the task detail screen. Each test opens order TR1000003 with the extras
 * the list would pass. It adds attachments by answering each fragment's picker or scanner request
 * directly with RESULT_OK. It then checks the activity's DELIVERY_ITEM, the rendered rows and the
 * orders recorded by the test server. The Process extra decides what confirming does: with a
 * process the delivery is posted, and without one a sheet asks which process to use.
 */
package com.dp.zerlojistik

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dp.zerlojistik.data.model.TaskDocument
import com.dp.zerlojistik.helpers.REQUEST_TASK_LIST_REFRESH
import com.dp.zerlojistik.ui.detail.TaskDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TaskDetailTest {
    @Before
    fun setUp() {
        AppRun.server.load()
        AppRun.signIn()
    }

    /** Opens the task TR1000003 with the extras that the task list gives. */
    private fun openDetail(process: String? = null): TaskDetailActivity {
        // These extras match what the list sends for this order. The Process extra is added only
        // when a test asks for it.
        val intent = Intent(AppRun.app, TaskDetailActivity::class.java)
            .putExtra("OrderNumber", "TR1000003").putExtra("TripNumber", "SF-2043")
            .putExtra("ProductQuantity", 5).putExtra("PickupCity", "İzmir")
            .putExtra("DeliveryCity", "Kayseri").putExtra("ProductType", "Konteyner")
        if (process != null) intent.putExtra("Process", process)
        return AppRun.open(intent)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Presses a fragment's add button and answers the picker or scanner it starts with data. */
    private fun add(activity: TaskDetailActivity, container: Int, data: Intent) {
        // The fragment in the container must already have a view. Its addFile button must start an
        // activity for a result, which is answered at once with data.
        activity.supportFragmentManager.findFragmentById(container)!!.requireView()
            .findViewById<ImageButton>(R.id.addFile).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
    }

    private fun rows(activity: TaskDetailActivity, list: Int): List<View> {
        // Layout is forced first, because a RecyclerView has child views only for rows that have
        // been laid out.
        AppRun.layOut(activity)
        val view = activity.findViewById<RecyclerView>(list)
        return (0 until view.childCount).map { view.getChildAt(it) }
    }

    /**
     * Files are written under filesDir so their file URIs point to real content for the activity
     * to read.
     */
    private fun cacheFile(name: String, content: String) =
        File(AppRun.app.filesDir, name).apply { writeText(content) }

    @Test
    fun openingShowsTheTask() {
        // GPS is switched off before opening, so the warning layout has to be visible.
        shadowOf(AppRun.app.getSystemService(LocationManager::class.java))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val activity = openDetail()
        assertEquals("TR1000003", text(activity, R.id.orderNo))
        assertEquals("SF-2043", text(activity, R.id.tripNumber))
        assertEquals("İzmir", text(activity, R.id.fromCity))
        assertEquals("Kayseri", text(activity, R.id.toCity))
        assertEquals("5", text(activity, R.id.productCountDetail))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.gpsWarnLayout).visibility)
    }

    @Test
    fun attachmentsAreAddedAndRemoved() {
        val activity = openDetail()
        add(activity, R.id.taskDocuments, Intent().setData(Uri.fromFile(cacheFile("fatura.pdf", "-"))))
        add(activity, R.id.taskDocuments, Intent().setData(Uri.fromFile(cacheFile("irsaliye.pdf", "PDF"))))
        // This deletes the first document row, fatura.pdf, so only irsaliye.pdf is left.
        rows(activity, R.id.documentList)[0].findViewById<ImageButton>(R.id.btnDelete).performClick()
        add(activity, R.id.taskPictures, Intent().setData(Uri.fromFile(cacheFile("teslim.jpg", "JPG"))))
        // A camera-style result carries a bitmap in the "data" extra instead of a URI. It must get
        // a generated name like IMG_123.jpg and non-empty content.
        add(activity, R.id.taskPictures, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        add(activity, R.id.taskBarcodes, Intent().putExtra("barcode", "8690000000001"))
        add(activity, R.id.taskBarcodes, Intent().putExtra("barcode", "8690000000002"))

        val document = activity.DELIVERY_ITEM.Documents!!.single()
        // The remaining document must equal a TaskDocument holding 1, the file name and the file
        // bytes in Base64 without line breaks.
        assertEquals(TaskDocument(1, "irsaliye.pdf", Base64.encodeToString("PDF".toByteArray(), Base64.NO_WRAP)), document)
        val pictures = activity.DELIVERY_ITEM.Pictures!!
        assertEquals("teslim.jpg", pictures[0].FileName)
        assertTrue(pictures[1].FileName.matches(Regex("IMG_\\d+\\.jpg")) && pictures[1].Content.isNotEmpty())
        assertEquals(listOf("8690000000001", "8690000000002"), activity.DELIVERY_ITEM.BarcodeList)
        assertEquals("irsaliye.pdf", rows(activity, R.id.documentList).single().findViewById<TextView>(R.id.content).text)
        assertEquals(2, rows(activity, R.id.pictureList).size)

        // After the deletes, the model lists and the rendered rows must agree: one barcode and no
        // documents.
        rows(activity, R.id.barcodeList)[0].findViewById<ImageButton>(R.id.btnDelete).performClick()
        rows(activity, R.id.documentList)[0].findViewById<ImageButton>(R.id.btnDelete).performClick()
        assertEquals(listOf("8690000000002"), activity.DELIVERY_ITEM.BarcodeList)
        assertEquals(1, rows(activity, R.id.barcodeList).size)
        assertTrue(activity.DELIVERY_ITEM.Documents!!.isEmpty())
        assertTrue(rows(activity, R.id.documentList).isEmpty())
    }

    @Test
    fun confirmingWithoutAttachmentShowsTheError() {
        val activity = openDetail("Delivery")
        activity.findViewById<Button>(R.id.btnOrderConfirm).performClick()
        // With no barcode or attachment, confirming shows the error dialog and posts nothing to
        // the server.
        assertTrue(AppRun.dialogText().startsWith("Teyit edebilmeniz için barkod"))
        assertTrue(AppRun.server.orders.getValue("TR1000003").deliveries.isEmpty())
    }

    @Test
    fun deliveryProcessPostsTheAttachments() {
        // The global flag is reset first, so the final check proves that confirming set it.
        REQUEST_TASK_LIST_REFRESH = false
        val activity = openDetail("Delivery")
        add(activity, R.id.taskBarcodes, Intent().putExtra("barcode", "8690000000001"))
        activity.findViewById<Button>(R.id.btnOrderConfirm).performClick()
        val order = AppRun.server.orders.getValue("TR1000003")
        // The activity finishing marks the end of the post. Only then are the server's order
        // fields checked.
        AppRun.waitUntil { activity.isFinishing }
        assertTrue(order.ended)
        assertEquals("Delivery", order.deliveries.single().ProcessType)
        assertEquals(listOf("8690000000001"), order.deliveries.single().BarcodeList)
        assertTrue(REQUEST_TASK_LIST_REFRESH)
    }

    @Test
    fun withoutProcessTheSheetAsks() {
        val activity = openDetail()
        add(activity, R.id.taskDocuments, Intent().setData(Uri.fromFile(cacheFile("tutanak.txt", "iptal"))))
        activity.findViewById<Button>(R.id.btnOrderConfirm).performClick()
        // Without a Process extra, confirming opens a bottom sheet tagged confirmTagDialog. The
        // test waits until its view exists.
        AppRun.waitUntil { activity.supportFragmentManager.findFragmentByTag("confirmTagDialog")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("confirmTagDialog")!!.requireView()
        assertEquals("TR1000003", sheet.findViewById<TextView>(R.id.orderNumber).text)
        sheet.findViewById<Button>(R.id.btnCancel).performClick()
        val order = AppRun.server.orders.getValue("TR1000003")
        AppRun.waitUntil { order.ended }
        // Choosing cancel on the sheet posts one Cancel record that carries the attached document.
        assertEquals("Cancel", order.deliveries.single().ProcessType)
        assertEquals("tutanak.txt", order.deliveries.single().Documents!!.single().FileName)
    }
}
