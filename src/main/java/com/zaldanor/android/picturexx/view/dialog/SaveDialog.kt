/*
 * Shows a cancelable Material dialog that previews the first paper's image and asks for a name,
 * then saves a homework record and its papers. Tapping the done button runs the writes on the IO
 * dispatcher inside the given lifecycle scope, then switches to the main thread to dismiss the
 * dialog and call done. The delete icon only dismisses the dialog and saves nothing.
 */
package com.zaldanor.android.picturexx.view.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.DialogPracticeTestSaveBinding
import com.zaldanor.android.picturexx.entity.HomeworkItem
import com.zaldanor.android.picturexx.entity.PaperItem
import com.zaldanor.android.picturexx.repository.HomeworkRepository
import com.zaldanor.android.picturexx.repository.PaperRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SaveDialog {

    fun open(
            context: Context,
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            homeworkItem: HomeworkItem,
            paperItemList: List<PaperItem>,
            done: () -> Unit
    ) {
        val binding = DialogPracticeTestSaveBinding.inflate(LayoutInflater.from(context))
        // The date is formatted in the device locale and fed into the placeholder name, which is
        // shown as the hint and used when the field is left empty.
        val time = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        Glide.with(context).load(paperItemList.firstOrNull()?.originalDisplayImageUrl).into(binding.iv)
        val tempName = context.getString(R.string.TEXT_UNNAMED_TEST_PAPER, time)
        binding.noEt.hint = tempName
        val materialAlertDialog = MaterialAlertDialogBuilder(context).apply {
            background = context.resources.getDrawable(R.drawable.gl_alert_bg)
            setCancelable(true)
            setView(binding.root)
            setBackgroundInsetStart(context.resources.getDimensionPixelSize(R.dimen.x24))
            setBackgroundInsetEnd(context.resources.getDimensionPixelSize(R.dimen.x24))
        }
        val dialog: AlertDialog = materialAlertDialog.show()
        binding.btDone.setOnClickListener {
            // The repository calls are synchronous, so they run off the main thread, and the
            // lifecycle scope cancels the work if that lifecycle ends.
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                // Input made only of spaces is not empty, so it is kept as typed.
                if (binding.noEt.text.toString().isEmpty()) {
                    homeworkItem.name = tempName
                } else {
                    homeworkItem.name = binding.noEt.text.toString()
                }
                // With an empty paper list, the cover becomes null.
                homeworkItem.localCoverUrl = paperItemList.firstOrNull()?.localProcessedUrl
                HomeworkRepository.createHomeworkSync(homeworkItem, homeworkItem.subjectCode)
                PaperRepository.createPaperSync(
                        homeworkItem.subjectCode,
                        *paperItemList.toTypedArray()
                )
                // This child coroutine starts only after both writes return, because view calls
                // and the callback must run on the main thread.
                launch(Dispatchers.Main) {
                    dialog.dismiss()
                    done()
                }
            }
        }
        binding.deleteIv.setOnClickListener {
            dialog.dismiss()
        }
    }
}
