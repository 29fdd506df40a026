/*
 * Room data access for note rows, looked up by note code or grouped by question code. The LiveData
 * readers re-emit when the table changes, while getAllSync returns the list directly and must be
 * called off the main thread.
 */
package com.zaldanor.android.picturexx.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zaldanor.android.picturexx.entity.*
import com.zaldanor.android.picturexx.entity.NoteItem

@Dao
interface NoteItemDao {

    /**
     * REPLACE means inserting a note whose code is already stored overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg noteItem: NoteItem)

    @Query("SELECT * FROM $TABLE_NOTE_ITEM where $COLUMN_NOTE_CODE = :noteCode")
    fun getItem(noteCode: String): LiveData<NoteItem>

    @Query("SELECT * FROM $TABLE_NOTE_ITEM where $COLUMN_QUESTION_CODE = :questionCode")
    fun getAll(questionCode: String): LiveData<List<NoteItem>>

    @Query("SELECT * FROM $TABLE_NOTE_ITEM where $COLUMN_QUESTION_CODE = :questionCode")
    fun getAllSync(questionCode: String): List<NoteItem>

    @Update
    fun update(noteItem: NoteItem)

    @Query("DELETE FROM $TABLE_NOTE_ITEM where $COLUMN_NOTE_CODE = :noteCode")
    fun delete(noteCode: String)

    @Query("DELETE FROM $TABLE_NOTE_ITEM")
    fun deleteAll()
}
