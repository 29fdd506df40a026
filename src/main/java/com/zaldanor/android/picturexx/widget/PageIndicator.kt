/*
 * Shows back and next arrows and a position label for a ViewPager2. bindViewPager2 stores the
 * scroll mode, wires the arrows to step the pager, and registers a callback so each page selection
 * redraws the arrows and label from the adapter's item count. forceRefresh redraws from values the
 * caller passes.
 */
package com.zaldanor.android.picturexx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.WidgetPagerIndicatorBinding

class PageIndicator : FrameLayout {
    private val binding = WidgetPagerIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read at click time, so it holds whatever bindViewPager2 last set.
     */
    private var smoothMod = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * No bounds check here; the end arrows are blocked by the isClickable values set in
     * initIndicator.
     */
    private fun initClick(vp2: ViewPager2) {
        binding.beforeIv.setOnClickListener {
            vp2.setCurrentItem(vp2.currentItem - 1, smoothMod)
        }
        binding.nextIv.setOnClickListener {
            vp2.setCurrentItem(vp2.currentItem + 1, smoothMod)
        }
    }

    private fun initIndicator(current: Int, max: Int) {
        // A null adapter also arrives here as 0 and hides the whole view.
        if (max == 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            if (current == 0) {
                binding.beforeIv.setImageResource(R.drawable.arrow_before_disable)
            } else {
                binding.beforeIv.setImageResource(R.drawable.arrow_before_enable)
            }
            binding.beforeIv.isClickable = current != 0

            // With current 0 and max 3, back is disabled, next is enabled and the label reads 1/3.
            if (current == max - 1) {
                binding.nextIv.setImageResource(R.drawable.arrow_next_disable)
            } else {
                binding.nextIv.setImageResource(R.drawable.arrow_next_enable)
            }

            binding.nextIv.isClickable = current < max - 1

            binding.indexTv.text = "${current + 1}/$max"
        }
    }

    fun bindViewPager2(vp2: ViewPager2, smoothScroll: Boolean) {
        this.smoothMod = smoothScroll
        initClick(vp2)
        // The item count is read on each selection, so a changed adapter size is picked up on the
        // next page change.
        vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                initIndicator(position, vp2.adapter?.itemCount ?: 0)
            }
        })
    }

    /**
     * Redraws without waiting for a page selection, using the caller's values.
     */
    fun forceRefresh(current: Int, max: Int) {
        initIndicator(current, max)
    }

}
