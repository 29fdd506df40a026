/*
 * Stores, removes and reads homework rows through Room and turns cursor rows into HomeworkItem
 * objects. Inserts and updates share __bind for the eleven column slots. The three deletes reuse
 * shared statements: each is acquired, bound, run inside a transaction and released in finally.
 * Blocking reads bind a pooled RoomSQLiteQuery, run it and release it straight away. The LiveData
 * reads instead give the query to the invalidation tracker, which reruns it whenever a watched
 * table changes and releases it only when the callable is finalized. The homework-with-papers read
 * walks its cursor twice, around one batched PaperItem lookup.
 */
package com.zaldanor.android.picturexx.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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

import com.zaldanor.android.picturexx.entity.HomeworkItem;
import com.zaldanor.android.picturexx.entity.HomeworkWithPaperItem;
import com.zaldanor.android.picturexx.entity.PaperItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of HomeworkItemDao over the HomeworkItem table. Writes run in their own
 * transaction; the homework-with-papers query also loads PaperItem rows keyed by homeworkId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeworkItemDao_Impl implements HomeworkItemDao {
  // Every statement, query and transaction in this class runs against this database.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means that a new row colliding with an existing one on a unique or primary
  // key replaces it instead of failing.
  private final EntityInsertionAdapter<HomeworkItem> __insertionAdapterOfHomeworkItem;

  // Maps createdAt (and, for the related papers, shootAt and the info columns) in both directions.
  private final DataBaseConverter __dataBaseConverter = new DataBaseConverter();

  // Used by update; each item is matched on homeworkCode.
  private final EntityDeletionOrUpdateAdapter<HomeworkItem> __updateAdapterOfHomeworkItem;

  // Compiled once and shared. Each delete method must acquire it before binding and release it
  // afterwards, otherwise later callers would each compile a new statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HomeworkItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeworkItem = new EntityInsertionAdapter<HomeworkItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 follow this column list; __bind keeps the same order.
        return "INSERT OR REPLACE INTO `HomeworkItem` (`homeworkCode`,`homeworkId`,`userId`,`paperCount`,`name`,`coverUrl`,`localCoverUrl`,`homeworkType`,`createdAt`,`syncStatus`,`subjectCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeworkItem value) {
        // Delegates so that the insert and the update bind slots 1 to 11 in the same way.
        __bind(stmt, value);
      }
    };
    this.__updateAdapterOfHomeworkItem = new EntityDeletionOrUpdateAdapter<HomeworkItem>(__db) {
      @Override
      public String createQuery() {
        // Rows are located by homeworkCode, bound a second time in slot 12.
        return "UPDATE OR REPLACE `HomeworkItem` SET `homeworkCode` = ?,`homeworkId` = ?,`userId` = ?,`paperCount` = ?,`name` = ?,`coverUrl` = ?,`localCoverUrl` = ?,`homeworkType` = ?,`createdAt` = ?,`syncStatus` = ?,`subjectCode` = ? WHERE `homeworkCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeworkItem value) {
        __bind(stmt, value);
        // A null code binds NULL, and in SQL `homeworkCode = NULL` is never true, so such an item
        // updates no row.
        if (value.getHomeworkCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHomeworkCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAllByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HomeworkItem WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HomeworkItem where homeworkCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row for every user is removed.
        final String _query = "DELETE FROM HomeworkItem ";
        return _query;
      }
    };
  }

  // Binds the eleven columns of the insert and of the update's SET list, in table order.
  private void __bind(SupportSQLiteStatement stmt, HomeworkItem value) {
    // Text columns bind NULL for a null value; the long and int columns below are bound without a
    // null branch.
    if (value.getHomeworkCode() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getHomeworkCode());
    }
    stmt.bindLong(2, value.getHomeworkId());
    stmt.bindLong(3, value.getUserId());
    stmt.bindLong(4, value.getPaperCount());
    if (value.getName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getName());
    }
    if (value.getCoverUrl() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getCoverUrl());
    }
    if (value.getLocalCoverUrl() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getLocalCoverUrl());
    }
    stmt.bindLong(8, value.getHomeworkType());
    // createdAt goes through the converter first, and a null result from it is stored as SQL NULL.
    final Long _tmp = __dataBaseConverter.dateToLong(value.getCreatedAt());
    if (_tmp == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, _tmp);
    }
    stmt.bindLong(10, value.getSyncStatus());
    if (value.getSubjectCode() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getSubjectCode());
    }
  }

  @Override
  public void insert(final HomeworkItem... homeworkItem) {
    // Room's guard against running this blocking call inside a suspending transaction on the same
    // thread.
    __db.assertNotSuspendingTransaction();
    // All items in the varargs array are written in one transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeworkItem.insert(homeworkItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HomeworkItem... homeworkItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per item, and the row counts it returns are dropped.
      __updateAdapterOfHomeworkItem.handleMultiple(homeworkItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByUserId(final long userId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released in finally, after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByUserId.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByUserId.release(_stmt);
    }
  }

  @Override
  public void deleteByCode(final String homeworkCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCode.acquire();
    // As with update, a null code binds NULL and deletes nothing, since `= NULL` matches no row.
    if (homeworkCode == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, homeworkCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCode.release(_stmt);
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
  public LiveData<List<HomeworkItem>> getAll(final long userId) {
    // Rows come out with the largest stored createdAt value first.
    final String _sql = "SELECT * FROM HomeworkItem WHERE userId = ? ORDER BY createdAt DESC";
    // A pooled query with one argument slot; it must be released exactly once when it is no longer
    // used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // The callable reruns each time HomeworkItem is invalidated, and false means each run is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HomeworkItem"}, false, new Callable<List<HomeworkItem>>() {
      @Override
      public List<HomeworkItem> call() throws Exception {
        return __queryList(_statement);
      }

      // Every rerun reuses the query, so it can go back to the pool only once the callable itself
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<HomeworkItem> getAllSync(final long userId) {
    final String _sql = "SELECT * FROM HomeworkItem WHERE userId = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // Unlike the LiveData variant, this runs on the calling thread and releases the query in
    // finally as soon as the list is built.
    __db.assertNotSuspendingTransaction();
    try {
      return __queryList(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public LiveData<List<String>> getAllSubjectCode(final long userId) {
    // DISTINCT collapses repeated codes, so each subject code appears once in the list.
    final String _sql = "SELECT distinct subjectCode FROM HomeworkItem WHERE userId = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HomeworkItem"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The result has one column, read at index 0; a NULL code becomes a null list entry.
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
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

  @Override
  public HomeworkItem getItemBlocking(final String homeworkCode) {
    // Shares query construction with getItem; releasing the query is this method's job and is done
    // in finally.
    final RoomSQLiteQuery _statement = __acquireItemQuery(homeworkCode);
    __db.assertNotSuspendingTransaction();
    try {
      return __queryItem(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public LiveData<HomeworkItem> getItem(final String homeworkCode) {
    final RoomSQLiteQuery _statement = __acquireItemQuery(homeworkCode);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HomeworkItem"}, false, new Callable<HomeworkItem>() {
      @Override
      public HomeworkItem call() throws Exception {
        return __queryItem(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HomeworkWithPaperItem>> getHomeworkWithPagerList(final long userId) {
    final String _sql = "SELECT * FROM HomeworkItem  WHERE userId = ?  ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // Observes both tables, so a change to a homework or to one of its papers re-runs the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PaperItem","HomeworkItem"}, false, new Callable<List<HomeworkWithPaperItem>>() {
      @Override
      public List<HomeworkWithPaperItem> call() throws Exception {
        // This cursor is read in two passes, and it passes true where the single-pass reads pass
        // false.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Resolved once and reused in both passes.
          final int _cursorIndexOfHomeworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeworkId");
          // First pass: one empty paper list per distinct homeworkId, so the papers are fetched
          // with one IN query instead of one query per homework.
          final LongSparseArray<ArrayList<PaperItem>> _collectionPagerList = new LongSparseArray<ArrayList<PaperItem>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfHomeworkId);
            // Duplicate ids keep the first list: rows with homeworkIds 5, 5 and 7 give two entries
            // and one IN query with two arguments.
            if (!_collectionPagerList.containsKey(_tmpKey)) {
              _collectionPagerList.put(_tmpKey, new ArrayList<PaperItem>());
            }
          }
          // Rewinds to before the first row so the second loop starts again from row 0.
          _cursor.moveToPosition(-1);
          // Fills the lists in the map in place; ids with no papers keep an empty list.
          __fetchRelationshipPaperItemAscomZaldanorAndroidPicturexxEntityPaperItem(_collectionPagerList);
          final List<HomeworkWithPaperItem> _result = new ArrayList<HomeworkWithPaperItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeworkItem _tmpHomeworkItem = __entityCursorConverter_comZaldanorAndroidPicturexxEntityHomeworkItem(_cursor);
            // Rows that share a homeworkId receive the same list object, not copies.
            ArrayList<PaperItem> _tmpPagerListCollection = _collectionPagerList.get(_cursor.getLong(_cursorIndexOfHomeworkId));
            // A key absent from the map gets a fresh empty list, so the paper list passed on is
            // never null.
            if (_tmpPagerListCollection == null) {
              _tmpPagerListCollection = new ArrayList<PaperItem>();
            }
            _result.add(new HomeworkWithPaperItem(_tmpHomeworkItem, _tmpPagerListCollection));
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

  // Builds and binds the single-item query; callers own the returned query and must release it.
  private RoomSQLiteQuery __acquireItemQuery(final String homeworkCode) {
    final String _sql = "SELECT * FROM HomeworkItem WHERE homeworkCode = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (homeworkCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, homeworkCode);
    }
    return _statement;
  }

  // No matching row yields null rather than an empty HomeworkItem.
  private HomeworkItem __queryItem(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first matching row is read, and any further matches are ignored.
      return _cursor.moveToFirst() ? __entityCursorConverter_comZaldanorAndroidPicturexxEntityHomeworkItem(_cursor) : null;
    } finally {
      _cursor.close();
    }
  }

  private List<HomeworkItem> __queryList(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front; an empty result gives an empty list, never null.
      final List<HomeworkItem> _result = new ArrayList<HomeworkItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comZaldanorAndroidPicturexxEntityHomeworkItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reads the cursor's current row; columns are looked up by name since SELECT * follows table
  // order.
  private HomeworkItem __entityCursorConverter_comZaldanorAndroidPicturexxEntityHomeworkItem(Cursor cursor) {
    final HomeworkItem _entity = new HomeworkItem();
    // getColumnIndexOrThrow throws when a column is absent, so a result missing any of these
    // columns fails the whole read instead of leaving a field unset.
    final int _cursorIndexOfHomeworkCode = CursorUtil.getColumnIndexOrThrow(cursor, "homeworkCode");
    final int _cursorIndexOfHomeworkId = CursorUtil.getColumnIndexOrThrow(cursor, "homeworkId");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final int _cursorIndexOfPaperCount = CursorUtil.getColumnIndexOrThrow(cursor, "paperCount");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
    final int _cursorIndexOfLocalCoverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "localCoverUrl");
    final int _cursorIndexOfHomeworkType = CursorUtil.getColumnIndexOrThrow(cursor, "homeworkType");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
    final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(cursor, "subjectCode");
    _entity.setHomeworkCode(cursor.isNull(_cursorIndexOfHomeworkCode) ? null : cursor.getString(_cursorIndexOfHomeworkCode));
    _entity.setHomeworkId(cursor.getLong(_cursorIndexOfHomeworkId));
    _entity.setUserId(cursor.getLong(_cursorIndexOfUserId));
    _entity.setPaperCount(cursor.getLong(_cursorIndexOfPaperCount));
    _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    _entity.setCoverUrl(cursor.isNull(_cursorIndexOfCoverUrl) ? null : cursor.getString(_cursorIndexOfCoverUrl));
    _entity.setLocalCoverUrl(cursor.isNull(_cursorIndexOfLocalCoverUrl) ? null : cursor.getString(_cursorIndexOfLocalCoverUrl));
    _entity.setHomeworkType(cursor.getInt(_cursorIndexOfHomeworkType));
    // A NULL createdAt is passed to the converter as null rather than read as 0.
    final Long _tmp = cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getLong(_cursorIndexOfCreatedAt);
    _entity.setCreatedAt(__dataBaseConverter.longToDate(_tmp));
    _entity.setSyncStatus(cursor.getInt(_cursorIndexOfSyncStatus));
    _entity.setSubjectCode(cursor.isNull(_cursorIndexOfSubjectCode) ? null : cursor.getString(_cursorIndexOfSubjectCode));
    return _entity;
  }

  private void __fetchRelationshipPaperItemAscomZaldanorAndroidPicturexxEntityPaperItem(
      final LongSparseArray<ArrayList<PaperItem>> _map) {
    // An empty map returns before any SQL is built, so no `IN ()` with zero placeholders is ever
    // run.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into chunks that stay within SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<PaperItem>> _tmpInnerMap = new LongSparseArray<ArrayList<PaperItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __i = 0;
      int __limit = 0;
      final int __mapSize = _map.size();
      while (__i < __mapSize) {
        _tmpInnerMap.put(_map.keyAt(__i), _map.valueAt(__i));
        __i++;
        __limit++;
        // A full chunk is queried at once and a new map is started, so no chunk exceeds the limit.
        if (__limit == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPaperItemAscomZaldanorAndroidPicturexxEntityPaperItem(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PaperItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __limit = 0;
        }
      }
      // Queries the leftover keys of a final partial chunk; when the key count is an exact
      // multiple of the limit, this is skipped.
      if (__limit > 0) {
        __fetchRelationshipPaperItemAscomZaldanorAndroidPicturexxEntityPaperItem(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `homeworkCode`,`paperCode`,`paperId`,`userId`,`homeworkId`,`itemId`,`originalUrl`,`localOriginalUrl`,`processedUrl`,`localProcessedUrl`,`rotation`,`shootAt`,`createdAt`,`originalInfo`,`processInfo`,`subjectCode` FROM `PaperItem` WHERE `homeworkId` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated ? per key, so three keys give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the number of keys, since nothing else is bound.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Keys are bound in the map's order, starting at argument 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result lacks homeworkId, nothing is added, and the finally block still closes the
      // cursor and releases the query.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "homeworkId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the column order of the SELECT list above.
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A paper whose homeworkId is not in this chunk's map is skipped.
        final ArrayList<PaperItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PaperItem _item_1 = new PaperItem();
          _item_1.setHomeworkCode(_cursor.isNull(0) ? null : _cursor.getString(0));
          _item_1.setPaperCode(_cursor.isNull(1) ? null : _cursor.getString(1));
          _item_1.setPaperId(_cursor.getLong(2));
          _item_1.setUserId(_cursor.getLong(3));
          _item_1.setHomeworkId(_cursor.getLong(4));
          _item_1.setItemId(_cursor.getLong(5));
          _item_1.setOriginalUrl(_cursor.isNull(6) ? null : _cursor.getString(6));
          _item_1.setLocalOriginalUrl(_cursor.isNull(7) ? null : _cursor.getString(7));
          _item_1.setProcessedUrl(_cursor.isNull(8) ? null : _cursor.getString(8));
          _item_1.setLocalProcessedUrl(_cursor.isNull(9) ? null : _cursor.getString(9));
          _item_1.setRotation(_cursor.getInt(10));
          // Both timestamps are converted the same way as HomeworkItem.createdAt, with NULL passed
          // as null.
          _item_1.setShootAt(__dataBaseConverter.longToDate(_cursor.isNull(11) ? null : _cursor.getLong(11)));
          _item_1.setCreatedAt(__dataBaseConverter.longToDate(_cursor.isNull(12) ? null : _cursor.getLong(12)));
          // The two info columns are stored as text and parsed by the converter.
          _item_1.setOriginalInfo(__dataBaseConverter.fromOriginalString(_cursor.isNull(13) ? null : _cursor.getString(13)));
          _item_1.setProcessInfo(__dataBaseConverter.fromProcessString(_cursor.isNull(14) ? null : _cursor.getString(14)));
          _item_1.setSubjectCode(_cursor.isNull(15) ? null : _cursor.getString(15));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // The only converter is the one instantiated directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
