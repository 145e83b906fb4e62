package com.dp.zerlojistik.ui.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dp.zerlojistik.R

/**
 * Rows of one attachment list (documents, pictures or barcodes): the row layout shows each name,
 * and a row's delete button hands its position to onDelete.
 */
class AttachmentAdapter(private val rowLayout: Int, private val onDelete: (Int) -> Unit) :
    RecyclerView.Adapter<AttachmentAdapter.ViewHolder>() {

    var names: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(rowLayout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.content).text = names[position]
        holder.itemView.findViewById<ImageButton>(R.id.btnDelete).setOnClickListener {
            onDelete(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = names.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
