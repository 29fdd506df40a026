/*
 * Shows a bottom-sheet preview of the pages from the activity's shared ExportViewModel and offers
 * PDF export, JPEG export and, when there are questions, a practice test. Each export button logs
 * an event and calls export, which shows progress and then runs exportFile on an IO coroutine with
 * the fragment and a captured context. The observer is registered after initView so the adapter is
 * already attached when the first list arrives. Hiding the sheet, the close button and the
 * question button all finish the host.
 */
package com.zaldanor.android.picturexx.process.export

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.databinding.FragmentExportBinding
import com.zaldanor.android.picturexx.process.base.CoreFragment
import com.zaldanor.android.picturexx.process.model.ExportItem
import com.zaldanor.android.picturexx.process.vm.ExportViewModel
import com.zaldanor.android.picturexx.view.createtest.PracticeTestActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExportFragment : CoreFragment<FragmentExportBinding>() {

    /**
     * Scoped to the activity, so the page and question lists come from whatever fills the
     * activity's ExportViewModel.
     */
    internal val vm by activityViewModels<ExportViewModel>()

    private val adapter = Adapter()

    private fun export(exportType: Int) {
        // If the fragment is detached, it returns before showing progress. This means no progress
        // indicator is left stuck.
        val ctx = context ?: return
        showProgress()
        // The context is captured before launch, so the background work never reads the fragment's
        // context off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            exportFile(exportType, ctx, this@ExportFragment)
        }
    }

    private fun initObserver() {
        vm.majorExportItems.observe(viewLifecycleOwner) {
            adapter.setNewData(it)

            // Exactly one item uses the single-page string. Any other count, including 0, uses the
            // plural string with ": " appended. For example, 3 pages gives the plural text for 3
            // followed by ": ".
            binding.tvTotalPage.text = if (it.size == 1) {
                getString(com.zaldanor.android.picturexx.business.R.string.text_single_page, 1)
            } else {
                getString(
                    com.zaldanor.android.picturexx.business.R.string.text_much_pages,
                    it.size
                ) + ": "
            }
            // The question section is only revealed here. The export row's bottom margin is zeroed
            // so it sits against that section.
            if (vm.questionItems.isNotEmpty()) {
                binding.llExportWays.updateLayoutParams<LinearLayout.LayoutParams> {
                    bottomMargin = 0
                }
                binding.clExportQuestion.visibility = View.VISIBLE
                binding.tvQuestionCount.text =
                    getString(
                        com.zaldanor.android.picturexx.business.R.string.TEXT_QUESTIONS_IN_PAPER,
                        vm.questionItems.size
                    )
            }
        }
    }

    private fun initView() {
        binding.rv.adapter = adapter
        // Pages scroll sideways. Nested scrolling is off so the row doesn't fight the bottom
        // sheet's drag.
        binding.rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rv.isNestedScrollingEnabled = false
        val behavior = BottomSheetBehavior.from(binding.nsv)
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Closing the sheet closes the page
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Posted so the expand request runs after the sheet has been laid out.
        binding.nsv.post { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        binding.rv.addItemDecoration(ExportItemDecoration())

        binding.ivClose.setSingleClickListener {
            logEvent("exportfile_close_click")
            finish()
        }
        binding.exportPdf.setSingleClickListener {
            logEvent("exportfile_exportpdf_click")
            export(EXPORT_TYPE_PDF)
        }
        binding.exportJpg.setSingleClickListener {
            logEvent("exportfile_exportjpg_click")
            export(EXPORT_TYPE_JPEG)
        }
        binding.clExportQuestion.setSingleClickListener {
            logEvent("exportfile_exportquestion_click")
            // The practice test gets the current question list, then this page closes.
            PracticeTestActivity.open(
                requireContext(),
                vm.questionItems
            )
            finish()
        }
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        initView()
        initObserver()
    }

    override fun getLayoutId(): Int = com.zaldanor.android.picturexx.business.R.layout.fragment_export

    /**
     * Inner so Glide can bind each load to this fragment's lifecycle.
     */
    inner class Adapter :
        BaseQuickAdapter<ExportItem, BaseViewHolder>(com.zaldanor.android.picturexx.business.R.layout.item_export_page) {

        override fun convert(helper: BaseViewHolder, item: ExportItem) {
            Glide.with(this@ExportFragment).load(item.image.glideLoadable)
                .into(helper.getView<ImageView>(com.zaldanor.android.picturexx.business.R.id.iv_page))
        }
    }

    companion object {

        /**
         * Type codes passed through export to exportFile.
         */
        const val EXPORT_TYPE_PDF = 0
        const val EXPORT_TYPE_JPEG = 1
    }

    override fun getLogPageName(): String = "exportfile"
}
