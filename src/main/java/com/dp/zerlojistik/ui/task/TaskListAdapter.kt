/*
 * Shows a fixed list of task items as rows, one inflated item_task layout per row, and reports
 * confirm-button taps to the hosting context. The adapter gives RecyclerView the row count and
 * looks up items by position. Each ViewHolder fills its row's text, cargo image and status views
 * from one TaskItem. The listener comes from the parent's context when a holder is created, so
 * that context must implement TaskListListener before any row is bound. Rows are recycled, so each
 * bind sets the cargo image, the button visibility and, for statuses 0 to 4, the status views
 * again.
 */
package com.dp.zerlojistik.ui.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dp.zerlojistik.R
import com.dp.zerlojistik.data.model.TaskItem

class TaskListAdapter(val TaskListData: List<TaskItem>) :
        RecyclerView.Adapter<TaskListAdapter.ViewHolder>() {

    /**
     * Set on every onCreateViewHolder call, so it is ready before any holder binds; reading it
     * before the first holder exists would throw, because it is lateinit.
     */
    private lateinit var taskListListener: TaskListListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_task, parent, false)
        // The cast throws ClassCastException if the context does not implement TaskListListener.
        taskListListener = parent.context as TaskListListener
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView passes a position below getItemCount, which is the list size.
        val item = TaskListData[position]
        holder.bindItems(item)
    }

    override fun getItemCount(): Int {
        return TaskListData.size
    }


    /**
     * Inner so that the click handler can reach the adapter's listener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(taskItem: TaskItem) {

            val btnConfirm = itemView.findViewById(R.id.btnConfirm) as Button
            // Hidden first; only Status values 1 to 4 below make it visible again, so any other
            // value leaves it hidden.
            btnConfirm.visibility = View.GONE

            val orderNo = itemView.findViewById(R.id.orderNo) as TextView
            orderNo.text = taskItem.OrderNumber
            val fromAddr = itemView.findViewById(R.id.fromAddress) as TextView
            fromAddr.text = taskItem.PickupAddress

            val toAddr = itemView.findViewById(R.id.toAddress) as TextView
            toAddr.text = taskItem.DeliveryAddress

            val toCity = itemView.findViewById(R.id.toCity) as TextView
            toCity.text = taskItem.DeliveryCity

            val fromCity = itemView.findViewById(R.id.fromCity) as TextView
            fromCity.text = taskItem.PickupCity

            val tripNumber = itemView.findViewById(R.id.tripNumber) as TextView
            tripNumber.text = taskItem.TripNumber

            val productCount = itemView.findViewById(R.id.productCount) as TextView
            // Converted to a string so the number is shown as text.
            productCount.text = taskItem.ProductQuantity.toString()

            val confirmButton = itemView.findViewById(R.id.btnConfirm) as Button
            // Set again on each bind, so a recycled row reports the item it shows now, not the one
            // it showed before.
            confirmButton.setOnClickListener {
                taskListListener.onProcessClick(taskItem)
            }

            // Exact, case-sensitive comparison; other product types get the layout's box image
            // back, as a recycled row may have shown a container.
            if(taskItem.ProductType == "Konteyner"){
                val cargoType = itemView.findViewById(R.id.cargoType) as ImageView
                cargoType.setImageResource(R.drawable.cargo_container)
            }
            else {
                val cargoType = itemView.findViewById(R.id.cargoType) as ImageView
                cargoType.setImageResource(R.drawable.ic_box)
            }

            // Status picks the row's look. 0 has no button and no dotted background. 1 to 3 share
            // the active icon, the active background and a visible button, and differ only in
            // their label. 4 uses the complete icon and background. For example, Status 2 shows
            // the button with the waiting label.
            if(taskItem.Status == 0 ){
                val statusImage = itemView.findViewById(R.id.statusImage) as ImageView
                statusImage.setImageResource(R.drawable.status_active)

                val button = itemView.findViewById(R.id.btnConfirm) as Button
                button.visibility = View.GONE

                val dottedBG = itemView.findViewById(R.id.dottedBG) as RelativeLayout
                // Cleared because a recycled row may still carry the active or complete
                // background.
                dottedBG.background = null

                val orderStatus = itemView.findViewById(R.id.orderStatus) as TextView
                orderStatus.text = "Belirsiz"

            }
            else if(taskItem.Status == 1 ){
                val statusImage = itemView.findViewById(R.id.statusImage) as ImageView
                statusImage.setImageResource(R.drawable.status_active)

                val button = itemView.findViewById(R.id.btnConfirm) as Button
                button.visibility = View.VISIBLE

                val dottedBG = itemView.findViewById(R.id.dottedBG) as RelativeLayout
                dottedBG.setBackgroundResource(R.drawable.transport_status_active_background)

                val orderStatus = itemView.findViewById(R.id.orderStatus) as TextView
                orderStatus.text = itemView.context.getString(R.string.task_status_active)

            }
            else if(taskItem.Status == 2){
                val statusImage = itemView.findViewById(R.id.statusImage) as ImageView
                statusImage.setImageResource(R.drawable.status_active)

                val button = itemView.findViewById(R.id.btnConfirm) as Button
                button.visibility = View.VISIBLE

                val dottedBG = itemView.findViewById(R.id.dottedBG) as RelativeLayout
                dottedBG.setBackgroundResource(R.drawable.transport_status_active_background)

                val orderStatus = itemView.findViewById(R.id.orderStatus) as TextView
                orderStatus.text = itemView.context.getString(R.string.task_status_waiting)
            }
            else if(taskItem.Status == 3){
                val statusImage = itemView.findViewById(R.id.statusImage) as ImageView
                statusImage.setImageResource(R.drawable.status_active)

                val button = itemView.findViewById(R.id.btnConfirm) as Button
                button.visibility = View.VISIBLE

                val dottedBG = itemView.findViewById(R.id.dottedBG) as RelativeLayout
                dottedBG.setBackgroundResource(R.drawable.transport_status_active_background)

                val orderStatus = itemView.findViewById(R.id.orderStatus) as TextView
                orderStatus.text = itemView.context.getString(R.string.task_status_loaded)
            }
            else if(taskItem.Status == 4){
                val button = itemView.findViewById(R.id.btnConfirm) as Button
                button.visibility = View.VISIBLE

                val statusImage = itemView.findViewById(R.id.statusImage) as ImageView
                statusImage.setImageResource(R.drawable.status_complete)

                val dottedBG = itemView.findViewById(R.id.dottedBG) as RelativeLayout
                dottedBG.setBackgroundResource(R.drawable.transport_status_complete_background)

                val orderStatus = itemView.findViewById(R.id.orderStatus) as TextView
                orderStatus.text = itemView.context.getString(R.string.task_status_confirmed)
            }


        }
    }

    /**
     * Implemented by the context that hosts the list; onProcessClick receives the TaskItem of the
     * row whose confirm button was tapped.
     */
    interface TaskListListener {
        fun onProcessClick(taskItem: TaskItem)
    }


}
