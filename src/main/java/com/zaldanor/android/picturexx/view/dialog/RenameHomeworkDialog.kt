/*
 * Shows a rename dialog for a homework item: the item is cloned, and its image and current or
 * default name are displayed. The Done button saves the clone with the chosen name through
 * HomeworkRepository. That write runs on the IO dispatcher of the given lifecycle scope, and the
 * dialog is dismissed on the main dispatcher only after the write returns. The close icon
 * dismisses without saving.
 */
package com.zaldanor.android.picturexx.view.dialog

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.DialogPracticeTestSaveBinding
import com.zaldanor.android.picturexx.entity.HomeworkItem
import com.zaldanor.android.picturexx.repository.HomeworkRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RenameHomeworkDialog {

    fun open(
        context: Context,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        item: HomeworkItem,
    ) {
        val copyItem = item.clone()
        val binding: DialogPracticeTestSaveBinding =
            DialogPracticeTestSaveBinding.inflate(LayoutInflater.from(context))
        val currentDate: String =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(Date())
        Glide.with(context).load(copyItem.displayImageUrl).into(binding.iv)
        // Fallback name used both as the hint and as the saved name when the field is left empty;
        // an item with no name gets the unnamed-paper string filled in with today's date in
        // yyyy-MM-dd form.
        val tempName: String =
            if (copyItem.name.isNotEmpty()) copyItem.name
            else context.getString(R.string.TEXT_UNNAMED_TEST_PAPER, currentDate)
        binding.noEt.hint = tempName
        // Typed names are capped at 40 characters.
        binding.noEt.filters = arrayOf(InputFilter.LengthFilter(40))
        val builder = MaterialAlertDialogBuilder(context)
        builder.setBackground(context.resources.getDrawable(R.drawable.gl_alert_bg))
        builder.setCancelable(true)
        builder.setView(binding.root)

        // The same inset on start and end keeps the dialog horizontally symmetric.
        val marginOffset = context.resources.getDimensionPixelSize(R.dimen.x24)
        builder.setBackgroundInsetStart(marginOffset)
        builder.setBackgroundInsetEnd(marginOffset)
        val dialog = builder.show()

        binding.btDone.setOnClickListener {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                if (binding.noEt.text.toString().isEmpty()) {
                    copyItem.name = tempName
                } else {
                    copyItem.name = binding.noEt.text.toString()
                }
                HomeworkRepository.updateWholeHomework(copyItem)
                // Dismissal touches the view, so it is posted back to the main dispatcher as a
                // child of this coroutine, after updateWholeHomework has returned.
                launch(Dispatchers.Main) {
                    dialog.dismiss()
                }
            }
        }
        binding.deleteIv.setOnClickListener {
            dialog.dismiss()
        }
    }
}
