/*
 * Shows one subject's questions as a list in which taps give each item an order number. Entries
 * come from the activity-shared view model's map keyed by subject code. On a miss they are loaded
 * from the question repository, wrapped with no selection, stored in the view model and shown.
 * Taps change the shared entities in place, refresh the affected rows and then notify the view
 * model.
 */
package com.zaldanor.android.picturexx.view.createtest

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.zaldanor.android.picturexx.adapter.CreateTestChildAdapter
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentCreateTestChildBinding
import com.zaldanor.android.picturexx.repository.QuestionRepository
import com.zaldanor.android.picturexx.vm.CreateTestViewModel
import com.zaldanor.base.fragment.CommonFragment

class CreateTestChildFragment : CommonFragment<FragmentCreateTestChildBinding>() {

    /**
     * Empty when the "subjectId" argument is missing, and it is also the key into the view model's
     * map.
     */
    private var subjectCode = ""
    private val adapter = CreateTestChildAdapter()

    private val vm: CreateTestViewModel by activityViewModels()

    private fun initData() {
        val map = vm.dataListData.value
        val list = map?.get(subjectCode)
        if (list == null) {
            val data = QuestionRepository.getAllQuestionBySubjectCode(subjectCode)
            // The observer runs on every emission, and each run rebuilds the entries with no
            // selection before handing them to the view model and the adapter.
            data.observe(this) { list ->
                val adapterList = list.map {
                    CreateTestChildAdapter.Entity(it, null)
                }.toMutableList()
                vm.addAll(subjectCode, adapterList)
                adapter.setNewData(adapterList)
            }
        } else {
            adapter.setNewData(list)
        }
    }

    private fun initListener() {
        adapter.setOnItemClickListener { clickedAdapter, _, pos ->
            val item = adapter.getItem(pos) ?: return@setOnItemClickListener
            if (item.selectedIndex == null) {
                // Select the item with the next number after the highest one in use
                val max = adapter.data.maxByOrNull { it.selectedIndex ?: 0 }?.selectedIndex
                item.selectedIndex = max?.plus(1) ?: 1
            } else {
                // Deselect the item and move every later selection down by one
                val selectedIndex = item.selectedIndex ?: 0
                val updatePosition = mutableListOf<Int>()
                // Deselecting 2 out of 1 to 4 turns 3 and 4 into 2 and 3, so the numbering stays
                // without gaps.
                adapter.data.forEachIndexed { index, entity ->
                    if (entity.selectedIndex != null && entity.selectedIndex!! > selectedIndex) {
                        entity.selectedIndex = entity.selectedIndex!! - 1
                        updatePosition.add(index)
                    }
                }
                item.selectedIndex = null
                updatePosition.forEach {
                    clickedAdapter.notifyItemChanged(it)
                }
            }
            clickedAdapter.notifyItemChanged(pos)
            vm.notifyDataList()
        }
    }

    private fun initView() {
        binding.rv.adapter = adapter
        binding.rv.itemAnimator = null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_test_child
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        // This must run before initData, which reads subjectCode.
        subjectCode = arguments?.getString("subjectId") ?: ""

        initView()
        initData()
        initListener()
    }

    override fun getLogPageName(): String {
        return "homequestionlist"
    }
}
