/*
 * Maps QuestionItem objects to and from rows of the QuestionItem table through Room, implementing
 * QuestionItemDao. Writes go through reusable adapters and shared statements that the constructor
 * builds once, and each write runs in its own transaction on the shared RoomDatabase. Reads either
 * return lists at once or return LiveData whose Callable re-runs the query whenever the
 * invalidation tracker reports a change to QuestionItem. A single DataBaseConverter turns
 * createdAt and region into storable values and back, so every write and read path uses the same
 * mappings.
 */
package com.zaldanor.android.picturexx.database;

import android.database.Cursor;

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

import com.zaldanor.android.picturexx.entity.QuestionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method works on the one QuestionItem table; the constructor must run before any method,
 * because it builds the adapters and statements those methods use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionItemDao_Impl implements QuestionItemDao {
  // Database handle that every method uses for transactions, statement compilation, queries and
  // the invalidation tracker.
  private final RoomDatabase __db;

  // One converter instance, created here, shared by both bind methods and all read loops; it turns
  // createdAt to and from a Long and region to and from a String.
  private final DataBaseConverter __dataBaseConverter = new DataBaseConverter();

  // Insert adapter built once in the constructor; its statement uses INSERT OR REPLACE, so a write
  // that hits an existing key overwrites that row rather than failing.
  private final EntityInsertionAdapter<QuestionItem> __insertionAdapterOfQuestionItem;

  // Update adapter whose statement finds rows by questionCode and rewrites all ten columns from
  // the given object.
  private final EntityDeletionOrUpdateAdapter<QuestionItem> __updateAdapterOfQuestionItem;

  // Shared statement reused across deleteAll calls; acquire and release must come in pairs so the
  // compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement for deleting by numeric questionId, with one placeholder bound on each call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement for deleting by questionCode, with one placeholder bound on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByQuestionCode;

  // Builds every adapter and shared statement up front; each only supplies SQL text and binding
  // logic, and Room compiles the SQL when the statement is first used.
  public QuestionItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionItem = new EntityInsertionAdapter<QuestionItem>(__db) {
      @Override
      public String createQuery() {
        // SQLite's OR REPLACE deletes a row that clashes on a unique or primary key and then
        // inserts the new one, so a second insert with the same key leaves one row holding the
        // newer values.
        return "INSERT OR REPLACE INTO `QuestionItem` (`paperCode`,`questionCode`,`questionId`,`userId`,`paperId`,`subjectCode`,`createdAt`,`name`,`questionImageUrl`,`region`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in the INSERT text: 1 is paperCode, 2
      // questionCode and so on up to 10 for region. Reordering either the SQL or these binds
      // without the other puts values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionItem value) {
        if (value.getPaperCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaperCode());
        }
        if (value.getQuestionCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestionCode());
        }
        // These three values are bound with bindLong and have no null branch, unlike the string
        // columns.
        stmt.bindLong(3, value.getQuestionId());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getPaperId());
        if (value.getSubjectCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubjectCode());
        }
        final Long _tmp;
        // createdAt goes through the converter first; a null result is stored as NULL in column 7,
        // otherwise as an integer.
        _tmp = __dataBaseConverter.dateToLong(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getQuestionImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuestionImageUrl());
        }
        final String _tmp_1;
        // region is stored as text produced by the converter, and a null conversion result becomes
        // NULL in column 10.
        _tmp_1 = __dataBaseConverter.fromRegionToString(value.getRegion());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfQuestionItem = new EntityDeletionOrUpdateAdapter<QuestionItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an error. The WHERE
        // clause matches by questionCode, so the object must carry the questionCode of the row it
        // should overwrite.
        return "UPDATE OR ABORT `QuestionItem` SET `paperCode` = ?,`questionCode` = ?,`questionId` = ?,`userId` = ?,`paperId` = ?,`subjectCode` = ?,`createdAt` = ?,`name` = ?,`questionImageUrl` = ?,`region` = ? WHERE `questionCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionItem value) {
        if (value.getPaperCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaperCode());
        }
        if (value.getQuestionCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestionCode());
        }
        stmt.bindLong(3, value.getQuestionId());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getPaperId());
        if (value.getSubjectCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubjectCode());
        }
        final Long _tmp;
        _tmp = __dataBaseConverter.dateToLong(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getQuestionImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuestionImageUrl());
        }
        final String _tmp_1;
        _tmp_1 = __dataBaseConverter.fromRegionToString(value.getRegion());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        // Placeholder 11 feeds the WHERE clause with the same questionCode bound at 2. A null
        // questionCode binds NULL, and since questionCode = NULL is never true in SQL, that update
        // changes no row.
        if (value.getQuestionCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getQuestionCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so each execution empties the whole table for all users.
        final String _query = "DELETE FROM QuestionItem";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the numeric questionId, which the other delete statement and the update do
        // not use.
        final String _query = "DELETE FROM QuestionItem where questionId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQuestionCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the text questionCode, the same key the update statement uses.
        final String _query = "DELETE FROM QuestionItem where questionCode=?";
        return _query;
      }
    };
  }

  // Returns an empty list: the only converter this class uses is the one the field initializer
  // creates directly, not one Room has to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts every given item inside one transaction. If any insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back, so either all items are
  // written or none are.
  @Override
  public void insert(final QuestionItem... questionItem) {
    // Room check run before the blocking work, so this call is not made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its INSERT OR REPLACE once per array element, in array order.
      // With an empty array nothing executes, but the transaction still opens and commits.
      __insertionAdapterOfQuestionItem.insert(questionItem);
      // Marks the transaction for commit; the finally block then commits, or rolls back if an
      // exception skipped this line.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each given item by its questionCode within one transaction. Items whose questionCode
  // matches no row are silently skipped, and one constraint failure rolls back the whole batch.
  @Override
  public void update(final QuestionItem... questionItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of changed rows, but this method ignores it, so callers
      // cannot tell how many items matched.
      __updateAdapterOfQuestionItem.handleMultiple(questionItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row in one transaction using the shared statement; any LiveData from the query
  // methods re-runs afterwards.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only in the finally
    // block, after endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow endTransaction; returning the statement earlier would let another
      // caller rebind it while this delete might still be in use.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes rows whose questionId equals the argument; if none match, it does nothing and reports
  // nothing.
  @Override
  public void delete(final long questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The value is bound before the transaction starts. The shared statement is rebound on each
    // call, so no value carries over from an earlier call.
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Deletes rows by questionCode through the shared statement, with the same acquire, transaction
  // and release order as the other deletes.
  @Override
  public void delete(final String questionCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQuestionCode.acquire();
    int _argIndex = 1;
    // A null code binds NULL, and questionCode=NULL matches no row in SQL, so delete(null) removes
    // nothing instead of deleting rows with a NULL code.
    if (questionCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByQuestionCode.release(_stmt);
    }
  }

  // Deletes every row whose questionCode is in the list, in one statement built per call because
  // the placeholder count depends on the list size.
  @Override
  public void deleteQuestions(final List<String> questions) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("DELETE FROM QuestionItem where questionCode in (");
    // The list must not be null, since size() is called on it directly. Its size fixes the number
    // of placeholders written next.
    final int _inputSize = questions.size();
    // Appends one placeholder per element, comma-separated. For three codes the SQL becomes DELETE
    // FROM QuestionItem where questionCode in (?,?,?); for an empty list it ends in "in ()".
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    // Compiled fresh on each call rather than shared, because the SQL text changes with the list
    // length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds elements to placeholders 1, 2, 3 in list order. A null element binds NULL, which no
    // row matches under IN, and duplicate codes simply bind the same value twice.
    for (String _item : questions) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The DELETE runs inside a transaction so the change commits as one unit and observers of the
    // table are notified.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns observable rows for one user, newest createdAt first. The query runs on first
  // observation and again each time the tracker reports QuestionItem changed.
  @Override
  public LiveData<List<QuestionItem>> getAll(final long userId) {
    final String _sql = "select * from QuestionItem where userId=? order by createdAt desc";
    // The query is acquired and bound once and then reused by every re-run of the Callable, so the
    // userId stays fixed for the life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Watching only "QuestionItem" means writes to this table trigger a re-query. The false
    // argument runs the Callable outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuestionItem"}, false, new Callable<List<QuestionItem>>() {
      @Override
      public List<QuestionItem> call() throws Exception {
        // Each run opens a new cursor over the bound query; the finally block closes it even if a
        // column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than per row. A missing
          // column throws here before any row is read.
          final int _cursorIndexOfPaperCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCode");
          final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
          final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfQuestionImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "questionImageUrl");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          // The list is pre-sized to the row count; when no rows match, the result is an empty
          // list, never null.
          final List<QuestionItem> _result = new ArrayList<QuestionItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionItem _item;
            _item = new QuestionItem();
            final String _tmpPaperCode;
            if (_cursor.isNull(_cursorIndexOfPaperCode)) {
              _tmpPaperCode = null;
            } else {
              _tmpPaperCode = _cursor.getString(_cursorIndexOfPaperCode);
            }
            _item.setPaperCode(_tmpPaperCode);
            final String _tmpQuestionCode;
            if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
              _tmpQuestionCode = null;
            } else {
              _tmpQuestionCode = _cursor.getString(_cursorIndexOfQuestionCode);
            }
            _item.setQuestionCode(_tmpQuestionCode);
            final long _tmpQuestionId;
            // The numeric columns are read with getLong and have no null check, unlike the text
            // and createdAt columns.
            _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
            _item.setQuestionId(_tmpQuestionId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final long _tmpPaperId;
            _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
            _item.setPaperId(_tmpPaperId);
            final String _tmpSubjectCode;
            if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
              _tmpSubjectCode = null;
            } else {
              _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
            }
            _item.setSubjectCode(_tmpSubjectCode);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // createdAt is read as a nullable Long and passed to the converter, so a NULL column
            // hands null to longToDate, which decides the resulting date.
            _item.setCreatedAt(__dataBaseConverter.longToDate(_tmp));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpQuestionImageUrl;
            if (_cursor.isNull(_cursorIndexOfQuestionImageUrl)) {
              _tmpQuestionImageUrl = null;
            } else {
              _tmpQuestionImageUrl = _cursor.getString(_cursorIndexOfQuestionImageUrl);
            }
            _item.setQuestionImageUrl(_tmpQuestionImageUrl);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRegion);
            }
            // region text, or null for a NULL column, is turned back into a region by the same
            // converter that stored it in bind.
            _item.setRegion(__dataBaseConverter.fromStringToRegion(_tmp_1));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is released only when this Callable is finalized, not after each run,
      // because every later re-query needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes the single row with this questionId, re-read after each change to QuestionItem; the
  // LiveData holds null while no such row exists.
  @Override
  public LiveData<QuestionItem> getItem(final long questionId) {
    final String _sql = "select * from QuestionItem where questionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuestionItem"}, false, new Callable<QuestionItem>() {
      @Override
      public QuestionItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaperCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCode");
          final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
          final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfQuestionImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "questionImageUrl");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final QuestionItem _result;
          // Only the first row is read; if several rows share the questionId, the rest are
          // ignored, and their order is not fixed by the query.
          if(_cursor.moveToFirst()) {
            _result = new QuestionItem();
            final String _tmpPaperCode;
            if (_cursor.isNull(_cursorIndexOfPaperCode)) {
              _tmpPaperCode = null;
            } else {
              _tmpPaperCode = _cursor.getString(_cursorIndexOfPaperCode);
            }
            _result.setPaperCode(_tmpPaperCode);
            final String _tmpQuestionCode;
            if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
              _tmpQuestionCode = null;
            } else {
              _tmpQuestionCode = _cursor.getString(_cursorIndexOfQuestionCode);
            }
            _result.setQuestionCode(_tmpQuestionCode);
            final long _tmpQuestionId;
            _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
            _result.setQuestionId(_tmpQuestionId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final long _tmpPaperId;
            _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
            _result.setPaperId(_tmpPaperId);
            final String _tmpSubjectCode;
            if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
              _tmpSubjectCode = null;
            } else {
              _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
            }
            _result.setSubjectCode(_tmpSubjectCode);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(__dataBaseConverter.longToDate(_tmp));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpQuestionImageUrl;
            if (_cursor.isNull(_cursorIndexOfQuestionImageUrl)) {
              _tmpQuestionImageUrl = null;
            } else {
              _tmpQuestionImageUrl = _cursor.getString(_cursorIndexOfQuestionImageUrl);
            }
            _result.setQuestionImageUrl(_tmpQuestionImageUrl);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRegion);
            }
            _result.setRegion(__dataBaseConverter.fromStringToRegion(_tmp_1));
          } else {
            // No matching row yields null rather than an empty object, so observers must handle a
            // null value, for example after delete(questionId).
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same rule as in getAll: the query is kept for re-runs and released only when the Callable
      // is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking version of getAll: the same SQL and row mapping, but it runs once on the calling
  // thread and returns a plain list.
  @Override
  public List<QuestionItem> getAllSync(final long userId) {
    final String _sql = "select * from QuestionItem where userId=? order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Checked before the query runs, so this blocking read is not made inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The query runs immediately; there is no invalidation tracking, so later table changes do not
    // update the returned list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPaperCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCode");
      final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuestionImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "questionImageUrl");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final List<QuestionItem> _result = new ArrayList<QuestionItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuestionItem _item;
        _item = new QuestionItem();
        final String _tmpPaperCode;
        if (_cursor.isNull(_cursorIndexOfPaperCode)) {
          _tmpPaperCode = null;
        } else {
          _tmpPaperCode = _cursor.getString(_cursorIndexOfPaperCode);
        }
        _item.setPaperCode(_tmpPaperCode);
        final String _tmpQuestionCode;
        if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
          _tmpQuestionCode = null;
        } else {
          _tmpQuestionCode = _cursor.getString(_cursorIndexOfQuestionCode);
        }
        _item.setQuestionCode(_tmpQuestionCode);
        final long _tmpQuestionId;
        _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        _item.setPaperId(_tmpPaperId);
        final String _tmpSubjectCode;
        if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
          _tmpSubjectCode = null;
        } else {
          _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
        }
        _item.setSubjectCode(_tmpSubjectCode);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(__dataBaseConverter.longToDate(_tmp));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpQuestionImageUrl;
        if (_cursor.isNull(_cursorIndexOfQuestionImageUrl)) {
          _tmpQuestionImageUrl = null;
        } else {
          _tmpQuestionImageUrl = _cursor.getString(_cursorIndexOfQuestionImageUrl);
        }
        _item.setQuestionImageUrl(_tmpQuestionImageUrl);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRegion);
        }
        _item.setRegion(__dataBaseConverter.fromStringToRegion(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData methods, the query is released right after use because nothing re-runs
      // it.
      _statement.release();
    }
  }

  // Blocking read of all rows with the given paperCode, newest createdAt first. In SQLite's
  // descending order, rows with a NULL createdAt come last.
  @Override
  public List<QuestionItem> getAllByPaperCode(final String paperCode) {
    final String _sql = "select * from QuestionItem where paperCode=? order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null paperCode binds NULL, and paperCode=NULL is never true, so getAllByPaperCode(null)
    // returns an empty list, not the rows whose paperCode is NULL.
    if (paperCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paperCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPaperCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCode");
      final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuestionImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "questionImageUrl");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final List<QuestionItem> _result = new ArrayList<QuestionItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuestionItem _item;
        _item = new QuestionItem();
        final String _tmpPaperCode;
        if (_cursor.isNull(_cursorIndexOfPaperCode)) {
          _tmpPaperCode = null;
        } else {
          _tmpPaperCode = _cursor.getString(_cursorIndexOfPaperCode);
        }
        _item.setPaperCode(_tmpPaperCode);
        final String _tmpQuestionCode;
        if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
          _tmpQuestionCode = null;
        } else {
          _tmpQuestionCode = _cursor.getString(_cursorIndexOfQuestionCode);
        }
        _item.setQuestionCode(_tmpQuestionCode);
        final long _tmpQuestionId;
        _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        _item.setPaperId(_tmpPaperId);
        final String _tmpSubjectCode;
        if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
          _tmpSubjectCode = null;
        } else {
          _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
        }
        _item.setSubjectCode(_tmpSubjectCode);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(__dataBaseConverter.longToDate(_tmp));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpQuestionImageUrl;
        if (_cursor.isNull(_cursorIndexOfQuestionImageUrl)) {
          _tmpQuestionImageUrl = null;
        } else {
          _tmpQuestionImageUrl = _cursor.getString(_cursorIndexOfQuestionImageUrl);
        }
        _item.setQuestionImageUrl(_tmpQuestionImageUrl);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRegion);
        }
        _item.setRegion(__dataBaseConverter.fromStringToRegion(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observes the distinct subject codes one user has, re-queried on each change to QuestionItem.
  @Override
  public LiveData<List<String>> getAllSubjectCode(final long userId) {
    // DISTINCT collapses repeats, and all NULLs count as one value, so the list holds at most one
    // null entry. There is no ORDER BY, so callers should not rely on the order of codes.
    final String _sql = "select distinct subjectCode from QuestionItem where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuestionItem"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // The cursor has only one column, so index 0 is read directly instead of looking up
            // the column by name.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes one user's rows in a given subject, newest createdAt first, re-queried when
  // QuestionItem changes.
  @Override
  public LiveData<List<QuestionItem>> getAllBySubjectCode(final String subjectCode,
      final long userId) {
    final String _sql = "select * from QuestionItem where subjectCode=? and userId=? order by createdAt desc";
    // Two placeholders are reserved: the first for subjectCode and the second for userId, in the
    // order they appear in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subjectCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subjectCode);
    }
    // userId goes to placeholder 2. A null subjectCode at placeholder 1 binds NULL, so the query
    // returns no rows rather than rows without a subject.
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // Both arguments are bound once above, so every re-run of this Callable filters on the same
    // subject and user.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuestionItem"}, false, new Callable<List<QuestionItem>>() {
      @Override
      public List<QuestionItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaperCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCode");
          final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
          final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfQuestionImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "questionImageUrl");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final List<QuestionItem> _result = new ArrayList<QuestionItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionItem _item;
            _item = new QuestionItem();
            final String _tmpPaperCode;
            if (_cursor.isNull(_cursorIndexOfPaperCode)) {
              _tmpPaperCode = null;
            } else {
              _tmpPaperCode = _cursor.getString(_cursorIndexOfPaperCode);
            }
            _item.setPaperCode(_tmpPaperCode);
            final String _tmpQuestionCode;
            if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
              _tmpQuestionCode = null;
            } else {
              _tmpQuestionCode = _cursor.getString(_cursorIndexOfQuestionCode);
            }
            _item.setQuestionCode(_tmpQuestionCode);
            final long _tmpQuestionId;
            _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
            _item.setQuestionId(_tmpQuestionId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final long _tmpPaperId;
            _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
            _item.setPaperId(_tmpPaperId);
            final String _tmpSubjectCode;
            if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
              _tmpSubjectCode = null;
            } else {
              _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
            }
            _item.setSubjectCode(_tmpSubjectCode);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(__dataBaseConverter.longToDate(_tmp));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpQuestionImageUrl;
            if (_cursor.isNull(_cursorIndexOfQuestionImageUrl)) {
              _tmpQuestionImageUrl = null;
            } else {
              _tmpQuestionImageUrl = _cursor.getString(_cursorIndexOfQuestionImageUrl);
            }
            _item.setQuestionImageUrl(_tmpQuestionImageUrl);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRegion);
            }
            _item.setRegion(__dataBaseConverter.fromStringToRegion(_tmp_1));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released at finalization, as in the other LiveData queries, since each re-run reuses this
      // bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
