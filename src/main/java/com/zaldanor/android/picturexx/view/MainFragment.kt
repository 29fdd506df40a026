/*
 * Builds the home screen: a two-page pager of the user's works and questions with matching tabs, a
 * settings button and a premium entry. doCreateView runs the setup steps in a fixed order, so the
 * pager and bindings exist before any observer can touch them. Observers on global live buses and
 * the app view model then react to returns from the creation flow, rating prompts and VIP changes.
 * Finally it loads default subjects, records the first-launch time and starts CoreActivity.
 */
package com.zaldanor.android.picturexx.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.GlobalLiveBus
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentCustomHomeContainerBinding
import com.zaldanor.android.picturexx.process.CoreActivity
import com.zaldanor.android.picturexx.repository.SubjectRepository
import com.zaldanor.android.picturexx.utils.PopupHelper
import com.zaldanor.android.picturexx.utils.RatingUtils
import com.zaldanor.android.picturexx.view.home.MyWorkFragment
import com.zaldanor.android.picturexx.view.home.QuestionFragment
import com.zaldanor.android.picturexx.view.settings.CustomSettingsFragment
import com.zaldanor.android.picturexx.vm.HomeWorkMainViewModel
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.utils.AbTestUtil
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.utils.stability.LogUtils
import com.google.android.material.tabs.TabLayoutMediator

class MainFragment : BaseFragment<FragmentCustomHomeContainerBinding>() {

    /**
     * Scoped to the activity, so this view model instance is shared with other fragments of the
     * same activity.
     */
    private val mainVm: HomeWorkMainViewModel by activityViewModels()

    private fun initData() {
        SubjectRepository.insertDefaultSubjectsFromNet {
            LogUtils.d("insertDefaultSubjectsFromNet $it")
        }
    }

    private fun initListener() {
        binding?.apply {
            ivHomeSetting.setSingleClickListener {
                logEvent("homepage_setting_click")
                val context = this@MainFragment.context ?: return@setSingleClickListener
                CustomSettingsFragment.open(context)
            }

            // The premium entry builds a billing request tagged with this page's log name and the
            // current conversion page id from the A/B test utility.
            llBillingContainer.setSingleClickListener {
                logEvent("homepage_premium_click")
                val request =
                    OpenBillingActivityRequest(this@MainFragment.getLogPageName(), AbTestUtil.conversionPageId.toString(),
                        20)
                request.toResult()
            }
        }

        // Each emission opens the rating dialog, and the callback logs the stored recognize count
        // together with the emitted value.
        GlobalLiveBus.showInAppReviewTab.observe(this) {
            RatingUtils.openRatingDialog(requireActivity()) {
                logEvent(
                    "inappreview_show",
                    bundleOf("count" to PersistData.get("recognizeCount", 0), "value" to it.toString()))
            }
        }
    }

    private fun initObserver() {
        mainVm.registerSubjectListener(this)
        // The home popup shows only once the change-subject tip flag has been stored. A return
        // after a create-save or create-export jumps to the first page, My Work, without
        // animation.
        GlobalLiveBus.backHomeReason.observe(this) { result ->
            if (PersistData.get("key_has_show_change_subject_tip", false)) {
                activity?.let { PopupHelper.showHomePopup(it, parentFragmentManager, result) { } }
            }
            if (result.completeType == GlobalLiveBus.BackHomeInfo.PROCESS_CREATE_SAVE || result.completeType == GlobalLiveBus.BackHomeInfo.PROCESS_CREATE_EXPORT)
                binding?.vp?.setCurrentItem(0, false)
        }

        // Visibility is read from AppViewModel.isVip() rather than from the emitted value. VIP
        // users see the app name, and others see the premium entry instead.
        AppViewModel.getInstance().vipInfo.observe(this) {
            binding?.tvAppName?.visibility = if (AppViewModel.isVip()) View.VISIBLE else View.GONE
            binding?.llBillingContainer?.visibility = if (AppViewModel.isVip()) View.GONE else View.VISIBLE
        }
        activity?.let { PopupHelper.showEntryPopup(it) { } }
    }

    private fun initView() {
        binding?.apply {
            // A limit of 2 with only two pages keeps both pages alive off screen.
            vp.offscreenPageLimit = 2
            vp.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment {
                    // Position 0 is My Work, and any other position is Questions. The tab titles
                    // below use the same mapping.
                    return if (position == 0) MyWorkFragment() else QuestionFragment()
                }
            }
            TabLayoutMediator(tlTab, vp) { tab, position ->
                tab.text = if (position == 0) {
                    resources.getString(R.string.TEXT_MY_WORK)
                } else {
                    resources.getString(R.string.TEXT_QUESTIONS)
                }
            }.attach()

            // Logs a click event for each page selection, including swipes and the programmatic
            // jump back to My Work.
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position == 0) logEvent("homepage_mywork_click") else logEvent("homepage_questions_click")
                }
            })
        }

    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        initView()
        initListener()
        initObserver()
        initData()
        // A stored 0 means no launch has been recorded yet, so the timestamp is written only once
        // and later launches keep the first value.
        val firstOpenApp = PersistData.get("key_first_open_app", 0L)
        if (firstOpenApp == 0L) {
            PersistData.set("key_first_open_app", System.currentTimeMillis())
        }
        activity?.let { CoreActivity.start(it, getLogPageName()) }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_custom_home_container
    }

    override fun getLogPageName(): String {
        return "main_page"
    }
}
