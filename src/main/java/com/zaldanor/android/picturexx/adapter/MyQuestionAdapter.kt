/*
 * Binds each QuestionItem to a home list row showing its name, its creation date as yyyy-MM-dd in
 * the device locale, and its question image loaded with Glide.
 */
package com.zaldanor.android.picturexx.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.entity.QuestionItem
import java.text.SimpleDateFormat
import java.util.Locale

class MyQuestionAdapter :
    BaseQuickAdapter<QuestionItem, BaseViewHolder>(R.layout.item_home_question) {

    override fun convert(helper: BaseViewHolder, item: QuestionItem) {
        helper.setText(R.id.homework_name_tv, item.name)
        helper.setText(
            R.id.homework_date_tv,
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(item.createdAt)
        )

        helper.getView<ImageView>(R.id.iv0).let {
            Glide.with(it).load(item.questionImageUrl).into(it)
        }

        // 增加点击事件
        helper.addOnClickListener(R.id.container)
    }
}
