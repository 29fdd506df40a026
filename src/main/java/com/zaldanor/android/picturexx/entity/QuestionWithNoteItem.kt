/*
 * Holds one question together with its notes.
 */
package com.zaldanor.android.picturexx.entity

data class QuestionWithNoteItem(
        val questionItem: QuestionItem,
        val noteList: List<NoteItem>
)
