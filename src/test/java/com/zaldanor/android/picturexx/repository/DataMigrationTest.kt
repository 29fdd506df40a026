/*
 * Builds a schema-version-1 database file with raw SQL, closes it, then lets DBManager open it, so
 * that the version 1 to 2 migration runs on the first DAO call. The test then checks that the rows
 * survive with their subjects referenced by code instead of numeric id. Math (id 7, type 0)
 * becomes "default7" in the homework, paper and subject rows. Physics (id 8, type 2) gets some
 * other non-empty code, which its question must carry. The file has to be complete and closed
 * before the first io call, or DBManager would open it too early.
 */
package com.zaldanor.android.picturexx.repository

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.database.DBManager
import com.zaldanor.android.ui.base.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * A version 1 picturexx.db is migrated by DBManager.migration_1_2 when the program first
 * opens it. Its own instrumentation config gives it a sandbox (and DBManager) of its own, so the
 * file is still version 1 when DBManager opens it.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, instrumentedPackages = ["com.zaldanor.android.picturexx.database"])
class DataMigrationTest {

    @Test
    fun version1DatabaseIsMigratedWithItsRows() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContext.init(app) { JsonObject() }
        LocaleManager.init(app)
        // The path DBManager opens under the name picturexx.db; the databases folder may not exist
        // yet in a new sandbox, hence mkdirs.
        val file = app.getDatabasePath("picturexx.db").apply { parentFile?.mkdirs() }
        // use closes the database, so the file is complete before DBManager opens it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            V1.forEach { db.execSQL(it) }
            // Sets SQLite's user_version, which Room reads to choose the migration starting at
            // version 1.
            db.version = 1
        }
        // The first DAO call opens the database, so the migration runs here, on the worker thread.
        val homework = io { DBManager.homeworkItemDao.getItemBlocking("hw1") }!!
        // The homework row named subjectId 7, which the migration turned into code "default7".
        assertEquals("default7", homework.subjectCode)
        assertEquals("Week 1", homework.name)
        assertEquals("Math", io { SubjectRepository.getSubjectItemByCodeBlock("default7") }!!.subjectName)
        // single() also requires exactly one paper to survive for hw1.
        assertEquals("default7", io { PaperRepository.getAllPaperByHomeworkCode("hw1") }.single().subjectCode)
        // Subject 8 has a module type, so it was given a new code, which its question now carries.
        val physics = io { SubjectRepository.getAllSync() }.single { it.subjectId == 8L }
        val question = io { QuestionRepository.getAllQuestionByPaperCode("p1") }.single()
        // q1 named subjectId 8; after the migration it must carry Physics's new code.
        assertEquals(physics.subjectCode, question.subjectCode)
        // Guards against both sides being empty strings, which would also compare equal.
        assertNotEquals("", question.subjectCode)
    }

    /**
     * Room does not allow blocking queries on the main thread, so each call runs on a worker and
     * the test waits for its result.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /**
     * Row values: Math id 7 with subjectType 0, Physics id 8 with subjectType 2. hw1 and p1 point
     * at subject 7; q1 points at subject 8 and has an empty region.
     */
    private companion object {
        /** The version 1 tables: subjects keyed by id, the others naming their subject by subjectId. */
        val V1 = listOf(
            "CREATE TABLE SubjectItem (subjectId INTEGER NOT NULL PRIMARY KEY, subjectName TEXT NOT NULL, userId INTEGER NOT NULL, languageCode INTEGER NOT NULL, subjectType INTEGER NOT NULL, createdAt INTEGER NOT NULL)",
            "CREATE TABLE HomeworkItem (homeworkCode TEXT NOT NULL, homeworkId INTEGER NOT NULL, userId INTEGER NOT NULL, paperCount INTEGER NOT NULL, name TEXT NOT NULL, coverUrl TEXT, localCoverUrl TEXT, homeworkType INTEGER NOT NULL, createdAt INTEGER NOT NULL, syncStatus INTEGER NOT NULL, subjectId INTEGER, PRIMARY KEY(homeworkCode))",
            "CREATE TABLE PaperItem (homeworkCode TEXT NOT NULL, paperCode TEXT NOT NULL, paperId INTEGER NOT NULL, userId INTEGER NOT NULL, homeworkId INTEGER NOT NULL, itemId INTEGER NOT NULL, originalUrl TEXT, localOriginalUrl TEXT, processedUrl TEXT, localProcessedUrl TEXT, rotation INTEGER NOT NULL, shootAt INTEGER NOT NULL, createdAt INTEGER NOT NULL, originalInfo TEXT, processInfo TEXT, subjectId INTEGER, PRIMARY KEY(paperCode))",
            "CREATE TABLE QuestionItem (paperCode TEXT NOT NULL, questionCode TEXT NOT NULL, questionId INTEGER NOT NULL, userId INTEGER NOT NULL, paperId INTEGER NOT NULL, createdAt INTEGER NOT NULL, name TEXT NOT NULL, questionImageUrl TEXT, region TEXT NOT NULL, subjectId INTEGER, PRIMARY KEY(questionCode))",
            "CREATE TABLE NoteItem (`noteCode` TEXT NOT NULL, `questionCode` TEXT NOT NULL, `noteId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `text` TEXT NOT NULL, `imageUrl` TEXT, `localImageUrl` TEXT, `createdAt` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`noteCode`), FOREIGN KEY(`questionCode`) REFERENCES `QuestionItem`(`questionCode`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE UNIQUE INDEX `index_NoteItem_noteCode_questionCode` ON `NoteItem` (`noteCode`, `questionCode`)",
            "INSERT INTO SubjectItem VALUES (7, 'Math', 0, 1, 0, 1000), (8, 'Physics', 0, 1, 2, 1000)",
            "INSERT INTO HomeworkItem VALUES ('hw1', 1, 5, 1, 'Week 1', NULL, NULL, 0, 2000, 0, 7)",
            "INSERT INTO PaperItem VALUES ('hw1', 'p1', 1, 5, 1, 0, NULL, NULL, NULL, NULL, 0, 2000, 2000, NULL, NULL, 7)",
            "INSERT INTO QuestionItem VALUES ('p1', 'q1', 1, 5, 1, 2000, 'Q', NULL, '', 8)",
        )
    }
}
