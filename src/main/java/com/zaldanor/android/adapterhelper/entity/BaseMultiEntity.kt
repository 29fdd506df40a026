package com.zaldanor.android.adapterhelper.entity

/**
 * One row of a [com.zaldanor.android.adapterhelper.BaseMultiItemQuickAdapter]: its view type and
 * the data it shows.
 */
open class BaseMultiEntity(val itemType: Int, val item: Any?)
