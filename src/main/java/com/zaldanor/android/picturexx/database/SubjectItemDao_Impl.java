/*
 * Stores and reads SubjectItem rows through Room. Inserts bind all eight columns through the
 * insertion adapter. Targeted updates and deletes bind a shared prepared statement and pass it to
 * __execute, which runs it in a transaction and then releases it. Queries either wrap a
 * RoomSQLiteQuery in LiveData that is refreshed whenever SubjectItem changes, or run it blocking
 * through __querySync. Both paths map rows with __queryList, and single-item lookups take the
 * first row through __first. createdAt and modifyAt pass through the shared converter in both
 * directions.
 */
package com.zaldanor.android.picturexx.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zaldanor.android.picturexx.entity.SubjectItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of SubjectItemDao over the SubjectItem table. Inserts use INSERT OR IGNORE,
 * so a row whose subjectCode already exists is skipped and reported as -1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubjectItemDao_Impl implements SubjectItemDao {
  // Every statement, cursor and transaction in this DAO goes through this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubjectItem> __insertionAdapterOfSubjectItem;

  // Maps createdAt and modifyAt in both directions.
  private final DataBaseConverter __dataBaseConverter = new DataBaseConverter();

  // Each shared statement below is compiled once and reused; __execute releases it after every
  // run.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSubject;

  private final SharedSQLiteStatement __preparedStmtOfUpdateModifyTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubjectItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubjectItem = new EntityInsertionAdapter<SubjectItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `SubjectItem` (`subjectId`,`subjectCode`,`subjectName`,`userId`,`languageCode`,`subjectType`,`createdAt`,`modifyAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubjectItem value) {
        // subjectId is bound exactly as the entity holds it.
        stmt.bindLong(1, value.getSubjectId());
        if (value.getSubjectCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubjectCode());
        }
        // The getter strips newlines, so the stored name has none.
        if (value.getSubjectName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubjectName());
        }
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getLanguageCode());
        stmt.bindLong(6, value.getSubjectType());
        // When the converter yields null for either date, that column is stored as NULL.
        final Long _tmp = __dataBaseConverter.dateToLong(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Long _tmp_1 = __dataBaseConverter.dateToLong(value.getModifyAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
      }
    };
    // Only these four columns change; createdAt and modifyAt keep their stored values, and
    // modifyAt is written separately by updateModifyTime.
    this.__preparedStmtOfUpdateSubject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SubjectItem SET subjectName = ?, userId = ?, languageCode = ?, subjectType = ? WHERE subjectCode = ?";
        return _query;
      }
    };
    // Matching is by subjectCode, so a null code matches no row.
    this.__preparedStmtOfUpdateModifyTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SubjectItem SET modifyAt = ? WHERE subjectCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubjectItem WHERE subjectType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubjectItem where subjectId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubjectItem";
        return _query;
      }
    };
  }

  @Override
  public List<Long> forceInsert(final SubjectItem... subjectItem) {
    // Delegates to insert, so it uses the same INSERT OR IGNORE statement and does not overwrite a
    // conflicting row.
    return insert(subjectItem);
  }

  @Override
  public List<Long> insert(final SubjectItem... subjectItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One entry per item, in order: the new row id, or -1 for a row ignored on conflict.
      final List<Long> _result = __insertionAdapterOfSubjectItem.insertAndReturnIdsList(subjectItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final SubjectItem... subjectItem) {
    // The interface's own body runs inside this transaction.
    __db.beginTransaction();
    try {
      // Passes this DAO into the interface's default body, so the DAO calls that body makes come
      // back to these methods. The transactions those calls open nest inside this one and commit
      // only when the outer one succeeds.
      SubjectItemDao.DefaultImpls.insertOrUpdate(SubjectItemDao_Impl.this, subjectItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSubject(final long subjectId, final String subjectName, final long subjectUserId,
      final int subjectLanguageCode, final int subjectType, final String subjectCode) {
    __db.assertNotSuspendingTransaction();
    // subjectId has no placeholder in the statement; the slots follow the query text.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubject.acquire();
    // Slot 1 is subjectName and slot 5 is subjectCode in the WHERE clause. A null subjectCode
    // binds NULL and updates nothing.
    if (subjectName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, subjectName);
    }
    _stmt.bindLong(2, subjectUserId);
    _stmt.bindLong(3, subjectLanguageCode);
    _stmt.bindLong(4, subjectType);
    if (subjectCode == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, subjectCode);
    }
    // Execution and release happen in __execute; the shared statement must not be used again after
    // this call.
    __execute(__preparedStmtOfUpdateSubject, _stmt);
  }

  @Override
  public void updateModifyTime(final Date time, final String subjectCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModifyTime.acquire();
    // A null result from the converter writes NULL into modifyAt for the matched row.
    final Long _tmp = __dataBaseConverter.dateToLong(time);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    if (subjectCode == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, subjectCode);
    }
    __execute(__preparedStmtOfUpdateModifyTime, _stmt);
  }

  @Override
  public void deleteByType(final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    // Every row whose subjectType equals the given value is removed in a single statement.
    _stmt.bindLong(1, type);
    __execute(__preparedStmtOfDeleteByType, _stmt);
  }

  @Override
  public void delete(final long subjectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // Rows are matched here by subjectId, while the updates match by subjectCode.
    _stmt.bindLong(1, subjectId);
    __execute(__preparedStmtOfDelete, _stmt);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __execute(__preparedStmtOfDeleteAll, _stmt);
  }

  // Runs a bound shared statement in its own transaction and hands it back afterwards, even when
  // it throws.
  private void __execute(final SharedSQLiteStatement _shared, final SupportSQLiteStatement _stmt) {
    // The row count returned by executeUpdateDelete is ignored. The release in the finally block
    // runs after endTransaction, so the statement goes back to the pool even on failure.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  @Override
  public LiveData<SubjectItem> getItem(final long subjectId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SubjectItem where subjectId = ?", 1);
    _statement.bindLong(1, subjectId);
    // The query is re-run each time the SubjectItem table is invalidated while the LiveData is
    // observed; the false flag means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SubjectItem"}, false, new Callable<SubjectItem>() {
      @Override
      public SubjectItem call() throws Exception {
        // An empty result becomes a null value in the LiveData.
        return __first(__queryList(_statement));
      }

      // The statement is shared by every re-query, so it goes back to the pool only when the
      // callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public SubjectItem getItemBlocking(final long subjectId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SubjectItem where subjectId = ?", 1);
    _statement.bindLong(1, subjectId);
    // Runs once on the calling thread and returns null when no row has this subjectId.
    return __first(__querySync(_statement));
  }

  @Override
  public SubjectItem getItemByCodeBlocking(final String subjectCode) {
    return __first(__querySync(__acquire("SELECT * FROM SubjectItem where subjectCode = ?", subjectCode)));
  }

  @Override
  public SubjectItem getSubjectItemByNameSync(final String subjectName) {
    // SQLite's NOCASE folds only ASCII letters, so "Math" matches "math". If several rows differ
    // only in case, the first row the cursor returns wins.
    return __first(__querySync(__acquire("SELECT * FROM SubjectItem where subjectName = ? COLLATE NOCASE", subjectName)));
  }

  @Override
  public LiveData<List<SubjectItem>> getAllByLanguage(final long userId, final int languageCode) {
    // createdAt is sorted ascending, and SQLite puts NULL values first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SubjectItem where userId = ? AND languageCode = ? ORDER BY createdAt", 2);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, languageCode);
    return __liveList(_statement);
  }

  @Override
  public List<SubjectItem> getAllByLanguageSync(final long userId, final int languageCode) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SubjectItem where userId = ? AND languageCode = ? ORDER BY createdAt", 2);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, languageCode);
    // This is the same query as getAllByLanguage, run once and blocking instead of being observed.
    return __querySync(_statement);
  }

  @Override
  public List<SubjectItem> getAllSync(final long userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SubjectItem where userId = ? ORDER BY createdAt", 1);
    _statement.bindLong(1, userId);
    return __querySync(_statement);
  }

  @Override
  public List<SubjectItem> getAllByType(final long userId, final int languageCode, final int subjectType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SubjectItem where userId = ? AND languageCode = ? AND subjectType = ? ORDER BY createdAt", 3);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, languageCode);
    _statement.bindLong(3, subjectType);
    return __querySync(_statement);
  }

  @Override
  public LiveData<List<SubjectItem>> getAll(final long userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SubjectItem where userId = ? ORDER BY createdAt", 1);
    _statement.bindLong(1, userId);
    return __liveList(_statement);
  }

  @Override
  public List<SubjectItem> getSelectableSubjectItem(final long userId, final int languageCode) {
    // Rows are ordered by subjectType ascending and then by most recent modifyAt. For example,
    // type 0 rows come before type 1 rows, and among rows of the same type the newest modifyAt
    // comes first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SubjectItem WHERE userId = ? AND languageCode = ?  ORDER BY subjectType ASC, modifyAt DESC", 2);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, languageCode);
    return __querySync(_statement);
  }

  @Override
  public List<String> getSelectableSubjectCode(final long userId, final int languageCode) {
    // Uses the same filter and ordering as getSelectableSubjectItem, so the codes come back in the
    // same order as those items.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT subjectCode FROM SubjectItem WHERE userId = ? AND languageCode = ?  ORDER BY subjectType ASC, modifyAt DESC", 2);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, languageCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Only one column is selected, so it is always at index 0; a NULL code is added as null.
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubjectItem> getSubjectItemsByCodesSync(final List<String> subjectCodes) {
    // The IN list is built with one placeholder per element. For example, three codes give "in
    // (?,?,?)", and the bind loop then fills slots 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SubjectItem where subjectCode in (");
    final int _inputSize = subjectCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    // Elements are bound in list order, and a null element binds NULL, which matches no row.
    for (String _item : subjectCodes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __querySync(_statement);
  }

  // A null value binds NULL, which makes the single-value equality queries match no row.
  private static RoomSQLiteQuery __acquire(final String _sql, final String value) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (value == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, value);
    }
    return _statement;
  }

  // No matching row yields null.
  private static SubjectItem __first(final List<SubjectItem> list) {
    return list.isEmpty() ? null : list.get(0);
  }

  // Every caller passes a freshly acquired statement, because the returned LiveData keeps it until
  // its callable is finalized.
  private LiveData<List<SubjectItem>> __liveList(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"SubjectItem"}, false, new Callable<List<SubjectItem>>() {
      @Override
      public List<SubjectItem> call() throws Exception {
        return __queryList(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read on the calling thread; the statement is released afterwards.
  private List<SubjectItem> __querySync(final RoomSQLiteQuery _statement) {
    // Guards against running this blocking read inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    try {
      return __queryList(_statement);
    } finally {
      _statement.release();
    }
  }

  private List<SubjectItem> __queryList(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per query; a missing column throws before any row is
      // read.
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfSubjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectType");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyAt");
      final List<SubjectItem> _result = new ArrayList<SubjectItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubjectItem _item = new SubjectItem();
        _item.setSubjectId(_cursor.getLong(_cursorIndexOfSubjectId));
        _item.setSubjectCode(_cursor.isNull(_cursorIndexOfSubjectCode) ? null : _cursor.getString(_cursorIndexOfSubjectCode));
        _item.setSubjectName(_cursor.isNull(_cursorIndexOfSubjectName) ? null : _cursor.getString(_cursorIndexOfSubjectName));
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        // languageCode and subjectType are bound as longs but read back with getInt.
        _item.setLanguageCode(_cursor.getInt(_cursorIndexOfLanguageCode));
        _item.setSubjectType(_cursor.getInt(_cursorIndexOfSubjectType));
        // NULL dates stay null before conversion instead of being read as numbers.
        final Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(__dataBaseConverter.longToDate(_tmp));
        final Long _tmp_1 = _cursor.isNull(_cursorIndexOfModifyAt) ? null : _cursor.getLong(_cursorIndexOfModifyAt);
        _item.setModifyAt(__dataBaseConverter.longToDate(_tmp_1));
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
