/*
 * Pages of QuestionSetChildFragment, one per SubjectItem in data, each given its whole SubjectItem
 * under "subjectItem". The item count tracks data.size, so swapping data also needs a notify call.
 */
package com.zaldanor.android.picturexx.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zaldanor.android.picturexx.entity.SubjectItem
import com.zaldanor.android.picturexx.view.home.QuestionSetChildFragment

/** 悬案的pager适配器
 */
class QuestionSetChildPagerAdapter (fragment: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragment, lifecycle) {

    var data: List<SubjectItem> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        return QuestionSetChildFragment().apply {
            // The index must be below data.size. The default item ids are positions, so saved
            // fragments are matched by index.
            arguments = bundleOf("subjectItem" to data[position])
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
