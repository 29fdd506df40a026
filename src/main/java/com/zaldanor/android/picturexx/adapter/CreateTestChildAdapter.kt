/*
 * Binds question rows wrapped in Entity, showing each question's name, creation date and image,
 * plus a numbered badge and card outline when the row has a selection number. Selection lives in
 * the mutable Entity.selectedIndex, so a caller changes that field and then rebinds the row to
 * update its badge.
 */
package com.zaldanor.android.picturexx.adapter

import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.entity.QuestionItem
import java.text.SimpleDateFormat
import java.util.Locale

class CreateTestChildAdapter :
    BaseQuickAdapter<CreateTestChildAdapter.Entity, BaseViewHolder>(R.layout.item_create_test_child) {
    override fun convert(helper: BaseViewHolder, entity: Entity) {
        val questionItem = entity.item
        val index = entity.selectedIndex
        helper.setText(R.id.homework_name_tv, questionItem.name)
        helper.setText(
            R.id.homework_date_tv,
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(questionItem.createdAt)
        )
        val iv0: ImageView = helper.getView(R.id.iv0)
        Glide.with(iv0).load(questionItem.questionImageUrl).into(iv0)

        val tv: TextView = helper.getView(R.id.index_tv)
        val llCard: ViewGroup = helper.getView(R.id.card_ll)
        // A null selectedIndex clears the number, uses the grey outline oval and removes the card
        // background. Both branches set the text, badge and card, so a recycled view never keeps
        // the previous row's look.
        if (index == null) {
            tv.text = ""
            tv.setBackgroundResource(R.drawable.shape_oval_outline_878fa5)
            llCard.background = null
        } else {
            tv.text = index.toString()
            tv.setBackgroundResource(R.drawable.shape_oval_3d6af2)
            llCard.setBackgroundResource(R.drawable.outline_3d6af2)
        }
    }

    /**
     * Pairs a question with its selection number; null means the row is unselected.
     */
    class Entity(
        val item: QuestionItem,
        var selectedIndex: Int? = null
    )
}
