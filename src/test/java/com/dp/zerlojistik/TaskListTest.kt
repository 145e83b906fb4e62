/*
 * Robolectric tests for the task list screen. The list is filled from the test server's orders,
 * and the tests check row contents and refreshing. They cover error and rejected-credential
 * handling, the GPS warning, and the status sheet's buttons and actions. They also cover looking
 * up an order by number. Rows are read only after AppRun.layOut, and loading is treated as done
 * once the loader view is gone. Several tests swap in synthetic TaskItem lists to cover every
 * status from 0 to 4.
 */
package com.dp.zerlojistik

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.VolleyError
import com.dp.zerlojistik.data.model.TaskItem
import com.dp.zerlojistik.ui.detail.TaskDetailActivity
import com.dp.zerlojistik.ui.login.SMSActivity
import com.dp.zerlojistik.ui.task.TaskListActivity
import com.dp.zerlojistik.ui.task.TaskListAdapter
import com.dp.zerlojistik.ui.task.TaskListResult
import com.dp.zerlojistik.ui.task.TaskListViewModel
import com.dp.zerlojistik.ui.task.TaskStatusConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TaskListTest {
    @Before
    fun setUp() {
        AppRun.server.load()
        AppRun.signIn()
    }

    private fun openList(): TaskListActivity {
        val activity = AppRun.open<TaskListActivity>(Intent(AppRun.app, TaskListActivity::class.java))
        // Waiting until the loader is gone means the first fetch has finished before any test
        // reads rows.
        AppRun.waitUntil { activity.findViewById<View>(R.id.loader).visibility == View.GONE }
        return activity
    }

    private fun row(activity: Activity, position: Int): View {
        // Layout is forced so the RecyclerView has child views to return for the given position.
        AppRun.layOut(activity)
        return activity.findViewById<RecyclerView>(R.id.task_list_recycleview).getChildAt(position)
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Opens the status sheet of a row and returns its view. */
    private fun statusSheet(activity: TaskListActivity, position: Int): View {
        // The sheet opens from a row's confirm button. It is looked up by its tag once its view
        // exists.
        row(activity, position).findViewById<Button>(R.id.btnConfirm).performClick()
        AppRun.waitUntil { activity.supportFragmentManager.findFragmentByTag("confirmStatusTagDialog")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("confirmStatusTagDialog")!!.requireView()
    }

    /**
     * The result keeps this button order, so expected lists must use the same order.
     */
    private fun visibleButtons(sheet: View) = listOf(R.id.btnConfirm, R.id.btnCancel, R.id.btnLoad, R.id.btnTake, R.id.btnWait)
        .filter { sheet.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun activeTasksShowAsRows() {
        val activity = openList()
        val row = row(activity, 0)
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.task_list_recycleview).adapter!!.itemCount)
        assertEquals("TR1000001", text(row, R.id.orderNo))
        assertEquals("İstanbul", text(row, R.id.fromCity))
        assertEquals("Ambarlı Limanı, Avcılar", text(row, R.id.fromAddress))
        assertEquals("Bursa", text(row, R.id.toCity))
        assertEquals("SF-2041", text(row, R.id.tripNumber))
        assertEquals("12", text(row, R.id.productCount))
        assertEquals("Onaylandı", text(row, R.id.orderStatus))
    }

    @Test
    fun swipeToRefreshFetchesAgain() {
        val activity = openList()
        // Ending TR1000003 on the server makes the next fetch return one row fewer, so the count
        // goes from 3 to 2.
        AppRun.server.orders.getValue("TR1000003").ended = true
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // The listener field is private, so it is read by reflection. Calling onRefresh directly
        // stands in for the pull gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val list = activity.findViewById<RecyclerView>(R.id.task_list_recycleview)
        AppRun.waitUntil { list.adapter?.itemCount == 2 }
    }

    @Test
    fun serverErrorShowsTheTimeoutToast() {
        val activity = openList()
        val model = ViewModelProviders.of(activity).get(TaskListViewModel::class.java)
        activity.findViewById<View>(R.id.taskListInnerLoader).visibility = View.VISIBLE
        (model.taskListResult as MutableLiveData).value = TaskListResult(error = VolleyError("timeout"), status = 500)
        assertEquals("Sunucu zaman aşımı hatası", ShadowToast.getTextOfLatestToast())
        assertNull(AppRun.nextStarted())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.taskListInnerLoader).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loader).visibility)
    }

    @Test
    fun rejectedCredentialsGoToSms() {
        // With credentials the server rejects, the list must open SMS without the
        // badLoginInformation extra, unlike a mistyped code at login.
        AppRun.signIn("5559876543")
        AppRun.server.issueCode("5559876543")
        AppRun.open<TaskListActivity>(Intent(AppRun.app, TaskListActivity::class.java))
        val sms = AppRun.openNext()
        assertEquals(SMSActivity::class.java, sms.javaClass)
        assertNull(sms.intent.getStringExtra("badLoginInformation"))
    }

    @Test
    fun gpsWarningShowsWhileGpsIsOff() {
        val locationManager = AppRun.app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // The list is opened again after the change, so each instance reads the provider state
        // when it opens.
        assertEquals(View.VISIBLE, openList().findViewById<View>(R.id.gpsWarnLayout).visibility)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        assertEquals(View.GONE, openList().findViewById<View>(R.id.gpsWarnLayout).visibility)
    }

    @Test
    fun loadingAConfirmedTaskPostsAndShowsTheNewStatus() {
        val activity = openList()
        statusSheet(activity, 0).findViewById<Button>(R.id.btnLoad).performClick()
        // After a load action, the test waits for the success toast and then for row 0 to show the
        // new status. The server must have recorded exactly one Load record.
        AppRun.waitUntil { ShadowToast.getTextOfLatestToast() == "Görev güncellendi" }
        AppRun.waitUntil { text(row(activity, 0), R.id.orderStatus) == "Yüklendi" }
        assertEquals("Load", AppRun.server.orders.getValue("TR1000001").deliveries.single().ProcessType)
    }

    @Test
    fun deliveryOpensTheDetailWithItsProcess() {
        val activity = openList()
        // Row 2 is TR1000003. Confirming it must open the detail screen with Process set to
        // Delivery, not post anything directly.
        statusSheet(activity, 2).findViewById<Button>(R.id.btnConfirm).performClick()
        val detail = AppRun.nextStarted()!!
        assertEquals(TaskDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("TR1000003", detail.getStringExtra("OrderNumber"))
        assertEquals("Delivery", detail.getStringExtra("Process"))
    }

    @Test
    fun statusSheetOffersWhatTheStatusAllows() {
        val activity = openList()
        // Each status maps to the buttons its sheet must show. Status 0 shows none.
        val expected = mapOf(
            0 to listOf(), 1 to listOf(R.id.btnConfirm, R.id.btnCancel, R.id.btnWait),
            2 to listOf(R.id.btnConfirm, R.id.btnCancel), 3 to listOf(R.id.btnTake), 4 to listOf(R.id.btnLoad))
        for ((status, buttons) in expected) {
            // Sheets are built directly from synthetic items, each shown under its own tag and
            // dismissed before the next one.
            val sheet = TaskStatusConfirmDialog()
            sheet.taskItem = item(status)
            sheet.show(activity.supportFragmentManager, "status$status")
            AppRun.waitUntil { sheet.view != null }
            assertEquals("status $status", buttons, visibleButtons(sheet.requireView()))
            sheet.dismiss()
        }
    }

    @Test
    fun rowsShowTheirStatus() {
        val activity = openList()
        // The adapter is replaced with five synthetic items, statuses 0 to 4 in order, so row
        // index equals status. Only status 0 hides the confirm button.
        activity.findViewById<RecyclerView>(R.id.task_list_recycleview).adapter = TaskListAdapter((0..4).map { item(it) })
        val expected = listOf("Belirsiz", "Yolda", "Bekliyor", "Yüklendi", "Onaylandı")
        for (status in 0..4) {
            val row = row(activity, status)
            assertEquals(expected[status], text(row, R.id.orderStatus))
            assertEquals(if (status == 0) View.GONE else View.VISIBLE, row.findViewById<View>(R.id.btnConfirm).visibility)
        }
    }

    @Test
    fun reboundRowDropsTheContainerImage() {
        val list = openList().findViewById<RecyclerView>(R.id.task_list_recycleview)
        // The same holder is bound to a Konteyner item and then a Koli item. The second bind must
        // replace the container image.
        val adapter = TaskListAdapter(listOf(item(1).copy(ProductType = "Konteyner"), item(1)))
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        val cargo = holder.itemView.findViewById<ImageView>(R.id.cargoType)
        assertNotEquals(R.drawable.cargo_container, shadowOf(cargo.drawable).createdFromResId)
    }

    /**
     * Order numbers run from TR9000000 to TR9000004 by status. The last argument is the status.
     */
    private fun item(status: Int) = TaskItem("TR900000$status", "SF-1", "SF-1", 1, "A", "B", "Koli", "Bursa", "İzmir", 1, status)

    /**
     * This opens the create sheet, types the number and presses createTask. It returns the input
     * so its error can be checked.
     */
    private fun findSheet(activity: TaskListActivity, number: String): EditText {
        activity.findViewById<Button>(R.id.createTaskButton).performClick()
        AppRun.waitUntil { activity.findViewById<View>(R.id.orderCodeInput) != null }
        val input = activity.findViewById<EditText>(R.id.orderCodeInput)
        input.setText(number)
        activity.findViewById<Button>(R.id.createTask).performClick()
        return input
    }

    @Test
    fun shortOrderNumberIsMarkedInvalid() {
        val input = findSheet(openList(), "123456")
        // A six-character number gets the invalid error on the input, but the lookup is still
        // sent.
        assertEquals(AppRun.app.getString(R.string.invalid_order_number), input.error)
        // The lookup still goes out; its answer must land within this test.
        AppRun.waitUntil { ShadowToast.getTextOfLatestToast() == "123456 görev bulunamadı" }
    }

    @Test
    fun knownOrderOpensItsDetail() {
        val input = findSheet(openList(), "TR1000002")
        assertNull(input.error)
        var detail: Intent? = null
        // The first started intent is captured inside the wait so it can be checked afterwards.
        AppRun.waitUntil { AppRun.nextStarted()?.also { detail = it } != null }
        assertEquals(TaskDetailActivity::class.java.name, detail!!.component!!.className)
        assertEquals("TR1000002", detail!!.getStringExtra("OrderNumber"))
        assertEquals("SF-2042", detail!!.getStringExtra("TripNumber"))
        assertEquals(30, detail!!.getIntExtra("ProductQuantity", 0))
        assertEquals("Mersin", detail!!.getStringExtra("PickupCity"))
    }

    @Test
    fun unknownOrderShowsNotFoundAndClosesTheSheet() {
        val activity = openList()
        findSheet(activity, "TR9999999")
        AppRun.waitUntil { ShadowToast.getTextOfLatestToast() == "TR9999999 görev bulunamadı" }
        // After a not-found answer the sheet has closed, so its input is no longer in the
        // hierarchy.
        assertNull(activity.findViewById<View>(R.id.orderCodeInput))
    }
}
