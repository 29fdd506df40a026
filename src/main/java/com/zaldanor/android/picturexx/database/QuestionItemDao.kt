/*
 * Room data access for question rows, filtered by user, subject or paper code. Per-user and
 * per-paper lists are sorted newest first by passing created_at through SQLite datetime(). Deletes
 * run either singly by key or in bulk from a code list.
 */
package com.zaldanor.android.picturexx.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zaldanor.android.picturexx.entity.*
import com.zaldanor.android.picturexx.entity.QuestionItem

@Dao
interface QuestionItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg questionItem: QuestionItem)

    @Query("SELECT * FROM $TABLE_QUESTION_ITEM where $COLUMN_QUESTION_CODE = :questionId")
    fun getItem(questionId: Long): LiveData<QuestionItem>

    @Query("SELECT * FROM $TABLE_QUESTION_ITEM where $COLUMN_USER_CODE = :userId AND $COLUMN_SUBJECT_CODE = :subjectCode")
    fun getAllBySubjectCode(subjectCode: String, userId: Long): LiveData<List<QuestionItem>>

    /**
     * Yields one subject code per question with no DISTINCT, so a subject with three questions
     * appears three times, in newest-question-first order.
     */
    @Query("SELECT $COLUMN_SUBJECT_CODE FROM $TABLE_QUESTION_ITEM WHERE $COLUMN_USER_CODE = :userId ORDER BY datetime(created_at) DESC")
    fun getAllSubjectCode(userId: Long): LiveData<List<String>>

    @Query("SELECT * FROM $TABLE_QUESTION_ITEM where $COLUMN_USER_CODE = :userId ORDER BY datetime(created_at) DESC")
    fun getAll(userId: Long): LiveData<List<QuestionItem>>

    @Query("SELECT * FROM $TABLE_QUESTION_ITEM where $COLUMN_USER_CODE = :userId ORDER BY datetime(created_at) DESC")
    fun getAllSync(userId: Long): List<QuestionItem>

    /**
     * Returns a plain list with no LiveData wrapper, so it must be called off the main thread.
     */
    @Query("SELECT * FROM $TABLE_QUESTION_ITEM where $COLUMN_PAPER_CODE = :paperCode ORDER BY datetime(created_at) DESC")
    fun getAllByPaperCode(paperCode: String): List<QuestionItem>

    @Update
    fun update(vararg questionItem: QuestionItem)

    @Query("DELETE FROM $TABLE_QUESTION_ITEM where $COLUMN_QUESTION_CODE = :questionId")
    fun delete(questionId: Long)

    @Query("DELETE FROM $TABLE_QUESTION_ITEM where $COLUMN_QUESTION_CODE = :questionCode")
    fun delete(questionCode: String)

    /**
     * Removes in one statement every question whose code is in the list; Room binds one parameter
     * per element.
     */
    @Query("DELETE FROM $TABLE_QUESTION_ITEM where $COLUMN_QUESTION_CODE in (:questionCodes)")
    fun deleteQuestions(questionCodes: List<String>)

    @Query("DELETE FROM $TABLE_QUESTION_ITEM")
    fun deleteAll()
}
