/*
 * Shows each page's original image in a ViewPager2, backed by the activity-scoped CoreViewModel.
 * Pages come from getPaperObserver. Each update replaces the adapter data, jumps without animation
 * to vmCore.curPosition and refreshes the position indicator, while swiping writes the selected
 * position back. Each image loads through Glide into an ImageWidget, which shows its loading state
 * until the request succeeds or fails.
 */
package com.zaldanor.android.picturexx.process.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentViewOriginalBinding
import com.zaldanor.android.picturexx.process.base.CoreFragment
import com.zaldanor.android.picturexx.process.extensions.memoryLess
import com.zaldanor.android.picturexx.process.vm.CoreViewModel
import com.zaldanor.android.picturexx.process.widget.ImageWidget

/**
 * The pages' original shots, uncropped, one per page of the pager, opened on the current page.
 * Back returns to the process page.
 */
class ViewOriginalFragment : CoreFragment<FragmentViewOriginalBinding>(), HandleBackPress {

    /**
     * Scoped to the activity, so curPosition written here is seen by the activity's other
     * fragments.
     */
    private val vmCore: CoreViewModel by activityViewModels()
    private val adapter = Adapter()

    inner class Adapter :
        BaseQuickAdapter<CoreViewModel.PaperItemWrap, BaseViewHolder>(R.layout.item_view_original) {
        override fun convert(helper: BaseViewHolder, item: CoreViewModel.PaperItemWrap) {
            val iw = helper.getView<ImageWidget>(R.id.iw)
            iw.setLoading(true)
            // The item is tagged on the view so that a load finishing after the holder is rebound
            // can be recognized and dropped.
            iw.setTag(R.id.iw, item)
            Glide.with(this@ViewOriginalFragment)
                .load(item.paperItem.originalDisplayImageUrl)
                .memoryLess()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // View changes are posted to the view's thread rather than made in the
                        // Glide callback.
                        iw.post { iw.setLoading(false) }
                        // Returning false lets Glide carry on with its normal failure handling;
                        // the loading state is already cleared.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        iw.post {
                            // Skips the drawable if the holder now shows another page.
                            if (iw.getTag(R.id.iw) !== item) return@post
                            iw.setImageDrawable(resource)
                            iw.setLoading(false)
                        }
                        // Returning true marks the result handled, so Glide does not also deliver
                        // it to the submitted target.
                        return true
                    }
                })
                .submit()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_view_original

    override fun getLogPageName(): String = "original"

    override fun doCreateView(savedInstanceState: Bundle?) {
        binding.ivBack.setSingleClickListener {
            // Back goes through the activity, the same path as the system back key.
            activity?.onBackPressed()
        }
        binding.vp.adapter = adapter
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each swipe stores the selected page in the shared view model.
                vmCore.curPosition = position
            }
        })
        binding.position.bindViewPager2(binding.vp, true)
        vmCore.getPaperObserver().observe(viewLifecycleOwner) {
            adapter.setNewData(it)
            // Set after setNewData so the pager has items to move to; false jumps without
            // animation.
            binding.vp.setCurrentItem(vmCore.curPosition, false)
            binding.position.forceRefresh(vmCore.curPosition, it.size)
        }
    }

    /**
     * Returning false means the fragment does nothing of its own on back.
     */
    override fun handleBackPressed(): Boolean = false
}
