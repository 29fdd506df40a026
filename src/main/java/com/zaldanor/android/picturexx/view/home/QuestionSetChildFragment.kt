/*
 * Pages through every question of one subject in a ViewPager2 and, after each data update, jumps
 * to the question that the parent QuestionSetsFragment holds as current. doCreateView takes the
 * subject from the arguments and sets up the pager before it observes the data, so the jump always
 * has an adapter to work with.
 */
package com.zaldanor.android.picturexx.view.home

import android.os.Bundle
import com.zaldanor.android.picturexx.adapter.QuestionSetChildDetailPagerAdapter
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentQuestionSetChildBinding
import com.zaldanor.android.picturexx.entity.SubjectItem
import com.zaldanor.android.picturexx.repository.QuestionRepository
import com.zaldanor.base.fragment.CommonFragment

class QuestionSetChildFragment :
    CommonFragment<FragmentQuestionSetChildBinding>() {

    private lateinit var subjectItem: SubjectItem

    val adapter: QuestionSetChildDetailPagerAdapter by lazy { QuestionSetChildDetailPagerAdapter(this) }

    private fun initData() {
        val list = QuestionRepository.getAllQuestionBySubjectCode(subjectItem.subjectCode)
        list.observe(viewLifecycleOwner) { list ->
            adapter.data = list.toMutableList()
            adapter.notifyDataSetChanged()
            // Takes the first position whose questionCode equals the parent's current question
            // code, or -1 when nothing matches.
            val currentQuestionPos = list.indices.firstOrNull {
                list[it].questionCode == (parentFragment as? QuestionSetsFragment)?.currentQuestion?.questionCode
            } ?: -1
            if (currentQuestionPos > -1) {
                // Jumps without animation, and leaves the page as it is when there is no match.
                binding.vp.setCurrentItem(currentQuestionPos, false)
            }
        }
    }

    private fun initView() {
        binding.vp.adapter = adapter
        // Keeps two pages on each side of the visible one alive.
        binding.vp.offscreenPageLimit = 2
        binding.pageIndicator.bindViewPager2(binding.vp, true)
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        val item = arguments?.getSerializable("subjectItem") as? SubjectItem ?: return
        subjectItem = item
        initView()
        initData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_question_set_child
    override fun getLogPageName(): String = "questionsetschild"
}
