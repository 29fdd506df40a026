/*
 * Builds a pop-up, either the caller's view or a white menu of text rows, and shows it over the
 * anchor's root view inside a full-size overlay that closes it on a tap. Builder collects the
 * options, and showLight creates the instance and shows it at once. show adds the overlay with the
 * content invisible and registers a layout listener; place and openAnimation, which need laid-out
 * sizes, position the content and fade it and the backdrop in. dismiss fades the backdrop out and
 * removes the overlay; overlay is null before show and after removal, and place, openAnimation and
 * dismiss return early then.
 */
package com.zaldanor.widget.tooltips

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A light pop-up menu or custom view shown next to an anchor view, over the anchor's window, with
 * an optional dimmed backdrop. A tap outside it closes it.
 */
class GlToolTips private constructor(private val builder: Builder) {

    /**
     * BOTTOM is the only placement; place puts the content just under the anchor for it.
     */
    enum class Alignment { BOTTOM }

    class Builder(val context: Context) {
        /**
         * Defaults are no items, no listener, no custom view and no dimming, so a builder with
         * nothing set shows an empty menu.
         */
        internal var items: List<GlToolTipsItem> = emptyList()
        internal var listener: GlToolTipsOnItemClickListener? = null
        internal var customView: View? = null
        internal var dimBehind = false

        fun setItems(items: List<GlToolTipsItem>, listener: GlToolTipsOnItemClickListener): Builder {
            this.items = items
            this.listener = listener
            return this
        }

        fun setCustomView(view: View): Builder {
            customView = view
            return this
        }

        fun setDimBehind(dimBehind: Boolean): Builder {
            this.dimBehind = dimBehind
            return this
        }

        /**
         * Shows immediately; the returned instance is what the caller keeps in order to call
         * dismiss.
         */
        fun showLight(anchor: View, alignment: Alignment): GlToolTips =
            GlToolTips(this).also { it.show(anchor, alignment) }
    }

    private var overlay: FrameLayout? = null
    /**
     * Set once dismiss starts, so repeated taps during the exit fade start no second animation.
     */
    private var dismissing = false

    /**
     * Fixed at construction from the builder, so both fades use the same end colour; without
     * dimming they animate from transparent to transparent.
     */
    private val dimColor = if (builder.dimBehind) DIM_COLOR else Color.TRANSPARENT

    private fun show(anchor: View, alignment: Alignment) {
        // If the anchor's root view is not a ViewGroup nothing is shown and overlay stays null, so
        // dismiss does nothing.
        val root = anchor.rootView as? ViewGroup ?: return
        val context = builder.context
        // A custom view takes precedence: when one is set, the items and listener are not used.
        val content = builder.customView ?: createMenu(context)
        (content.parent as? ViewGroup)?.removeView(content)
        // Kept invisible until openAnimation makes it visible, so it is not seen at its unplaced
        // position.
        content.visibility = View.INVISIBLE
        val overlay = FrameLayout(context)
        // The overlay covers the whole root and consumes taps, so a tap anywhere outside the
        // content dismisses instead of reaching the views below.
        overlay.isClickable = true
        overlay.setOnClickListener { dismiss() }
        overlay.addView(
            content,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Makes the content consume its own taps so they do not fall through to the overlay and
        // dismiss it.
        content.isClickable = true
        root.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        this.overlay = overlay
        // Sizes are only known after layout, so placing waits for a global layout pass on the
        // content.
        content.viewTreeObserver.addOnGlobalLayoutListener(ShowLayoutListener(this, content, anchor, alignment))
    }

    private fun createMenu(context: Context): View {
        val density = context.resources.displayMetrics.density
        val menu = LinearLayout(context)
        menu.orientation = LinearLayout.VERTICAL
        menu.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = 8 * density
        }
        menu.elevation = 4 * density
        // Each row is tied to its index in items, and that index is what the listener receives.
        builder.items.forEachIndexed { index, item ->
            val textView = TextView(context)
            textView.text = item.text
            textView.setTextColor(Color.BLACK)
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.minWidth = (140 * density).toInt()
            val h = (16 * density).toInt()
            val v = (12 * density).toInt()
            textView.setPadding(h, v, h, v)
            // The pop-up starts dismissing first and then the listener gets the index, so anything
            // the listener shows appears while this one fades out.
            textView.setOnClickListener {
                dismiss()
                builder.listener?.onClick(index)
            }
            menu.addView(textView)
        }
        return menu
    }

    /** Puts [content] under the anchor, right edges lined up, kept inside the overlay. */
    internal fun place(content: View, anchor: View, alignment: Alignment) {
        val overlay = overlay ?: return
        val overlayPos = IntArray(2)
        val anchorPos = IntArray(2)
        overlay.getLocationInWindow(overlayPos)
        anchor.getLocationInWindow(anchorPos)
        // Right-aligns the content with the anchor in overlay coordinates: with the anchor at x
        // 500 in the window, the overlay at 0, an anchor 100 wide and content 300 wide, x is 500 +
        // 100 - 300 = 300.
        val x = anchorPos[0] - overlayPos[0] + anchor.width - content.width
        val y = when (alignment) {
            Alignment.BOTTOM -> anchorPos[1] - overlayPos[1] + anchor.height
        }
        // Clamps into the overlay; the upper bound is floored at 0 because coerceIn throws when
        // its maximum is below its minimum, as it would be for content larger than the overlay.
        // With an overlay 1080 wide and content 300 wide, x may range from 0 to 780; content 1200
        // wide is pinned at 0.
        content.x = x.coerceIn(0, (overlay.width - content.width).coerceAtLeast(0)).toFloat()
        content.y = y.coerceIn(0, (overlay.height - content.height).coerceAtLeast(0)).toFloat()
    }

    /**
     * Fades the content from transparent to opaque and animates the backdrop from transparent to
     * dimColor over the same duration.
     */
    internal fun openAnimation(view: View) {
        val overlay = overlay ?: return
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
        ValueAnimator.ofArgb(Color.TRANSPARENT, dimColor).apply {
            duration = ANIMATION_DURATION
            addUpdateListener(OpenAnimationUpdateListener(overlay))
            start()
        }
    }

    fun dismiss() {
        val overlay = overlay ?: return
        // Guards against a second call while the exit fade runs; the overlay is removed and
        // cleared only when the fade ends.
        if (dismissing) return
        dismissing = true
        ValueAnimator.ofArgb(dimColor, Color.TRANSPARENT).apply {
            duration = ANIMATION_DURATION
            addUpdateListener(ExitAnimationUpdateListener(overlay))
            // Removal waits for the end of the fade, so until then the overlay still covers the
            // root and takes taps.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    (overlay.parent as? ViewGroup)?.removeView(overlay)
                    this@GlToolTips.overlay = null
                }
            })
            start()
        }
    }

    private companion object {
        const val DIM_COLOR = 0x66000000
        const val ANIMATION_DURATION = 200L
    }
}
