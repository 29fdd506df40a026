/*
 * Stores and reads NoteItem rows through Room. Writes bind a NoteItem's fields onto a prepared
 * statement and run inside a transaction. Reads bind a single code into a SELECT, and __queryList
 * maps each cursor row back into a NoteItem. The insert and update adapters share __bind, so the
 * ten column slots stay in one order, and createdAt passes through the converter in both
 * directions. Reads are returned either as LiveData, which the invalidation tracker re-runs
 * whenever the NoteItem table changes, or as a blocking list built on the calling thread.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zaldanor.android.picturexx.entity.NoteItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of NoteItemDao over the NoteItem table. Every write runs in its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteItemDao_Impl implements NoteItemDao {
  // Every statement, cursor and transaction in this DAO goes through this database.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that conflicts on a unique or primary key is replaced instead
  // of failing the insert.
  private final EntityInsertionAdapter<NoteItem> __insertionAdapterOfNoteItem;

  // Maps createdAt in both directions.
  private final DataBaseConverter __dataBaseConverter = new DataBaseConverter();

  // Uses UPDATE OR ABORT, so a constraint violation aborts the statement rather than replacing
  // another row.
  private final EntityDeletionOrUpdateAdapter<NoteItem> __updateAdapterOfNoteItem;

  // Shared statements are compiled once and reused; each caller must acquire one, bind it, execute
  // it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NoteItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteItem = new EntityInsertionAdapter<NoteItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 10 follow this column list; __bind keeps the same order.
        return "INSERT OR REPLACE INTO `NoteItem` (`noteCode`,`questionCode`,`noteId`,`userId`,`questionId`,`text`,`imageUrl`,`localImageUrl`,`createdAt`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteItem value) {
        // Sharing __bind with the update adapter keeps slots 1 to 10 identical for both
        // statements.
        __bind(stmt, value);
      }
    };
    this.__updateAdapterOfNoteItem = new EntityDeletionOrUpdateAdapter<NoteItem>(__db) {
      @Override
      public String createQuery() {
        // Rows are located by noteCode, bound a second time in slot 11.
        return "UPDATE OR ABORT `NoteItem` SET `noteCode` = ?,`questionCode` = ?,`noteId` = ?,`userId` = ?,`questionId` = ?,`text` = ?,`imageUrl` = ?,`localImageUrl` = ?,`createdAt` = ?,`syncStatus` = ? WHERE `noteCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteItem value) {
        __bind(stmt, value);
        // Slot 11 holds the same noteCode that is bound in slot 1, so this update can change every
        // column except the key that locates the row. For example, an item with noteCode "a" runs
        // SET noteCode = 'a' … WHERE noteCode = 'a'.
        if (value.getNoteCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNoteCode());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NoteItem where noteCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NoteItem";
        return _query;
      }
    };
  }

  // Binds the ten columns of the insert and of the update's SET list, in table order.
  private void __bind(SupportSQLiteStatement stmt, NoteItem value) {
    if (value.getNoteCode() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getNoteCode());
    }
    if (value.getQuestionCode() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getQuestionCode());
    }
    // The id columns are primitives and are bound without a null check.
    stmt.bindLong(3, value.getNoteId());
    stmt.bindLong(4, value.getUserId());
    stmt.bindLong(5, value.getQuestionId());
    if (value.getText() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getText());
    }
    if (value.getImageUrl() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getImageUrl());
    }
    if (value.getLocalImageUrl() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getLocalImageUrl());
    }
    // When the converter yields null, column 9 is bound as NULL instead of a number.
    final Long _tmp = __dataBaseConverter.dateToLong(value.getCreatedAt());
    if (_tmp == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, _tmp);
    }
    // syncStatus is widened to a long for binding and is read back with getInt in __queryList.
    stmt.bindLong(10, value.getSyncStatus());
  }

  @Override
  public void insert(final NoteItem... noteItem) {
    // Guards against running this blocking call inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items in the varargs are inserted in one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and the whole batch rolls back.
      __insertionAdapterOfNoteItem.insert(noteItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NoteItem noteItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is ignored here. An item whose noteCode
      // matches no row updates nothing and raises no error.
      __updateAdapterOfNoteItem.handle(noteItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String noteCode) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and is released in the finally
    // block, after endTransaction, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null code binds NULL, and "noteCode = NULL" is never true in SQL, so nothing is deleted.
    if (noteCode == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, noteCode);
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

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  @Override
  public LiveData<NoteItem> getItem(final String noteCode) {
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM NoteItem where noteCode = ?", noteCode);
    // The false flag means the query is not run inside a transaction. The callable runs again each
    // time the NoteItem table is invalidated while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NoteItem"}, false, new Callable<NoteItem>() {
      @Override
      public NoteItem call() throws Exception {
        final List<NoteItem> _list = __queryList(_statement);
        // No matching row yields null rather than an empty NoteItem.
        return _list.isEmpty() ? null : _list.get(0);
      }

      // The statement is reused on every re-query, so it cannot be released after a single call.
      // It goes back to the pool only when the callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<NoteItem>> getAll(final String questionCode) {
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM NoteItem where questionCode = ?", questionCode);
    return __db.getInvalidationTracker().createLiveData(new String[]{"NoteItem"}, false, new Callable<List<NoteItem>>() {
      @Override
      public List<NoteItem> call() throws Exception {
        return __queryList(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<NoteItem> getAllSync(final String questionCode) {
    // This blocking variant runs once on the calling thread, with no invalidation tracking.
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM NoteItem where questionCode = ?", questionCode);
    __db.assertNotSuspendingTransaction();
    try {
      // The finally block returns the pooled query after the list is built, including when mapping
      // throws.
      return __queryList(_statement);
    } finally {
      _statement.release();
    }
  }

  // A null code binds NULL, which matches no row.
  private static RoomSQLiteQuery __acquire(final String _sql, final String code) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (code == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, code);
    }
    return _statement;
  }

  private List<NoteItem> __queryList(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per query rather than once per row. A missing column
      // throws before any row is read.
      final int _cursorIndexOfNoteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteCode");
      final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfLocalImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localImageUrl");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // The list is presized to the cursor's row count.
      final List<NoteItem> _result = new ArrayList<NoteItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteItem _item = new NoteItem();
        _item.setNoteCode(_cursor.isNull(_cursorIndexOfNoteCode) ? null : _cursor.getString(_cursorIndexOfNoteCode));
        _item.setQuestionCode(_cursor.isNull(_cursorIndexOfQuestionCode) ? null : _cursor.getString(_cursorIndexOfQuestionCode));
        _item.setNoteId(_cursor.getLong(_cursorIndexOfNoteId));
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setQuestionId(_cursor.getLong(_cursorIndexOfQuestionId));
        _item.setText(_cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText));
        _item.setImageUrl(_cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl));
        _item.setLocalImageUrl(_cursor.isNull(_cursorIndexOfLocalImageUrl) ? null : _cursor.getString(_cursorIndexOfLocalImageUrl));
        // A NULL createdAt is kept as a null Long before it reaches the converter, rather than
        // being read as a number.
        final Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(__dataBaseConverter.longToDate(_tmp));
        _item.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The only converter is the one instantiated directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
