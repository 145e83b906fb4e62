/*
 * Confirmation sheet for a task. onAttach takes the host as the listener, and each button calls
 * its listener method and then closes the sheet.
 */
package com.dp.zerlojistik.ui.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.dp.zerlojistik.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that asks whether the task given by the argument "OrderNumber" was delivered or
 * cancelled. The host context must implement TaskConfirmDialogListener.
 */
class TaskConfirmDialog : BottomSheetDialogFragment() {

    /**
     * Set in onAttach, which runs before onCreateView, so the button handlers always find it set.
     */
    lateinit var taskConfirmDialogListener: TaskConfirmDialogListener

    interface TaskConfirmDialogListener {
        fun onConfirmClick()
        fun onCancelClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_task_confirm_bottom_dialog, container, false)
        // When the argument is missing, the text is empty.
        rootView.findViewById<TextView>(R.id.orderNumber).text = arguments?.getString("OrderNumber")
        rootView.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // The listener is called before the sheet is dismissed.
            taskConfirmDialogListener.onConfirmClick()
            dismiss()
        }
        rootView.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            taskConfirmDialogListener.onCancelClick()
            dismiss()
        }
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host does not implement TaskConfirmDialogListener.
        taskConfirmDialogListener = context as TaskConfirmDialogListener
    }
}
