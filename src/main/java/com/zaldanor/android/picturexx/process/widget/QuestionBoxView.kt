/*
 * Draws a read-only outline for one question: a stroked rounded box plus a filled title tab that
 * sits on the box's top edge, with the question label centred in it. The question's region is
 * multiplied by the limits set through updateLimit, so updateLimit must be called before
 * setQuestionWrap; changing the limits later does not rescale a box that is already set. onDraw
 * rebuilds both paths from the stored rects on each draw, so the paths themselves carry no state
 * between frames.
 */
package com.zaldanor.android.picturexx.process.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.process.extensions.toRectF
import com.zaldanor.android.picturexx.process.vm.CoreViewModel

class QuestionBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    private val boxStrokePaint: Paint = Paint()
    private val boxTitlePaint: Paint = Paint()
    private val textPaint: Paint = Paint()

    private val boxStrokePath: Path = Path()
    private val boxTitlePath: Path = Path()
    private var boxRect = RectF(0f,0f,0f,0f)
    /**
     * addRoundRect reads x/y radius pairs clockwise from top-left, so the box leaves only its
     * top-left corner square, where the title tab attaches.
     */
    private val boxCorners: FloatArray
    /**
     * Rounds just the tab's two top corners, so its flat bottom meets the box's top edge.
     */
    private val titleCorners : FloatArray
    private val titleRect = RectF(0f,0f,0f,0f)
    private val titleText : String
    private val titleWidth : Float
    private val titleHeight : Float

    private var questionItemWrap: CoreViewModel.QuestionItemWrap? = null
    /**
     * Defaults of 400 by 200 apply only if updateLimit is never called.
     */
    private var maxWidth = 400f
    private var maxHeight = 200f

    init {
        val radius = context.resources.getDimension(R.dimen.x10)
        boxCorners = floatArrayOf(0f, 0f,
                radius,radius, radius,radius, radius,radius)
        titleCorners = floatArrayOf(radius,radius, radius,radius, 0f,0f, 0f,0f)

        boxStrokePaint.style = Paint.Style.STROKE
        boxStrokePaint.isAntiAlias = true
        boxStrokePaint.color = ResourcesCompat.getColor(context.resources, R.color.colorAccent, null)
        boxStrokePaint.strokeWidth = context.resources.getDimension(R.dimen.x2)
        boxStrokePaint.strokeJoin = Paint.Join.ROUND
        boxStrokePaint.strokeCap = Paint.Cap.ROUND

        boxTitlePaint.style = Paint.Style.FILL
        boxTitlePaint.isAntiAlias = true
        boxTitlePaint.color = ResourcesCompat.getColor(
            context.resources,
            R.color.QuestionTitleBg, null
        )
        boxTitlePaint.strokeWidth = 0f
        boxTitlePaint.strokeJoin = Paint.Join.ROUND
        boxTitlePaint.strokeCap = Paint.Cap.ROUND

        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.color = ResourcesCompat.getColor(
            context.resources,
            R.color.white, null
        )
        textPaint.strokeWidth = 0f
        textPaint.strokeJoin = Paint.Join.ROUND
        textPaint.strokeCap = Paint.Cap.ROUND
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = context.resources.getDimension(R.dimen.x24)
        titleText = context.getString(R.string.TEXT_QUESTION)
        titleWidth = context.resources.getDimension(R.dimen.x120)
        titleHeight = context.resources.getDimension(R.dimen.x30)
    }

    /**
     * Only stores the limits; they take effect at the next setQuestionWrap.
     */
    fun updateLimit(maxWidth: Float, maxHeight: Float) {
        this.maxWidth = maxWidth
        this.maxHeight = maxHeight
    }

    fun setQuestionWrap(questionItemWrap: CoreViewModel.QuestionItemWrap) {
        this.questionItemWrap = questionItemWrap
        questionItemWrap?.let {
            it.question.region.let {
                setBoxRect(it.toRectF())
            }
        }
    }

    /**
     * Copies the region before scaling, so the caller's rect is not changed. For example, left
     * 0.25 with maxWidth 400 becomes 100, and top 0.5 with maxHeight 200 becomes 100.
     */
    private fun setBoxRect(rect: RectF) {
        boxRect = RectF(rect).apply {
            left *= maxWidth
            right *= maxWidth
            top *= maxHeight
            bottom *= maxHeight
        }
        // The tab is titleWidth wide from the box's left edge and titleHeight tall, placed
        // directly above the box's top edge.
        titleRect.left = boxRect.left
        titleRect.right = boxRect.left + titleWidth
        titleRect.top = boxRect.top - titleHeight
        titleRect.bottom = boxRect.top
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //draw box
        boxStrokePath.reset()
        boxStrokePath.addRoundRect(boxRect, boxCorners, Path.Direction.CW)
        canvas.drawPath(boxStrokePath, boxStrokePaint)

        //draw title
        boxTitlePath.reset()
        boxTitlePath.addRoundRect(titleRect, titleCorners, Path.Direction.CW)
        canvas.drawPath(boxTitlePath, boxTitlePaint)
        // Ascent is negative, so subtracting half of (descent + ascent) moves the baseline down to
        // centre the glyphs vertically. With ascent -22 and descent 6, the baseline sits 8 px
        // below centerY.
        canvas.drawText(titleText, titleRect.centerX(), titleRect.centerY() -
                    (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

}
