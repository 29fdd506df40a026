/*
 * Room entity for a note attached to a question, holding text, an image at a server or local
 * location, and sync state. The foreign key on question code cascades, so deleting a question row
 * also deletes its notes. A note whose question code matches no question row fails the constraint
 * on insert.
 */
package com.zaldanor.android.picturexx.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.zaldanor.android.picturexx.utils.ModuleUtils
import java.io.Serializable
import java.util.Date

@Entity(
        tableName = TABLE_NOTE_ITEM,
        foreignKeys = [ForeignKey(entity = QuestionItem::class, parentColumns = [COLUMN_QUESTION_CODE], childColumns = [COLUMN_QUESTION_CODE], onDelete = ForeignKey.CASCADE)],
        indices = [Index(value = [COLUMN_NOTE_CODE, COLUMN_QUESTION_CODE], unique = true)]
)
class NoteItem : Serializable {
    @ColumnInfo(name = COLUMN_NOTE_ID)
    var noteId: Long = 0

    @ColumnInfo(name = COLUMN_USER_CODE)
    var userId: Long = 0

    @PrimaryKey
    @ColumnInfo(name = COLUMN_NOTE_CODE)
    var noteCode: String = ModuleUtils.code

    /**
     * Must hold the code of an existing question row before the note is saved, since the foreign
     * key checks this column.
     */
    @ColumnInfo(name = COLUMN_QUESTION_CODE)
    var questionCode: String = ModuleUtils.code

    @ColumnInfo(name = COLUMN_TEXT)
    var text: String = ""

    @ColumnInfo(name = COLUMN_IMAGE_URL)
    var imageUrl: String? = null

    @ColumnInfo(name = COLUMN_CREATED_AT)
    var createdAt: Date = Date()

    @ColumnInfo(name = COLUMN_SYNC_STATUS)
    var syncStatus: Int = 0

    @ColumnInfo(name = COLUMN_QUESTION_ID)
    var questionId: Long = 0

    @ColumnInfo(name = COLUMN_LOCAL_IMAGE_URL)
    var localImageUrl: String? = null

    /**
     * The local image is chosen when its file exists; otherwise an authenticated server request is
     * built, or null when none can be.
     */
    val displayImageUrl: Any?
    get() = ImageUrl(localImageUrl, imageUrl).glideLoadable

    /**
     * Copies every column so the clone keeps this note's codes instead of the defaults set at
     * construction.
     */
    fun getClone(): NoteItem {
        return NoteItem().apply {
            this.noteCode = this@NoteItem.noteCode
            this.questionCode = this@NoteItem.questionCode
            this.noteId = this@NoteItem.noteId
            this.userId = this@NoteItem.userId
            this.questionId = this@NoteItem.questionId
            this.text = this@NoteItem.text
            this.imageUrl = this@NoteItem.imageUrl
            this.localImageUrl = this@NoteItem.localImageUrl
            this.createdAt = this@NoteItem.createdAt
            this.syncStatus = this@NoteItem.syncStatus
        }
    }
}
