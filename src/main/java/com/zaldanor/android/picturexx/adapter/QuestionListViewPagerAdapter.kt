/*
 * Pages of QuestionListFragment, one per subject code held in data, which refreshData replaces
 * wholesale. Item ids are plain positions, and containsItem accepts exactly the range 0 until
 * itemCount. The FragmentStateAdapter therefore keeps or drops saved fragments by index.
 */
package com.zaldanor.android.picturexx.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zaldanor.android.picturexx.view.home.QuestionListFragment

class QuestionListViewPagerAdapter(fragment: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragment, lifecycle) {

    private val data = mutableListOf<String>() //科目列表

    override fun containsItem(itemId: Long): Boolean {
        // With three subjects, ids 0, 1 and 2 count as present and 3 does not.
        return itemId in 0 until itemCount.toLong()
    }

    override fun createFragment(position: Int): Fragment {
        return QuestionListFragment().apply {
            // Each page is given only its index through setPosition.
            setPosition(position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    //刷新数据
    fun refreshData(allUsedSubjectCode: List<String>) {
        data.clear()
        data.addAll(allUsedSubjectCode)
        // The whole set is rebound after the list swap, so stale pages beyond the new size are
        // dropped.
        notifyDataSetChanged()
    }
}
