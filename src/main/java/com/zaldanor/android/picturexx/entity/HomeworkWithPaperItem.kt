/*
 * Room result pairing a homework row with the paper rows whose homework id equals its own.
 */
package com.zaldanor.android.picturexx.entity

import androidx.room.Embedded
import androidx.room.Relation

data class HomeworkWithPaperItem (
        @Embedded
        val homeworkItem : HomeworkItem,

        @Relation(parentColumn = COLUMN_HOMEWORK_ID, entityColumn = COLUMN_HOMEWORK_ID)
        val pagerList : List<PaperItem>
)
