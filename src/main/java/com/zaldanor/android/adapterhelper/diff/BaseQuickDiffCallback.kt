/*
 * Adapts DiffUtil.Callback to whole items: the position-based callbacks look up both lists and
 * delegate to the two item-level methods a subclass implements. newList is fixed at construction,
 * with null becoming empty. oldList stays empty until BaseQuickAdapter.setNewDiffData sets it to
 * the current data just before diffing.
 */
package com.zaldanor.android.adapterhelper.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff between the adapter's current list (set by the adapter) and [newList].
 */
abstract class BaseQuickDiffCallback<T>(newList: List<T>?) : DiffUtil.Callback() {

    val newList: List<T> = newList ?: emptyList()

    var oldList: List<T> = emptyList()
        internal set

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    protected abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    protected abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean
}
