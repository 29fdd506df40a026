/*
 * Opens the app's single Room database, hands out its DAOs and carries the schema migration from
 * version 1 to version 2. The migration turns each subject's numeric subjectId into a text
 * subjectCode, first on SubjectItem and then on HomeworkItem, PaperItem and QuestionItem. The
 * subject pass builds a map from subjectId to code that the other three passes read. Each table is
 * then rebuilt by a create, copy, drop and rename sequence. So the map must be complete before the
 * later passes run, and their subjectId values must be translated before the rebuilds drop that
 * column from those three tables.
 */
package com.zaldanor.android.picturexx.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.utils.ModuleUtils
import com.zaldanor.utils.stability.LogUtils
import java.util.Date

object DBManager {



    /**
     * Built on first access. The !! throws a NullPointerException if AppContext has no context
     * yet, so nothing here may be touched before the app context is set. Because the builder runs
     * lazily, migration_1_2, declared further down, is already initialized when it is read.
     * fallbackToDestructiveMigration lets Room drop and recreate the tables when it finds no
     * migration path between the stored and current versions, which loses the stored data.
     */
    private val database by lazy {
        Room.databaseBuilder(
            AppContext.peekContext()?.applicationContext!!,
            AppDatabase::class.java, "picturexx.db"
        )
            .addMigrations(migration_1_2)
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Each DAO getter opens the database on its first use and then keeps returning the DAO it got
     * the first time.
     */
    val homeworkItemDao: HomeworkItemDao by lazy {
        database.homeworkItemDao
    }

    val paperItemDao: PaperItemDao by lazy {
        database.paperItemDao
    }

    val questionItemDao: QuestionItemDao by lazy {
        database.questionItemDao
    }

    val noteItemDao: NoteItemDao by lazy {
        database.noteItemDao
    }

    val subjectItemDao: SubjectItemDao by lazy {
        database.subjectItemDao
    }

    /**
     * Room runs this when it opens a file whose stored version is 1, and afterwards expects the
     * tables to match the version 2 entities.
     */
    val migration_1_2 = object : Migration(1, 2) {

        override fun migrate(database: SupportSQLiteDatabase) {
            //db版本号在version1的版本 存在默认科目类型，科目编号可能存在改变
            //1、将科目类型存为科目编号
            //2、遍历科目信息表，subjectType 不为0的科目编号为模块编号，为0或空的为‘default{subjectId}’，记录下
            val timestamp = Date().time
            // Adding the columns first gives every existing row an empty subjectCode. It also lets
            // the later INSERT ... SELECT read subjectCode and modifyAt from the old table.
            database.execSQL("ALTER TABLE SubjectItem ADD COLUMN subjectCode TEXT NOT NULL DEFAULT ''")
            // The timestamp is spliced into the SQL text, so every existing subject gets the
            // migration time as its modifyAt.
            database.execSQL("ALTER TABLE SubjectItem ADD COLUMN modifyAt INTEGER NOT NULL DEFAULT $timestamp")
            //需要记录科目 subjectId 与新科目编号 的映射，homework表，paper表，question表会使用到
            val subjectInfoFix = HashMap<Long, String>()
            // Walks all subject rows. Every code assigned here is also stored in subjectInfoFix,
            // keyed by subjectId, for the homework, paper and question passes.
            database.query("SELECT * FROM SubjectItem")?.use { cursor ->
                //对科目表的数据 get subjectId ，set subjectCode
                while (cursor.moveToNext()) {
                    try {
                        val subjectIdIndex: Int = cursor.getColumnIndex("subjectId")
                        val subjectCodeIndex: Int = cursor.getColumnIndex("subjectCode")
                        val subjectTypeIndex: Int = cursor.getColumnIndex("subjectType")
                        // getColumnIndex returns -1 for a missing column, in which case the row is
                        // skipped and keeps its empty code.
                        if (subjectCodeIndex != -1 && subjectIdIndex != -1 && subjectTypeIndex != -1) {
                            val subjectId = if (cursor.isNull(subjectIdIndex)) null else cursor.getLong(subjectIdIndex)
                            val id = subjectId ?: 0L
                            val subjectType = if (cursor.isNull(subjectTypeIndex)) null else cursor.getInt(subjectTypeIndex)
                            // A null subjectId became 0 above, so null, zero and negative ids are
                            // all skipped here. Those rows keep an empty code and stay out of the
                            // map.
                            if (id > 0) {
                                // For example, subjectId 7 with subjectType 0 or null gets
                                // "default7". A non-zero type takes ModuleUtils.code.
                                val subjectCode =
                                    if (subjectType != null && subjectType != 0) ModuleUtils.code else "default$id"
                                subjectInfoFix[id] = subjectCode
                                // Keys on subjectId, so the code is set on every SubjectItem row
                                // carrying this id.
                                database.update(
                                    "SubjectItem",
                                    SQLiteDatabase.CONFLICT_REPLACE,
                                    ContentValues().apply {
                                        put("subjectCode", subjectCode)
                                    },
                                    "subjectId=?",
                                    arrayOf(id.toString())
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // A failing row is skipped rather than aborting the migration, and the
                        // stack trace is logged only in debug builds.
                        if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
            // SQLite cannot change a primary key in place. So the table is recreated with
            // subjectCode as its key, the rows are copied across, the old table is dropped and the
            // new one is renamed to SubjectItem.
            database.execSQL(createNewSubjectTable)
            database.execSQL(insertSubjectData)
            database.execSQL("DROP TABLE `SubjectItem`;")
            database.execSQL("ALTER TABLE `new_subject_table` RENAME TO `SubjectItem`;")

            // home work
            database.execSQL("ALTER TABLE HomeworkItem ADD COLUMN subjectCode TEXT NOT NULL DEFAULT ''")
            // Each homework row's subjectId is looked up in the subject map. Ids missing from the
            // map, or null ids, leave subjectCode empty.
            database.query("SELECT subjectId FROM HomeworkItem")?.use { cursor ->
                while (cursor.moveToNext()) {
                    try {
                        val subjectIdIndex: Int = cursor.getColumnIndex("subjectId")
                        if (subjectIdIndex != -1) {
                            val subjectId = if (cursor.isNull(subjectIdIndex)) null else cursor.getLong(subjectIdIndex)
                            subjectId?.also {
                                val subjectCode = subjectInfoFix.getOrDefault(it, "")//default+subjectId
                                if (subjectCode.isNotEmpty()) {
                                    // The update keys on subjectId, so one call covers every
                                    // homework row sharing that id. Later rows with the same id
                                    // repeat it with the same value.
                                    database.update(
                                        "HomeworkItem",
                                        SQLiteDatabase.CONFLICT_REPLACE,
                                        ContentValues().apply {
                                            put("subjectCode", subjectCode)
                                        },
                                        "subjectId=?",
                                        arrayOf(it.toString())
                                    )
                                    subjectInfoFix[it] = subjectCode
                                }
                            }
                        }
                    } catch (e: Exception) {
                        if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
            // The rebuilt table keys on homeworkCode and has no subjectId column, so the
            // translation above is the only way a homework's subject carries over.
            database.execSQL(createNewHomeworkTable)
            database.execSQL(insertHomeworkData)
            database.execSQL("DROP TABLE `HomeworkItem`;")
            database.execSQL("ALTER TABLE `new_homework_table` RENAME TO `HomeworkItem`;")
            // Dropping the old table drops its indexes too, so the unique index is created again
            // on the renamed table.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HomeworkItem_homeworkCode_userId` ON `HomeworkItem` (`homeworkCode`, `userId`)")

            // paper
            database.execSQL("ALTER TABLE PaperItem ADD COLUMN subjectCode TEXT NOT NULL DEFAULT ''")
            // Paper rows get the same lookup. This runs after HomeworkItem is rebuilt, so the
            // foreign key in the new paper table names the rebuilt HomeworkItem.
            database.query("SELECT subjectId FROM PaperItem")?.use { cursor ->
                //对paper表的科目类型数据 get subjectId ，set subjectCode
                while (cursor.moveToNext()) {
                    try {
                        val subjectIdIndex: Int = cursor.getColumnIndex("subjectId")
                        if (subjectIdIndex != -1) {
                            val subjectId = if (cursor.isNull(subjectIdIndex)) null else cursor.getLong(subjectIdIndex)
                            subjectId?.also {
                                val subjectCode = subjectInfoFix.getOrDefault(it, "")//default+subjectId
                                if (subjectCode.isNotEmpty()) {
                                    database.update(
                                        "PaperItem",
                                        SQLiteDatabase.CONFLICT_REPLACE,
                                        ContentValues().apply {
                                            put("subjectCode", subjectCode)
                                        },
                                        "subjectId=?",
                                        arrayOf(it.toString())
                                    )
                                    subjectInfoFix[it] = subjectCode
                                }
                            }
                        }
                    } catch (e: Exception) {
                        if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
            // Rebuilt with paperCode as key and homeworkCode tied to HomeworkItem with ON DELETE
            // CASCADE. As a result, deleting a homework deletes its papers whenever SQLite
            // enforces foreign keys.
            database.execSQL(createNewPaperTable)
            database.execSQL(insertPaperData)
            database.execSQL("DROP TABLE `PaperItem`;")
            database.execSQL("ALTER TABLE `new_paper_table` RENAME TO `PaperItem`;")
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PaperItem_paperCode_homeworkCode` ON `PaperItem` (`paperCode`, `homeworkCode`)")

            // question
            database.execSQL("ALTER TABLE QuestionItem ADD COLUMN subjectCode TEXT NOT NULL DEFAULT ''")
            // Question rows follow the same lookup. The rebuilt question table references
            // PaperItem, which was rebuilt just before.
            database.query("SELECT subjectId FROM QuestionItem")?.use { cursor ->
                //对question表的科目类型数据 get subjectId ，set subjectCode
                while (cursor.moveToNext()) {
                    try {
                        val subjectIdIndex: Int = cursor.getColumnIndex("subjectId")
                        if (subjectIdIndex != -1) {
                            val subjectId = if (cursor.isNull(subjectIdIndex)) null else cursor.getLong(subjectIdIndex)
                            subjectId?.also {
                                val subjectCode = subjectInfoFix.getOrDefault(it, "")//default+subjectId
                                if (subjectCode.isNotEmpty()) {
                                    database.update(
                                        "QuestionItem",
                                        SQLiteDatabase.CONFLICT_REPLACE,
                                        ContentValues().apply {
                                            put("subjectCode", subjectCode)
                                        },
                                        "subjectId=?",
                                        arrayOf(it.toString())
                                    )
                                    subjectInfoFix[it] = subjectCode
                                }
                            }
                        }
                    } catch (e: Exception) {
                        if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
            // Rebuilt with questionCode as key and paperCode tied to PaperItem with ON DELETE
            // CASCADE.
            database.execSQL(createNewQuestionTable)
            database.execSQL(insertQuestionData)
            database.execSQL("DROP TABLE `QuestionItem`;")
            database.execSQL("ALTER TABLE `new_question_table` RENAME TO `QuestionItem`;")
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_QuestionItem_questionCode_userId_paperCode` ON `QuestionItem` (`questionCode`, `userId`, `paperCode`)")
        }
    }

    /**
     * Version 2 subject shape. subjectId stays as a plain column while subjectCode becomes the
     * primary key, so the copy below fails if two rows hold the same code.
     */
    private const val createNewSubjectTable =
        "CREATE TABLE IF NOT EXISTS `new_subject_table` (\n`subjectId` INTEGER NOT NULL, \n" +
                "`subjectCode` TEXT NOT NULL, \n`subjectName` TEXT NOT NULL, \n`userId` INTEGER NOT NULL, \n" +
                "`languageCode` INTEGER NOT NULL, \n`subjectType` INTEGER NOT NULL, \n" +
                "`createdAt` INTEGER NOT NULL, \n`modifyAt` INTEGER NOT NULL, \nPRIMARY KEY(`subjectCode`));"


    /**
     * Copies by explicit column lists. This needs the version 1 SubjectItem to have every listed
     * column, counting the two added above. A NULL in any of them fails against the NOT NULL
     * columns of the new table.
     */
    private const val insertSubjectData =
        "INSERT INTO `new_subject_table` (`subjectId`, `subjectCode`, `subjectName`, `userId`, `languageCode`, `subjectType`, `createdAt`, `modifyAt`)\n" +
                "SELECT `subjectId`, `subjectCode`, `subjectName`, `userId`, `languageCode`, `subjectType`, `createdAt`, `modifyAt` FROM SubjectItem"

    /**
     * Version 2 homework shape. It has no subjectId column, homeworkCode is the primary key, and
     * coverUrl and localCoverUrl are the only nullable columns.
     */
    private const val createNewHomeworkTable =
        "CREATE TABLE IF NOT EXISTS `new_homework_table` (\n" +
                "     `homeworkCode` TEXT NOT NULL ,\n" +
                "     `homeworkId` INTEGER NOT NULL ,\n" +
                "     `userId` INTEGER NOT NULL,\n" +
                "     `paperCount` INTEGER NOT NULL,\n" +
                "     `name` TEXT NOT NULL,\n" +
                "     `coverUrl` TEXT,\n" +
                "     `localCoverUrl` TEXT,\n" +
                "     `homeworkType` INTEGER NOT NULL,\n" +
                "     `createdAt` INTEGER NOT NULL,\n" +
                "     `syncStatus` INTEGER NOT NULL,\n" +
                "     `subjectCode` TEXT NOT NULL,\n" +
                "     PRIMARY KEY (`homeworkCode`)\n" +
                " );"

    /**
     * Copies the listed columns by name. subjectId is not among them, so it goes away with the old
     * table.
     */
    private const val insertHomeworkData =
        "INSERT INTO `new_homework_table` (`homeworkCode`, `homeworkId`, `userId`, `paperCount`, `name`, `coverUrl`, `localCoverUrl`, `homeworkType`, `createdAt`, `syncStatus`, `subjectCode`)\n" +
                "SELECT `homeworkCode`, `homeworkId`, `userId`, `paperCount`, `name`, `coverUrl`, `localCoverUrl`, `homeworkType`, `createdAt`, `syncStatus`, `subjectCode` FROM HomeworkItem"

    /**
     * Version 2 paper shape with paperCode as primary key. The URL and info text columns are the
     * only nullable ones.
     */
    private const val createNewPaperTable =
        "CREATE TABLE IF NOT EXISTS `new_paper_table` (\n" +
                "     `homeworkCode` TEXT NOT NULL ,\n" +
                "     `paperCode` TEXT NOT NULL ,\n" +
                "     `paperId` INTEGER NOT NULL,\n" +
                "     `userId` INTEGER NOT NULL,\n" +
                "     `homeworkId` INTEGER NOT NULL,\n" +
                "     `itemId` INTEGER NOT NULL,\n" +
                "     `originalUrl` TEXT,\n" +
                "     `localOriginalUrl` TEXT,\n" +
                "     `processedUrl` TEXT,\n" +
                "     `localProcessedUrl` TEXT,\n" +
                "     `rotation` INTEGER NOT NULL,\n" +
                "     `shootAt` INTEGER NOT NULL,\n" +
                "     `createdAt` INTEGER NOT NULL,\n" +
                "     `originalInfo` TEXT,\n" +
                "     `processInfo` TEXT,\n" +
                "     `subjectCode` TEXT NOT NULL,\n" +
                "     PRIMARY KEY(`paperCode`),\n" +
                "     FOREIGN KEY(`homeworkCode`) REFERENCES `HomeworkItem`(`homeworkCode`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                " );"


    /**
     * Like the homework copy, this carries the listed columns across by name and leaves subjectId
     * behind.
     */
    private const val insertPaperData =
        "INSERT INTO `new_paper_table` (`homeworkCode`, `paperCode`, `paperId`, `userId`, `homeworkId`, `itemId`, `originalUrl`, `localOriginalUrl`, `processedUrl`, `localProcessedUrl`, `rotation`, `shootAt`, `createdAt`, `originalInfo`, `processInfo`, `subjectCode`)\n" +
                "SELECT `homeworkCode`, `paperCode`, `paperId`, `userId`, `homeworkId`, `itemId`, `originalUrl`, `localOriginalUrl`, `processedUrl`, `localProcessedUrl`, `rotation`, `shootAt`, `createdAt`, `originalInfo`, `processInfo`, `subjectCode` FROM PaperItem"

    /**
     * Version 2 question shape keyed by questionCode. questionImageUrl is the only nullable
     * column, so name and region must hold a value in every old row.
     */
    private const val createNewQuestionTable =
        "CREATE TABLE IF NOT EXISTS `new_question_table` (\n" +
                " `paperCode` TEXT NOT NULL, \n" +
                " `questionCode` TEXT NOT NULL, \n" +
                " `questionId` INTEGER NOT NULL, \n" +
                " `userId` INTEGER NOT NULL, \n" +
                " `paperId` INTEGER NOT NULL, \n" +
                " `subjectCode` TEXT NOT NULL, \n" +
                " `createdAt` INTEGER NOT NULL, \n" +
                " `name` TEXT NOT NULL, \n" +
                " `questionImageUrl` TEXT, \n" +
                " `region` TEXT NOT NULL, \n" +
                " PRIMARY KEY(`questionCode`), \n" +
                " FOREIGN KEY(`paperCode`) REFERENCES `PaperItem`(`paperCode`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                " );"

    /**
     * Copies the listed question columns by name. subjectId is left behind with the old table.
     */
    private const val insertQuestionData =
        "INSERT INTO `new_question_table` (`paperCode`,`questionCode`,`questionId`,`userId`,`paperId`,`subjectCode`,`createdAt`,`name`,`questionImageUrl`,`region`)\n" +
                "SELECT `paperCode`,`questionCode`,`questionId`,`userId`,`paperId`,`subjectCode`,`createdAt`,`name`,`questionImageUrl`,`region` FROM QuestionItem"

}
