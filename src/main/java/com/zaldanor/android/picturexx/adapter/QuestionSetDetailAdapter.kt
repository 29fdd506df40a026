/*
 * Multi-type list for a question set's detail view. Each BaseMultiEntity's itemType picks one of
 * three layouts registered in init, and convert casts the wrapped item to match that type.
 * Question rows show the question image, note rows show a date, text and image, and edit rows only
 * expose a click target. The caller must build entities whose payload agrees with their type,
 * since a mismatch makes the cast throw ClassCastException.
 */
package com.zaldanor.android.picturexx.adapter

import com.bumptech.glide.Glide
import com.zaldanor.android.adapterhelper.BaseMultiItemQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.adapterhelper.entity.BaseMultiEntity
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.entity.NoteItem
import com.zaldanor.android.picturexx.entity.QuestionItem
import android.widget.ImageView
import java.text.SimpleDateFormat
import java.util.Locale

class QuestionSetDetailAdapter
    : BaseMultiItemQuickAdapter<BaseMultiEntity, BaseViewHolder>(mutableListOf()) {

    // The codes must stay distinct because each one maps to one layout and one convert branch.
    companion object {
        val typeQuestion = 1 //原题
        val typeNote = 2
        val typeEdit = 3 //编辑提示
    }


    // Layouts are registered in the constructor, before any row can bind.
    init {
        addItemType(typeQuestion, R.layout.item_question_set_detail_question)
        addItemType(typeNote, R.layout.item_question_set_detail_note)
        addItemType(typeEdit, R.layout.item_question_set_detail_edit)
    }

    override fun convert(helper: BaseViewHolder, item: BaseMultiEntity) {
        // An itemType outside the three codes binds nothing.
        when (item.itemType) {
            typeQuestion -> {
                val questionItem = item.item as QuestionItem
                helper.getView<ImageView>(R.id.question_iv).run {
                    Glide.with(this).load(questionItem.questionImageUrl).into(this)
                }

                // Clicks on the question block, the note's more icon and the edit frame all go
                // through the adapter's child-click callback, told apart by view id.
                helper.addOnClickListener(R.id.question_ll)

            }
            typeNote -> {
                val noteItem = item.item as NoteItem
                helper.setText(
                    R.id.homework_date_tv,
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(noteItem.createdAt)
                )
                helper.setText(R.id.note_tv, noteItem.text)

                helper.getView<ImageView>(R.id.note_iv).run {
                    Glide.with(this).load(noteItem.displayImageUrl).into(this)
                }

                helper.addOnClickListener(R.id.more_iv)
            }
            typeEdit -> {
                helper.addOnClickListener(R.id.et_fl)
            }
        }
    }
}
