/*
 * Shows one pager page per subject, each with its own tab. open() packs the question item, a
 * subject code and the subject list into the fragment's arguments, and doCreateView unpacks them
 * before calling initView. initView connects the ViewPager2 to the adapter and links it to the
 * TabLayout, where each tab gets an inflated label view. It also installs a listener that styles
 * the selected tab and logs the click, then moves to the page whose subject code matches.
 */
package com.zaldanor.android.picturexx.view.home

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.picturexx.adapter.QuestionSetChildPagerAdapter
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentQuestionSetsBinding
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.entity.SubjectItem
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.base.fragment.CommonFragment
import com.zaldanor.widget.GlTextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.io.Serializable

class QuestionSetsFragment : CommonFragment<FragmentQuestionSetsBinding>() {


    /**
     * Created lazily on first use in initView. It is bound to childFragmentManager and this
     * fragment's lifecycle, so the page fragments are children of this fragment.
     */
    val adapter by lazy {
        QuestionSetChildPagerAdapter(childFragmentManager, lifecycle)
    }

    private var subjectItems: List<SubjectItem> = emptyList()
    private var curSubjectCode: String = ""

    var currentQuestion: QuestionItem? = null

    override fun doCreateView(savedInstanceState: Bundle?) {
        // The list arrives as an Array nested inside the "bundle" bundle. If it is missing or the
        // cast fails, the list is empty and no tabs are built.
        subjectItems =
            (arguments?.getBundle("bundle")?.getSerializable("subjectList") as? Array<SubjectItem>)?.toMutableList()
                ?: mutableListOf()
        // Despite the key, open() stores a subject code here, and initView matches it against
        // subjectCode.
        curSubjectCode = arguments?.getString("subjectId") ?: ""
        currentQuestion = arguments?.getSerializable("questionItem") as? QuestionItem
        initView()
    }

    private fun initView() {
        // Swiping is off, so pages change only through tab selection or setCurrentItem.
        binding.vp.isUserInputEnabled = false
        binding.vp.adapter = adapter
        // Keeps up to two pages on each side of the current one alive.
        binding.vp.offscreenPageLimit = 2
        // The adapter gets its own copy, so tab positions and pages line up only while
        // subjectItems stays unchanged.
        adapter.data = subjectItems.toMutableList()
        // The mediator arguments are autoRefresh and smoothScroll, both true. The callback indexes
        // subjectItems by pos, so the list must be as long as the adapter's data. Each tab is
        // tagged with its subjectId, and its text_tv shows the subject name.
        TabLayoutMediator(binding.tabLayout, binding.vp, true, true) { tab, pos ->
            tab.tag = subjectItems[pos].subjectId
            tab.tag = subjectItems[pos].subjectId
            val view = layoutInflater.inflate(R.layout.item_tab_indicator2, null) as ViewGroup
            val textTv = view.findViewById<TextView>(R.id.text_tv)
            textTv.text = subjectItems[pos].subjectName
            tab.customView = view
        }.attach()

        adapter.notifyDataSetChanged()

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // On selection the label turns bold, text_tv and bg_fl are marked selected, and the label
        // text is logged. Tabs without a custom view are skipped.
        val tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                p0?.let {
                    val view = it.customView ?: return@let
                    view.findViewById<TextView>(R.id.text_tv).apply {
                        setTypeface(Typeface.DEFAULT_BOLD)
                        isSelected = true
                        logEvent(
                            "questionsets_subjectitem_click",
                            logEventBundleOf("string1" to this.text)

                        )
                    }
                    view.findViewById<View>(R.id.bg_fl).apply {
                        isSelected = true
                    }
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                p0?.let {
                    val view = it.customView ?: return@let
                    // The label must be a GlTextView, or this lookup's cast fails.
                    view.findViewById<GlTextView>(R.id.text_tv).apply {
                        setMediumStyle(true)
                    }
                    view.findViewById<View>(R.id.text_tv).apply {
                        isSelected = false
                    }
                    view.findViewById<View>(R.id.bg_fl).apply {
                        isSelected = false
                    }
                }
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

        }
        binding.tabLayout.addOnTabSelectedListener(tabListener)
        // indexOfFirst gives -1 when no subject matches. ViewPager2 clamps out-of-range positions,
        // so -1 lands on page 0.
        val index = subjectItems.indexOfFirst { it.subjectCode == curSubjectCode }
        binding.vp.setCurrentItem(index)
        // The listener is added after tab 0 is already selected, and staying on page 0 fires no
        // selection. It is called by hand so the first tab gets its styling and log event.
        if (binding.vp.currentItem == 0) {
            tabListener.onTabSelected(binding.tabLayout.getTabAt(0))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_question_sets
    }

    companion object {
        fun open(
            context: Context,
            questionItem: QuestionItem,
            subjectCode: String,
            subjectItems: List<SubjectItem>
        ) {
            // Converted to an array so the list can be stored with putSerializable inside its own
            // bundle.
            val subjectItemArray = subjectItems.toTypedArray()
            val bundle = Bundle().apply {
                putSerializable("subjectList", subjectItemArray)
            }
            ContainerActivity.open(QuestionSetsFragment::class.java)
                .put("questionItem", questionItem)
                .put("subjectId", subjectCode)
                .put("bundle", bundle)
                .launch(context)
        }
    }

    override fun getLogPageName(): String {
        return "questionsets"
    }

}
