/*
 * Screen for marking question areas on a paper's display image. Glide loads the image and hands it
 * to the ImageWidget. When the widget reports the image's bounds, the question-group overlay is
 * resized to those bounds. The overlay is then filled with the paper's undeleted questions from
 * the shared CoreViewModel, or with one new question if there are none. Saving stamps newly
 * created questions, stores all of them, flags the paper as changed and switches back to the
 * "process" page. paperItemWrap must be set before the view is created.
 */
package com.zaldanor.android.picturexx.process.fragment

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentMarkQuestionBinding
import com.zaldanor.android.picturexx.process.CoreActivity
import com.zaldanor.android.picturexx.process.base.CoreFragment
import com.zaldanor.android.picturexx.process.vm.CoreViewModel
import com.zaldanor.android.picturexx.process.widget.ImageWidget
import com.zaldanor.base.viewmodel.AppViewModel

class MarkQuestionFragment : CoreFragment<FragmentMarkQuestionBinding>(), HandleBackPress {

    override fun getLayoutId(): Int = R.layout.fragment_mark_question
    override fun getLogPageName(): String = "markquestion"

    /**
     * Scoped to the activity, so question data is shared with the other pages of CoreActivity.
     */
    private val vmCore: CoreViewModel by activityViewModels()

    /**
     * If this is null when the view is created, initView returns early and no listener or image
     * load is set up.
     */
    var paperItemWrap: CoreViewModel.PaperItemWrap? = null


    override fun doCreateView(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        // Local non-null copy captured by every listener below.
        val paperItemWrap = paperItemWrap ?: return
        binding.ivBack.setSingleClickListener {
            processLogEvent("_markquestionsback_click")
            (activity as? CoreActivity)?.switchPage("process")
        }
        binding.iw.setImageLoadListener(object : ImageWidget.ImageLoadListener {
            override fun beforeLoad(iw: ImageWidget) {

            }

            // Guard so the overlay is sized and filled only on the first afterLoad; a second fill
            // would add the questions again.
            var hasCalledAfterLoad = false
            override fun afterLoad(iw: ImageWidget, imageRect: Rect) {
                if (hasCalledAfterLoad) return
                hasCalledAfterLoad = true
                binding.qgGroup.apply {
                    layoutParams.apply {
                        this as FrameLayout.LayoutParams
                        // Overlay matches the image's on-screen size; e.g. left 40 and right 1040
                        // give a width of 1000.
                        width = imageRect.right - imageRect.left
                        height = imageRect.bottom - imageRect.top
                    };
                    // Reassigning layoutParams makes the view request a new layout with the
                    // changed size.
                    layoutParams = layoutParams
                }
                // Posted so that questions are created after the resize has been laid out.
                binding.qgGroup.post {
                    val questions = vmCore.getUndeletedQuestions(paperItemWrap.paperItem.paperCode)
                    if (questions.isEmpty()) {
                        binding.qgGroup.createOriQuestion()
                    } else {
                        binding.qgGroup.createExistQuestions(questions)
                    }
                }


            }
        })
        Glide.with(this)
            .load(paperItemWrap.paperItem.processDisplayImageUrl).addListener(object :
                RequestListener<Drawable> {
                // Returning false leaves failure handling to Glide; the widget then gets no
                // drawable.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true keeps Glide from delivering the resource to its own target.
                    // The drawable is handed to iw here instead, on the main thread (submit()
                    // calls back on Glide's own thread).
                    if (resource == null) return true
                    binding.iw.post { binding.iw.updateImageDrawable(resource) }
                    return true
                }

            }).submit()
        binding.cvAdd.setSingleClickListener {
            processLogEvent("_markquestionsadd_click")
            binding.qgGroup.createOriQuestion()
        }
        binding.tvSave.setSingleClickListener {
            processLogEvent("_markquestionssave_click")
            val questions = binding.qgGroup.getAllQuestionWrap()
            questions.forEach {
                // Only questions created on this screen get owner fields; existing ones keep their
                // own, and subjectCode is set to empty.
                if (it.state == CoreViewModel.QuestionItemWrap.QUESTION_STATE_CREATED) {
                    it.question.paperCode = paperItemWrap.paperItem.paperCode
                    it.question.userId = AppViewModel.userId
                    it.question.subjectCode = ""
                }
            }
            // Passes every question on the overlay, both new and existing.
            vmCore.addQuestions(paperItemWrap.paperItem.paperCode, questions)
            // Marks the paper as changed so that code holding this wrapper can see it was edited.
            paperItemWrap.isChange = true
            (activity as? CoreActivity)?.switchPage("process")
        }

    }

    /**
     * Returns false for every back press.
     */
    override fun handleBackPressed(): Boolean = false
}
