/*
 * Reads its position from the arguments set by setPosition and observes the subject code list,
 * taking the code at that position. For each new code it moves its observer to mainVm's question
 * list for that code, and each emission of that list replaces the adapter's data. Both view models
 * come from the activity, so every page shares the same instances.
 */
package com.zaldanor.android.picturexx.view.home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.zaldanor.android.picturexx.adapter.MyQuestionAdapter
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentQuestionListBinding
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.vm.HomeWorkMainViewModel
import com.zaldanor.android.picturexx.vm.QuestionViewModel
import com.zaldanor.base.fragment.CommonFragment

/**
 * One page of the Questions tab: the questions of the subject at this page's index in
 * QuestionViewModel.allUsedSubjectCodeLiveData. A tap on a question opens the question sets.
 */
class QuestionListFragment : CommonFragment<FragmentQuestionListBinding>() {

    private val mainVm: HomeWorkMainViewModel by activityViewModels()
    private val questionVm: QuestionViewModel by activityViewModels()

    private val adapter = MyQuestionAdapter()

    /**
     * Null until the first code arrives, so a tap before then passes an empty code.
     */
    private var subjectCode: String? = null
    /**
     * Held so that its observer can be removed when the page's subject changes.
     */
    private var questionsLiveData: LiveData<List<QuestionItem>>? = null

    fun setPosition(position: Int) {
        arguments = bundleOf("position" to position)
    }

    private fun initView() {
        binding.rv.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.container) {
                // A position with no item is ignored.
                val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
                QuestionSetsFragment.open(requireContext(), item, subjectCode ?: "", questionVm.allSubjectItem)
            }
        }
    }

    private fun initData() {
        // Without arguments the page takes index 0.
        val position = arguments?.getInt("position") ?: 0
        questionVm.allUsedSubjectCodeLiveData.observe(this) { codes ->
            val code = codes.getOrNull(position) ?: return@observe
            // If the code at this index is unchanged, the current observer is kept. For example,
            // going from [math, eng] to [math, eng, sci] leaves page 0 on math.
            if (code == subjectCode) return@observe
            subjectCode = code
            // The page follows the subject now at its index.
            questionsLiveData?.removeObservers(this)
            // The previous list's observers were removed just above, so only the new subject's
            // list feeds the adapter.
            questionsLiveData = mainVm.getQuestionItemsLiveData(code).also {
                it.observe(this) { list -> adapter.setNewData(list) }
            }
        }
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_question_list

    override fun getLogPageName(): String = "homequestionlist"
}
