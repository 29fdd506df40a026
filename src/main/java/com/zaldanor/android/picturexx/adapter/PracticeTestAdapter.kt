/*
 * Binds each PaperItem to a row that shows only its originalDisplayImageUrl through Glide; this
 * adapter binds no text and no click targets.
 */
package com.zaldanor.android.picturexx.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.entity.PaperItem

class PracticeTestAdapter :
    BaseQuickAdapter<PaperItem, BaseViewHolder>(R.layout.item_practice_test) {

    override fun convert(helper: BaseViewHolder, item: PaperItem) {
        helper.getView<ImageView>(R.id.iv0).run {
            Glide.with(this).load(item.originalDisplayImageUrl).into(this)
        }
    }
}
