/*
 * Shows a single-choice dialog of subjects from SubjectRepository, plus an extra entry where the
 * user can type a custom subject name, and hands the chosen SubjectItem to a callback. open adds
 * one radio button per subject and wires the radio group, the text field and the done button to
 * one shared local variable, selectedSubjectItem. It then preselects the current subject. Picking
 * the custom entry goes through createSubject, which shows a progress dialog while the repository
 * creates the subject. enableBt switches the done button between its active and dimmed states.
 */
package com.zaldanor.android.picturexx.view.dialog

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.DialogChoseSubjectBinding
import com.zaldanor.android.picturexx.entity.SubjectItem
import com.zaldanor.android.picturexx.repository.SubjectRepository
import com.zaldanor.utils.ui.ToastUtils
import com.zaldanor.widget.GlProgressDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.radiobutton.MaterialRadioButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ChooseSubjectDialog {
    fun open(context: Context, curSubjectCode: String?, done: (SubjectItem) -> Unit) {
        // If the repository returns null or an empty list, no dialog is shown and done is never
        // called.
        SubjectRepository.queryDefaultSubjects { subjects ->
            subjects?.let {
                if (it.isNotEmpty()) {
                    // The check listener, the text watcher and the done button all read this. It
                    // stays null until a radio button is checked.
                    var selectedSubjectItem: SubjectItem? = null
                    val subjectList = it.toMutableList()
                    // Extra entry (id -1) for a custom subject typed by the user
                    subjectList.add(SubjectItem().apply {
                        subjectId = -1
                        subjectCode = ""
                        subjectName = context.getString(R.string.TEXT_OTHER_SUBJECT)
                    })
                    val binding =
                        DialogChoseSubjectBinding.inflate(LayoutInflater.from(context))
                    var checkId: Int? = null
                    var otherId: Int? = null
                    subjectList.forEach { subjectItem ->
                        val rb = MaterialRadioButton(context)
                        rb.text = subjectItem.subjectName
                        rb.tag = subjectItem
                        // Generated ids let the check listener find the button again and read its
                        // tag.
                        rb.id = View.generateViewId()

                        // The custom entry is never preselected, even if its code matches
                        // curSubjectCode.
                        if (curSubjectCode == subjectItem.subjectCode && subjectItem.subjectId != -1L) {
                            checkId = rb.id
                        }
                        if (subjectItem.subjectId == -1L) {
                            otherId = rb.id
                        }
                        binding.rg.addView(
                            rb,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }

                    val builder = MaterialAlertDialogBuilder(context)
                    builder.setCancelable(true)
                    builder.setView(binding.root)
                    // The same dimension is used as the background inset on all four sides.
                    val padding = context.resources.getDimensionPixelSize(R.dimen.x28)
                    builder.setBackground(context.resources.getDrawable(R.drawable.gl_alert_bg))
                    builder.setBackgroundInsetStart(padding)
                    builder.setBackgroundInsetEnd(padding)
                    builder.setBackgroundInsetTop(padding)
                    builder.setBackgroundInsetBottom(padding)
                    // Listeners are attached after show(), so they capture the returned dialog in
                    // order to dismiss it.
                    val dialog = builder.show()

                    binding.deleteIv.setOnClickListener {
                        dialog.dismiss()
                    }
                    // The text field is editable only while the custom entry is selected. In that
                    // case the done button is enabled only if the field holds text. For example,
                    // switching to the custom entry while the field is empty disables the button.
                    binding.rg.setOnCheckedChangeListener { group, checkedId ->
                        val tag = group.findViewById<View>(checkedId).tag
                        selectedSubjectItem = tag as? SubjectItem
                        binding.noEt.isEnabled = selectedSubjectItem?.subjectId == -1L
                        if (selectedSubjectItem?.subjectId == -1L) {
                            enableBt(binding.noEt.text.isNotEmpty(), binding)
                        } else {
                            enableBt(true, binding)
                        }
                    }
                    // Custom subject names are capped at 50 characters.
                    binding.noEt.filters = arrayOf(InputFilter.LengthFilter(50))
                    binding.noEt.doAfterTextChanged {
                        // Typing only affects the button while the custom entry is selected.
                        if (selectedSubjectItem?.subjectId == -1L) {
                            enableBt(!it.isNullOrEmpty(), binding)
                        }
                    }
                    // Tapping does nothing while no subject is checked. The dialog closes only
                    // after done has run.
                    binding.btDone.setSingleClickListener {
                        if (selectedSubjectItem?.subjectId == -1L) {
                            createSubject(context, binding.noEt.text.toString()) {
                                done(it)
                                dialog.dismiss()
                            }
                        } else if (selectedSubjectItem != null) {
                            selectedSubjectItem?.let { item ->
                                done(item)
                                // The modify-time update runs in its own IO scope and is not tied
                                // to the dialog, so dismissing the dialog does not stop it.
                                CoroutineScope(Dispatchers.IO).launch {
                                    SubjectRepository.updateSubjectModifyTime(item.subjectCode)
                                }
                                dialog.dismiss()
                            }
                        }
                    }
                    // Checking here, after the listener is set, fires it. This sets
                    // selectedSubjectItem and the button state for the preselected subject.
                    if (checkId != null) {
                        binding.rg.check(checkId!!)
                    }
                }
            }
        }
    }

    private fun createSubject(
        context: Context,
        subjectName: String,
        callback: (SubjectItem) -> Unit
    ) {
        val loadingDialog = GlProgressDialog.show(context, false)
        loadingDialog.show()
        // The progress dialog is dismissed in both outcomes. On a null item only a toast appears
        // and the callback is skipped, so the chooser stays open for another try.
        SubjectRepository.createSubjectCustom(subjectName) { item ->
            loadingDialog.dismiss()
            if (item != null) {
                callback.invoke(item)
            } else {
                ToastUtils.showError(R.string.text_error)
            }
        }
    }

    /**
     * Clickable and enabled are set together, and an alpha of 0.4 dims the disabled button.
     */
    private fun enableBt(enable: Boolean, binding: DialogChoseSubjectBinding) {
        binding.btDone.isClickable = enable
        binding.btDone.isEnabled = enable
        if (enable) {
            binding.btDone.alpha = 1f
        } else {
            binding.btDone.alpha = 0.4f
        }
    }
}
