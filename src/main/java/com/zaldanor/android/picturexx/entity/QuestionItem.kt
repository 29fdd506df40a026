/*
 * Stores one question cut from a page as a Room row keyed by questionCode. The row is tied to its
 * PaperItem through paperCode, so deleting the page cascades to its questions. The unique index
 * also covers the user and paper code columns.
 */
package com.zaldanor.android.picturexx.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.zaldanor.android.picturexx.utils.ModuleUtils
import com.jalrevan.generatedAPI.kotlinAPI.homework.Region
import java.io.Serializable
import java.util.Date

@Entity(
    tableName = TABLE_QUESTION_ITEM,
    primaryKeys = [COLUMN_QUESTION_CODE],
    foreignKeys = [ForeignKey(entity = PaperItem::class, parentColumns = [COLUMN_PAPER_CODE], childColumns = [COLUMN_PAPER_CODE], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = [COLUMN_QUESTION_CODE, COLUMN_USER_CODE, COLUMN_PAPER_CODE], unique = true)]
)
class QuestionItem : Serializable {
  var paperId = 0L
    /**
     * The default is empty, so it must be set to an existing PaperItem code before insert, or the
     * foreign key rejects the row.
     */
    var paperCode = ""
    var questionId = 0L
    /**
     * A new code is taken from ModuleUtils.code for each constructed item.
     */
    var questionCode = ModuleUtils.code
    var userId = 0L
    var createdAt: java.util.Date = Date()
    var questionImageUrl: String? = null //题目图片链接
    var name: String = ""   // 题目描述
    var region: Region = Region()
    var subjectCode: String = ""

    override fun toString(): String {
        return "QuestionItem(paperCode=$paperCode, questionCode=$questionCode, questionId=$questionId, subjectCode=$subjectCode)"
    }


}
