/*
 * Room data access for paper rows, scoped by homework code or homework id and ordered by creation
 * time. Observable queries return LiveData; the Sync variants return lists directly and must run
 * off the main thread, which Room enforces by default.
 */
package com.zaldanor.android.picturexx.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zaldanor.android.picturexx.entity.*
import com.zaldanor.android.picturexx.entity.PaperItem
import com.zaldanor.android.picturexx.entity.PaperWithQuestionItem

@Dao
interface PaperItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg paperItem: PaperItem)

    /**
     * Transaction makes Room read each paper and its related question rows consistently, since the
     * relation is filled by a second query after the paper rows.
     */
    @Transaction
    @Query("SELECT * FROM $TABLE_PAPER_ITEM where $COLUMN_HOMEWORK_CODE = :homeworkCode ORDER BY $COLUMN_CREATED_AT")
    fun getPagerWithQuestionItemList(homeworkCode: String): LiveData<List<PaperWithQuestionItem>>

    @Query("SELECT * FROM $TABLE_PAPER_ITEM where $COLUMN_PAPER_CODE = :paperCode")
    fun getItem(paperCode: String): LiveData<PaperItem>

    @Query("SELECT * FROM $TABLE_PAPER_ITEM where $COLUMN_HOMEWORK_ID = :homeworkId ORDER BY $COLUMN_CREATED_AT")
    fun getAll(homeworkId: Long): LiveData<List<PaperItem>>

    @Query("SELECT * FROM $TABLE_PAPER_ITEM where $COLUMN_HOMEWORK_CODE = :homeworkCode ORDER BY $COLUMN_CREATED_AT")
    fun getAllSync(homeworkCode: String): List<PaperItem>

    /**
     * Same filter as getAllSync but newest first, so the first element is the most recently
     * created paper.
     */
    @Query("SELECT * FROM $TABLE_PAPER_ITEM where $COLUMN_HOMEWORK_CODE = :homeworkCode ORDER BY $COLUMN_CREATED_AT desc")
    fun getAllDescSync(homeworkCode: String): List<PaperItem>

    @Update
    fun update(vararg paperItem: PaperItem)

    @Query("DELETE FROM $TABLE_PAPER_ITEM where $COLUMN_PAPER_CODE = :paperCode")
    fun delete(paperCode: String)

    @Query("DELETE FROM $TABLE_PAPER_ITEM")
    fun deleteAll()

    @Query("DELETE FROM $TABLE_PAPER_ITEM where $COLUMN_PAPER_CODE in (:paperCodes)")
    fun deletePapers(paperCodes: List<String>)
}
