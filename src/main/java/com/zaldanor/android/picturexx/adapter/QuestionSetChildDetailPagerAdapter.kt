/*
 * Detail pager hosted by a Fragment, with one QuestionSetChildDetailFragment per QuestionItem in
 * data. Each page receives its item under the "questionItem" argument. To change the page set,
 * reassign data and then notify the adapter.
 */
package com.zaldanor.android.picturexx.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.view.home.QuestionSetChildDetailFragment

/**
 * 悬案详情pager的适配器
 */
class QuestionSetChildDetailPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    var data: List<QuestionItem> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        return QuestionSetChildDetailFragment().apply {
            // bundleOf throws unless QuestionItem is a type a Bundle can hold, such as Parcelable
            // or Serializable.
            arguments = bundleOf("questionItem" to data[position])
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
