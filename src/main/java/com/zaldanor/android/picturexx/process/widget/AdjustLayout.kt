/*
 * Hosts image overlays whose position and size are kept in each AdjustEntity's visibleRectF as
 * fractions (0 to 1) of this layout, and copies those rectangles into percent layout params.
 * Touches go through the gesture detector. onDown and onSingleTapUp hit-test the children with
 * findTouchView and pick a drag mode in setMoveType, then onScroll moves or resizes the chosen
 * rectangle, clamps it and calls updateLayoutByRect. One lazily inflated remove button acts as the
 * selection marker: its tag holds the selected child, its visibility decides whether dragging is
 * allowed, and setRemoveView keeps it next to that child. The list passed to addAdjustViews is
 * kept, and removals delete entries from that same list.
 */
package com.zaldanor.android.picturexx.process.widget

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.percentlayout.widget.PercentFrameLayout
import com.bumptech.glide.Glide
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.process.extensions.memoryLess
import com.zaldanor.base.presenter.ILogEvent
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ViewUtils
import kotlin.math.max
import kotlin.math.min

/**
 * Implements ILogEvent so that select, unselect, move, zoom and remove steps are reported through
 * logEvent.
 */
class AdjustLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PercentFrameLayout(context, attrs, defStyleAttr), ILogEvent {
    companion object {
        private val SCALE_TOUCH_WIDTH = ViewUtils.dp2px(20f).toFloat()//控制点四周额外的可触摸范围
        /**
         * Constant pixel size of the remove button, which setRemoveView turns into fractions of
         * this layout.
         */
        private val REMOVE_VIEW_WIDTH = ViewUtils.dp2px(64f).toFloat()
        private val REMOVE_VIEW_HEIGHT = ViewUtils.dp2px(43f).toFloat()
        /**
         * Padding on the side of the remove button that faces the selected child.
         */
        private val DP_6 = ViewUtils.dp2px(6f)

        /**
         * Height limits as fractions of layout height, shared by every instance and recomputed
         * from the layout size on each scroll. The start values equal what those formulas give
         * when width equals height: 1/1.78 and 0.178/1.78.
         */
        var SIGNATURE_MAX_HEIGHT = 0.56179774f
        var SIGNATURE_MIN_HEIGHT = 0.1f

        /**
         * Width limits are fractions of layout width; the maximum equals 1, the whole layout.
         */
        const val SIGNATURE_MIN_WIDTH = 0.178f
        const val SIGNATURE_MAX_WIDTH = 3024f / 3024
        /**
         * Pixel width-to-height ratio that turns width fractions into height fractions.
         */
        const val W_H_RATE = 1.78f

        /**
         * Drag modes chosen in setMoveType; -1 in moveType means no mode has been chosen.
         */
        private const val MOVE_TYPE_MOVE = 0
        private const val MOVE_TYPE_LEFT_TOP = 1
        private const val MOVE_TYPE_TOP_RIGHT = 2
        private const val MOVE_TYPE_RIGHT_BOTTOM = 3
        private const val MOVE_TYPE_BOTTOM_LEFT = 4

        private const val STATE_IMAGE = "state_image"
    }

    /**
     * Set on each down and cleared by the first scroll, so the move or zoom event is logged once
     * per gesture.
     */
    private var event = false
    /**
     * True while onScroll is changing a rectangle; showBorder ignores calls while it is set.
     */
    private var isMoving = false
    private var lastTouchedView: View? = null
    /**
     * Child hit by the latest down or tap, or null.
     */
    private var currentTouchedView: View? = null

