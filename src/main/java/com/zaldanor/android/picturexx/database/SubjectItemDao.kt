/*
 * Room data access for subject rows per user and language code. Writes go through insertOrUpdate,
 * which first tries an ignoring insert and then patches the rows that already existed through
 * updateSubject, matched by subject code. Reads come as LiveData or blocking lists; the
 * selectable-subject queries sort by type and then by most recently modified, so updateModifyTime
 * moves a subject up within its type.
 */
package com.zaldanor.android.picturexx.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zaldanor.android.picturexx.entity.*
import com.zaldanor.android.picturexx.entity.SubjectItem
import java.util.Date

@Dao
interface SubjectItemDao {

    /**
     * IGNORE leaves a conflicting stored row untouched and reports -1 for that element in the
     * returned row ids.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun forceInsert(vararg subjectItem: SubjectItem): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg subjectItem: SubjectItem): List<Long>

    /**
     * Runs the insert and the follow-up updates in one transaction, so the batch commits or rolls
     * back as a whole. Example: for three subjects where only the second already exists, insert
     * returns [r1, -1, r3]; only index 1 passes the filter and goes to updateSubject.
     */
    @Transaction
    fun insertOrUpdate(vararg subjectItem: SubjectItem) {
        // getOrNull guards the index lookup. Each row that returned -1 is patched by subject code,
        // so the stored row takes the new name, user, language and type while its creation and
        // modification times stay as stored.
        insert(*subjectItem)
            .withIndex()
            .filter { it.value == -1L }
            .forEach { item ->
                subjectItem.getOrNull(item.index)?.let { updateSubject(it.subjectId,it.subjectName,it.userId,it.languageCode,it.subjectType,it.subjectCode)}
            }
    }

    // when insert if failed , must update the name directly
    @Query("UPDATE $TABLE_SUBJECT_ITEM SET $COLUMN_SUBJECT_NAME = :subjectName, $COLUMN_USER_CODE = :subjectUserId, $COLUMN_LANGUAGE_CODE = :subjectLanguageCode, $COLUMN_SUBJECT_TYPE = :subjectType WHERE $COLUMN_SUBJECT_CODE = :subjectCode")
    fun updateSubject(subjectId: Long, subjectName: String, subjectUserId: Long, subjectLanguageCode: Int, subjectType: Int, subjectCode: String)

    /**
     * LiveData of a nullable item, so observers receive null while no row has this id.
     */
    @Query("SELECT * FROM $TABLE_SUBJECT_ITEM where $COLUMN_SUBJECT_ID = :subjectId")
    fun getItem(subjectId: Long): LiveData<SubjectItem?>

    /**
     * Blocking counterpart of getItem; returns null when no row has this id and must be called off
     * the main thread.
     */
    @Query("SELECT * FROM $TABLE_SUBJECT_ITEM where $COLUMN_SUBJECT_ID = :subjectId")
    fun getItemBlocking(subjectId: Long): SubjectItem?

    @Query("SELECT * FROM $TABLE_SUBJECT_ITEM where $COLUMN_SUBJECT_CODE = :subjectCode")
    fun getItemByCodeBlocking(subjectCode: String) : SubjectItem?

    @Query("SELECT * FROM $TABLE_SUBJECT_ITEM where $COLUMN_USER_CODE = :userId AND $COLUMN_LANGUAGE_CODE = :languageCode ORDER BY $COLUMN_CREATED_AT")
    fun getAllByLanguage(userId: Long, languageCode: Int): LiveData<List<SubjectItem>>

    @Query("SELECT * FROM $TABLE_SUBJECT_ITEM where $COLUMN_USER_CODE = :userId AND $COLUMN_LANGUAGE_CODE = :languageCode ORDER BY $COLUMN_CREATED_AT")
    fun getAllByLanguageSync(userId: Long, languageCode: Int): List<SubjectItem>

    @Query("SELECT * FROM $TABLE_SUBJECT_ITEM where $COLUMN_USER_CODE = :userId ORDER BY $COLUMN_CREATED_AT")
    fun getAllSync(userId: Long): List<SubjectItem>

    @Query("SELECT * FROM $TABLE_SUBJECT_ITEM where $COLUMN_USER_CODE = :userId AND $COLUMN_LANGUAGE_CODE = :languageCode AND $COLUMN_SUBJECT_TYPE = :subjectType ORDER BY $COLUMN_CREATED_AT")
    fun getAllByType(userId: Long, languageCode: Int, subjectType: Int): List<SubjectItem>

    @Query("SELECT * FROM $TABLE_SUBJECT_ITEM where $COLUMN_USER_CODE = :userId ORDER BY $COLUMN_CREATED_AT")
    fun getAll(userId: Long): LiveData<List<SubjectItem>>

    /**
     * get all subject items
     */
    @Query("SELECT * FROM $TABLE_SUBJECT_ITEM WHERE $COLUMN_USER_CODE = :userId AND $COLUMN_LANGUAGE_CODE = :languageCode  ORDER BY $COLUMN_SUBJECT_TYPE ASC, $COLUMN_MODIFIED_AT DESC")
    fun getSelectableSubjectItem(userId:Long,languageCode:Int): List<SubjectItem>

    /**
     * get all subject codes
     */
    @Query("SELECT $COLUMN_SUBJECT_CODE FROM $TABLE_SUBJECT_ITEM WHERE $COLUMN_USER_CODE = :userId AND $COLUMN_LANGUAGE_CODE = :languageCode  ORDER BY $COLUMN_SUBJECT_TYPE ASC, $COLUMN_MODIFIED_AT DESC")
    fun getSelectableSubjectCode(userId: Long,languageCode: Int): List<String>


    /**
     * update the subject modify time
     */
    @Query("UPDATE $TABLE_SUBJECT_ITEM SET $COLUMN_MODIFIED_AT = :time WHERE $COLUMN_SUBJECT_CODE = :subjectCode")
    fun updateModifyTime(time: Date,subjectCode: String)


    /**
     * delete all subject items by type
     */
    @Query("DELETE FROM $TABLE_SUBJECT_ITEM WHERE $COLUMN_SUBJECT_TYPE = :type")
    fun deleteByType(type: Int)

    @Query("DELETE FROM $TABLE_SUBJECT_ITEM where $COLUMN_SUBJECT_ID = :subjectId")
    fun delete(subjectId: Long)

    @Query("DELETE FROM $TABLE_SUBJECT_ITEM")
    fun deleteAll()

    /**
     * Returns the rows whose code is in the list, in no guaranteed order since the query has no
     * ORDER BY; codes with no stored row add nothing.
     */
    @Query("SELECT * FROM $TABLE_SUBJECT_ITEM where $COLUMN_SUBJECT_CODE in (:subjectCodes)")
    fun getSubjectItemsByCodesSync(subjectCodes: List<String>): List<SubjectItem>?

    @Query("SELECT * FROM $TABLE_SUBJECT_ITEM where $COLUMN_SUBJECT_NAME = :subjectName COLLATE NOCASE")
    fun getSubjectItemByNameSync(subjectName: String): SubjectItem?

}
