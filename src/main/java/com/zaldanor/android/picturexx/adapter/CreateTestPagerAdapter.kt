/*
 * Supplies one CreateTestChildFragment page per SubjectItem in data, passing that subject's
 * subjectCode under the "subjectId" argument. The page count follows data.size, and assigning a
 * new list does not notify the pager, so the caller must do that.
 */
package com.zaldanor.android.picturexx.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zaldanor.android.picturexx.entity.SubjectItem
import com.zaldanor.android.picturexx.view.createtest.CreateTestChildFragment

class CreateTestPagerAdapter(fragment: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragment, lifecycle) {

    var data: List<SubjectItem> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        return CreateTestChildFragment().apply {
            // position must be below data.size or the list lookup throws.
            arguments = bundleOf("subjectId" to data[position].subjectCode)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
