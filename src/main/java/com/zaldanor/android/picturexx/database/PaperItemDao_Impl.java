/*
 * Stores PaperItem rows through Room, reads them back, and pairs each paper with its QuestionItem
 * rows. Each write runs an insertion adapter, update adapter, shared statement or freshly compiled
 * statement inside its own transaction on the shared RoomDatabase. Reads either run at once on the
 * calling thread or are wrapped in LiveData, which reruns the query whenever a watched table
 * changes. Every PaperItem reader maps the same sixteen columns by name, and one DataBaseConverter
 * both encodes dates and info objects on write and decodes them on read. The paper-with-questions
 * query walks its cursor twice: once to collect paper codes, and once to build pairs after a
 * helper has loaded the matching questions in batches that stay under the bind-parameter limit.
 */
package com.zaldanor.android.picturexx.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zaldanor.android.picturexx.entity.PaperItem;
import com.zaldanor.android.picturexx.entity.PaperWithQuestionItem;
import com.zaldanor.android.picturexx.entity.QuestionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements PaperItemDao on one RoomDatabase. Its per-instance state is the database handle, the
 * two entity adapters, the two reusable statements and the converter. All of them are final and
 * set once, so any consistency between calls comes only from the transactions each method opens on
 * the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaperItemDao_Impl implements PaperItemDao {
  // Database that runs every query and transaction here. The adapters and shared statements are
  // built against this same instance, so their work joins whatever transaction a method has begun
  // on it.
  private final RoomDatabase __db;

  // Writes whole PaperItem objects with INSERT OR REPLACE. A new row that clashes with an existing
  // row on a uniqueness constraint therefore replaces that row instead of failing the insert.
  private final EntityInsertionAdapter<PaperItem> __insertionAdapterOfPaperItem;

  // Rewrites all sixteen columns of the row whose paperCode equals the object's paperCode. An
  // object whose code matches no row changes nothing, and no row is inserted for it.
  private final EntityDeletionOrUpdateAdapter<PaperItem> __updateAdapterOfPaperItem;

  // Reusable statement with no parameters. A caller acquires it before use and releases it
  // afterwards, so the same compiled statement can be handed to later callers.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable delete keyed on paperCode. The caller binds parameter 1 after acquiring the statement
  // and releases it only after the transaction has ended.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Turns dates into longs and back, and turns the original, process and region objects into
  // strings and back. The binders and the cursor readers both use this one instance, so each
  // encode method must stay the inverse of its decode method, or stored rows will not round-trip.
  private final DataBaseConverter __dataBaseConverter = new DataBaseConverter();

  // Builds each statement holder once from the given database. Nothing runs SQL here: each holder
  // only supplies its SQL text and, for the adapters, the logic that binds an object's values to
  // that text.
  public PaperItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaperItem = new EntityInsertionAdapter<PaperItem>(__db) {
      @Override
      public String createQuery() {
        // bind below fills the sixteen placeholders in exactly this column order. Adding, removing
        // or reordering a column therefore means changing both this list and every index in bind.
        return "INSERT OR REPLACE INTO `PaperItem` (`homeworkCode`,`paperCode`,`paperId`,`userId`,`homeworkId`,`itemId`,`originalUrl`,`localOriginalUrl`,`processedUrl`,`localProcessedUrl`,`rotation`,`shootAt`,`createdAt`,`originalInfo`,`processInfo`,`subjectCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaperItem value) {
        // A nullable string property is bound as SQL NULL when absent, so null is never passed to
        // bindString.
        if (value.getHomeworkCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHomeworkCode());
        }
        if (value.getPaperCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPaperCode());
        }
        // The four ids are bound directly, with no null check. This binder never writes NULL into
        // these columns, and an id of zero is stored as zero.
        stmt.bindLong(3, value.getPaperId());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getHomeworkId());
        stmt.bindLong(6, value.getItemId());
        if (value.getOriginalUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginalUrl());
        }
        if (value.getLocalOriginalUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalOriginalUrl());
        }
        if (value.getProcessedUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProcessedUrl());
        }
        if (value.getLocalProcessedUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocalProcessedUrl());
        }
        // Rotation is bound as a long here. The readers below read it back with getInt.
        stmt.bindLong(11, value.getRotation());
        final Long _tmp;
        // The converter decides which long a date becomes. That long is stored as is, and a null
        // result is stored as NULL in shootAt.
        _tmp = __dataBaseConverter.dateToLong(value.getShootAt());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dataBaseConverter.dateToLong(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final String _tmp_2;
        // originalInfo is stored as the text the converter produces. The readers decode the same
        // column with fromOriginalString, so the two methods must agree on the text format.
        _tmp_2 = __dataBaseConverter.fromOriginalObject(value.getOriginalInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        final String _tmp_3;
        // processInfo follows the same rule with its own pair of methods: text written by
        // fromProcessObject is read back with fromProcessString.
        _tmp_3 = __dataBaseConverter.fromProcessObject(value.getProcessInfo());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        // subjectCode is parameter 16, the last column in the insert list.
        if (value.getSubjectCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubjectCode());
        }
      }
    };
    this.__updateAdapterOfPaperItem = new EntityDeletionOrUpdateAdapter<PaperItem>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the sixteen insert columns, and a seventeenth placeholder picks the
        // row by paperCode. With OR ABORT, a constraint failure ends this statement with an error
        // instead of replacing another row.
        return "UPDATE OR ABORT `PaperItem` SET `homeworkCode` = ?,`paperCode` = ?,`paperId` = ?,`userId` = ?,`homeworkId` = ?,`itemId` = ?,`originalUrl` = ?,`localOriginalUrl` = ?,`processedUrl` = ?,`localProcessedUrl` = ?,`rotation` = ?,`shootAt` = ?,`createdAt` = ?,`originalInfo` = ?,`processInfo` = ?,`subjectCode` = ? WHERE `paperCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaperItem value) {
        // Parameters 1 to 16 are bound exactly as in the insert binder, so the SET values match
        // what an insert of the same object would store.
        if (value.getHomeworkCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHomeworkCode());
        }
        if (value.getPaperCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPaperCode());
        }
        // As in the insert binder, the ids and rotation below are bound with no null check.
        stmt.bindLong(3, value.getPaperId());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getHomeworkId());
        stmt.bindLong(6, value.getItemId());
        if (value.getOriginalUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginalUrl());
        }
        if (value.getLocalOriginalUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalOriginalUrl());
        }
        if (value.getProcessedUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProcessedUrl());
        }
        if (value.getLocalProcessedUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocalProcessedUrl());
        }
        stmt.bindLong(11, value.getRotation());
        final Long _tmp;
        // Dates and info objects pass through the same converter methods as on insert, so an
        // updated row decodes the same way as an inserted one.
        _tmp = __dataBaseConverter.dateToLong(value.getShootAt());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dataBaseConverter.dateToLong(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dataBaseConverter.fromOriginalObject(value.getOriginalInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dataBaseConverter.fromProcessObject(value.getProcessInfo());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        if (value.getSubjectCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubjectCode());
        }
        // Parameter 17 is the WHERE key, and it is the same paperCode bound as parameter 2. An
        // update therefore cannot rename a row's paperCode: changing the code on the object makes
        // the update target a different row instead.
        if (value.getPaperCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPaperCode());
        }
      }
    };
    // Deletes every row in the table, whatever its homework or user.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PaperItem";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If NULL is bound here, the statement matches no row, because paperCode = NULL is never
        // true in SQL.
        final String _query = "DELETE FROM PaperItem where paperCode=?";
        return _query;
      }
    };
  }

  // Inserts all given items in one transaction. If any insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back the whole batch, so earlier items in the same call are
  // not kept. An empty argument list opens and commits an empty transaction.
  @Override
  public void insert(final PaperItem... paperItem) {
    // Fails fast if the caller is inside a suspending Room transaction, where a blocking call like
    // this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaperItem.insert(paperItem);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so the transaction is closed on both success and failure.
      // It commits only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Applies all updates in one transaction, all or nothing as with insert. handleMultiple returns
  // an affected-row count, but this method discards it, so the caller cannot tell whether any
  // paperCode matched.
  @Override
  public void update(final PaperItem... paperItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPaperItem.handleMultiple(paperItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before beginTransaction and released after endTransaction. The
    // shared statement thus belongs to this call for the whole transaction and is returned even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes every row whose paperCode is in the list, using one statement in one transaction. The
  // SQL is rebuilt on each call with one placeholder per element: three codes give "... in
  // (?,?,?)" and bind indexes 1 to 3 in list order. The compiled statement is not shared, because
  // its text depends on the list length.
  @Override
  public void deletePapers(final List<String> paperCodes) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PaperItem WHERE paperCode in (");
    final int _inputSize = paperCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : paperCodes) {
      // A null element binds NULL, which never equals a paperCode inside IN, so it deletes
      // nothing. A repeated code adds a placeholder but does not delete any extra rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Compiling and binding happen before the transaction starts; only execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Follows the same ownership pattern as deleteAll: acquire the shared statement, bind the code,
  // run it in a transaction, and release it in finally after the transaction ends.
  @Override
  public void delete(final String paperCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (paperCode == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, paperCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Filters by the numeric homeworkId, unlike the list queries below, which filter by
  // homeworkCode. Rows come newest createdAt first. The id is bound once, outside the callable, so
  // every rerun of the LiveData reuses this bound query with the same id.
  @Override
  public LiveData<List<PaperItem>> getAll(final long homeworkId) {
    final String _sql = "select * from PaperItem where homeworkId=? order by createdAt desc";
    // Takes a query object with one argument slot from Room's shared pool. The finalize method
    // below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, homeworkId);
    // The LiveData watches only the PaperItem table. Any write to that table, including a write
    // through this DAO, makes it run the callable again and emit a fresh list. The false flag
    // means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PaperItem"}, false, new Callable<List<PaperItem>>() {
      @Override
      public List<PaperItem> call() throws Exception {
        // Runs on the thread the LiveData uses for computing, not on the caller's thread. The
        // cursor opened for each run is closed in finally at the end of that run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the mapping does not depend on
          // the column order of select *. A missing column throws instead of returning misplaced
          // values.
          final int _cursorIndexOfHomeworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "homeworkCode");
          final int _cursorIndexOfPaperCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCode");
          final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfHomeworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeworkId");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUrl");
          final int _cursorIndexOfLocalOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localOriginalUrl");
          final int _cursorIndexOfProcessedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "processedUrl");
          final int _cursorIndexOfLocalProcessedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localProcessedUrl");
          final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
          final int _cursorIndexOfShootAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shootAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfOriginalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "originalInfo");
          final int _cursorIndexOfProcessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "processInfo");
          final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
          // Sized from the cursor's row count. No matching rows gives an empty list, not null.
          final List<PaperItem> _result = new ArrayList<PaperItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaperItem _item;
            _item = new PaperItem();
            final String _tmpHomeworkCode;
            if (_cursor.isNull(_cursorIndexOfHomeworkCode)) {
              _tmpHomeworkCode = null;
            } else {
              _tmpHomeworkCode = _cursor.getString(_cursorIndexOfHomeworkCode);
            }
            _item.setHomeworkCode(_tmpHomeworkCode);
            final String _tmpPaperCode;
            if (_cursor.isNull(_cursorIndexOfPaperCode)) {
              _tmpPaperCode = null;
            } else {
              _tmpPaperCode = _cursor.getString(_cursorIndexOfPaperCode);
            }
            _item.setPaperCode(_tmpPaperCode);
            final long _tmpPaperId;
            _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
            _item.setPaperId(_tmpPaperId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final long _tmpHomeworkId;
            _tmpHomeworkId = _cursor.getLong(_cursorIndexOfHomeworkId);
            _item.setHomeworkId(_tmpHomeworkId);
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            _item.setItemId(_tmpItemId);
            final String _tmpOriginalUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalUrl)) {
              _tmpOriginalUrl = null;
            } else {
              _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
            }
            _item.setOriginalUrl(_tmpOriginalUrl);
            final String _tmpLocalOriginalUrl;
            if (_cursor.isNull(_cursorIndexOfLocalOriginalUrl)) {
              _tmpLocalOriginalUrl = null;
            } else {
              _tmpLocalOriginalUrl = _cursor.getString(_cursorIndexOfLocalOriginalUrl);
            }
            _item.setLocalOriginalUrl(_tmpLocalOriginalUrl);
            final String _tmpProcessedUrl;
            if (_cursor.isNull(_cursorIndexOfProcessedUrl)) {
              _tmpProcessedUrl = null;
            } else {
              _tmpProcessedUrl = _cursor.getString(_cursorIndexOfProcessedUrl);
            }
            _item.setProcessedUrl(_tmpProcessedUrl);
            final String _tmpLocalProcessedUrl;
            if (_cursor.isNull(_cursorIndexOfLocalProcessedUrl)) {
              _tmpLocalProcessedUrl = null;
            } else {
              _tmpLocalProcessedUrl = _cursor.getString(_cursorIndexOfLocalProcessedUrl);
            }
            _item.setLocalProcessedUrl(_tmpLocalProcessedUrl);
            final int _tmpRotation;
            _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
            _item.setRotation(_tmpRotation);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfShootAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfShootAt);
            }
            // A NULL shootAt reaches longToDate as a null Long; the converter decides what date,
            // if any, that becomes.
            _item.setShootAt(__dataBaseConverter.longToDate(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(__dataBaseConverter.longToDate(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOriginalInfo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOriginalInfo);
            }
            // Text written by fromOriginalObject is decoded here by fromOriginalString, and
            // processInfo is decoded the same way below.
            _item.setOriginalInfo(__dataBaseConverter.fromOriginalString(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProcessInfo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProcessInfo);
            }
            _item.setProcessInfo(__dataBaseConverter.fromProcessString(_tmp_3));
            final String _tmpSubjectCode;
            if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
              _tmpSubjectCode = null;
            } else {
              _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
            }
            _item.setSubjectCode(_tmpSubjectCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every rerun of the callable reuses the query, so it cannot be released after any single
      // run. It goes back to Room's pool only when the callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the row with this paperCode, or null when no row has it, and emits again on any change
  // to PaperItem. Only the first cursor row is read, so if several rows shared a code, all but the
  // first would be ignored. A null code binds NULL, which matches no row, so the emitted value is
  // null.
  @Override
  public LiveData<PaperItem> getItem(final String paperCode) {
    final String _sql = "select * from PaperItem where paperCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (paperCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paperCode);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"PaperItem"}, false, new Callable<PaperItem>() {
      @Override
      public PaperItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHomeworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "homeworkCode");
          final int _cursorIndexOfPaperCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCode");
          final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfHomeworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeworkId");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUrl");
          final int _cursorIndexOfLocalOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localOriginalUrl");
          final int _cursorIndexOfProcessedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "processedUrl");
          final int _cursorIndexOfLocalProcessedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localProcessedUrl");
          final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
          final int _cursorIndexOfShootAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shootAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfOriginalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "originalInfo");
          final int _cursorIndexOfProcessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "processInfo");
          final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
          final PaperItem _result;
          // moveToFirst returns false on an empty result. The LiveData then carries null, and
          // observers must handle that case.
          if(_cursor.moveToFirst()) {
            _result = new PaperItem();
            final String _tmpHomeworkCode;
            if (_cursor.isNull(_cursorIndexOfHomeworkCode)) {
              _tmpHomeworkCode = null;
            } else {
              _tmpHomeworkCode = _cursor.getString(_cursorIndexOfHomeworkCode);
            }
            _result.setHomeworkCode(_tmpHomeworkCode);
            final String _tmpPaperCode;
            if (_cursor.isNull(_cursorIndexOfPaperCode)) {
              _tmpPaperCode = null;
            } else {
              _tmpPaperCode = _cursor.getString(_cursorIndexOfPaperCode);
            }
            _result.setPaperCode(_tmpPaperCode);
            final long _tmpPaperId;
            _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
            _result.setPaperId(_tmpPaperId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final long _tmpHomeworkId;
            _tmpHomeworkId = _cursor.getLong(_cursorIndexOfHomeworkId);
            _result.setHomeworkId(_tmpHomeworkId);
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            _result.setItemId(_tmpItemId);
            final String _tmpOriginalUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalUrl)) {
              _tmpOriginalUrl = null;
            } else {
              _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
            }
            _result.setOriginalUrl(_tmpOriginalUrl);
            final String _tmpLocalOriginalUrl;
            if (_cursor.isNull(_cursorIndexOfLocalOriginalUrl)) {
              _tmpLocalOriginalUrl = null;
            } else {
              _tmpLocalOriginalUrl = _cursor.getString(_cursorIndexOfLocalOriginalUrl);
            }
            _result.setLocalOriginalUrl(_tmpLocalOriginalUrl);
            final String _tmpProcessedUrl;
            if (_cursor.isNull(_cursorIndexOfProcessedUrl)) {
              _tmpProcessedUrl = null;
            } else {
              _tmpProcessedUrl = _cursor.getString(_cursorIndexOfProcessedUrl);
            }
            _result.setProcessedUrl(_tmpProcessedUrl);
            final String _tmpLocalProcessedUrl;
            if (_cursor.isNull(_cursorIndexOfLocalProcessedUrl)) {
              _tmpLocalProcessedUrl = null;
            } else {
              _tmpLocalProcessedUrl = _cursor.getString(_cursorIndexOfLocalProcessedUrl);
            }
            _result.setLocalProcessedUrl(_tmpLocalProcessedUrl);
            final int _tmpRotation;
            _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
            _result.setRotation(_tmpRotation);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfShootAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfShootAt);
            }
            _result.setShootAt(__dataBaseConverter.longToDate(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(__dataBaseConverter.longToDate(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOriginalInfo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOriginalInfo);
            }
            _result.setOriginalInfo(__dataBaseConverter.fromOriginalString(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProcessInfo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProcessInfo);
            }
            _result.setProcessInfo(__dataBaseConverter.fromProcessString(_tmp_3));
            final String _tmpSubjectCode;
            if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
              _tmpSubjectCode = null;
            } else {
              _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
            }
            _result.setSubjectCode(_tmpSubjectCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Follows the same release rule as getAll: the query lives as long as the callable, because
      // each emission runs it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs on the calling thread and returns a plain list of the rows for one homeworkCode, newest
  // createdAt first. Nothing reuses the query afterwards, so it is released in finally right after
  // the cursor is closed, on both success and failure.
  @Override
  public List<PaperItem> getAllDescSync(final String homeworkCode) {
    final String _sql = "select * from PaperItem where homeworkCode=? order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null homeworkCode binds NULL. homeworkCode = NULL matches no row, so the result is an
    // empty list.
    if (homeworkCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, homeworkCode);
    }
    // This check runs after binding and before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHomeworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "homeworkCode");
      final int _cursorIndexOfPaperCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCode");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHomeworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeworkId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUrl");
      final int _cursorIndexOfLocalOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localOriginalUrl");
      final int _cursorIndexOfProcessedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "processedUrl");
      final int _cursorIndexOfLocalProcessedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localProcessedUrl");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfShootAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shootAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfOriginalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "originalInfo");
      final int _cursorIndexOfProcessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "processInfo");
      final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
      // Gives an empty list, not null, when no rows match.
      final List<PaperItem> _result = new ArrayList<PaperItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaperItem _item;
        _item = new PaperItem();
        final String _tmpHomeworkCode;
        if (_cursor.isNull(_cursorIndexOfHomeworkCode)) {
          _tmpHomeworkCode = null;
        } else {
          _tmpHomeworkCode = _cursor.getString(_cursorIndexOfHomeworkCode);
        }
        _item.setHomeworkCode(_tmpHomeworkCode);
        final String _tmpPaperCode;
        if (_cursor.isNull(_cursorIndexOfPaperCode)) {
          _tmpPaperCode = null;
        } else {
          _tmpPaperCode = _cursor.getString(_cursorIndexOfPaperCode);
        }
        _item.setPaperCode(_tmpPaperCode);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        _item.setPaperId(_tmpPaperId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpHomeworkId;
        _tmpHomeworkId = _cursor.getLong(_cursorIndexOfHomeworkId);
        _item.setHomeworkId(_tmpHomeworkId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final String _tmpOriginalUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalUrl)) {
          _tmpOriginalUrl = null;
        } else {
          _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
        }
        _item.setOriginalUrl(_tmpOriginalUrl);
        final String _tmpLocalOriginalUrl;
        if (_cursor.isNull(_cursorIndexOfLocalOriginalUrl)) {
          _tmpLocalOriginalUrl = null;
        } else {
          _tmpLocalOriginalUrl = _cursor.getString(_cursorIndexOfLocalOriginalUrl);
        }
        _item.setLocalOriginalUrl(_tmpLocalOriginalUrl);
        final String _tmpProcessedUrl;
        if (_cursor.isNull(_cursorIndexOfProcessedUrl)) {
          _tmpProcessedUrl = null;
        } else {
          _tmpProcessedUrl = _cursor.getString(_cursorIndexOfProcessedUrl);
        }
        _item.setProcessedUrl(_tmpProcessedUrl);
        final String _tmpLocalProcessedUrl;
        if (_cursor.isNull(_cursorIndexOfLocalProcessedUrl)) {
          _tmpLocalProcessedUrl = null;
        } else {
          _tmpLocalProcessedUrl = _cursor.getString(_cursorIndexOfLocalProcessedUrl);
        }
        _item.setLocalProcessedUrl(_tmpLocalProcessedUrl);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        _item.setRotation(_tmpRotation);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfShootAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfShootAt);
        }
        _item.setShootAt(__dataBaseConverter.longToDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(__dataBaseConverter.longToDate(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOriginalInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOriginalInfo);
        }
        _item.setOriginalInfo(__dataBaseConverter.fromOriginalString(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfProcessInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfProcessInfo);
        }
        _item.setProcessInfo(__dataBaseConverter.fromProcessString(_tmp_3));
        final String _tmpSubjectCode;
        if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
          _tmpSubjectCode = null;
        } else {
          _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
        }
        _item.setSubjectCode(_tmpSubjectCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first, then the query is returned to the pool. Both happen even if
      // reading a row throws.
      _statement.release();
    }
  }

  // Same as getAllDescSync except that the SQL has no ORDER BY, so SQLite returns the rows in no
  // guaranteed order. Callers that need newest-first must use getAllDescSync or sort the result
  // themselves.
  @Override
  public List<PaperItem> getAllSync(final String homeworkCode) {
    final String _sql = "select * from PaperItem where homeworkCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (homeworkCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, homeworkCode);
    }
    // Checked after binding and before querying, as in getAllDescSync.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHomeworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "homeworkCode");
      final int _cursorIndexOfPaperCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCode");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHomeworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeworkId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUrl");
      final int _cursorIndexOfLocalOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localOriginalUrl");
      final int _cursorIndexOfProcessedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "processedUrl");
      final int _cursorIndexOfLocalProcessedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localProcessedUrl");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfShootAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shootAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfOriginalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "originalInfo");
      final int _cursorIndexOfProcessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "processInfo");
      final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
      final List<PaperItem> _result = new ArrayList<PaperItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaperItem _item;
        _item = new PaperItem();
        final String _tmpHomeworkCode;
        if (_cursor.isNull(_cursorIndexOfHomeworkCode)) {
          _tmpHomeworkCode = null;
        } else {
          _tmpHomeworkCode = _cursor.getString(_cursorIndexOfHomeworkCode);
        }
        _item.setHomeworkCode(_tmpHomeworkCode);
        final String _tmpPaperCode;
        if (_cursor.isNull(_cursorIndexOfPaperCode)) {
          _tmpPaperCode = null;
        } else {
          _tmpPaperCode = _cursor.getString(_cursorIndexOfPaperCode);
        }
        _item.setPaperCode(_tmpPaperCode);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        _item.setPaperId(_tmpPaperId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpHomeworkId;
        _tmpHomeworkId = _cursor.getLong(_cursorIndexOfHomeworkId);
        _item.setHomeworkId(_tmpHomeworkId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final String _tmpOriginalUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalUrl)) {
          _tmpOriginalUrl = null;
        } else {
          _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
        }
        _item.setOriginalUrl(_tmpOriginalUrl);
        final String _tmpLocalOriginalUrl;
        if (_cursor.isNull(_cursorIndexOfLocalOriginalUrl)) {
          _tmpLocalOriginalUrl = null;
        } else {
          _tmpLocalOriginalUrl = _cursor.getString(_cursorIndexOfLocalOriginalUrl);
        }
        _item.setLocalOriginalUrl(_tmpLocalOriginalUrl);
        final String _tmpProcessedUrl;
        if (_cursor.isNull(_cursorIndexOfProcessedUrl)) {
          _tmpProcessedUrl = null;
        } else {
          _tmpProcessedUrl = _cursor.getString(_cursorIndexOfProcessedUrl);
        }
        _item.setProcessedUrl(_tmpProcessedUrl);
        final String _tmpLocalProcessedUrl;
        if (_cursor.isNull(_cursorIndexOfLocalProcessedUrl)) {
          _tmpLocalProcessedUrl = null;
        } else {
          _tmpLocalProcessedUrl = _cursor.getString(_cursorIndexOfLocalProcessedUrl);
        }
        _item.setLocalProcessedUrl(_tmpLocalProcessedUrl);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        _item.setRotation(_tmpRotation);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfShootAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfShootAt);
        }
        _item.setShootAt(__dataBaseConverter.longToDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(__dataBaseConverter.longToDate(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOriginalInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOriginalInfo);
        }
        _item.setOriginalInfo(__dataBaseConverter.fromOriginalString(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfProcessInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfProcessInfo);
        }
        _item.setProcessInfo(__dataBaseConverter.fromProcessString(_tmp_3));
        final String _tmpSubjectCode;
        if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
          _tmpSubjectCode = null;
        } else {
          _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
        }
        _item.setSubjectCode(_tmpSubjectCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away, because the query belongs to this one synchronous call.
      _statement.release();
    }
  }

  // Emits one PaperWithQuestionItem per paper of this homeworkCode, newest createdAt first, each
  // holding that paper's QuestionItem rows. It watches both tables, so a change to either one
  // reruns the whole callable. The true flag, together with the explicit transaction inside call,
  // makes the paper read and the question read see the same database state.
  @Override
  public LiveData<List<PaperWithQuestionItem>> getPagerWithQuestionItemList(final String homeworkCode) {
    final String _sql = "select * from PaperItem where homeworkCode=? order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (homeworkCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, homeworkCode);
    }
    // Both table names are passed so that a change to QuestionItem alone still refreshes the lists
    // attached to each paper.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuestionItem","PaperItem"}, true, new Callable<List<PaperWithQuestionItem>>() {
      @Override
      public List<PaperWithQuestionItem> call() throws Exception {
        // The transaction spans both the paper query and the question query. Without it, a write
        // landing between the two reads could pair papers with questions taken from a different
        // state.
        __db.beginTransaction();
        try {
          // This cursor is walked twice below: once to collect keys, and once to build the
          // results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfHomeworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "homeworkCode");
            final int _cursorIndexOfPaperCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCode");
            final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfHomeworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeworkId");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUrl");
            final int _cursorIndexOfLocalOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localOriginalUrl");
            final int _cursorIndexOfProcessedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "processedUrl");
            final int _cursorIndexOfLocalProcessedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localProcessedUrl");
            final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
            final int _cursorIndexOfShootAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shootAt");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfOriginalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "originalInfo");
            final int _cursorIndexOfProcessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "processInfo");
            final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
            // Keyed by paperCode, each key maps to the list that will receive that paper's
            // questions. Two paper rows with the same code share one list, so both would carry the
            // same questions.
            final ArrayMap<String, ArrayList<QuestionItem>> _collectionQuestionItems = new ArrayMap<String, ArrayList<QuestionItem>>();
            while (_cursor.moveToNext()) {
              // The key is read with getString, with no null check.
              final String _tmpKey = _cursor.getString(_cursorIndexOfPaperCode);
              ArrayList<QuestionItem> _tmpRelation = _collectionQuestionItems.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<QuestionItem>();
                _collectionQuestionItems.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewinds to before the first row so the second loop starts from row 0 again. Without
            // this step, the second moveToNext would return false at once and the result would
            // always be empty.
            _cursor.moveToPosition(-1);
            // Fills the lists in place. The map values are the same ArrayList objects the second
            // loop looks up, so no results need to be copied back.
            __fetchRelationshipQuestionItemAscomZaldanorAndroidPicturexxEntityQuestionItem(_collectionQuestionItems);
            // Sized from the row count; an empty paper result gives an empty list, not null.
            final List<PaperWithQuestionItem> _result = new ArrayList<PaperWithQuestionItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PaperItem _item;
              // A PaperItem is built only when at least one of its sixteen columns is not NULL. A
              // row in which every column is NULL becomes a null paper that is still paired with a
              // question list.
              if (! (_cursor.isNull(_cursorIndexOfHomeworkCode) && _cursor.isNull(_cursorIndexOfPaperCode) && _cursor.isNull(_cursorIndexOfPaperId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfHomeworkId) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfOriginalUrl) && _cursor.isNull(_cursorIndexOfLocalOriginalUrl) && _cursor.isNull(_cursorIndexOfProcessedUrl) && _cursor.isNull(_cursorIndexOfLocalProcessedUrl) && _cursor.isNull(_cursorIndexOfRotation) && _cursor.isNull(_cursorIndexOfShootAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfOriginalInfo) && _cursor.isNull(_cursorIndexOfProcessInfo) && _cursor.isNull(_cursorIndexOfSubjectCode))) {
                _item = new PaperItem();
                final String _tmpHomeworkCode;
                if (_cursor.isNull(_cursorIndexOfHomeworkCode)) {
                  _tmpHomeworkCode = null;
                } else {
                  _tmpHomeworkCode = _cursor.getString(_cursorIndexOfHomeworkCode);
                }
                _item.setHomeworkCode(_tmpHomeworkCode);
                final String _tmpPaperCode;
                if (_cursor.isNull(_cursorIndexOfPaperCode)) {
                  _tmpPaperCode = null;
                } else {
                  _tmpPaperCode = _cursor.getString(_cursorIndexOfPaperCode);
                }
                _item.setPaperCode(_tmpPaperCode);
                final long _tmpPaperId;
                _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
                _item.setPaperId(_tmpPaperId);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final long _tmpHomeworkId;
                _tmpHomeworkId = _cursor.getLong(_cursorIndexOfHomeworkId);
                _item.setHomeworkId(_tmpHomeworkId);
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                _item.setItemId(_tmpItemId);
                final String _tmpOriginalUrl;
                if (_cursor.isNull(_cursorIndexOfOriginalUrl)) {
                  _tmpOriginalUrl = null;
                } else {
                  _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
                }
                _item.setOriginalUrl(_tmpOriginalUrl);
                final String _tmpLocalOriginalUrl;
                if (_cursor.isNull(_cursorIndexOfLocalOriginalUrl)) {
                  _tmpLocalOriginalUrl = null;
                } else {
                  _tmpLocalOriginalUrl = _cursor.getString(_cursorIndexOfLocalOriginalUrl);
                }
                _item.setLocalOriginalUrl(_tmpLocalOriginalUrl);
                final String _tmpProcessedUrl;
                if (_cursor.isNull(_cursorIndexOfProcessedUrl)) {
                  _tmpProcessedUrl = null;
                } else {
                  _tmpProcessedUrl = _cursor.getString(_cursorIndexOfProcessedUrl);
                }
                _item.setProcessedUrl(_tmpProcessedUrl);
                final String _tmpLocalProcessedUrl;
                if (_cursor.isNull(_cursorIndexOfLocalProcessedUrl)) {
                  _tmpLocalProcessedUrl = null;
                } else {
                  _tmpLocalProcessedUrl = _cursor.getString(_cursorIndexOfLocalProcessedUrl);
                }
                _item.setLocalProcessedUrl(_tmpLocalProcessedUrl);
                final int _tmpRotation;
                _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
                _item.setRotation(_tmpRotation);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfShootAt)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfShootAt);
                }
                _item.setShootAt(__dataBaseConverter.longToDate(_tmp));
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _item.setCreatedAt(__dataBaseConverter.longToDate(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfOriginalInfo)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfOriginalInfo);
                }
                _item.setOriginalInfo(__dataBaseConverter.fromOriginalString(_tmp_2));
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfProcessInfo)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfProcessInfo);
                }
                _item.setProcessInfo(__dataBaseConverter.fromProcessString(_tmp_3));
                final String _tmpSubjectCode;
                if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
                  _tmpSubjectCode = null;
                } else {
                  _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
                }
                _item.setSubjectCode(_tmpSubjectCode);
              }  else  {
                _item = null;
              }
              // Looks up the list filled above using this row's paperCode. If the key is absent, a
              // new empty list is used instead, so every pair gets a non-null question list.
              ArrayList<QuestionItem> _tmpQuestionItemsCollection = _collectionQuestionItems.get(_cursor.getString(_cursorIndexOfPaperCode));
              if (_tmpQuestionItemsCollection == null) {
                _tmpQuestionItemsCollection = new ArrayList<QuestionItem>();
              }
              final PaperWithQuestionItem _item_1 = new PaperWithQuestionItem(_item,_tmpQuestionItemsCollection);
              _result.add(_item_1);
            }
            // Marking the transaction successful lets endTransaction commit. The callable writes
            // nothing, so this just closes the read transaction normally before the result is
            // returned.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // The transaction ends in finally, after the cursor has been closed, so a failed read
          // does not leave it open.
          __db.endTransaction();
        }
      }

      // Released only when the callable is finalized, since every rerun of the LiveData queries
      // with it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads every QuestionItem whose paperCode is a key of the map and appends each one to that
  // key's list, returning at once for an empty map. Questions enter each list in cursor order, and
  // the SELECT has no ORDER BY. The method returns nothing: its only output is the mutation of the
  // lists the caller already holds.
  private void __fetchRelationshipQuestionItemAscomZaldanorAndroidPicturexxEntityQuestionItem(
      final ArrayMap<String, ArrayList<QuestionItem>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that stay within SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each sub-map holds at most the bind-limit number of keys and shares its list objects with
      // the outer map, so the recursive calls fill the outer lists directly. For example, with a
      // limit of L and 2L+5 keys, the recursive calls receive L, L and 5 keys.
      ArrayMap<String, ArrayList<QuestionItem>> _tmpInnerMap = new ArrayMap<String, ArrayList<QuestionItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int __mapSize = _map.size();
      int __mapIndex = 0;
      int __itemCount = 0;
      while (__mapIndex < __mapSize) {
        _tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __itemCount ++;
        // When a chunk is full, it is flushed and a fresh map is started. The recursive call gets
        // a map no larger than the limit, so it skips this branch and goes straight to the query.
        if (__itemCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipQuestionItemAscomZaldanorAndroidPicturexxEntityQuestionItem(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<QuestionItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __itemCount = 0;
        }
      }
      // Flushes the last partial chunk. This is skipped when the key count is an exact multiple of
      // the limit, because the final full chunk was already flushed inside the loop.
      if (__itemCount > 0) {
        __fetchRelationshipQuestionItemAscomZaldanorAndroidPicturexxEntityQuestionItem(_tmpInnerMap);
      }
      // No query runs at this level, since the chunk calls have already handled every key.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The ten columns are named explicitly, so the fixed indexes 0 to 9 below match this list by
    // position. Changing the SELECT order means changing those indexes to match.
    _stringBuilder.append("SELECT `paperCode`,`questionCode`,`questionId`,`userId`,`paperId`,`subjectCode`,`createdAt`,`name`,`questionImageUrl`,`region` FROM `QuestionItem` WHERE `paperCode` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key, matching the placeholder count appended above.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order. IN does not depend on that order; only the
    // count of bound values must equal the placeholders.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // paperCode is found by name and used to route each row to its list. If the cursor had no
      // such column, the method would return with every list left as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "paperCode");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positional indexes taken straight from the SELECT column list above, so no per-row lookup
      // by name is needed.
      final int _cursorIndexOfPaperCode = 0;
      final int _cursorIndexOfQuestionCode = 1;
      final int _cursorIndexOfQuestionId = 2;
      final int _cursorIndexOfUserId = 3;
      final int _cursorIndexOfPaperId = 4;
      final int _cursorIndexOfSubjectCode = 5;
      final int _cursorIndexOfCreatedAt = 6;
      final int _cursorIndexOfName = 7;
      final int _cursorIndexOfQuestionImageUrl = 8;
      final int _cursorIndexOfRegion = 9;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose paperCode is not a key of this map is skipped. A row whose code is a key is
        // appended to the list that the caller's map also holds.
        final ArrayList<QuestionItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final QuestionItem _item_1;
          _item_1 = new QuestionItem();
          final String _tmpPaperCode;
          if (_cursor.isNull(_cursorIndexOfPaperCode)) {
            _tmpPaperCode = null;
          } else {
            _tmpPaperCode = _cursor.getString(_cursorIndexOfPaperCode);
          }
          _item_1.setPaperCode(_tmpPaperCode);
          final String _tmpQuestionCode;
          if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
            _tmpQuestionCode = null;
          } else {
            _tmpQuestionCode = _cursor.getString(_cursorIndexOfQuestionCode);
          }
          _item_1.setQuestionCode(_tmpQuestionCode);
          final long _tmpQuestionId;
          _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
          _item_1.setQuestionId(_tmpQuestionId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          _item_1.setUserId(_tmpUserId);
          final long _tmpPaperId;
          _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
          _item_1.setPaperId(_tmpPaperId);
          final String _tmpSubjectCode;
          if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
            _tmpSubjectCode = null;
          } else {
            _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
          }
          _item_1.setSubjectCode(_tmpSubjectCode);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          // createdAt is decoded with the same longToDate used for PaperItem dates, so both
          // entities share one date encoding.
          _item_1.setCreatedAt(__dataBaseConverter.longToDate(_tmp));
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final String _tmpQuestionImageUrl;
          if (_cursor.isNull(_cursorIndexOfQuestionImageUrl)) {
            _tmpQuestionImageUrl = null;
          } else {
            _tmpQuestionImageUrl = _cursor.getString(_cursorIndexOfQuestionImageUrl);
          }
          _item_1.setQuestionImageUrl(_tmpQuestionImageUrl);
          final String _tmpRegion;
          if (_cursor.isNull(_cursorIndexOfRegion)) {
            _tmpRegion = null;
          } else {
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
          }
          // region is stored as text and decoded by fromStringToRegion. A NULL column passes null
          // to the converter.
          _item_1.setRegion(__dataBaseConverter.fromStringToRegion(_tmpRegion));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports that this DAO needs no converter instances supplied from outside. The
  // DataBaseConverter it uses is created by its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