    /**
     * The same list object the caller passed to addAdjustViews; removals edit it in place.
     */
    private var adjustList: ArrayList<AdjustEntity>? = null
    /**
     * Whether the last showBorder call flipped the remove button between shown and hidden.
     */
    private var borderChanged = false
    private var removeButton: TextView? = null
    private var defaultRemoveBackground: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.tinifield)
    private var rotatedRemoveBackground: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.tinifield_rotated)

    private var moveType = -1
    /**
     * Maps each child view to its entity. Map order follows addView order, and findTouchView walks
     * it backwards so the last added child wins.
     */
    private val adjustChildViews = mutableMapOf<View, AdjustEntity>()

    val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            isMoving = false
            event = true
            // Read before anything changes, so an existing selection can be dismissed below.
            val lastShowBorder = isBorderVisible()

            currentTouchedView = findTouchView(e.x, e.y)

            when {
                currentTouchedView != null -> {
                    // The remove button's tag is the selected child, so only a down on the child
                    // that is already selected starts a move or resize. A down on any other child
                    // just clears the selection.
                    if (currentTouchedView == removeButton?.tag) {
                        return setMoveType(e)
                    }

                    showBorder(null)
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }
                // Down on empty space while something was selected: deselect and consume the
                // gesture.
                lastShowBorder -> {
                    showBorder(null)
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }

            // Returning false from the down makes onTouchEvent refuse the gesture, so the layout
            // gets no more events from it.
            return false
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Acts only while a child is touched and the remove button is visible, that is, after
            // the child was selected.
            if (currentTouchedView != null && isBorderVisible()) {
                adjustChildViews[currentTouchedView!!]?.visibleRectF?.let { visibleRectF ->
                    if (event) {
                        logEvent(if (moveType == AdjustLayout.MOVE_TYPE_MOVE) "signature_move" else "signature_zoom")
                    }
                    event = false
                    parent.requestDisallowInterceptTouchEvent(true)
                    isMoving = true

                    SIGNATURE_MAX_HEIGHT = width / W_H_RATE / height

                    // GestureDetector reports distance as previous minus current position, so
                    // subtracting it moves an edge with the finger. For example, with width 1000 a
                    // 50 px drag to the right gives distanceX -50 and rate -0.05, so right grows
                    // by 0.05.
                    var distanceXRate = distanceX / width
                    var distanceYRate = distanceY / height

                    if (moveType == MOVE_TYPE_MOVE) {
                        // Shifts the whole rectangle, then pushes it back inside 0..1 on each side
                        // without changing its size.
                        visibleRectF.offset(-distanceXRate, -distanceYRate)
                        if (visibleRectF.left < 0) {
                            visibleRectF.offset(0 - visibleRectF.left, 0f)
                        }
                        if (visibleRectF.top < 0) {
                            visibleRectF.offset(0f, 0 - visibleRectF.top)
                        }

                        if (visibleRectF.right > 1) {
                            visibleRectF.offset(1 - visibleRectF.right, 0f)
                        }

                        if (visibleRectF.bottom > 1) {
                            visibleRectF.offset(0f, 1 - visibleRectF.bottom)
                        }
                    }

                    // For width 1080 and height 1920, min height = 1080*0.178/1.78/1920 = 0.05625
                    // and max = 1080/1.78/1920 ≈ 0.316. These are the pixel heights of rectangles
                    // 0.178 and 1.0 wide at ratio 1.78.
                    SIGNATURE_MIN_HEIGHT = width * SIGNATURE_MIN_WIDTH / W_H_RATE / height
                    SIGNATURE_MAX_HEIGHT = width * SIGNATURE_MAX_WIDTH / W_H_RATE / height

                    LogUtils.d("onScroll:distanceX $distanceXRate ,distanceY $distanceYRate ")

                    // Each corner mode moves only its own two edges. The edge is clamped to the
                    // layout, width is kept at least SIGNATURE_MIN_WIDTH by pulling that edge
                    // back, and height is held between the min and max by moving the dragged
                    // horizontal edge.
                    if (moveType == MOVE_TYPE_BOTTOM_LEFT) {
                        visibleRectF.left = max(visibleRectF.left - distanceXRate, 0f)
                        if (visibleRectF.width() <= SIGNATURE_MIN_WIDTH) {
                            visibleRectF.left = visibleRectF.right - SIGNATURE_MIN_WIDTH
                        }
                        visibleRectF.bottom = min(visibleRectF.bottom - distanceYRate, 1f)
                        if (visibleRectF.height() < SIGNATURE_MIN_HEIGHT) {
                            visibleRectF.bottom = visibleRectF.top + SIGNATURE_MIN_HEIGHT
                        } else if (visibleRectF.height() > SIGNATURE_MAX_HEIGHT) {
                            visibleRectF.bottom = visibleRectF.top + SIGNATURE_MAX_HEIGHT
                        }
                    } else if (moveType == MOVE_TYPE_LEFT_TOP) {
                        visibleRectF.left = max(visibleRectF.left - distanceXRate, 0f)
                        visibleRectF.top = max(visibleRectF.top - distanceYRate, 0f)

                        if (visibleRectF.width() <= SIGNATURE_MIN_WIDTH) {
                            visibleRectF.left = visibleRectF.right - SIGNATURE_MIN_WIDTH
                        }

                        if (visibleRectF.height() < SIGNATURE_MIN_HEIGHT) {
                            visibleRectF.top = visibleRectF.bottom - SIGNATURE_MIN_HEIGHT
                        } else if (visibleRectF.height() > SIGNATURE_MAX_HEIGHT) {
                            visibleRectF.top = visibleRectF.bottom - SIGNATURE_MAX_HEIGHT
                        }
                    } else if (moveType == MOVE_TYPE_TOP_RIGHT) {
                        visibleRectF.right =
                            min(
                                visibleRectF.right - distanceXRate,
                                1f
                            )
                        visibleRectF.top = max(visibleRectF.top - distanceYRate, 0f)

                        if (visibleRectF.width() <= SIGNATURE_MIN_WIDTH) {
                            visibleRectF.right = visibleRectF.left + SIGNATURE_MIN_WIDTH
                        }

                        if (visibleRectF.height() < SIGNATURE_MIN_HEIGHT) {
                            visibleRectF.top = visibleRectF.bottom - SIGNATURE_MIN_HEIGHT
                        } else if (visibleRectF.height() > SIGNATURE_MAX_HEIGHT) {
                            visibleRectF.top = visibleRectF.bottom - SIGNATURE_MAX_HEIGHT
                        }
                    } else if (moveType == MOVE_TYPE_RIGHT_BOTTOM) {
                        visibleRectF.right =
                            min(
                                visibleRectF.right - distanceXRate,
                                1f
                            )
                        visibleRectF.bottom =
                            min(
                                visibleRectF.bottom - distanceYRate,
                                1f
                            )

                        if (visibleRectF.width() <= SIGNATURE_MIN_WIDTH) {
                            visibleRectF.right = visibleRectF.left + SIGNATURE_MIN_WIDTH
                        }

                        if (visibleRectF.height() < SIGNATURE_MIN_HEIGHT) {
                            visibleRectF.bottom = visibleRectF.top + SIGNATURE_MIN_HEIGHT
                        } else if (visibleRectF.height() > SIGNATURE_MAX_HEIGHT) {
                            visibleRectF.bottom = visibleRectF.top + SIGNATURE_MAX_HEIGHT
                        }
                    }

                    // Copies the edited rectangle into the child's params and moves the remove
                    // button along with it.
                    updateLayoutByRect(currentTouchedView!!)

                    return true
                }
            }

            return false
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Clears the previous mode first, so a tap that hits nothing leaves moveType at -1.
            setMoveType(-1)
            return setMoveType(e)
        }
    })

    private fun addAdjustView(adjustEntity: AdjustEntity) {
        // Entities already removed through the remove button are skipped when a list is added
        // again.
        if (adjustEntity.isRemoved) return
        isMoving = false
        val childView = LayoutInflater.from(context)
            .inflate(R.layout.adjust_view, null, false)
        addView(childView)
        adjustChildViews[childView] = adjustEntity
        updateLayoutByRect(childView)
        Glide.with(this).load(adjustEntity.imageUrl).memoryLess()
            .override(1000, 550)
            .into(childView.findViewById<ImageView>(R.id.iv))

        // The selection flag is used once: the child is shown selected and the flag cleared, so
        // adding the same entity again does not select it again.
        if (adjustEntity.isSelected) {
            showBorder(childView)
            adjustEntity.isSelected = false
        }
    }

    private fun getRemoveView(): TextView {
        // Inflated on first use. Inflating into this attaches the button to the layout and returns
        // the layout, where tv_remove is then found.
        if (removeButton == null) {
            removeButton = LayoutInflater.from(context)
                .inflate(R.layout.sign_remove_bt, this)
                .findViewById(R.id.tv_remove)
            removeButton!!.setOnClickListener {
                logEvent("signature_remove")
                // The tag holds the child set by showBorder; currentTouchedView is the fallback.
                val tag = it.tag
                if (tag is View) {
                    realRemoveAdjustView(tag)
                } else {
                    currentTouchedView?.apply {
                        realRemoveAdjustView(this)
                    }
                }

                it.visibility = View.GONE
            }
        }
        return removeButton!!
    }

    /**
     * True when the remove button's visibility equals this layout's own, so the button is visible
     * inside a visible layout. False before the button exists.
     */
    private fun isBorderVisible() = removeButton?.visibility == visibility

    /**
     * Order matters: the entity is looked up in the map for the list removal and the removed flag
     * before its entry is dropped.
     */
    private fun realRemoveAdjustView(adjustView: View) {
        removeView(adjustView)
        adjustList?.remove(adjustChildViews[adjustView])

        adjustChildViews[adjustView]?.isRemoved = true
        adjustChildViews.remove(adjustView)
    }


    /**
     * Hit-tests the event, selects the hit child and picks the drag mode from the corner zone that
     * holds the point. Returns true to consume the gesture when a child was hit, or when none was
     * hit but the remove button just changed or is still visible.
     */
    private fun setMoveType(event: MotionEvent?): Boolean {
        isMoving = false

        if (event == null) {
            return false
        }

        currentTouchedView = findTouchView(event.x, event.y)
        showBorder(currentTouchedView)
        if ((borderChanged || getRemoveView().visibility == View.VISIBLE) && currentTouchedView == null) {
            parent.requestDisallowInterceptTouchEvent(true)
            return true
        }
        currentTouchedView?.apply {
            lastTouchedView = this
            showBorder(this)
            val btTop = findViewById<View>(R.id.bt_top)

            val btBottom = findViewById<View>(R.id.bt_bottom)

            val btLeft = findViewById<View>(R.id.bt_left)

            val btRight = findViewById<View>(R.id.bt_right)

            // Corner zones are in this layout's pixels. Each is built from the child's bounds and
            // its handle views' sizes, then grown by SCALE_TOUCH_WIDTH on every side.
            val leftTopRect = RectF(
                left - SCALE_TOUCH_WIDTH,
                top - SCALE_TOUCH_WIDTH,
                left + btLeft.width + SCALE_TOUCH_WIDTH,
                top + btLeft.height + SCALE_TOUCH_WIDTH
            )
            val topRightRect = RectF(
                right - btTop.width - SCALE_TOUCH_WIDTH,
                top - SCALE_TOUCH_WIDTH,
                right + SCALE_TOUCH_WIDTH,
                top + btTop.height + SCALE_TOUCH_WIDTH
            )

            val rectBottomLeft = RectF(
                left - SCALE_TOUCH_WIDTH,
                bottom - btTop.height - SCALE_TOUCH_WIDTH,
                left + btRight.width + SCALE_TOUCH_WIDTH,
                bottom + SCALE_TOUCH_WIDTH
            )

            val rightBottomRect = RectF(
                right - btTop.width - SCALE_TOUCH_WIDTH,
                bottom - btBottom.height - SCALE_TOUCH_WIDTH,
                right + SCALE_TOUCH_WIDTH,
                bottom + SCALE_TOUCH_WIDTH
            )

            // Zones are tested in this order, so where they overlap on a small child the earlier
            // corner wins. A point in no zone moves the whole child.
            if (leftTopRect.contains(event.x, event.y)) {
                LogUtils.d("onDown MOVE_TYPE_LEFT_TOP ")
                moveType = MOVE_TYPE_LEFT_TOP
            } else if (topRightRect.contains(event.x, event.y)) {
                LogUtils.d("onDown MOVE_TYPE_TOP_RIGHT ")
                moveType = MOVE_TYPE_TOP_RIGHT
            } else if (rectBottomLeft.contains(event.x, event.y)) {
                LogUtils.d("onDown MOVE_TYPE_BOTTOM_LEFT ")
                moveType = MOVE_TYPE_BOTTOM_LEFT
            } else if (rightBottomRect.contains(event.x, event.y)) {
                LogUtils.d("onDown MOVE_TYPE_RIGHT_BOTTOM ")
                moveType = MOVE_TYPE_RIGHT_BOTTOM
            } else {
                LogUtils.d("onDown MOVE_TYPE_MOVE ")
                moveType = MOVE_TYPE_MOVE
            }

        } ?: run {
            // Reached only when no child was hit, since apply returns its non-null receiver.
            return false
        }
        return true
    }

    /**
     * Centres the remove button horizontally on the child. For example, child left 0.2 and width
     * 0.4 with a button width fraction of 0.1 gives left 0.2 + 0.2 - 0.05 = 0.35.
     */
    private fun setRemoveView(currentView: View) {
        getRemoveView().apply {
            var targetHeight = REMOVE_VIEW_HEIGHT
            var heightPercent = targetHeight / this@AdjustLayout.height
            var targetWidth = REMOVE_VIEW_WIDTH
            var widthPercent = targetWidth / this@AdjustLayout.width
            val percentLayoutInfo =
                (currentView.layoutParams as LayoutParams).percentLayoutInfo
            var leftPercent =
                percentLayoutInfo.widthPercent / 2 + percentLayoutInfo.leftMarginPercent - widthPercent / 2
            var topPercent: Float
            // The room above the child is its top margin fraction. If the button's height fraction
            // is larger, the button goes below the child's bottom edge with the rotated
            // background.
            if (heightPercent > percentLayoutInfo.topMarginPercent) {
                setBackground(rotatedRemoveBackground)
                topPercent = percentLayoutInfo.topMarginPercent + percentLayoutInfo.heightPercent
                setPadding(0, DP_6, 0, 0)
            } else {
                setBackground(defaultRemoveBackground)
                topPercent = percentLayoutInfo.topMarginPercent - heightPercent
                setPadding(0, 0, 0, DP_6)
            }
            (layoutParams as LayoutParams).apply {
                this.percentLayoutInfo.leftMarginPercent = leftPercent
                this.percentLayoutInfo.heightPercent = heightPercent

                this.percentLayoutInfo.widthPercent = widthPercent
                this.percentLayoutInfo.topMarginPercent = topPercent

                // Pixel width and height are set as well as the percent values.
                width = targetWidth.toInt()
                height = targetHeight.toInt()
            }
            getRemoveView().requestLayout()

        }
    }

    /**
     * Copies visibleRectF into the child's percent margins and sizes, then repositions the remove
     * button. Does nothing for a view that is not in the map.
     */
    private fun updateLayoutByRect(currentView: View) {
        adjustChildViews[currentView]?.apply {
            if (currentView.layoutParams == null) {
                val params =
                    LayoutParams(0, 0).apply {
                        percentLayoutInfo.leftMarginPercent = visibleRectF.left
                        percentLayoutInfo.topMarginPercent = visibleRectF.top
                        percentLayoutInfo.heightPercent = visibleRectF.height()
                        percentLayoutInfo.widthPercent = visibleRectF.width()
                    }
                currentView.layoutParams = params
                currentView.layoutParams = params
            } else {
                (currentView.layoutParams as LayoutParams).apply {
                    percentLayoutInfo.leftMarginPercent = visibleRectF.left
                    percentLayoutInfo.topMarginPercent = visibleRectF.top
                    percentLayoutInfo.heightPercent = visibleRectF.height()
                    percentLayoutInfo.widthPercent = visibleRectF.width()
                }
                // Reassigning the same params object makes the view request a new layout, so the
                // new percent values take effect.
                currentView.layoutParams = currentView.layoutParams
            }
            setRemoveView(currentView)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While a child is touched, stops ancestors from intercepting on every move event, not
        // only at the start of the gesture.
        if (event.action == MotionEvent.ACTION_MOVE) {
            currentTouchedView?.let {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return gestureDetector.onTouchEvent(event)
    }


    /**
     * Keeps the list itself, so the remove button deletes entries from the caller's list.
     */
    fun addAdjustViews(entity: ArrayList<AdjustEntity>) {
        adjustList = entity
        entity.forEach {
            addAdjustView(it)
        }
    }

    fun findTouchView(x: Float, y: Float): View? {
        // A layout that is not clickable reports no hit, which also makes onDown ignore the
        // children.
        if (!isClickable) return null

        // Touch point as fractions of the layout, the same units as visibleRectF.
        val xRate =
            x / width

        val yRate =
            y / height

        adjustChildViews.keys.toList().reversed().forEach {
            adjustChildViews[it]!!.apply {
                // The hit area is visibleRectF grown on every side by SCALE_TOUCH_WIDTH / width, a
                // width fraction that is also used vertically. For example, width 1000 and 60 px
                // give 0.06. The result is stored in the entity's touchRectF.
                touchRectF = RectF(
                    max(visibleRectF.left - SCALE_TOUCH_WIDTH / width, 0f),
                    max(
                        visibleRectF.top - (SCALE_TOUCH_WIDTH / width),
                        0f
                    ),
                    max(
                        visibleRectF.right + (SCALE_TOUCH_WIDTH / width),
                        0f
                    ),
                    max(
                        visibleRectF.bottom + (SCALE_TOUCH_WIDTH / width),
                        0f
                    )
                )

                if (touchRectF!!.contains(xRate, yRate)) {
                    return it
                }
            }
        }
        return null
    }

    fun getMoveType(): Int {
        return moveType
    }

    /**
     * Only detaches the views and clears the map. Entities keep isRemoved false and adjustList is
     * left unchanged, so they can be added again.
     */
    fun removeAllAdjustView() {
        adjustChildViews.keys.forEach {
            removeView(it)
        }
        adjustChildViews.clear()
    }

    fun setMoveType(moveType: Int) {
        this.moveType = moveType
    }

    /**
     * Marks view as selected and every other child as unselected; null or a view not in the map
     * clears the selection. Ignored while a drag is in progress.
     */
    fun showBorder(view: View?) {

        if (isMoving) {
            return
        }
        val alreadyShowBorder = getRemoveView().visibility == View.VISIBLE
        adjustChildViews.keys.forEach {
            when (it) {
                view ->
                    it.findViewById<View>(R.id.v_checked).visibility = View.VISIBLE
                else -> it.findViewById<View>(R.id.v_checked).visibility = View.GONE
            }
        }
        when (view) {
            null, !in adjustChildViews.keys -> {
                getRemoveView().visibility = View.GONE
                getRemoveView().tag = null
            }
            else -> {
                getRemoveView().visibility = View.VISIBLE
                getRemoveView().tag = view
                setRemoveView(view)
            }
        }
        // True only when the button's visibility flipped. setMoveType reads it, and it triggers
        // the select or unselect log.
        borderChanged = alreadyShowBorder != (getRemoveView().visibility == View.VISIBLE)
        if (borderChanged) {
            logEvent(if (alreadyShowBorder) "signature_unselect" else "signature_select")
        }
    }
}
