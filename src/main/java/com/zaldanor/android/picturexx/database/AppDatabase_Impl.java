/*
 * Implements the app's SQLite database on top of Room for five tables: HomeworkItem, PaperItem,
 * QuestionItem, NoteItem and SubjectItem. The first four form a chain, with each paper pointing to
 * a homework, each question to a paper and each note to a question, all with cascading deletes;
 * SubjectItem stands alone. createOpenHelper supplies the callbacks RoomOpenHelper uses to create,
 * drop, open and validate the schema. Foreign-key enforcement is turned on for every connection
 * when it opens. DAO instances are built lazily, one per database object, and clearAllTables
 * empties every table inside one transaction.
 */
package com.zaldanor.android.picturexx.database;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase that Room opens at runtime; the abstract DAO getters and schema hooks
 * declared by AppDatabase are answered here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until getHomeworkItemDao first runs; volatile so a thread that skips the lock still sees
  // a fully built DAO.
  private volatile HomeworkItemDao _homeworkItemDao;

  private volatile NoteItemDao _noteItemDao;

  private volatile PaperItemDao _paperItemDao;

  private volatile QuestionItemDao _questionItemDao;

  private volatile SubjectItemDao _subjectItemDao;

  // Builds the SQLite open helper: RoomOpenHelper wraps the schema delegate as the callback, and
  // the factory from the configuration turns that into the helper Room keeps and reuses for all
  // connections.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version handed to RoomOpenHelper.Delegate; the first string is the same
    // identity hash that createAllTables writes into room_master_table, which RoomOpenHelper
    // compares against the stored value when opening an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // homeworkCode alone is the primary key, so the (homeworkCode, userId) unique index can
        // never reject a row that the key would accept.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeworkItem` (`homeworkCode` TEXT NOT NULL, `homeworkId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `paperCount` INTEGER NOT NULL, `name` TEXT NOT NULL, `coverUrl` TEXT, `localCoverUrl` TEXT, `homeworkType` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `subjectCode` TEXT NOT NULL, PRIMARY KEY(`homeworkCode`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HomeworkItem_homeworkCode_userId` ON `HomeworkItem` (`homeworkCode`, `userId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaperItem` (`homeworkCode` TEXT NOT NULL, `paperCode` TEXT NOT NULL, `paperId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `homeworkId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `originalUrl` TEXT, `localOriginalUrl` TEXT, `processedUrl` TEXT, `localProcessedUrl` TEXT, `rotation` INTEGER NOT NULL, `shootAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `originalInfo` TEXT, `processInfo` TEXT, `subjectCode` TEXT NOT NULL, PRIMARY KEY(`paperCode`), FOREIGN KEY(`homeworkCode`) REFERENCES `HomeworkItem`(`homeworkCode`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PaperItem_paperCode_homeworkCode` ON `PaperItem` (`paperCode`, `homeworkCode`)");
        // Each question must belong to an existing paperCode; userId and paperId are stored as
        // plain integers with no constraint tying them to PaperItem.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionItem` (`paperCode` TEXT NOT NULL, `questionCode` TEXT NOT NULL, `questionId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `paperId` INTEGER NOT NULL, `subjectCode` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `name` TEXT NOT NULL, `questionImageUrl` TEXT, `region` TEXT NOT NULL, PRIMARY KEY(`questionCode`), FOREIGN KEY(`paperCode`) REFERENCES `PaperItem`(`paperCode`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_QuestionItem_questionCode_userId_paperCode` ON `QuestionItem` (`questionCode`, `userId`, `paperCode`)");
        // Notes hang off questionCode; questionId is copied in as an unconstrained integer, so the
        // two question fields can drift apart if one is updated without the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoteItem` (`noteCode` TEXT NOT NULL, `questionCode` TEXT NOT NULL, `noteId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `text` TEXT NOT NULL, `imageUrl` TEXT, `localImageUrl` TEXT, `createdAt` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`noteCode`), FOREIGN KEY(`questionCode`) REFERENCES `QuestionItem`(`questionCode`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NoteItem_noteCode_questionCode` ON `NoteItem` (`noteCode`, `questionCode`)");
        // SubjectItem has no foreign keys or indices; the subjectCode text stored in the other
        // tables is not enforced against it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubjectItem` (`subjectId` INTEGER NOT NULL, `subjectCode` TEXT NOT NULL, `subjectName` TEXT NOT NULL, `userId` INTEGER NOT NULL, `languageCode` INTEGER NOT NULL, `subjectType` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `modifyAt` INTEGER NOT NULL, PRIMARY KEY(`subjectCode`))");
        // Room's bookkeeping table; the row written next is what lets a later open detect whether
        // the on-disk schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '386961118480cf34196e48501ec9bb5e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Parents are dropped before children; with foreign keys on, dropping HomeworkItem first
        // deletes its rows and cascades through the child tables before they are dropped
        // themselves.
        _db.execSQL("DROP TABLE IF EXISTS `HomeworkItem`");
        _db.execSQL("DROP TABLE IF EXISTS `PaperItem`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionItem`");
        _db.execSQL("DROP TABLE IF EXISTS `NoteItem`");
        _db.execSQL("DROP TABLE IF EXISTS `SubjectItem`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker is set up, because internalInitInvalidationTracker and later
        // queries work through mDatabase.
        mDatabase = _db;
        // SQLite turns foreign-key enforcement off by default for each new connection, so without
        // this line the CASCADE deletes and REFERENCES checks declared above would silently do
        // nothing.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking table and triggers that let observers learn of writes to the five
        // tables listed in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsHomeworkItem = new HashMap<String, TableInfo.Column>(11);
        // Column arguments are name, affinity, not-null flag, primary-key position, default value
        // and origin; for example, homeworkCode gives TEXT, true, 1, null, meaning TEXT NOT NULL
        // and first in the primary key, while 0 marks a column outside the key.
        _columnsHomeworkItem.put("homeworkCode", new TableInfo.Column("homeworkCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworkItem.put("homeworkId", new TableInfo.Column("homeworkId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworkItem.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworkItem.put("paperCount", new TableInfo.Column("paperCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworkItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false marks the column as nullable, matching coverUrl being declared TEXT without NOT
        // NULL in createAllTables.
        _columnsHomeworkItem.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworkItem.put("localCoverUrl", new TableInfo.Column("localCoverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworkItem.put("homeworkType", new TableInfo.Column("homeworkType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworkItem.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworkItem.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworkItem.put("subjectCode", new TableInfo.Column("subjectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // HomeworkItem declares no foreign keys, so the set is empty; a foreign key found on disk
        // would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeworkItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeworkItem = new HashSet<TableInfo.Index>(1);
        // Index equality covers the name, the unique flag, the column order and each column's sort
        // order, so the index created in createAllTables must match all four.
        _indicesHomeworkItem.add(new TableInfo.Index("index_HomeworkItem_homeworkCode_userId", true, Arrays.asList("homeworkCode", "userId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoHomeworkItem = new TableInfo("HomeworkItem", _columnsHomeworkItem, _foreignKeysHomeworkItem, _indicesHomeworkItem);
        final TableInfo _existingHomeworkItem = TableInfo.read(_db, "HomeworkItem");
        // Any difference in a column's affinity, nullability, key position, foreign key or index
        // makes this check fail, even when the data itself would still fit.
        if (!_infoHomeworkItem.equals(_existingHomeworkItem)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeworkItem(com.zaldanor.android.picturexx.entity.HomeworkItem).\n"
                  + " Expected:\n" + _infoHomeworkItem + "\n"
                  + " Found:\n" + _existingHomeworkItem);
        }
        // PaperItem has 16 columns, the capacity given here, and the column map must list exactly
        // the columns created in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsPaperItem = new HashMap<String, TableInfo.Column>(16);
        _columnsPaperItem.put("homeworkCode", new TableInfo.Column("homeworkCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // paperCode is the only key column (position 1), so homeworkCode, listed first in the
        // CREATE statement, still carries position 0.
        _columnsPaperItem.put("paperCode", new TableInfo.Column("paperCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperItem.put("paperId", new TableInfo.Column("paperId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperItem.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperItem.put("homeworkId", new TableInfo.Column("homeworkId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperItem.put("originalUrl", new TableInfo.Column("originalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperItem.put("localOriginalUrl", new TableInfo.Column("localOriginalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperItem.put("processedUrl", new TableInfo.Column("processedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperItem.put("localProcessedUrl", new TableInfo.Column("localProcessedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperItem.put("rotation", new TableInfo.Column("rotation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperItem.put("shootAt", new TableInfo.Column("shootAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperItem.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperItem.put("originalInfo", new TableInfo.Column("originalInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperItem.put("processInfo", new TableInfo.Column("processInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperItem.put("subjectCode", new TableInfo.Column("subjectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaperItem = new HashSet<TableInfo.ForeignKey>(1);
        // Foreign-key arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns; CASCADE and NO ACTION must agree
        // with the DDL.
        _foreignKeysPaperItem.add(new TableInfo.ForeignKey("HomeworkItem", "CASCADE", "NO ACTION", Arrays.asList("homeworkCode"), Arrays.asList("homeworkCode")));
        final HashSet<TableInfo.Index> _indicesPaperItem = new HashSet<TableInfo.Index>(1);
        _indicesPaperItem.add(new TableInfo.Index("index_PaperItem_paperCode_homeworkCode", true, Arrays.asList("paperCode", "homeworkCode"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPaperItem = new TableInfo("PaperItem", _columnsPaperItem, _foreignKeysPaperItem, _indicesPaperItem);
        final TableInfo _existingPaperItem = TableInfo.read(_db, "PaperItem");
        if (!_infoPaperItem.equals(_existingPaperItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PaperItem(com.zaldanor.android.picturexx.entity.PaperItem).\n"
                  + " Expected:\n" + _infoPaperItem + "\n"
                  + " Found:\n" + _existingPaperItem);
        }
        // QuestionItem is checked only after HomeworkItem and PaperItem have passed, since any
        // earlier mismatch has already returned.
        final HashMap<String, TableInfo.Column> _columnsQuestionItem = new HashMap<String, TableInfo.Column>(10);
        _columnsQuestionItem.put("paperCode", new TableInfo.Column("paperCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionItem.put("questionCode", new TableInfo.Column("questionCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionItem.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionItem.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionItem.put("paperId", new TableInfo.Column("paperId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionItem.put("subjectCode", new TableInfo.Column("subjectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionItem.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionItem.put("questionImageUrl", new TableInfo.Column("questionImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionItem.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuestionItem.add(new TableInfo.ForeignKey("PaperItem", "CASCADE", "NO ACTION", Arrays.asList("paperCode"), Arrays.asList("paperCode")));
        final HashSet<TableInfo.Index> _indicesQuestionItem = new HashSet<TableInfo.Index>(1);
        // The three-column unique index is compared in the order (questionCode, userId,
        // paperCode); listing the same columns in a different order would count as a mismatch.
        _indicesQuestionItem.add(new TableInfo.Index("index_QuestionItem_questionCode_userId_paperCode", true, Arrays.asList("questionCode", "userId", "paperCode"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoQuestionItem = new TableInfo("QuestionItem", _columnsQuestionItem, _foreignKeysQuestionItem, _indicesQuestionItem);
        final TableInfo _existingQuestionItem = TableInfo.read(_db, "QuestionItem");
        if (!_infoQuestionItem.equals(_existingQuestionItem)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionItem(com.zaldanor.android.picturexx.entity.QuestionItem).\n"
                  + " Expected:\n" + _infoQuestionItem + "\n"
                  + " Found:\n" + _existingQuestionItem);
        }
        // NoteItem is validated the same way; its foreign key points at QuestionItem.questionCode.
        final HashMap<String, TableInfo.Column> _columnsNoteItem = new HashMap<String, TableInfo.Column>(10);
        _columnsNoteItem.put("noteCode", new TableInfo.Column("noteCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteItem.put("questionCode", new TableInfo.Column("questionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteItem.put("noteId", new TableInfo.Column("noteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteItem.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteItem.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteItem.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteItem.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteItem.put("localImageUrl", new TableInfo.Column("localImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteItem.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteItem.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteItem = new HashSet<TableInfo.ForeignKey>(1);
        // This must mirror the ON DELETE CASCADE on questionCode in the NoteItem DDL.
        _foreignKeysNoteItem.add(new TableInfo.ForeignKey("QuestionItem", "CASCADE", "NO ACTION", Arrays.asList("questionCode"), Arrays.asList("questionCode")));
        final HashSet<TableInfo.Index> _indicesNoteItem = new HashSet<TableInfo.Index>(1);
        _indicesNoteItem.add(new TableInfo.Index("index_NoteItem_noteCode_questionCode", true, Arrays.asList("noteCode", "questionCode"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoNoteItem = new TableInfo("NoteItem", _columnsNoteItem, _foreignKeysNoteItem, _indicesNoteItem);
        final TableInfo _existingNoteItem = TableInfo.read(_db, "NoteItem");
        if (!_infoNoteItem.equals(_existingNoteItem)) {
          return new RoomOpenHelper.ValidationResult(false, "NoteItem(com.zaldanor.android.picturexx.entity.NoteItem).\n"
                  + " Expected:\n" + _infoNoteItem + "\n"
                  + " Found:\n" + _existingNoteItem);
        }
        // SubjectItem is last and is expected to have no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsSubjectItem = new HashMap<String, TableInfo.Column>(8);
        _columnsSubjectItem.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectItem.put("subjectCode", new TableInfo.Column("subjectCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectItem.put("subjectName", new TableInfo.Column("subjectName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectItem.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectItem.put("languageCode", new TableInfo.Column("languageCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectItem.put("subjectType", new TableInfo.Column("subjectType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectItem.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectItem.put("modifyAt", new TableInfo.Column("modifyAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubjectItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubjectItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubjectItem = new TableInfo("SubjectItem", _columnsSubjectItem, _foreignKeysSubjectItem, _indicesSubjectItem);
        final TableInfo _existingSubjectItem = TableInfo.read(_db, "SubjectItem");
        if (!_infoSubjectItem.equals(_existingSubjectItem)) {
          return new RoomOpenHelper.ValidationResult(false, "SubjectItem(com.zaldanor.android.picturexx.entity.SubjectItem).\n"
                  + " Expected:\n" + _infoSubjectItem + "\n"
                  + " Found:\n" + _existingSubjectItem);
        }
        // Reached only when all five tables matched; true with no message lets the open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "386961118480cf34196e48501ec9bb5e", "b6b3b90d44f5f7ba104f1edc30416176");
    // The database file name comes from the Room configuration, and the RoomOpenHelper built above
    // is installed as the callback for create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is built by the factory from the configuration rather than constructed here, so
    // the SQLite implementation behind it comes from that factory.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HomeworkItem","PaperItem","QuestionItem","NoteItem","SubjectItem");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API level 21 (LOLLIPOP) and above, foreign-key checks are deferred to commit; older
    // versions switch enforcement off instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferred checks run only at commit, and every table is empty by then, so no violation is
        // left; this setting applies only to the current transaction.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting parents first lets the cascades clear the child tables as well; each later DELETE
      // then handles whatever rows remain.
      _db.execSQL("DELETE FROM `HomeworkItem`");
      _db.execSQL("DELETE FROM `PaperItem`");
      _db.execSQL("DELETE FROM `QuestionItem`");
      _db.execSQL("DELETE FROM `NoteItem`");
      _db.execSQL("DELETE FROM `SubjectItem`");
      // If any DELETE throws before this line, endTransaction in the finally block rolls
      // everything back and the tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Enforcement is restored even when the deletes failed, so later work on this connection
        // still gets foreign-key checks.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The query runs a full write-ahead-log checkpoint; its cursor is closed at once because
      // only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller holds an outer transaction,
      // endTransaction above has not closed it, so the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HomeworkItemDao.class, HomeworkItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NoteItemDao.class, NoteItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaperItemDao.class, PaperItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionItemDao.class, QuestionItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubjectItemDao.class, SubjectItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public HomeworkItemDao getHomeworkItemDao() {
    if (_homeworkItemDao != null) {
      return _homeworkItemDao;
    } else {
      synchronized(this) {
        if(_homeworkItemDao == null) {
          // The DAO keeps a reference to this database and runs its queries through it, so one
          // instance is shared by all callers.
          _homeworkItemDao = new HomeworkItemDao_Impl(this);
        }
        return _homeworkItemDao;
      }
    }
  }

  @Override
  public NoteItemDao getNoteItemDao() {
    if (_noteItemDao != null) {
      return _noteItemDao;
    } else {
      synchronized(this) {
        if(_noteItemDao == null) {
          // Created at most once per database object; later calls return this instance from the
          // unlocked path.
          _noteItemDao = new NoteItemDao_Impl(this);
        }
        return _noteItemDao;
      }
    }
  }

  @Override
  public PaperItemDao getPaperItemDao() {
    if (_paperItemDao != null) {
      return _paperItemDao;
    } else {
      synchronized(this) {
        if(_paperItemDao == null) {
          // The field is assigned only after the constructor finishes, and the volatile write
          // makes the finished object visible to readers that skip the lock.
          _paperItemDao = new PaperItemDao_Impl(this);
        }
        return _paperItemDao;
      }
    }
  }

  @Override
  public QuestionItemDao getQuestionItemDao() {
    if (_questionItemDao != null) {
      return _questionItemDao;
    } else {
      synchronized(this) {
        if(_questionItemDao == null) {
          // The null check inside the lock catches a thread that created the DAO between this
          // thread's unlocked read and its lock acquisition.
          _questionItemDao = new QuestionItemDao_Impl(this);
        }
        return _questionItemDao;
      }
    }
  }

  @Override
  public SubjectItemDao getSubjectItemDao() {
    if (_subjectItemDao != null) {
      return _subjectItemDao;
    } else {
      synchronized(this) {
        if(_subjectItemDao == null) {
          // Created once and then reused for every call on this database object.
          _subjectItemDao = new SubjectItemDao_Impl(this);
        }
        return _subjectItemDao;
      }
    }
  }
}
