/*
 * Animates a check mark: a ring arc sweeps in, then the hook's short stroke grows, then its long
 * stroke, after which drawDoneListener is notified. Three animators started together on attach
 * write the angle and end-point fields and invalidate; onDraw reads those fields and draws only
 * strokes that have begun. Center, radius and line A's start are set on the first onDraw, and the
 * stroke animators read them, so a draw must happen during the ring's lead time.
 */
package com.zaldanor.base.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.zaldanor.base.R

class DrawHookView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : View(context, attrs, defStyleAttr) {
    //外环尺寸
    private val ringWidth = resources.getDimensionPixelOffset(R.dimen.x16)

    //绘画环画笔
    private val ringPaint = Paint()

    //勾尺寸
    private val hookWidth = resources.getDimensionPixelOffset(R.dimen.x16)

    //绘画勾画笔
    private val hookPaint = Paint()

    //绘画环角度
    private var ringAngle = 0f

    //共享 中心点
    private var center = -1

    //共享 半径
    private var radius = -1

    //外环外接矩形
    private val ringRectF = RectF()

    var drawDoneListener: HookDrawDoneListener? = null

    /**
     * Durations are in ms; each stroke animator is delayed by the ones before it, so line A runs
     * from 300 to 400 and line B from 400 to 600.
     */
    private val ringDuration = 300
    private val lineADuration = 100
    private val lineBDuration = 200

    //参数
    private val lineAStartXScale = 60

    /**
     * The scales are percentages of radius: line A starts 60% left of and 15% above center and
     * moves 50% on each axis, and line B moves 108% on each axis.
     */
    private val lineAStartYScale = 15

    private val lineAScale = 50

    private val lineBScale = 108

    private var lineAStartX = -1
    private var lineAStartY = -1

    private var lineAEndX = -1
    private var lineAEndY = -1

    private var lineBStartX = -1
    private var lineBStartY = -1

    private var lineBEndX = -1
    private var lineBEndY = -1

    init {
        ringPaint.let {
            it.color = resources.getColor(R.color.color_b5f0e0)
            it.strokeWidth = ringWidth.toFloat()
            it.style = Paint.Style.STROKE
            it.isAntiAlias = true
        }

        hookPaint.let {
            it.color = resources.getColor(R.color.color_11cd9a)
            it.strokeWidth = hookWidth.toFloat()
            it.style = Paint.Style.FILL
            it.isAntiAlias = true
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val animationSet = AnimatorSet()
        // The negative sweep draws counter-clockwise from the top, covering 270 degrees and
        // leaving a quarter open.
        val ringAnimator = ValueAnimator.ofFloat(0f, -270f).apply {
            duration = ringDuration.toLong()
            addUpdateListener {
                ringAngle = it.animatedValue as Float
                invalidate()//刷新
            }
        }
        val lineAAnimator: ValueAnimator =
            ValueAnimator.ofInt(0, lineADuration)
        lineAAnimator.apply {
            duration = lineADuration.toLong()
            startDelay = ringDuration.toLong()
            addUpdateListener {
                // The animated value runs from 0 to lineADuration, so dividing by lineADuration *
                // 100 makes it a fraction of lineAScale percent of radius; with radius 92 at full
                // progress, each axis moves 100 * 50 * 92 / 10000 = 46 px.
                lineAEndX =
                    lineAStartX + (it.animatedValue as Int) * lineAScale * radius / (lineADuration * 100)
                lineAEndY =
                    lineAStartY + (it.animatedValue as Int) * lineAScale * radius / (lineADuration * 100)
                invalidate()
                // Line B starts at line A's current tip, shifted left by half the hook width, and
                // is therefore fixed once line A ends.
                lineBStartX = lineAEndX - hookWidth / 2
                lineBStartY = lineAEndY
            }
        }
        val lineBAnimator: ValueAnimator =
            ValueAnimator.ofInt(0, lineBDuration)
        lineBAnimator.apply {
            duration = lineBDuration.toLong()
            startDelay = (ringDuration + lineADuration).toLong()
            addUpdateListener {
                lineBEndX =
                    lineBStartX + radius * lineBScale * (it.animatedValue as Int) / (lineBDuration * 100)
                lineBEndY =
                    lineBStartY - radius * lineBScale * (it.animatedValue as Int) / (lineBDuration * 100)
                invalidate()
            }
        }
        lineBAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                drawDoneListener?.drawDone()
            }
        })
        animationSet.playTogether(ringAnimator, lineAAnimator, lineBAnimator)
        animationSet.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Set once from the first width, insetting the ring by half its stroke; a width of 200 and
        // a ringWidth of 16 give center 100 and radius 92. Later resizes keep these values.
        if (center == -1) {
            center = width / 2
            radius = width / 2 - ringWidth / 2
        }
        ringRectF.set(
            (center - radius).toFloat(),
            (center - radius).toFloat(),
            (center + radius).toFloat(),
            (center + radius).toFloat()
        )
        canvas.drawArc(ringRectF, 270f, ringAngle, false, ringPaint)

        // Integer math: with center 100 and radius 92, the start is (100 - 55, 100 - 13) = (45,
        // 87).
        if (lineAStartX == -1 || lineAStartY == -1) {
            lineAStartX = center - lineAStartXScale * radius / 100
            lineAStartY = center - lineAStartYScale * radius / 100
        }
        // Each stroke is drawn only after its end has passed its start, which keeps the -1
        // placeholders and zero-length lines off the canvas.
        if (lineAEndX > lineAStartX) {
            if (lineAEndY > lineAStartY) {
                canvas.drawLine(
                    lineAStartX.toFloat(),
                    lineAStartY.toFloat(),
                    lineAEndX.toFloat(),
                    lineAEndY.toFloat(),
                    hookPaint
                )
            }
        }

        if (lineBEndX > lineBStartX) {
            if (lineBEndY < lineBStartY) {
                canvas.drawLine(
                    lineBStartX.toFloat(),
                    lineBStartY.toFloat(),
                    lineBEndX.toFloat(),
                    lineBEndY.toFloat(),
                    hookPaint
                )
            }
        }
    }

    interface HookDrawDoneListener {
        fun drawDone()
    }
}
