/*
 * Binds each HomeworkItem to a row with its name, a time-then-date stamp, its cover image and a
 * paper-count badge. The more icon is registered as a clickable child for the host screen.
 */
package com.zaldanor.android.picturexx.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.entity.HomeworkItem
import java.text.SimpleDateFormat
import java.util.Locale

class MyWorkAdapter :
    BaseQuickAdapter<HomeworkItem, BaseViewHolder>(R.layout.item_home_my_work) {
    override fun convert(helper: BaseViewHolder, item: HomeworkItem) {
        helper.setText(R.id.homework_name_tv, item.name)
        helper.setText(
            R.id.homework_date_tv,
            SimpleDateFormat("HH:mm, yyyy-MM-dd", Locale.getDefault()).format(item.createdAt)
        )
        helper.addOnClickListener(R.id.more_iv)

        helper.getView<ImageView>(R.id.cover_iv).run {
            Glide.with(this).load(item.displayImageUrl).into(this)
        }

        // The badge is hidden when paperCount is zero or negative. Its text is set either way, so
        // a recycled row already holds the right number when it becomes visible.
        helper.setVisible(R.id.count_tv, item.paperCount > 0)
        helper.setText(R.id.count_tv, item.paperCount.toString())
    }
}
