package com.zaldanor.android.picturexx.process.export

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zaldanor.android.picturexx.business.R

/**
 * Spacing of the horizontal page previews: a gap before every page and after the last one.
 */
class ExportItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = view.resources.getDimensionPixelSize(R.dimen.x16)
        val position = parent.getChildAdapterPosition(view)
        outRect.left = gap
        outRect.right = if (position == state.itemCount - 1) gap else 0
    }
}
