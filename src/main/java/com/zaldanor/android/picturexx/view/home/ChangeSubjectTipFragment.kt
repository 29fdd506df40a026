/*
 * Shows a full-screen, transparent dialog that places a highlight frame and a rounded tip bubble
 * with a pointer, both placed from an anchor position on screen. The caller must set location
 * before the view is created; if it is null, the dialog dismisses itself at once. onViewCreated
 * makes the window immersive, transparent and match-parent before calling super. initView, run
 * from doCreateView, computes top margins from the anchor's vertical coordinate and the status bar
 * height. A tap anywhere on the container dismisses the dialog.
 */
package com.zaldanor.android.picturexx.view.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentChangeSubjectTipBinding
import com.zaldanor.android.ui.base.v2.BaseDialogFragment
import com.zaldanor.base.utils.StatusBarUtil
import com.zaldanor.utils.stability.LogUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment

class ChangeSubjectTipFragment : BaseDialogFragment<FragmentChangeSubjectTipBinding>() {

    /**
     * Anchor coordinates on screen. Only index 1, the vertical position, is read.
     */
    var location: IntArray? = null

    /**
     * Builds a rounded rectangle with x32 corners and an outward x16 triangle on the top edge.
     * Returns null when the fragment has no context.
     */
    private fun getTipBackground(): MaterialShapeDrawable? {
        val context: Context = context ?: return null
        val builder: ShapeAppearanceModel.Builder = ShapeAppearanceModel.builder()
        builder.setAllCorners(RoundedCornerTreatment())
        builder.setAllCornerSizes(context.resources.getDimension(R.dimen.x32))
        val dimension = context.resources.getDimension(R.dimen.x16)
        // Triangle pointer placed near the right end of the top edge
        builder.setTopEdge(object : TriangleEdgeTreatment(dimension, false) {
            // The supplied center is ignored and length minus x24 is passed instead. For example,
            // a 300px edge with x24 at 24px puts the pointer at 276px, near the right end.
            override fun getEdgePath(
                length: Float,
                center: Float,
                interpolation: Float,
                shapePath: ShapePath
            ) {
                super.getEdgePath(
                    length, length - context.resources.getDimension(R.dimen.x24),
                    interpolation, shapePath
                )
            }
        })
        val model: ShapeAppearanceModel = builder.build()
        val tipBackground = MaterialShapeDrawable(model)
        tipBackground.setFillColor(
            ContextCompat.getColorStateList(
                context,
                R.color.C3D69F1
            )
        )
        return tipBackground
    }


    private fun initView() {
        // Without an anchor nothing can be placed, so the dialog closes before any listener or
        // layout is set.
        if (location == null) {
            this.dismiss()
            return
        }
        binding.flContainer.setSingleClickListener {
            this.dismiss()
        }
        // The dismiss listener is already set above, so an unattached fragment can still be closed
        // by a tap.
        val context: Context = context ?: return
        val startHeight: Int = context.resources.getDimensionPixelSize(R.dimen.x224)
        val flMoreHeight: Int = context.resources.getDimensionPixelSize(R.dimen.x96)
        // The margin centers flMore (height x96) inside a band of height x224. For example, 224px
        // and 96px give (224 - 96) / 2 = 64px.
        val margin = (startHeight - flMoreHeight) / 2
        binding.flMore.run {
            val params = layoutParams as FrameLayout.LayoutParams
            // The band's top is the anchor's y minus the status bar height. For example, anchor y
            // 500 and a 60px status bar give 440 + 64 = 504px.
            params.topMargin = (location!![1] - StatusBarUtil.getStatusBarHeight()) + margin
            params.marginEnd = context.resources.getDimensionPixelSize(R.dimen.x40)
            layoutParams = params
        }
        binding.tvTip.run {
            background = getTipBackground()
            val params = layoutParams as FrameLayout.LayoutParams
            // The tip goes below flMore with an x32 gap. Continuing the example: 504 + 96 + 32 =
            // 632px.
            params.topMargin = (location!![1] - StatusBarUtil.getStatusBarHeight()) + margin +
                    flMoreHeight + context.resources.getDimensionPixelSize(R.dimen.x32)
            params.marginEnd = context.resources.getDimensionPixelSize(R.dimen.x40)
            layoutParams = params
        }
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        initView()
    }

    override fun getLogPageName(): String = ""

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChangeSubjectTipBinding {
        return FragmentChangeSubjectTipBinding.inflate(inflater, container, false)
    }


    /**
     * Window setup runs before super.onViewCreated. Any exception is logged only in debug mode and
     * is otherwise swallowed, which leaves the default window settings.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let {
            it.window?.let { window ->
                try {
                    StatusBarUtil.setImmerseLayout(window)

                    window.setGravity(Gravity.CENTER)
                    window.setBackgroundDrawable(
                        ColorDrawable(
                            Color.TRANSPARENT
                        )
                    )
                    // Match-parent in both directions lets flContainer cover the whole screen, so
                    // a tap anywhere on it dismisses the dialog.
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

}
