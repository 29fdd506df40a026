/*
 * Shows one pager page per subject code reported by the shared home view model, with a matching
 * tab for each, or an animated empty view when no codes exist. doCreateView first sets up the
 * views, then the tab listeners, then the observers. Codes reaching the observer go to initTab,
 * which looks up subject items on the IO dispatcher. Back on the main thread it updates the
 * question view model, the pager adapter and the current page. Tab selection writes the chosen
 * subject code to questionVm, and the create-test button reads it from there.
 */
package com.zaldanor.android.picturexx.view.home

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.adapter.QuestionListViewPagerAdapter
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentQuestionBinding
import com.zaldanor.android.picturexx.entity.SubjectItem
import com.zaldanor.android.picturexx.process.CoreActivity
import com.zaldanor.android.picturexx.repository.QuestionRepository
import com.zaldanor.android.picturexx.repository.SubjectRepository
import com.zaldanor.android.picturexx.view.createtest.CreateTestFragment
import com.zaldanor.android.picturexx.vm.HomeWorkMainViewModel
import com.zaldanor.android.picturexx.vm.QuestionViewModel
import com.zaldanor.android.ui.base.RuntimePermissionActivity
import com.zaldanor.base.fragment.CommonFragment
import com.zaldanor.widget.GlTextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuestionFragment : CommonFragment<FragmentQuestionBinding>() {

    /**
     * Both view models are scoped to the host activity, so this state is shared with any other
     * fragment of that activity.
     */
    private val mainVm: HomeWorkMainViewModel by activityViewModels()
    internal val questionVm: QuestionViewModel by activityViewModels()

    private val viewPagerAdapter: QuestionListViewPagerAdapter by lazy {
        QuestionListViewPagerAdapter(childFragmentManager, lifecycle)
    }

    /**
     * The tab mediator reads names and codes from this list by position, so its order must match
     * the code list handed to the adapter.
     */
    var subjectItems: List<SubjectItem> = emptyList()

    override fun getLayoutId(): Int = R.layout.fragment_question

    override fun getLogPageName(): String = "question"

    /**
     * Returns a new observer on each call, so re-observing after a user change does not reuse the
     * old instance. An empty list clears the local items, the shared items, the adapter pages and
     * the published codes.
     */
    private fun getQuestionObserver(): Observer<List<String>> = Observer { list ->
        if (list.isNotEmpty()) {
            initTab(list)
        } else {
            subjectItems = emptyList()
            questionVm.allSubjectItem.clear()
            refreshAdapterData(emptyList())
            questionVm.allUsedSubjectCodeLiveData.value = emptyList()
        }
        initEmptyView(list)
    }

    private fun initData() {
        mainVm.subjectIdsLiveData.observe(this, getQuestionObserver())
        mainVm.userChanged.observe(this) { changed ->
            if (changed) {
                // The old source is detached before the field is replaced; otherwise it could keep
                // delivering lists for the previous user.
                mainVm.subjectIdsLiveData.removeObservers(this)
                mainVm.subjectIdsLiveData = QuestionRepository.filterAllSubjectCode()
                mainVm.subjectIdsLiveData.observe(this, getQuestionObserver())
            }
        }
    }

    private fun initEmptyView(list: List<String>) {
        if (list.isNotEmpty()) {
            binding.emptyView.iv.setImageDrawable(null)
        } else {
            Glide.with(binding.emptyView.iv).load(R.drawable.gif_question_empty)
                .into(binding.emptyView.iv)
        }
        binding.emptyView.root.isVisible = list.isEmpty()
        binding.tabLayout.isVisible = list.isNotEmpty()
    }

    private fun initListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // The tag is the subject code set by the tab mediator; a missing tag becomes
                    // an empty string, which initTab treats as "no selection".
                    questionVm.curSelectSubject = tab.tag as? String ?: ""
                }
                tab?.customView?.findViewById<TextView>(R.id.text_tv)?.apply {
                    typeface = Typeface.DEFAULT_BOLD
                    isSelected = true
                    logEvent(
                        "homepage_questionssubject_click",
                        logEventBundleOf("string1" to text)
                    )
                }
                tab?.customView?.findViewById<View>(R.id.bg_fl)?.isSelected = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<GlTextView>(R.id.text_tv)?.apply {
                    setMediumStyle(true)
                }
                // An unselected tab clears the selected state on both its text and its background.
                tab?.customView?.findViewById<View>(R.id.text_tv)?.isSelected = false
                tab?.customView?.findViewById<View>(R.id.bg_fl)?.isSelected = false
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun initTab(allUsedSubjectCode: List<String>) {
        lifecycleScope.launch(Dispatchers.IO) {
            // A null lookup result becomes an empty mutable list. The later add uses a safe cast,
            // so it is skipped when the repository returns a list that is not a MutableList.
            val items: List<SubjectItem> = SubjectRepository.getSubjectItemsByCodesSync(allUsedSubjectCode) ?: mutableListOf()
            // An empty code means questions without a subject; they go under the unsorted item
            if (allUsedSubjectCode.contains("")) {
                (items as? MutableList)?.add(SubjectItem.unsortedSubjectItem)
            }
            // Views and LiveData.value must be set on the main thread, so all state updates happen
            // inside this block.
            withContext(Dispatchers.Main) {
                subjectItems = items
                // The shared list is cleared and refilled in place, so other holders of the same
                // instance see the new items.
                val oldData = questionVm.allSubjectItem
                oldData.clear()
                oldData.addAll(subjectItems)
                val subjectCodes = subjectItems.map { it.subjectCode }
                refreshAdapterData(subjectCodes)
                val selectedCode = questionVm.curSelectSubject
                // For codes [a, b, ""] and a stored selection of "b", the index is 1. An empty or
                // unknown selection gives index 0 or -1, and both lead to the first page.
                val index = subjectItems.map { it.subjectCode }.indexOf(selectedCode)
                if (selectedCode.isNotEmpty() && index != -1) {
                    binding.vp.setCurrentItem(index)
                } else {
                    binding.vp.setCurrentItem(0)
                }
                // The codes are published only after the adapter and current page are updated.
                questionVm.allUsedSubjectCodeLiveData.value = subjectCodes
            }
        }
    }

    private fun initView() {
        binding.cvCamera.setSingleClickListener {
            if (binding.emptyView.root.isVisible) {
                logEvent("homepage_questionsemptycamera_click")
            } else {
                logEvent("homepage_questioncamera_click")
            }
            // The cast throws if the host activity is not a RuntimePermissionActivity.
            CoreActivity.start(
                requireActivity() as RuntimePermissionActivity,
                getLogPageName()
            )
        }
        binding.createTestTv.setSingleClickListener {
            logEvent("homepage_questionscreatetest_click")
            CreateTestFragment.open(requireContext(), questionVm.curSelectSubject, subjectItems)
        }
        binding.apply {
            vp.adapter = viewPagerAdapter
            // Keeps two pages on each side of the current page alive.
            vp.offscreenPageLimit = 2
        }
        // With auto-refresh on, the mediator rebuilds the tabs when the adapter data changes. This
        // is why initTab assigns subjectItems before calling refreshAdapterData.
        TabLayoutMediator(
            binding.tabLayout, binding.vp, true, true
        ) { tab, position ->
            tab.tag = subjectItems.getOrNull(position)?.subjectCode ?: ""
            tab.customView =
                (layoutInflater.inflate(R.layout.item_tab_indicator2, null) as ViewGroup).apply {
                    findViewById<TextView>(R.id.text_tv).text =
                        subjectItems.getOrNull(position)?.subjectName ?: ""
                }
        }.attach()
        // The empty state shows until the first list arrives from the observer.
        initEmptyView(emptyList())
    }

    internal fun refreshAdapterData(allUsedSubjectCode: List<String>) {
        viewPagerAdapter.refreshData(allUsedSubjectCode)
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        // initView attaches the adapter and mediator before initData starts observing, so the
        // first list finds the pager ready.
        initView()
        initListener()
        initData()
    }

}
