/*
 * Adapter base in which each row's view type is its entity's itemType, and each new holder
 * inflates the layout registered for that type. Subclasses must call addItemType for every
 * itemType their data holds before rows are created.
 */
package com.zaldanor.android.adapterhelper

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.zaldanor.android.adapterhelper.entity.BaseMultiEntity

/**
 * Adapter whose rows use the layout registered with [addItemType] for their entity's itemType.
 */
abstract class BaseMultiItemQuickAdapter<T : BaseMultiEntity, K : BaseViewHolder>(data: List<T>?) :
    BaseQuickAdapter<T, K>(0, data) {

    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): K =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layouts.get(viewType), parent, false)) as K
}
