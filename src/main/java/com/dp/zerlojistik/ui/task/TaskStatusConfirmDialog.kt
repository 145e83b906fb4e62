/*
 * Shows a bottom sheet of actions for one task and reports the chosen action to the host. It picks
 * which buttons to reveal from the task's numeric status. The host must implement the listener
 * interface, because onAttach casts the context to it. taskItem must be assigned before the view
 * is created, since onCreateView reads it at once. Delivery and cancel pass the task and a process
 * name to onDetailClick, while wait, load and depart fill in a shared OrderDelivery and pass it to
 * onStatusClick; every action then dismisses the sheet.
 */
package com.dp.zerlojistik.ui.task

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dp.zerlojistik.R
import com.dp.zerlojistik.data.model.OrderDelivery
import com.dp.zerlojistik.data.model.TaskItem
import com.dp.zerlojistik.utils.PROCESS_TYPE_CANCEL
import com.dp.zerlojistik.utils.PROCESS_TYPE_DELIVERY
import com.dp.zerlojistik.utils.PROCESS_TYPE_DEPART
import com.dp.zerlojistik.utils.PROCESS_TYPE_LOAD
import com.dp.zerlojistik.utils.PROCESS_TYPE_WAIT
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

class TaskStatusConfirmDialog : BottomSheetDialogFragment() {

    /**
     * Read in onCreateView without a check, so it must be set before the sheet is shown, or the
     * lateinit access throws.
     */
    lateinit var taskItem: TaskItem
    lateinit var taskStatusConfirmDialogListener: TaskStatusConfirmDialogListener

    interface TaskStatusConfirmDialogListener {
        fun onStatusClick(orderDelivery: OrderDelivery)
        fun onDetailClick(taskItem: TaskItem, process: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(
            R.layout.fragment_task_status_bottom_dialog, container, false
        )

        val btnDelivery = rootView.findViewById<Button>(R.id.btnConfirm)
        val btnCancel = rootView.findViewById<Button>(R.id.btnCancel)
        val btnLoad = rootView.findViewById<Button>(R.id.btnLoad)
        val btnDepart = rootView.findViewById<Button>(R.id.btnTake)
        val btnWait = rootView.findViewById<Button>(R.id.btnWait)
        val textOrderNumber = rootView.findViewById<TextView>(R.id.orderNumber)

        val orderNumber = taskItem.OrderNumber
        val status = taskItem.Status

        // Status picks the buttons: 1 shows delivery, cancel and wait; 2 shows delivery and
        // cancel; 3 shows depart; 4 shows load; any other value makes none of them visible here.
        if (status == 1) {
            btnDelivery.visibility = View.VISIBLE
            btnCancel.visibility = View.VISIBLE
            btnWait.visibility = View.VISIBLE
        } else if (status == 2) {
            btnDelivery.visibility = View.VISIBLE
            btnCancel.visibility = View.VISIBLE
        } else if (status == 3) {
            btnDepart.visibility = View.VISIBLE
        } else if (status == 4) {
            btnLoad.visibility = View.VISIBLE
        }

        textOrderNumber.text = orderNumber

        // One OrderDelivery is built when the view is created, so DeliveryDateTime holds the
        // moment the sheet opened, in Date.toString format, not the moment a button is pressed;
        // the wait, load and depart buttons only change ProcessType on this same object.
        val orderDelivery = OrderDelivery(orderNumber)

        val calendar = Calendar.getInstance()
        val now = calendar.time
        orderDelivery.DeliveryDateTime = now.toString()
        orderDelivery.TransportDelayReasonID = 1
        orderDelivery.TransportReturnReasonID = 1
        orderDelivery.ReceivedBy = "mhk"
        orderDelivery.Notes = "---"
        orderDelivery.OrderNumber = orderNumber

        // Delivery and cancel send no OrderDelivery; the listener gets the task and the process
        // name instead.
        btnDelivery.setOnClickListener {
            taskStatusConfirmDialogListener.onDetailClick(
                taskItem, PROCESS_TYPE_DELIVERY
            )
            dismiss()
        }

        btnCancel.setOnClickListener {
            taskStatusConfirmDialogListener.onDetailClick(taskItem, PROCESS_TYPE_CANCEL)
            dismiss()
        }

        btnWait.setOnClickListener {
            orderDelivery.ProcessType = PROCESS_TYPE_WAIT
            taskStatusConfirmDialogListener.onStatusClick(orderDelivery)
            dismiss()
        }

        btnLoad.setOnClickListener {
            orderDelivery.ProcessType = PROCESS_TYPE_LOAD
            taskStatusConfirmDialogListener.onStatusClick(orderDelivery)
            dismiss()
        }

        btnDepart.setOnClickListener {
            orderDelivery.ProcessType = PROCESS_TYPE_DEPART
            taskStatusConfirmDialogListener.onStatusClick(orderDelivery)
            dismiss()
        }
        return rootView
    }

    /**
     * Runs once the sheet sits inside its CoordinatorLayout parent, whose layout params get equal
     * left and right margins so the sheet does not fill the full width.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewParent = view!!.parent as View
        val params = viewParent.layoutParams as CoordinatorLayout.LayoutParams
        val margin =
            resources.getDimensionPixelSize(R.dimen.bottom_dialog_horizontal_margin)
        params.setMargins(margin, 0, margin, 0)
        viewParent.layoutParams = params
    }

    /**
     * A host that lacks the listener fails here with a ClassCastException that names the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            this.taskStatusConfirmDialogListener = context as TaskStatusConfirmDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                (context.toString() + " must implement TaskStatusConfirmDialog")
            )
        }
    }
}
