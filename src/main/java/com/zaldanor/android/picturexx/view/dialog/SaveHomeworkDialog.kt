/*
 * Shows a non-cancelable dialog that names a homework, requires a subject, and saves the homework
 * with its papers and questions. The name field's hint is built from today's date. The Done button
 * stays disabled until a subject is picked through ChooseSubjectDialog, which also writes the
 * subject code onto the homework item. Done fills in the name and cover, saves through
 * HomeworkRepository on the IO dispatcher, then dismisses and calls done on the main thread. The
 * close icon and the back key only dismiss, without saving or calling done.
 */
package com.zaldanor.android.picturexx.view.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleCoroutineScope
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.DialogHomeworkSaveBinding
import com.zaldanor.android.picturexx.entity.SubjectItem
import com.zaldanor.android.picturexx.process.vm.CoreViewModel
import com.zaldanor.android.picturexx.repository.HomeworkRepository
import com.zaldanor.base.presenter.ILogEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SaveHomeworkDialog : ILogEvent {
    fun open(
        context: Context,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        homeworkItemWrap: CoreViewModel.HomeworkItemWrap,
        paperItemList: List<CoreViewModel.PaperItemWrap>,
        questionItems: HashMap<String, List<CoreViewModel.QuestionItemWrap>>,
        done: (String) -> Unit,
    ) {
        val viewBinding = DialogHomeworkSaveBinding.inflate(LayoutInflater.from(context))
        // The date in yyyy-MM-dd form in the default locale; it goes into the placeholder name and
        // is also the value passed to done.
        val name =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val tempName = context.getString(R.string.TEXT_UNNAMED_TEST_PAPER, name)
        viewBinding.noEt.hint = tempName
        // Only selectedSubjectFinish enables this button, so no save can start before a subject is
        // chosen.
        viewBinding.btDone.isEnabled = false
        viewBinding.chooseTv.setSingleClickListener {
            ChooseSubjectDialog.open(it.context, null) {
                selectedSubjectFinish(it, viewBinding)
                homeworkItemWrap.homeworkItem.subjectCode = it.subjectCode
            }
        }
        val builder = MaterialAlertDialogBuilder(context).apply {
            background = context.resources.getDrawable(R.drawable.gl_alert_bg)
            setCancelable(false)
            setView(viewBinding.root)
            setBackgroundInsetStart(context.resources.getDimensionPixelSize(R.dimen.x24))
            setBackgroundInsetEnd(context.resources.getDimensionPixelSize(R.dimen.x24))
        }
        logEvent("subjectname_show")
        val dialog = builder.show()

        viewBinding.btDone.setSingleClickListener {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                logEvent("subjectname_save_click")
                // An empty field falls back to the dated placeholder shown as the hint.
                if (viewBinding.noEt.text.toString().isEmpty()) {
                    homeworkItemWrap.homeworkItem.name = tempName
                } else {
                    homeworkItemWrap.homeworkItem.name = viewBinding.noEt.text.toString()
                }
                // The cover is the first paper's processed image; an empty paperItemList makes it
                // null.
                homeworkItemWrap.homeworkItem.localCoverUrl =
                    paperItemList.firstOrNull()?.paperItem?.localProcessedUrl
                HomeworkRepository.saveWholeHomework(
                    context,
                    homeworkItemWrap,
                    paperItemList,
                    questionItems
                )
                // Runs as a child of the IO coroutine, so it dismisses and calls back only after
                // saveWholeHomework returns.
                launch(Dispatchers.Main) {
                    dialog.dismiss()
                    done(name)
                }
            }
        }
        viewBinding.deleteIv.setSingleClickListener {
            logEvent("subjectname_cancel_click")
            dialog.dismiss()
        }
        // The dialog is not cancelable, so the back key is handled here
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                logEvent("subjectname_back_click")
                dialog?.dismiss()
                // Returning true consumes the back key; other keys return false and keep their
                // default handling.
                true
            } else {
                false
            }
        }
    }
}

/**
 * Runs from the subject picker callback: it enables Done, sets it fully opaque and shows the
 * chosen subject's name.
 */
private fun selectedSubjectFinish(it: SubjectItem, binding: DialogHomeworkSaveBinding) {
    binding.btDone.isEnabled = true
    binding.btDone.alpha = 1f
    binding.chooseTv.text = it.subjectName
}
