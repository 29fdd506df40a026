/*
 * Asks the user why an identification result was wrong. Four fixed reasons, with the given name
 * put in place of %s, are dealt in random order onto four radio buttons, and a fifth option takes
 * free text. Submit is enabled for any fixed reason, or for the free-text option once its field
 * holds non-blank text. On submit the chosen reason is mapped back to its position in the fixed
 * list, a toast is shown, the dialog is dismissed and the callback receives the position and text.
 */
package com.zaldanor.android.picturexx.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.widget.doAfterTextChanged
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.DialogResultNotRightBinding
import com.zaldanor.utils.ui.ToastUtils

object ResultNotRightDialog {

    private val lines = listOf(
        "The provided pictures for %s don’t look like the snake I photographed",
        "I know the correct name and it’s not in the results",
        "I only want to see one clear result, not three",
        "I identified this snake several times and got different results"
    )

    fun open(
        context: Context,
        name: String,
        onCloseClick: () -> Unit,
        onSubmitClick: (position: Int, reason: String) -> Unit,
    ) {
        val list = lines.map { it.replace("%s", name) }.toMutableList()
        // This unshuffled copy lets a submitted reason be mapped back to its fixed position,
        // because list loses entries as they are dealt.
        val copyList = mutableListOf<String>().also { it.addAll(list) }
        val binding = DialogResultNotRightBinding
            .inflate(LayoutInflater.from(context), null, false)

        // Each pick is removed before the next, so rb1 to rb3 get different lines and rb4 receives
        // the one left.
        binding.rb1.text = list.random()
        list.remove(binding.rb1.text)

        binding.rb2.text = list.random()
        list.remove(binding.rb2.text)

        binding.rb3.text = list.random()
        list.remove(binding.rb3.text)

        binding.rb4.text = list.random()

        val dialog: AlertDialog = android.app.AlertDialog.Builder(context).apply {
            setCancelable(false)
        }.create().apply {
            window?.apply {
                setBackgroundDrawableResource(R.drawable.custom_dialog_activity_bg)
                setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            setView(binding.root)
        }
        binding.closeIv.setOnClickListener {
            dialog.dismiss()
            onCloseClick()
        }
        binding.rg.setOnCheckedChangeListener { _, i ->
            binding.et.isEnabled = i == R.id.rb5
            if (i == R.id.rb5) {
                binding.et.isEnabled = true
                binding.submitTv.isEnabled = binding.et.text.toString().trim().isNotEmpty()
            } else {
                binding.et.isEnabled = false
                binding.submitTv.isEnabled = true
            }
        }
        binding.et.doAfterTextChanged {
            binding.submitTv.isEnabled = it.toString().trim().isNotEmpty()
        }
        binding.submitTv.setOnClickListener {
            val reason = if (binding.rg.checkedRadioButtonId == R.id.rb5) {
                binding.et.text.toString()
            } else {
                binding.rg.findViewById<RadioButton>(binding.rg.checkedRadioButtonId)
                    ?.text?.toString() ?: ""
            }
            // For example, if rb3 happened to show the second line, index is 1; free text that
            // matches no line gets copyList.size, which is 4.
            var index = copyList.indexOf(reason)
            if (index == -1) {
                index = copyList.size
            }
            ToastUtils.showNotice("Thanks for your feedback!")
            dialog.dismiss()
            onSubmitClick(index, reason)
        }
        dialog.show()
    }
}
