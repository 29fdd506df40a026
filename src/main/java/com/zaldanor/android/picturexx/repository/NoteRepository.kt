/*
 * Passes note create, delete and update requests to the note DAO, each in its own IO-dispatcher
 * coroutine, so callers return at once and never see the database result or errors.
 */
package com.zaldanor.android.picturexx.repository

import com.zaldanor.android.picturexx.database.DBManager
import com.zaldanor.android.picturexx.entity.NoteItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object NoteRepository {

    fun createNote(noteItem: NoteItem) {
        CoroutineScope(Dispatchers.IO).launch {
            DBManager.noteItemDao.insert(noteItem)
        }
    }

    fun deleteNote(noteItem: NoteItem) {
        CoroutineScope(Dispatchers.IO).launch {
            // Deletion is keyed only by noteCode, and the item's other fields are ignored.
            DBManager.noteItemDao.delete(noteItem.noteCode)
        }
    }


    fun updateNote(noteItem: NoteItem) {
        CoroutineScope(Dispatchers.IO).launch {
            DBManager.noteItemDao.update(noteItem)
        }
    }

}
