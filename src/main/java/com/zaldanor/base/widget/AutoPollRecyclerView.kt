/*
 * Scrolls the list by a fixed step every 15 ms and pauses while the user touches it. start() sets
 * both flags and posts the shared AutoPollTask, which scrolls by the step pair and reposts itself
 * while both flags hold. stop() clears running and removes the pending post.
 */
package com.zaldanor.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var running = false
    /**
     * Set by start() and never cleared, so after the first start() a touch release resumes polling
     * even if stop() was called.
     */
    private var canRun = false
    private var xScrollStep  = 0
    private var yScrollStep = 0

    class AutoPollTask(view: AutoPollRecyclerView): Runnable {

        val view: AutoPollRecyclerView

        init {
            this.view = view
        }

        override fun run() {
            if (view.running && view.canRun) {
                view.scrollBy(view.xScrollStep, view.yScrollStep)
                view.postDelayed(view.autoPollTask, TIME_AUTO_POLL)
            }
        }
    }

    private var autoPollTask: AutoPollTask = AutoPollTask(this)

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when(e.action) {
            MotionEvent.ACTION_DOWN -> {
                if (running) {
                    stop()
                }
            }

            MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE-> {
                if (canRun) {
                    start()
                }
            }
        }
        return super.onTouchEvent(e)
    }

    fun setScrollStep(xScrollStep: Int, yScrollStep: Int) {
        this.xScrollStep = xScrollStep
        this.yScrollStep = yScrollStep
    }

    fun start() {
        // Stopping first removes any pending post, so two posting chains never run at once.
        if (running) {
            stop()
        }
        canRun = true
        running = true
        postDelayed(autoPollTask, TIME_AUTO_POLL)
    }

    fun stop() {
        running = false
        removeCallbacks(autoPollTask)
    }

    companion object {
        private const val TIME_AUTO_POLL = 15L
    }
}
