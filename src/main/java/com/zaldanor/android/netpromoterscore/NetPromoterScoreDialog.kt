/*
 * Shows a one-time score question built in code: a prompt above a row of eleven tappable cells
 * numbered 0 to 10. start marks the question as shown in PersistData before showing it, so
 * checkIfCanShow returns false afterwards whether or not the user answers. A tap stores the value
 * and dismisses; onDismiss then packs the score with the item id, completion type and counts taken
 * from the arguments, logs it only when a value was picked, and passes it on.
 */
package com.zaldanor.android.netpromoterscore

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.presenter.ILogEvent

/**
 * Net Promoter Score question: "how likely would you recommend us", answered 0 to 10. Asked of
 * free users once. The answer (or -1 when dismissed unanswered) is logged with the task it followed
 * and handed to the callback.
 */
class NetPromoterScoreDialog : DialogFragment(), ILogEvent {

    companion object {
        const val KEY_SCORE = "score"
        const val KEY_ITEM_ID = "item_id"
        const val KEY_COMPLETE_TYPE = "complete_type"
        const val KEY_SHOT_COUNT = "shot_count"
        const val KEY_PAPER_COUNT = "paper_count"
        /**
         * The PersistData key behind the one-time check; start writes it, and checkIfCanShow reads
         * it with false as the default.
         */
        private const val KEY_HAS_SHOWN = "key_nps_has_shown"
        private const val ARG_MAIN_COLOR = "main_color"
        private const val ARG_SECOND_COLOR = "second_color"
        private const val ARG_DARK = "dark"

        /**
         * E.g. isVip false on a fresh install gives true; after any start call, or for a vip user,
         * it gives false.
         */
        fun checkIfCanShow(isVip: Boolean): Boolean = !isVip && !PersistData.get(KEY_HAS_SHOWN, false)

        fun start(
            fragmentManager: FragmentManager,
            itemId: String,
            @ColorRes mainColor: Int,
            @ColorRes secondColor: Int,
            shotCount: Int,
            callback: OnNpsDialogCallback,
            cancelable: Boolean,
            paperCount: Int,
            darkMode: Boolean,
            completeType: String,
        ) {
            // Written before show, so the dialog counts as shown even when it is dismissed
            // unanswered.
            PersistData.set(KEY_HAS_SHOWN, true)
            NetPromoterScoreDialog().apply {
                // The callback lives only in this instance field, not in the arguments; an
                // instance made any other way has a null callback, and onDismiss skips it.
                this.callback = callback
                isCancelable = cancelable
                arguments = bundleOf(
                    KEY_ITEM_ID to itemId, KEY_COMPLETE_TYPE to completeType, KEY_SHOT_COUNT to shotCount,
                    KEY_PAPER_COUNT to paperCount, ARG_MAIN_COLOR to mainColor, ARG_SECOND_COLOR to secondColor,
                    ARG_DARK to darkMode,
                )
            }.show(fragmentManager, "NetPromoterScoreDialog")
        }
    }

    private var callback: OnNpsDialogCallback? = null
    /**
     * -1 means no cell was tapped; it stays -1 when the dialog is cancelled or closed otherwise,
     * which is how onDismiss tells the cases apart.
     */
    private var score = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val ctx = requireContext()
        // Only the prompt uses this colour; the digit cells always draw white text on their
        // coloured backgrounds.
        val textColor = if (args.getBoolean(ARG_DARK)) Color.WHITE else Color.BLACK
        val scores = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
        // The eleven cells share the row equally, each with width 0, weight 1 and a 2-pixel end
        // margin.
        for (value in 0..10) {
            scores.addView(TextView(ctx).apply {
                text = value.toString()
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                // Values 0 to 6 take the second colour and 7 to 10 the main colour; both arguments
                // are colour resource ids resolved here.
                setBackgroundColor(ContextCompat.getColor(ctx, args.getInt(if (value < 7) ARG_SECOND_COLOR else ARG_MAIN_COLOR)))
                setOnClickListener {
                    score = value
                    dismiss()
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply { marginEnd = 2 })
        }
        val content = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // Padding and margins are raw pixels, as setPadding takes them, so their size on
            // screen depends on screen density.
            setPadding(48, 48, 48, 48)
            setBackgroundColor(if (args.getBoolean(ARG_DARK)) Color.DKGRAY else Color.WHITE)
            addView(TextView(ctx).apply {
                setText(R.string.nps_question)
                setTextColor(textColor)
                setPadding(0, 0, 0, 32)
            })
            addView(scores)
        }
        // Logged each time a dialog is built for this fragment, carrying only the completion type.
        logEvent("nps_show", bundleOf(KEY_COMPLETE_TYPE to args.getString(KEY_COMPLETE_TYPE)))
        return MaterialAlertDialogBuilder(ctx).setView(content).create()
    }

    /**
     * E.g. tapping 8 sets score to 8 and dismiss() lands here, so nps_submit is logged with score
     * 8 and the callback gets the same bundle; backing out leaves score at -1, skips the log, and
     * the callback still gets score -1.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val args = requireArguments()
        val result = bundleOf(
            KEY_SCORE to score,
            KEY_ITEM_ID to args.getString(KEY_ITEM_ID),
            KEY_COMPLETE_TYPE to args.getString(KEY_COMPLETE_TYPE),
            KEY_SHOT_COUNT to args.getInt(KEY_SHOT_COUNT),
            KEY_PAPER_COUNT to args.getInt(KEY_PAPER_COUNT),
        )
        if (score >= 0) logEvent("nps_submit", result)
        callback?.onDismiss(result)
    }
}
