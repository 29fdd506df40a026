/*
 * Holds one page together with the questions cut from it.
 */
package com.zaldanor.android.picturexx.entity

data class PaperWithQuestionItem(
    val paperItem: PaperItem,
    val questionList: List<QuestionItem>
)
