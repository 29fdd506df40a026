/*
 * Shows one draggable, resizable question box over a bounded area. The box is drawn as a rounded
 * fill with four corner handles and a remove button. Every part is kept as its own RectF, and each
 * move rebuilds those rects from one clamped edge value. Touch events choose an area on
 * ACTION_DOWN, move or resize the box on ACTION_MOVE, and report removal or focus to a parent
 * QuestionGroupWidget on ACTION_UP. The box edges are cached in pixels and turned into fractions
 * of maxWidth/maxHeight when the question is read back.
 */
package com.zaldanor.android.picturexx.process.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.process.extensions.toRectF
import com.zaldanor.android.picturexx.process.extensions.toRegion
import com.zaldanor.android.picturexx.process.vm.CoreViewModel.QuestionItemWrap
import com.zaldanor.base.viewmodel.AppViewModel

class QuestionPickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle), View.OnTouchListener {

    /**
     * Both paints draw the same boxFillRect: the stroke paint draws the outline and the fill paint
     * draws the interior.
     */
    private val boxFillPaint = Paint()
    private val boxStrokePaint = Paint()
    /**
     * Inset from the outer box by boxStroke on each side, and used for hit testing as the box
     * interior.
     */
    private val boxFillRect = RectF(0f, 0f, 200f, 100f)
    private val topLeftRect = RectF(0f, 0f, 0f, 0f)
    private val topRightRect = RectF(0f, 0f, 0f, 0f)
    private val bottomLeftRect = RectF(0f, 0f, 0f, 0f)
    private val bottomRightRect = RectF(0f, 0f, 0f, 0f)
    private val removeRect = RectF(0f, 0f, 0f, 0f)
    /**
     * Limits for dragging and for normalising the region, set by updateLimit; these defaults apply
     * until that call.
     */
    private var maxWidth = 400f
    private var maxHeight = 200f
    /**
     * Step used to cascade new boxes by questionIndex, so stacked boxes don't sit exactly on top
     * of each other.
     */
    private var indexOffset = 20f
    /**
     * The order of these codes matters: onTouch treats anything below AREA_OUTER as a hit, and
     * only AREA_TOP_LEFT..AREA_INNER as draggable.
     */
    private val AREA_REMOVE = 0
    private val AREA_TOP_LEFT = 1
    private val AREA_TOP_RIGHT = 2
    private val AREA_BOTTOM_LEFT = 3
    private val AREA_BOTTOM_RIGHT = 4
    private val AREA_INNER = 5
    private val AREA_OUTER = 6

    private val icRemove: Drawable?
    private val icTopLeft: Drawable?
    private val icTopRight: Drawable?
    private val icBottomLeft: Drawable?
    private val icBottomRight: Drawable?
    private val rectRound: Float
    private val cornerSize: Float
    private val removeSize: Float
    private var removeMargin = 0f
    private var boxStroke = 0f
    private var minWidth = 0f
    private var minHeight = 0f
    private var oriWidthMinus = 0f
    private var touchArea = AREA_OUTER

    /**
     * Pixel edges of the outer box, always copied from topLeftRect (left/top) and bottomRightRect
     * (right/bottom) after each rebuild.
     */
    private var curLeft = 0f
    private var curTop = 0f
    private var curRight = 0f
    private var curBottom = 0f
    /**
     * Previous touch point, needed only for the relative movement of an AREA_INNER drag.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Pixel box taken from an existing question's region, applied at the next onSizeChanged in
     * place of the default placement.
     */
    private var existRect: RectF? = null
    private var questionItemWrap:QuestionItemWrap? = null
    var questionIndex = 0


