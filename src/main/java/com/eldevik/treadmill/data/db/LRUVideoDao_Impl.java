/*
 * Implements LRUVideoDao against the LRUVideoLessonBean table, which has the columns fileName and
 * time. Each write goes through one of three prepared-statement adapters built in the constructor
 * and runs inside its own transaction. Each read turns cursor rows back into beans using the
 * column indexes looked up by name.
 */
package com.eldevik.treadmill.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eldevik.treadmill.data.entity.course.videoCourse.LRUVideoLessonBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LRUVideoDao_Impl implements LRUVideoDao {
  // Shared by the three adapters and the two queries; every operation asserts against it and opens
  // its transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LRUVideoLessonBean> __insertionAdapterOfLRUVideoLessonBean;

  private final EntityDeletionOrUpdateAdapter<LRUVideoLessonBean> __deletionAdapterOfLRUVideoLessonBean;

  private final EntityDeletionOrUpdateAdapter<LRUVideoLessonBean> __updateAdapterOfLRUVideoLessonBean;

  public LRUVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The statement uses INSERT OR REPLACE, so a bean whose fileName already exists replaces the
    // stored row.
    this.__insertionAdapterOfLRUVideoLessonBean = new EntityInsertionAdapter<LRUVideoLessonBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LRUVideoLessonBean` (`fileName`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LRUVideoLessonBean value) {
        // A null file name is bound as SQL NULL through bindNull, so no string value is passed for
        // it.
        if (value.getFileName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileName());
        }
        // time is always bound, since it is a primitive long with no null case.
        stmt.bindLong(2, value.getTime());
      }
    };
    // Deletion matches on fileName alone, so the bean's time value plays no part in which row is
    // removed.
    this.__deletionAdapterOfLRUVideoLessonBean = new EntityDeletionOrUpdateAdapter<LRUVideoLessonBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LRUVideoLessonBean` WHERE `fileName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LRUVideoLessonBean value) {
        if (value.getFileName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileName());
        }
      }
    };
    // Placeholders 1 and 2 carry the new values and placeholder 3 selects the row; both come from
    // getFileName, so the key itself never changes here. OR ABORT stops the statement on a
    // constraint conflict.
    this.__updateAdapterOfLRUVideoLessonBean = new EntityDeletionOrUpdateAdapter<LRUVideoLessonBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LRUVideoLessonBean` SET `fileName` = ?,`time` = ? WHERE `fileName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LRUVideoLessonBean value) {
        if (value.getFileName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileName());
        }
        stmt.bindLong(2, value.getTime());
        // This is the WHERE placeholder, bound with the same null rule as placeholder 1.
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
      }
    };
  }

  // Begin, setTransactionSuccessful, and endTransaction in finally make the write atomic. If
  // insert throws, the success mark is never set and endTransaction rolls the transaction back.
  @Override
  public void insert(LRUVideoLessonBean lruVideoRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLRUVideoLessonBean.insert(lruVideoRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LRUVideoLessonBean lruVideoRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so deleting a bean with no stored row
      // completes silently.
      __deletionAdapterOfLRUVideoLessonBean.handle(lruVideoRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LRUVideoLessonBean lruVideoRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this fileName, nothing changes and no row is inserted.
      __updateAdapterOfLRUVideoLessonBean.handle(lruVideoRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LRUVideoLessonBean> selectAll() {
    final String _sql = "SELECT * FROM LRUVideoLessonBean";
    // The statement is taken from a pool with zero arguments and returned in the finally block via
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the table lacks the column, instead of reading from
      // a wrong index.
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is presized to the cursor's row count; an empty table gives an empty list, not
      // null.
      final List<LRUVideoLessonBean> _result = new ArrayList<LRUVideoLessonBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LRUVideoLessonBean _item;
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new LRUVideoLessonBean(_tmpFileName,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null fileName is bound as NULL. Because `fileName = NULL` is never true in SQL, that call
  // returns null even if rows with a null name exist.
  @Override
  public LRUVideoLessonBean selectByFileName(String fileName) {
    final String _sql = "SELECT * FROM LRUVideoLessonBean WHERE fileName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final LRUVideoLessonBean _result;
      // Only the first matching row becomes the result.
      if(_cursor.moveToFirst()) {
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result = new LRUVideoLessonBean(_tmpFileName,_tmpTime);
      } else {
        // A query that matches no row yields null, which callers must check.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
