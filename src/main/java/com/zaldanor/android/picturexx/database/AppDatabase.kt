package com.zaldanor.android.picturexx.database

import androidx.room.RoomDatabase

/**
 * Room supplies the concrete class and the DAO behind each abstract property.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract val subjectItemDao: SubjectItemDao

    abstract val homeworkItemDao: HomeworkItemDao

    abstract val noteItemDao: NoteItemDao

    abstract val paperItemDao: PaperItemDao

    abstract val questionItemDao: QuestionItemDao
}
