/*
 * Shows one tab per subject over a ViewPager and keeps the current subject code in a view model
 * shared through the host activity. The print button stays enabled only while that subject has
 * questions whose selectedIndex is set. The open helper packs the subject list and starting
 * subject code into arguments, and doCreateView unpacks them, sets the current subject, builds the
 * tabs and then starts observing. After that, a tab selection switches the current subject and
 * recounts, and each change to the view model's question map also recounts.
 */
package com.zaldanor.android.picturexx.view.createtest

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.picturexx.adapter.CreateTestPagerAdapter
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentCreateTestBinding
import com.zaldanor.android.picturexx.entity.SubjectItem
import com.zaldanor.android.picturexx.vm.CreateTestViewModel
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.base.fragment.CommonFragment
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.widget.GlTextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CreateTestFragment: CommonFragment<FragmentCreateTestBinding>() {
    companion object {

        /**
         * @param subjectCode 打开时选中的tab的subjectCode
         */
        fun open(context: Context, subjectCode: String, subjectItems: List<SubjectItem>){
            // The list travels as a serialized array inside a nested bundle under "bundle".
            // doCreateView reads it back with these same keys, so both places must change
            // together.
            val bundle = Bundle()
            bundle.putSerializable("subjectList", subjectItems.toTypedArray())
            ContainerActivity.open(CreateTestFragment::class.java)
                .put("subjectId", subjectCode)
                .put("bundle", bundle)
                .launch(context)
        }

    }
    private var subjectItems = listOf<SubjectItem>()
    /**
     * This is scoped to the host activity, so any fragment of that activity asking for
     * CreateTestViewModel gets this same instance and curSubjectCode.
     */
    private val vm by activityViewModels<CreateTestViewModel>()
    val adapter by lazy { CreateTestPagerAdapter(childFragmentManager, lifecycle) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_test
    }

    override fun getLogPageName(): String? {
      return  "createtest"
    }

    /**
     * The count drives both state and label. For example, 3 gives an enabled, fully opaque button
     * with the count in its text, while 0 gives a disabled button at 0.4 alpha with the plain
     * label.
     */
    private fun enablePrintBt(count: Int){
        binding.printBt.isEnabled = count > 0
        binding.printBt.isClickable = count > 0
        if (count > 0){
            binding.printBt.alpha = 1f
            binding.printBt.text = resources.getString(R.string.TEXT_PRINT_QUESTIONS_COUNT, count)
        }else{
            binding.printBt.alpha = 0.4f
            binding.printBt.setText(R.string.TEXT_PRINT_QUESTIONS)
        }
    }

    private fun initObserver() {
        // The count is recomputed from the map entry for the current subject only. A missing entry
        // counts as 0, so switching to a subject with no data disables printing.
        vm.dataListData.observe(this){ map->
            val data = map[vm.curSubjectCode]
            val size = data?.filter { it.selectedIndex != null }?.size ?: 0
            enablePrintBt(size)
        }
    }

    private fun initView() {
        binding.vp.adapter = adapter
        // This keeps up to two pages on each side of the visible one alive, so their state
        // survives quick tab switches.
        binding.vp.offscreenPageLimit = 2
        adapter.data = subjectItems.toMutableList()

        // Each tab's tag stores its subject code, which onTabSelected later reads to switch the
        // current subject.
        TabLayoutMediator(binding.tabLayout, binding.vp, false, true,  object: TabLayoutMediator.TabConfigurationStrategy{
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                val subjectCode = subjectItems.getOrNull(position)?.subjectCode ?: ""
                tab.tag =  subjectCode
                val tabView = layoutInflater.inflate(R.layout.item_tab_indicator2, null) as ViewGroup
                val tabTV = tabView.findViewById<TextView>(R.id.text_tv)
                // A subject with an empty code gets the uncategorized label instead of its own
                // name.
                tabTV.text = if (subjectCode.isNotEmpty()) subjectItems.getOrNull(position)?.subjectName
                    ?: "" else tabView.resources.getString(R.string.subject_uncategorized)
                tab.customView = tabView
            }

        }).attach()

        adapter.notifyDataSetChanged()
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        val tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val custom = tab?.customView
                if (custom != null){
                    val textView = custom.findViewById<TextView>(R.id.text_tv)
                    textView.typeface = Typeface.DEFAULT_BOLD
                    textView.isSelected = true
                    logEvent("createtest_subjectitem_click", logEventBundleOf(
                        "string1" to textView.text
                    ))

                    val bgView = custom.findViewById<View>(R.id.bg_fl)
                    bgView.isSelected = true
                }

                // A tab without a string tag makes the empty code current, which matches the
                // uncategorized subject key.
                val code = tab?.tag as? String ?: ""
                updateCurrentSubject(code)

           }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val custom = tab?.customView
                if (custom != null){
                    // Here the text view is fetched as GlTextView so the medium style can be
                    // restored in place of the bold set on selection.
                    val textView = custom.findViewById<GlTextView>(R.id.text_tv)
                    textView.setMediumStyle(true)
                    custom.findViewById<View>(R.id.text_tv).isSelected = false
                    custom.findViewById<View>(R.id.bg_fl).isSelected = false
                }
            }

        }
        binding.tabLayout.addOnTabSelectedListener(tabListener)

        binding.printBt.setOnClickListener {
            logEvent("createtest_printquestions_click")
            // Only questions of the currently selected subject are passed on to the practice
            // screen.
            val selectedQuestions = vm.getSelectedQuestionList(vm.curSubjectCode)
            PracticeTestActivity.open(it.context, selectedQuestions)
        }

        try {
            // If no subject matches, this gives -1. Any exception thrown by the selection below is
            // swallowed and only logged in debug builds.
            val index = subjectItems.indexOfFirst { it.subjectCode == vm.curSubjectCode }
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(index))
            // The first tab is already selected, so selecting it again reaches only onTabReselected.
            if (index == 0) tabListener.onTabSelected(binding.tabLayout.getTabAt(0))
        }catch (e: Exception){
            if (AppContext.isDebugMode()){
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }


    /**
     * curSubjectCode is set before counting, so the count always uses the new subject. A null map
     * or entry yields 0.
     */
    private fun updateCurrentSubject(code: String) {
        vm.curSubjectCode = code
        // 更新打印按钮上的数量
        val data = vm.dataListData.value
        val filterData = data?.get(vm.curSubjectCode)?.filter { it.selectedIndex != null }
        enablePrintBt(filterData?.size ?: 0)
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        // Missing arguments or a wrong type fall back to an empty list, which leaves no tabs and
        // no pages.
        this.subjectItems = (arguments?.getBundle("bundle")?.getSerializable("subjectList") as? Array<SubjectItem>)?.toMutableList() ?: mutableListOf<SubjectItem>()
        val subjectId = arguments?.getString("subjectId") ?: ""
        // The subject is set before initView because initView looks up its tab index from
        // curSubjectCode. The observer is registered last, after the views it updates exist.
        updateCurrentSubject(subjectId)
        initView()
        initObserver()
    }

}
