package com.dp.zerlojistik.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dp.zerlojistik.R

/**
 * One list of a delivery's attachments: the add button picks one, a row's delete button removes
 * it, and the whole list is handed to the host activity after each change.
 */
abstract class AttachmentListFragment<T>(
    private val listLayout: Int, private val listView: Int, rowLayout: Int
) : Fragment() {

    protected var items: List<T> = emptyList()
        private set
    private val adapter = AttachmentAdapter(rowLayout) { position ->
        change(items.filterIndexed { i, _ -> i != position })
    }

    /** Starts the picker or scanner whose result brings a new item. */
    abstract fun pick()

    abstract fun nameOf(item: T): String

    /** Hands the list to the host activity's listener. */
    abstract fun handOn(items: List<T>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(listLayout, container, false)
        val list = root.findViewById<RecyclerView>(listView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        root.findViewById<ImageButton>(R.id.addFile).setOnClickListener { pick() }
        return root
    }

    protected fun change(newItems: List<T>) {
        items = newItems
        adapter.names = items.map { nameOf(it) }
        handOn(items)
    }
}
