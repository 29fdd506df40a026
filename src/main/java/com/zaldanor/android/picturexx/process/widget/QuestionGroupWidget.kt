/*
 * FrameLayout that holds question overlays: read-only QuestionBoxView children from showQuestion,
 * and editable QuestionPickView children from createExistQuestion or createOriQuestion. Each child
 * takes this layout's measured size as its scaling limits, so these calls only place boxes
 * correctly after the layout has been measured. Wraps in state 2 are skipped. A deleted pick
 * view's wrap is kept in deletedQuestions when its paperCode is non-empty, and getAllQuestionWrap
 * returns the live pick wraps followed by those kept deleted ones.
 */
package com.zaldanor.android.picturexx.process.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.zaldanor.android.picturexx.process.vm.CoreViewModel.QuestionItemWrap

class QuestionGroupWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Cleared on detach, not by reset.
     */
    private val deletedQuestions = mutableListOf<QuestionItemWrap>()
    /**
     * Only ever increases, even on delete or reset: after three creates and one delete, the next
     * view still gets index 3.
     */
    private var questionCount = 0;

    /**
     * Box views are skipped; only pick views contribute, in current child order.
     */
    fun getAllQuestionWrap() : MutableList<QuestionItemWrap> {
        val questions = mutableListOf<QuestionItemWrap>()
        val count = childCount
        var view: View? = null
        for (i in 0 until count) {
            view = getChildAt(i)
            if (view is QuestionPickView) {
                questions.add(view.getUsefulQuestionWrap());
            }
        }
        questions.addAll(deletedQuestions)
        return questions
    }

    fun reset() {
        removeAllViews()
    }

    fun showQuestions(questionList: MutableList<QuestionItemWrap>?) {
        questionList?.let {
            for (question in questionList) {
                showQuestion(question)
            }
        }
    }

    fun showQuestion(questionWrap: QuestionItemWrap) {
        // state 2: question was deleted
        if (questionWrap.state != 2) {
            val box = QuestionBoxView(context)
            // Before measurement, measuredWidth and measuredHeight are 0, which scales the region
            // to zero size.
            box.updateLimit(this.measuredWidth.toFloat(), this.measuredHeight.toFloat())
            box.setQuestionWrap(questionWrap)
            this.addView(box)
        }
    }

    fun createExistQuestions(qList: List<QuestionItemWrap>?) {
        qList?.let {
            for (temp in qList) {
                createExistQuestion(temp)
            }
        }
    }

    fun createExistQuestion(questionItemWrap: QuestionItemWrap) {
        // state 2: question was deleted
        if (questionItemWrap.state != 2) {
            val box = QuestionPickView(context)
            box.updateLimit(this.measuredWidth.toFloat(), this.measuredHeight.toFloat())
            box.setQuestionWrap(questionItemWrap)
            box.questionIndex = questionCount
            this.addView(box)
            questionCount++
        }
    }

    fun createOriQuestion() {
        val box = QuestionPickView(context)
        box.updateLimit(this.measuredWidth.toFloat(), this.measuredHeight.toFloat())
        box.questionIndex = questionCount
        this.addView(box)
        questionCount++
    }

    override fun onDetachedFromWindow() {
        deletedQuestions.clear()
        super.onDetachedFromWindow()
    }

    fun requireFocus(questionPickView: QuestionPickView) {
        // bringChildToFront reorders the children, which also changes the order that
        // getAllQuestionWrap returns.
        bringChildToFront(questionPickView)
    }

    fun deleteQuestion(questionPickView: QuestionPickView) {
        // Runs the removal as a later message on the main thread rather than inside the current
        // call.
        post {
            questionPickView.getDeletedQuestionWrap()?.let {
                if (it.question.paperCode.isNotEmpty()) {
                    deletedQuestions.add(it)
                }
            }
            this.removeView(questionPickView)
        }
    }
}