    init {
        setOnTouchListener(this)
        icRemove = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_box_close, null)
        icTopLeft = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_box_top_left, null)
        icTopRight = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_box_top_right, null)
        icBottomLeft = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_box_bottom_left, null)
        icBottomRight = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_box_bottom_right, null)
        rectRound = getResources().getDimension(R.dimen.x10)
        // Corner hit areas are 1.5 times the dimension, and the minimum box size is a multiple of
        // them, so handles can't overlap once the box is at minimum size.
        cornerSize = (getResources().getDimension(R.dimen.x24) * 1.5f)
        removeSize = getResources().getDimension(R.dimen.x28)
        removeMargin = getResources().getDimension(R.dimen.x8)
        boxStroke = (getResources().getDimension(R.dimen.x2) * 1.5f)
        minWidth = (cornerSize * 4)
        minHeight = (cornerSize * 2.2).toFloat()
        oriWidthMinus = getResources().getDimension(R.dimen.x56)
        indexOffset = getResources().getDimension(R.dimen.x28)
        boxFillPaint.setStyle(Paint.Style.FILL)
        boxFillPaint.setAntiAlias(true)
        boxFillPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.QuestionBoxFill, null))
        boxFillPaint.setStrokeWidth(0f)
        boxFillPaint.setStrokeJoin(Paint.Join.ROUND)
        boxFillPaint.setStrokeCap(Paint.Cap.ROUND)
        boxStrokePaint.setStyle(Paint.Style.STROKE)
        boxStrokePaint.setAntiAlias(true)
        boxStrokePaint.setColor(ResourcesCompat.getColor(getResources(), R.color.QuestionBoxStroke, null))
        boxStrokePaint.setStrokeWidth(getResources().getDimension(R.dimen.x2))
        boxStrokePaint.setStrokeJoin(Paint.Join.ROUND)
        boxStrokePaint.setStrokeCap(Paint.Cap.ROUND)
    }

    /**
     * Order decides overlaps: the remove button sits inside the top-left corner area, so it is
     * checked first, and the corners win over the inner fill.
     */
    private fun checkTouchArea(x: Float, y: Float): Int {
        if (removeRect.contains(x, y)) return AREA_REMOVE
        if (topLeftRect.contains(x, y)) return AREA_TOP_LEFT
        if (topRightRect.contains(x, y)) return AREA_TOP_RIGHT
        if (bottomLeftRect.contains(x, y)) return AREA_BOTTOM_LEFT
        if (bottomRightRect.contains(x, y)) return AREA_BOTTOM_RIGHT
        if (boxFillRect.contains(x, y)) return AREA_INNER
        return AREA_OUTER
    }

    // Current box relative to the width and height limits
    private fun getQuestionRect(): RectF {
        return RectF().apply {
            left = curLeft / maxWidth
            right = curRight / maxWidth
            top = curTop / maxHeight
            bottom = curBottom / maxHeight
        }
    }

    /**
     * Only the rects that share the dragged edge are moved, so each corner updates its two
     * neighbours, the remove button and the fill. Each edge is clamped to stay within 0..max and
     * at least minWidth/minHeight from the opposite edge.
     */
    private fun handleDragEvent(x: Float, y: Float) {
        if (touchArea == AREA_TOP_LEFT) {
            // Example: curRight 300, minWidth 100, and a finger at x 250 gives validLeft 200. A
            // finger at x -5 gives 0.
            var validLeft = Math.min(Math.max(x, 0f), curRight - minWidth)
            var validTop = Math.min(Math.max(y, 0f), curBottom - minHeight)
            topLeftRect.left = validLeft
            topLeftRect.top = validTop
            topLeftRect.right = validLeft + cornerSize
            topLeftRect.bottom = validTop + cornerSize
            topRightRect.top = validTop
            topRightRect.bottom = validTop + cornerSize
            removeRect.left = validLeft + removeMargin
            removeRect.top = validTop + removeMargin
            removeRect.right = validLeft + removeMargin + removeSize
            removeRect.bottom = validTop + removeMargin + removeSize
            bottomLeftRect.left = validLeft
            bottomLeftRect.right = validLeft + cornerSize
            boxFillRect.left = validLeft + boxStroke
            boxFillRect.top = validTop + boxStroke
        } else if (touchArea == AREA_TOP_RIGHT) {
            // The right edge is clamped on the other side: it stays at most maxWidth and at least
            // curLeft + minWidth.
            var validRight = Math.max(Math.min(x, maxWidth), curLeft + minWidth)
            var validTop = Math.min(Math.max(y, 0f), curBottom - minHeight)
            topRightRect.left = validRight - cornerSize
            topRightRect.right = validRight
            topRightRect.top = validTop
            topRightRect.bottom = validTop + cornerSize
            topLeftRect.top = validTop
            topLeftRect.bottom = validTop + cornerSize
            bottomRightRect.left = validRight - cornerSize
            bottomRightRect.right = validRight
            removeRect.top = validTop + removeMargin
            // Only the vertical position of the remove button follows a top-right drag, because it
            // is anchored to the left edge.
            removeRect.bottom = validTop + removeSize + removeMargin
            boxFillRect.right = validRight - boxStroke
            boxFillRect.top = validTop + boxStroke
        } else if (touchArea == AREA_BOTTOM_LEFT) {
            var validLeft = Math.min(Math.max(x, 0f), curRight - minWidth)
            var validBottom = Math.max(Math.min(y, maxHeight), curTop + minHeight)
            bottomLeftRect.left = validLeft
            bottomLeftRect.right = validLeft + cornerSize
            bottomLeftRect.top = validBottom - cornerSize
            bottomLeftRect.bottom = validBottom
            bottomRightRect.top = validBottom - cornerSize
            bottomRightRect.bottom = validBottom
            topLeftRect.left = validLeft
            topLeftRect.right = validLeft + cornerSize
            removeRect.left = validLeft + removeMargin
            removeRect.right = validLeft + removeSize + removeMargin
            boxFillRect.left = validLeft + boxStroke
            boxFillRect.bottom = validBottom - boxStroke
        } else if (touchArea == AREA_BOTTOM_RIGHT) {
            var validRight = Math.max(Math.min(x, maxWidth), curLeft + minWidth)
            var validBottom = Math.max(Math.min(y, maxHeight), curTop + minHeight)
            bottomRightRect.left = validRight - cornerSize
            bottomRightRect.right = validRight
            bottomRightRect.top = validBottom - cornerSize
            bottomRightRect.bottom = validBottom
            bottomLeftRect.top = validBottom - cornerSize
            bottomLeftRect.bottom = validBottom
            topRightRect.left = validRight - cornerSize
            topRightRect.right = validRight
            boxFillRect.right = validRight - boxStroke
            boxFillRect.bottom = validBottom - boxStroke
        } else if (touchArea == AREA_INNER) {
            var offsetX = x - lastX
            var offsetY = y - lastY
            // The step is capped by the room left before the limit. Example: maxWidth 400,
            // curRight 380 and offsetX 30 give a move of 20, so the box stops at the edge without
            // changing shape.
            var validOffsetX = if (offsetX > 0) Math.min(maxWidth - curRight, offsetX) else Math.max(0 - curLeft, offsetX)
            var validOffsetY = if (offsetY > 0) Math.min(maxHeight - curBottom, offsetY) else Math.max(0 - curTop, offsetY)
            topLeftRect.offset(validOffsetX, validOffsetY)
            topRightRect.offset(validOffsetX, validOffsetY)
            bottomLeftRect.offset(validOffsetX, validOffsetY)
            bottomRightRect.offset(validOffsetX, validOffsetY)
            removeRect.offset(validOffsetX, validOffsetY)
            boxFillRect.offset(validOffsetX, validOffsetY)
        }
        // Updated after every branch, so a later inner drag measures from the latest point.
        lastX = x
        lastY = y
        // Re-reads the cached edges from the corner rects, so the next clamp uses the new box.
        curLeft = topLeftRect.left
        curTop = topLeftRect.top
        curRight = bottomRightRect.right
        curBottom = bottomRightRect.bottom
    }

    /**
     * Rebuilds every part rect from the outer box edges, then shifts all of them by the same
     * offset so they stay aligned.
     */
    private fun setOriginalRect(oriLeft: Float,
                                oriTop: Float,
                                oriRight: Float,
                                oriBottom: Float,
                                offsetX: Float,
                                offsetY: Float) {
        topLeftRect.left = oriLeft
        topLeftRect.top = oriTop
        topLeftRect.right = oriLeft + cornerSize
        topLeftRect.bottom = oriTop + cornerSize
        topLeftRect.offset(offsetX, offsetY)
        topRightRect.left = oriRight - cornerSize
        topRightRect.top = oriTop
        topRightRect.right = oriRight
        topRightRect.bottom = oriTop + cornerSize
        topRightRect.offset(offsetX, offsetY)
        bottomLeftRect.left = oriLeft
        bottomLeftRect.top = oriBottom - cornerSize
        bottomLeftRect.right = oriLeft + cornerSize
        bottomLeftRect.bottom = oriBottom
        bottomLeftRect.offset(offsetX, offsetY)
        bottomRightRect.left = oriRight - cornerSize
        bottomRightRect.top = oriBottom - cornerSize
        bottomRightRect.right = oriRight
        bottomRightRect.bottom = oriBottom
        bottomRightRect.offset(offsetX, offsetY)
        removeRect.left = oriLeft + removeMargin
        removeRect.top = oriTop + removeMargin
        removeRect.right = oriLeft + removeMargin + removeSize
        removeRect.bottom = oriTop + removeMargin + removeSize
        removeRect.offset(offsetX, offsetY)
        boxFillRect.left = oriLeft + boxStroke
        boxFillRect.top = oriTop + boxStroke
        boxFillRect.right = oriRight - boxStroke
        boxFillRect.bottom = oriBottom - boxStroke
        boxFillRect.offset(offsetX, offsetY)
        curLeft = topLeftRect.left
        curTop = topLeftRect.top
        curRight = bottomRightRect.right
        curBottom = bottomRightRect.bottom
    }

    /**
     * Converts a fractional region to pixels using the current limits, so updateLimit has to run
     * before this for the pixels to match the view.
     */
    private fun setQuestionRect(rect: RectF) {
        var left = rect.left * maxWidth
        var top = rect.top * maxHeight
        var right = rect.right * maxWidth
        var bottom = rect.bottom * maxHeight
        existRect = RectF(left, top, right, bottom)
    }

    /**
     * Marks the attached wrap as deleted in place and returns it, or null if no wrap was ever set.
     */
    fun getDeletedQuestionWrap(): QuestionItemWrap? {
        return questionItemWrap?.apply {
            state = QuestionItemWrap.QUESTION_STATE_DELETE
        }
    }

    /**
     * With no attached wrap, this builds a new one in the created state. In both cases it
     * overwrites the user id, the subject code (set to an empty string) and the region (from the
     * current box, normalised).
     */
    fun getUsefulQuestionWrap():QuestionItemWrap {
        return (questionItemWrap ?: QuestionItemWrap(QuestionItem(), "", QuestionItemWrap.QUESTION_STATE_CREATED)).apply {
            question.userId = AppViewModel.getUserId()
            question.subjectCode = ""
            question.region = getQuestionRect().toRegion()
        }
    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill is drawn after the stroke on the same rect, so it covers the inner half of the
        // outline.
        canvas.drawRoundRect(boxFillRect, rectRound, rectRound, boxStrokePaint)
        canvas.drawRoundRect(boxFillRect, rectRound, rectRound, boxFillPaint)
        icTopLeft?.let {
            var rect = topLeftRect
            // roundOut widens the float rect to whole pixels, so the icon never draws smaller than
            // its hit area.
            icTopLeft.setBounds(Rect().also { bounds -> rect.roundOut(bounds) })
            icTopLeft.draw(canvas)
        }
        icTopRight?.let {
            var rect = topRightRect
            icTopRight.setBounds(Rect().also { bounds -> rect.roundOut(bounds) })
            icTopRight.draw(canvas)
        }
        icBottomLeft?.let {
            var rect = bottomLeftRect
            icBottomLeft.setBounds(Rect().also { bounds -> rect.roundOut(bounds) })
            icBottomLeft.draw(canvas)
        }
        icBottomRight?.let {
            var rect = bottomRightRect
            icBottomRight.setBounds(Rect().also { bounds -> rect.roundOut(bounds) })
            icBottomRight.draw(canvas)
        }
        icRemove?.let {
            var rect = removeRect
            icRemove.setBounds(Rect().also { bounds -> rect.roundOut(bounds) })
            icRemove.draw(canvas)
        }
    }

    /**
     * Placement uses maxWidth/maxHeight rather than w/h. An existing region keeps its exact pixels
     * with no offset. A new box starts at the origin, maxWidth - oriWidthMinus wide and twice
     * minHeight tall.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        var oriWidth = existRect?.width() ?: (maxWidth - oriWidthMinus)
        var oriLeft = existRect?.left ?: 0f
        var oriTop = existRect?.top ?: 0f
        var oriRight = existRect?.right ?: (oriLeft + oriWidth)
        var oriBottom = existRect?.bottom ?: (oriTop + minHeight * 2)
        // Cascade offset capped by the space left. Example: questionIndex 3 and indexOffset 28 ask
        // for 84, but with only 56 left before maxWidth the shift is 56.
        var offsetX = if (existRect != null) 0f else Math.min(maxWidth - oriRight, indexOffset * questionIndex)
        var offsetY = if (existRect == null) Math.min(maxHeight - oriBottom, indexOffset * questionIndex) else 0f
        setOriginalRect(oriLeft, oriTop, oriRight, oriBottom, offsetX, offsetY)
    }

    /**
     * Returning false on ACTION_DOWN outside the box lets the touch pass on, so later events in
     * that gesture only come here after a hit.
     */
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchArea = checkTouchArea(event.x, event.y)
                lastX = event.x
                lastY = event.y
                // A hit on the remove button also returns true here, so its ACTION_UP is
                // delivered.
                return touchArea < AREA_OUTER
            }
            MotionEvent.ACTION_MOVE -> {
                // Excludes AREA_REMOVE, so pressing the remove button never moves the box.
                if (touchArea in AREA_TOP_LEFT..AREA_INNER) {
                    handleDragEvent(event.x, event.y)
                    invalidate()
                    return true
                } else {
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (touchArea < AREA_OUTER) {
                    if (touchArea == AREA_REMOVE) {
                        // Removal happens only on a real lift, not on a cancel. Any other hit asks
                        // the parent for focus instead; if the parent is not a
                        // QuestionGroupWidget, nothing is sent.
                        if (event.action == MotionEvent.ACTION_UP) {
                            val parent = this.parent;
                            (parent as? QuestionGroupWidget)?.deleteQuestion(this)
                        }
                    } else {
                        val parent = this.parent;
                        (parent as? QuestionGroupWidget)?.requireFocus(this)
                    }
                    // Reset so that stray moves after the gesture are ignored.
                    touchArea = AREA_OUTER
                    return true
                } else {
                    return false
                }
            }
            else -> return false
        }
    }

    /**
     * Only stores the region as pixels in existRect. The box itself is laid out later, in
     * onSizeChanged.
     */
    fun setQuestionWrap(questionItemWrap: QuestionItemWrap) {
        this.questionItemWrap = questionItemWrap
        questionItemWrap?.let {
            setQuestionRect(it.question.region.toRectF())
        }
    }

    /**
     * Only stores the new limits. The rects are not rebuilt here, so the new values affect only
     * later clamps, normalisation and onSizeChanged.
     */
    fun updateLimit(maxWidth: Float, maxHeight: Float) {
        this.maxWidth = maxWidth
        this.maxHeight = maxHeight
    }
}
