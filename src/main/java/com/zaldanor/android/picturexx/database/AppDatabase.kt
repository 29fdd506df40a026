/*
 * Declares the Room database over five entity tables, with DataBaseConverter supplying conversions
 * for column types Room cannot store directly; Room generates the DAO getters below.
 */
package com.zaldanor.android.picturexx.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zaldanor.android.picturexx.entity.HomeworkItem
import com.zaldanor.android.picturexx.entity.NoteItem
import com.zaldanor.android.picturexx.entity.PaperItem
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.entity.SubjectItem

/**
 * Version 2 with no exported schema: changing any listed entity's columns needs this number raised
 * and a migration, or Room rejects the existing database on open.
 */
@Database(
    entities = [HomeworkItem::class, PaperItem::class, QuestionItem::class, NoteItem::class, SubjectItem::class],
    version = 2,
    exportSchema = false
)
@TypeConverters(DataBaseConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract val subjectItemDao: SubjectItemDao

    abstract val homeworkItemDao: HomeworkItemDao

    abstract val noteItemDao: NoteItemDao

    abstract val paperItemDao: PaperItemDao

    abstract val questionItemDao: QuestionItemDao
}
