/*
 * Maps a list of items to RecyclerView rows: data rows bound by the subclass's convert, then one
 * footer row that holds every footer view. While data is empty and an empty view is set, a single
 * empty row replaces all other rows. The empty view and the footers each live in one container,
 * handed to the holder created for its view type. setNewData rebinds everything, while
 * setNewDiffData dispatches DiffUtil updates.
 */
package com.zaldanor.android.adapterhelper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.android.adapterhelper.diff.BaseQuickDiffCallback

/**
 * RecyclerView adapter over a list of [T], one layout per row, with an optional empty view (shown
 * alone while the list is empty) and footer views (shown after the rows).
 */
abstract class BaseQuickAdapter<T, K : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: List<T>? = null
) : RecyclerView.Adapter<K>() {

    /**
     * Gets clicks on a whole data row, with its adapter position; empty and footer rows get no
     * click handler.
     */
    fun interface OnItemClickListener {
        fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    fun interface OnItemChildClickListener {
        fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    /**
     * A null list becomes an empty one; a given list is kept by reference, not copied.
     */
    var data: List<T> = data ?: mutableListOf()
        private set

    /**
     * Both listeners are read at click time, so a new listener also applies to rows already on
     * screen.
     */
    internal var onItemClickListener: OnItemClickListener? = null
    internal var onItemChildClickListener: OnItemChildClickListener? = null

    private var footerLayout: LinearLayout? = null
    private var emptyLayout: FrameLayout? = null

    /** Shown instead of the rows while [data] is empty. */
    var emptyView: View? = null
        set(value) {
            field = value
            if (value == null) {
                emptyLayout = null
            } else {
                val layout = FrameLayout(value.context)
                layout.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                (value.parent as? ViewGroup)?.removeView(value)
                // A view can have only one parent, so it is removed from any previous parent
                // before it is added here.
                layout.addView(
                    value,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                emptyLayout = layout
            }
            notifyDataSetChanged()
        }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    fun addFooterView(footer: View) {
        // The first footer creates one vertical container and later footers are appended below it,
        // so the footers always take a single row after the data.
        val layout = footerLayout ?: LinearLayout(footer.context).also {
            it.orientation = LinearLayout.VERTICAL
            it.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            footerLayout = it
        }
        layout.addView(footer)
        notifyDataSetChanged()
    }

    fun setNewData(newData: List<T>?) {
        data = newData ?: mutableListOf()
        notifyDataSetChanged()
    }

    /**
     * Replaces the rows with the callback's new list and dispatches only the differences; while
     * the empty view is involved the whole list is rebound instead.
     */
    fun setNewDiffData(callback: BaseQuickDiffCallback<T>) {
        // Diffing is skipped while the empty row is shown or would replace the rows, because that
        // row is not an item of data. E.g. going from [] with the empty row to [a, b], DiffUtil
        // would report two inserts on top of 1 shown row, which means 3 rows, while the adapter
        // has 2.
        if (isEmptyShown() || (callback.newList.isEmpty() && emptyLayout != null)) {
            setNewData(callback.newList)
            return
        }
        callback.oldList = data
        val result = DiffUtil.calculateDiff(callback, true)
        // data is swapped before dispatching, so the binds caused by the updates read the new
        // list.
        data = callback.newList
        result.dispatchUpdatesTo(this)
    }

    fun getItem(position: Int): T? = data.getOrNull(position)

    protected abstract fun convert(helper: K, item: T)

    protected open fun convertPayloads(helper: K, item: T?, payloads: List<Any>) {
    }

    /**
     * Returned values must differ from FOOTER_VIEW and EMPTY_VIEW, or those data rows are created
     * and bound as footer or empty rows.
     */
    protected open fun getDefItemViewType(position: Int): Int = super.getItemViewType(position)

    @Suppress("UNCHECKED_CAST")
    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): K =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as K

    private fun isEmptyShown() = emptyLayout != null && data.isEmpty()

    /**
     * E.g. 3 items and a footer give 4 rows; no items with an empty view give 1 row, with or
     * without a footer.
     */
    override fun getItemCount(): Int =
        if (isEmptyShown()) 1 else data.size + (if (footerLayout != null) 1 else 0)

    override fun getItemViewType(position: Int): Int = when {
        isEmptyShown() -> EMPTY_VIEW
        position >= data.size -> FOOTER_VIEW
        else -> getDefItemViewType(position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K {
        // Each container is a single view, so a newly created holder of its type takes it away
        // from any parent that still holds it.
        val holder = when (viewType) {
            EMPTY_VIEW -> BaseViewHolder(detach(emptyLayout!!)) as K
            FOOTER_VIEW -> BaseViewHolder(detach(footerLayout!!)) as K
            else -> onCreateDefViewHolder(parent, viewType).also { holder ->
                holder.itemView.setOnClickListener { v ->
                    val position = holder.bindingAdapterPosition
                    // The position is read at click time because rows can move after binding;
                    // NO_POSITION drops the click.
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClickListener?.onItemClick(this, v, position)
                    }
                }
            }
        }
        // Lets BaseViewHolder's child click handlers reach this adapter's child listener.
        holder.adapter = this
        return holder
    }

    private fun detach(view: View): View {
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    override fun onBindViewHolder(holder: K, position: Int) {
        when (holder.itemViewType) {
            EMPTY_VIEW, FOOTER_VIEW -> Unit
            else -> convert(holder, data[position])
        }
    }

    override fun onBindViewHolder(holder: K, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        when (holder.itemViewType) {
            EMPTY_VIEW, FOOTER_VIEW -> Unit
            else -> convertPayloads(holder, getItem(position), payloads)
        }
    }

    companion object {
        const val FOOTER_VIEW = 0x00000333
        const val EMPTY_VIEW = 0x00000555
    }
}
