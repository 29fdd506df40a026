/*
 * Room entity for a homework row: paper count, name, cover image locations, type, sync status and
 * owning subject code. The homework code is the primary key, and a unique index over code and user
 * rejects a second row with the same pair. displayImageUrl hands both cover locations to ImageUrl,
 * so an existing local file is shown before the server address. clone copies every persisted
 * column into a new instance.
 */
package com.zaldanor.android.picturexx.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.zaldanor.android.picturexx.utils.ModuleUtils
import com.jalrevan.generatedAPI.kotlinAPI.enums.HomeworkType
import com.jalrevan.generatedAPI.kotlinAPI.homework.Homework
import java.io.Serializable
import java.util.Date

@Entity(
    tableName = TABLE_HOMEWORK_ITEM,
    indices = [Index(value = [COLUMN_HOMEWORK_CODE, COLUMN_USER_CODE], unique = true)]
)
class HomeworkItem : Serializable {

    @ColumnInfo(name = COLUMN_HOMEWORK_ID)
    var homeworkId: Long = 0

    @ColumnInfo(name = COLUMN_USER_CODE)
    var userId: Long = 0

    /**
     * Each new instance gets its own code from ModuleUtils.code; rows loaded by Room get
     * their stored code instead.
     */
    @PrimaryKey
    @ColumnInfo(name = COLUMN_HOMEWORK_CODE)
    var homeworkCode: String = ModuleUtils.code

    @ColumnInfo(name = COLUMN_PAPER_COUNT)
    var paperCount: Long = 0

    @ColumnInfo(name = COLUMN_NAME)
    var name: String = ""

    @ColumnInfo(name = COLUMN_COVER_URL)
     var coverUrl: String? = null

    /**
     * Defaults to the recognized type, which is the value isFromRecognize tests for.
     */
    @ColumnInfo(name = COLUMN_HOMEWORK_TYPE)
    var homeworkType: Int = HomeworkType.RECOGNIZED.value

    @ColumnInfo(name = COLUMN_CREATED_AT)
    var createdAt: Date = Date()

    @ColumnInfo(name = COLUMN_SYNC_STATUS)
    var syncStatus: Int = 0


    @ColumnInfo(name = COLUMN_SUBJECT_CODE)
    var subjectCode: String = ""

    @ColumnInfo(name = COLUMN_LOCAL_COVER_URL)
    var localCoverUrl: String? = null

    val displayImageUrl: Any?
    get() = ImageUrl(localCoverUrl, coverUrl).glideLoadable

    fun isFromRecognize() =
            homeworkType == HomeworkType.RECOGNIZED.value

    companion object {
        fun homeworkToItem(homework: Homework): HomeworkItem {
            return HomeworkItem()
        }
    }

    /**
     * Copies each column so the new instance's default code is overwritten with this row's. The
     * Date object is shared, not duplicated, so mutating createdAt through one instance changes
     * the other.
     */
    fun clone(): HomeworkItem {
        return HomeworkItem().apply {
            this.homeworkCode = this@HomeworkItem.homeworkCode
            this.homeworkId = this@HomeworkItem.homeworkId
            this.userId = this@HomeworkItem.userId
            this.paperCount = this@HomeworkItem.paperCount
            this.name = this@HomeworkItem.name
            this.coverUrl = this@HomeworkItem.coverUrl
            this.localCoverUrl = this@HomeworkItem.localCoverUrl
            this.homeworkType = this@HomeworkItem.homeworkType
            this.createdAt = this@HomeworkItem.createdAt
            this.syncStatus = this@HomeworkItem.syncStatus
            this.subjectCode = this@HomeworkItem.subjectCode
        }
    }
}
