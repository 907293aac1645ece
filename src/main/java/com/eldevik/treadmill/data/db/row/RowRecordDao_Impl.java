/*
 * Maps RowRecordBean objects to rows of the RowRecordBean SQLite table through Room, and maps rows
 * back to beans. The constructor prepares four reusable statement holders: an insert-or-replace, a
 * delete and an update that both match on timestamp, and a delete of every row. The write methods
 * run these holders inside a transaction that commits only when the statement finishes without
 * throwing. The read methods each acquire a pooled query, bind at most one argument, and look up
 * all twenty column indexes by name. They then copy each cursor row field by field into a new
 * bean, releasing the cursor and query in finally blocks.
 */
package com.eldevik.treadmill.data.db.row;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapters and the shared statement are built once per instance and reused on every call; the
 * object keeps no other state, so all per-call data lives in locals.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RowRecordDao_Impl implements RowRecordDao {
  // Database that every statement runs on; it also owns the transactions each write method opens
  // and closes.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement that both insert and insertAll use.
  private final EntityInsertionAdapter<RowRecordBean> __insertionAdapterOfRowRecordBean;

  // Deletes one row, matched on the bean's timestamp.
  private final EntityDeletionOrUpdateAdapter<RowRecordBean> __deletionAdapterOfRowRecordBean;

  // Rewrites every column of the row whose timestamp equals the bean's.
  private final EntityDeletionOrUpdateAdapter<RowRecordBean> __updateAdapterOfRowRecordBean;

  // Compiled once and reused by deleteAll; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the statement holders; no SQL is compiled or run until a DAO method first uses
  // one.
  public RowRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRowRecordBean = new EntityInsertionAdapter<RowRecordBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that conflicts with an existing row on a uniqueness
        // constraint removes the old row and writes the new one instead of failing. Inserting the
        // same key twice therefore leaves one row holding the second bean's values.
        return "INSERT OR REPLACE INTO `RowRecordBean` (`timestamp`,`duration`,`distance`,`heat`,`strokes`,`end_timestamp`,`heat_similar_id`,`heat_similar_quantity`,`plan_id`,`plan_name`,`plan_type`,`plan_order`,`plan_level`,`is_completed`,`plan_goal`,`is_upload`,`max_rhythm`,`is_continue`,`record_id`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RowRecordBean value) {
        // Placeholder numbers follow the column list in createQuery, 1 for timestamp through 20
        // for user_id. Adding or reordering a column means changing both together, or values land
        // in the wrong columns.
        stmt.bindLong(1, value.timestamp);
        stmt.bindLong(2, value.duration);
        // distance is the one value bound with bindDouble; every other number here goes through
        // bindLong.
        stmt.bindDouble(3, value.distance);
        stmt.bindLong(4, value.heat);
        stmt.bindLong(5, value.strokes);
        stmt.bindLong(6, value.end_timestamp);
        stmt.bindLong(7, value.heat_similar_id);
        stmt.bindLong(8, value.heat_similar_quantity);
        stmt.bindLong(9, value.plan_id);
        // plan_name is the only value with a null check; a null goes in as SQL NULL through
        // bindNull rather than being passed to bindString.
        if (value.plan_name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.plan_name);
        }
        stmt.bindLong(11, value.plan_type);
        stmt.bindLong(12, value.plan_order);
        stmt.bindLong(13, value.plan_level);
        stmt.bindLong(14, value.is_completed);
        stmt.bindLong(15, value.plan_goal);
        stmt.bindLong(16, value.is_upload);
        stmt.bindLong(17, value.max_rhythm);
        stmt.bindLong(18, value.is_continue);
        stmt.bindLong(19, value.record_id);
        stmt.bindLong(20, value.user_id);
      }
    };
    this.__deletionAdapterOfRowRecordBean = new EntityDeletionOrUpdateAdapter<RowRecordBean>(__db) {
      @Override
      public String createQuery() {
        // Only timestamp identifies the row to delete, and every other field of the passed bean is
        // ignored. A bean whose timestamp matches no row deletes nothing and raises no error.
        return "DELETE FROM `RowRecordBean` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RowRecordBean value) {
        stmt.bindLong(1, value.timestamp);
      }
    };
    this.__updateAdapterOfRowRecordBean = new EntityDeletionOrUpdateAdapter<RowRecordBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. The surrounding
        // transaction in update or updateAll then ends without being marked successful, so it
        // rolls back.
        return "UPDATE OR ABORT `RowRecordBean` SET `timestamp` = ?,`duration` = ?,`distance` = ?,`heat` = ?,`strokes` = ?,`end_timestamp` = ?,`heat_similar_id` = ?,`heat_similar_quantity` = ?,`plan_id` = ?,`plan_name` = ?,`plan_type` = ?,`plan_order` = ?,`plan_level` = ?,`is_completed` = ?,`plan_goal` = ?,`is_upload` = ?,`max_rhythm` = ?,`is_continue` = ?,`record_id` = ?,`user_id` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RowRecordBean value) {
        // SET placeholders 1 to 20 mirror the insert binding one for one; keep the two bind
        // methods in step with their query strings.
        stmt.bindLong(1, value.timestamp);
        stmt.bindLong(2, value.duration);
        stmt.bindDouble(3, value.distance);
        stmt.bindLong(4, value.heat);
        stmt.bindLong(5, value.strokes);
        stmt.bindLong(6, value.end_timestamp);
        stmt.bindLong(7, value.heat_similar_id);
        stmt.bindLong(8, value.heat_similar_quantity);
        stmt.bindLong(9, value.plan_id);
        if (value.plan_name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.plan_name);
        }
        stmt.bindLong(11, value.plan_type);
        stmt.bindLong(12, value.plan_order);
        stmt.bindLong(13, value.plan_level);
        stmt.bindLong(14, value.is_completed);
        stmt.bindLong(15, value.plan_goal);
        stmt.bindLong(16, value.is_upload);
        stmt.bindLong(17, value.max_rhythm);
        stmt.bindLong(18, value.is_continue);
        stmt.bindLong(19, value.record_id);
        stmt.bindLong(20, value.user_id);
        // Placeholder 21 is the WHERE key, and it takes the same timestamp as placeholder 1. An
        // update can therefore find a row only by the timestamp it already has, and it never moves
        // a row to a new timestamp. For example, a bean with timestamp 500 rewrites the row at
        // 500, or changes nothing if no such row exists.
        stmt.bindLong(21, value.timestamp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row is removed, whatever its user_id.
        final String _query = "DELETE FROM RowRecordBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<RowRecordBean> recordBean) {
    // Room check that rejects this blocking call while a suspending transaction is active on the
    // database.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any row fails, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row inserted so far. An empty list opens and commits an
    // empty transaction.
    __db.beginTransaction();
    try {
      // Binds and executes the insert statement once per element, reusing the same compiled
      // statement.
      __insertionAdapterOfRowRecordBean.insert(recordBean);
      // Reached only when the insert did not throw; marking success is what lets endTransaction
      // commit rather than roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is not left open; an exception from
      // the insert still propagates to the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(RowRecordBean recordBean) {
    __db.assertNotSuspendingTransaction();
    // This is the single-bean form of insertAll, wrapped in its own transaction with the same
    // commit-or-rollback rule.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRowRecordBean.insert(recordBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RowRecordBean recordBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but the count is discarded here, so callers
      // cannot tell a missed timestamp from a removal.
      __deletionAdapterOfRowRecordBean.handle(recordBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RowRecordBean recordBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped here as well; a bean whose timestamp matches nothing
      // leaves the table unchanged without an error.
      __updateAdapterOfRowRecordBean.handle(recordBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<RowRecordBean> recordBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per bean inside one transaction, so an OR ABORT failure on any bean
      // also rolls back the updates already applied for earlier beans.
      __updateAdapterOfRowRecordBean.handleMultiple(recordBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the finally block after it ends. This
    // returns the shared compiled statement for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of removed rows, which is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Must come after endTransaction. Releasing hands the statement back to its holder; skipping
      // it would make each later deleteAll compile a fresh statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RowRecordBean> selectAll() {
    // DESC puts the largest timestamp first; with no LIMIT, the whole table is loaded into memory
    // at once.
    final String _sql = "SELECT * FROM RowRecordBean ORDER by timestamp DESC";
    // Takes a pooled query object declared with zero bound arguments; it is released in finally so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is, without copying it, and null supplies no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before the loop, rather than on every row. A
      // column missing from the result throws before any row is read.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
      final int _cursorIndexOfStrokes = CursorUtil.getColumnIndexOrThrow(_cursor, "strokes");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
      final int _cursorIndexOfHeatSimilarId = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_id");
      final int _cursorIndexOfHeatSimilarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_quantity");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_name");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
      final int _cursorIndexOfPlanOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_order");
      final int _cursorIndexOfPlanLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_level");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
      final int _cursorIndexOfPlanGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_goal");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
      final int _cursorIndexOfMaxRhythm = CursorUtil.getColumnIndexOrThrow(_cursor, "max_rhythm");
      final int _cursorIndexOfIsContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_continue");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Sizing the list from getCount avoids regrowing it; an empty table gives an empty list, not
      // null.
      final List<RowRecordBean> _result = new ArrayList<RowRecordBean>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // call returns false once the rows run out.
      while (_cursor.moveToNext()) {
        final RowRecordBean _item;
        _item = new RowRecordBean();
        // timestamp and user_id are read as long, distance as float, and the other numeric columns
        // as int.
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.heat = _cursor.getInt(_cursorIndexOfHeat);
        _item.strokes = _cursor.getInt(_cursorIndexOfStrokes);
        _item.end_timestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _item.heat_similar_id = _cursor.getInt(_cursorIndexOfHeatSimilarId);
        _item.heat_similar_quantity = _cursor.getInt(_cursorIndexOfHeatSimilarQuantity);
        _item.plan_id = _cursor.getInt(_cursorIndexOfPlanId);
        // plan_name is the only column read as a string.
        _item.plan_name = _cursor.getString(_cursorIndexOfPlanName);
        _item.plan_type = _cursor.getInt(_cursorIndexOfPlanType);
        _item.plan_order = _cursor.getInt(_cursorIndexOfPlanOrder);
        _item.plan_level = _cursor.getInt(_cursorIndexOfPlanLevel);
        _item.is_completed = _cursor.getInt(_cursorIndexOfIsCompleted);
        _item.plan_goal = _cursor.getInt(_cursorIndexOfPlanGoal);
        _item.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.max_rhythm = _cursor.getInt(_cursorIndexOfMaxRhythm);
        _item.is_continue = _cursor.getInt(_cursorIndexOfIsContinue);
        _item.record_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.user_id = _cursor.getLong(_cursorIndexOfUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen in finally, so a
      // throw while reading rows still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RowRecordBean> selectTen() {
    // Same as selectAll, but LIMIT 10 keeps only the ten rows with the largest timestamps; a table
    // with fewer rows returns all of them.
    final String _sql = "SELECT * FROM RowRecordBean ORDER by timestamp DESC limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
      final int _cursorIndexOfStrokes = CursorUtil.getColumnIndexOrThrow(_cursor, "strokes");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
      final int _cursorIndexOfHeatSimilarId = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_id");
      final int _cursorIndexOfHeatSimilarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_quantity");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_name");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
      final int _cursorIndexOfPlanOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_order");
      final int _cursorIndexOfPlanLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_level");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
      final int _cursorIndexOfPlanGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_goal");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
      final int _cursorIndexOfMaxRhythm = CursorUtil.getColumnIndexOrThrow(_cursor, "max_rhythm");
      final int _cursorIndexOfIsContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_continue");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Holds at most ten entries, since the cursor carries no more rows than the LIMIT allows.
      final List<RowRecordBean> _result = new ArrayList<RowRecordBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RowRecordBean _item;
        _item = new RowRecordBean();
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.heat = _cursor.getInt(_cursorIndexOfHeat);
        _item.strokes = _cursor.getInt(_cursorIndexOfStrokes);
        _item.end_timestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _item.heat_similar_id = _cursor.getInt(_cursorIndexOfHeatSimilarId);
        _item.heat_similar_quantity = _cursor.getInt(_cursorIndexOfHeatSimilarQuantity);
        _item.plan_id = _cursor.getInt(_cursorIndexOfPlanId);
        _item.plan_name = _cursor.getString(_cursorIndexOfPlanName);
        _item.plan_type = _cursor.getInt(_cursorIndexOfPlanType);
        _item.plan_order = _cursor.getInt(_cursorIndexOfPlanOrder);
        _item.plan_level = _cursor.getInt(_cursorIndexOfPlanLevel);
        _item.is_completed = _cursor.getInt(_cursorIndexOfIsCompleted);
        _item.plan_goal = _cursor.getInt(_cursorIndexOfPlanGoal);
        _item.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.max_rhythm = _cursor.getInt(_cursorIndexOfMaxRhythm);
        _item.is_continue = _cursor.getInt(_cursorIndexOfIsContinue);
        _item.record_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.user_id = _cursor.getLong(_cursorIndexOfUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RowRecordBean> selectByIsUpload(int is_upload) {
    // No ORDER BY, so SQLite may return the matching rows in any order; a caller that needs a
    // fixed sequence must sort the list itself.
    final String _sql = "SELECT * FROM RowRecordBean WHERE is_upload = ?";
    // The 1 declares one bound argument, matching the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument positions are 1-based, as in the statement bindings in the constructor.
    _statement.bindLong(_argIndex, is_upload);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
      final int _cursorIndexOfStrokes = CursorUtil.getColumnIndexOrThrow(_cursor, "strokes");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
      final int _cursorIndexOfHeatSimilarId = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_id");
      final int _cursorIndexOfHeatSimilarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_quantity");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_name");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
      final int _cursorIndexOfPlanOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_order");
      final int _cursorIndexOfPlanLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_level");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
      final int _cursorIndexOfPlanGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_goal");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
      final int _cursorIndexOfMaxRhythm = CursorUtil.getColumnIndexOrThrow(_cursor, "max_rhythm");
      final int _cursorIndexOfIsContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_continue");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<RowRecordBean> _result = new ArrayList<RowRecordBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RowRecordBean _item;
        _item = new RowRecordBean();
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.heat = _cursor.getInt(_cursorIndexOfHeat);
        _item.strokes = _cursor.getInt(_cursorIndexOfStrokes);
        _item.end_timestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _item.heat_similar_id = _cursor.getInt(_cursorIndexOfHeatSimilarId);
        _item.heat_similar_quantity = _cursor.getInt(_cursorIndexOfHeatSimilarQuantity);
        _item.plan_id = _cursor.getInt(_cursorIndexOfPlanId);
        _item.plan_name = _cursor.getString(_cursorIndexOfPlanName);
        _item.plan_type = _cursor.getInt(_cursorIndexOfPlanType);
        _item.plan_order = _cursor.getInt(_cursorIndexOfPlanOrder);
        _item.plan_level = _cursor.getInt(_cursorIndexOfPlanLevel);
        _item.is_completed = _cursor.getInt(_cursorIndexOfIsCompleted);
        _item.plan_goal = _cursor.getInt(_cursorIndexOfPlanGoal);
        _item.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.max_rhythm = _cursor.getInt(_cursorIndexOfMaxRhythm);
        _item.is_continue = _cursor.getInt(_cursorIndexOfIsContinue);
        _item.record_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.user_id = _cursor.getLong(_cursorIndexOfUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RowRecordBean loadRecord(long timestamp) {
    // Matches on the same column that delete and update use to find a row.
    final String _sql = "SELECT * FROM RowRecordBean WHERE timestamp = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
      final int _cursorIndexOfStrokes = CursorUtil.getColumnIndexOrThrow(_cursor, "strokes");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
      final int _cursorIndexOfHeatSimilarId = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_id");
      final int _cursorIndexOfHeatSimilarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_quantity");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_name");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
      final int _cursorIndexOfPlanOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_order");
      final int _cursorIndexOfPlanLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_level");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
      final int _cursorIndexOfPlanGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_goal");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
      final int _cursorIndexOfMaxRhythm = CursorUtil.getColumnIndexOrThrow(_cursor, "max_rhythm");
      final int _cursorIndexOfIsContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_continue");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final RowRecordBean _result;
      // moveToFirst is false when no row matches. If several rows shared the timestamp, only the
      // first one returned would be read.
      if(_cursor.moveToFirst()) {
        _result = new RowRecordBean();
        _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.duration = _cursor.getInt(_cursorIndexOfDuration);
        _result.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _result.heat = _cursor.getInt(_cursorIndexOfHeat);
        _result.strokes = _cursor.getInt(_cursorIndexOfStrokes);
        _result.end_timestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _result.heat_similar_id = _cursor.getInt(_cursorIndexOfHeatSimilarId);
        _result.heat_similar_quantity = _cursor.getInt(_cursorIndexOfHeatSimilarQuantity);
        _result.plan_id = _cursor.getInt(_cursorIndexOfPlanId);
        _result.plan_name = _cursor.getString(_cursorIndexOfPlanName);
        _result.plan_type = _cursor.getInt(_cursorIndexOfPlanType);
        _result.plan_order = _cursor.getInt(_cursorIndexOfPlanOrder);
        _result.plan_level = _cursor.getInt(_cursorIndexOfPlanLevel);
        _result.is_completed = _cursor.getInt(_cursorIndexOfIsCompleted);
        _result.plan_goal = _cursor.getInt(_cursorIndexOfPlanGoal);
        _result.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _result.max_rhythm = _cursor.getInt(_cursorIndexOfMaxRhythm);
        _result.is_continue = _cursor.getInt(_cursorIndexOfIsContinue);
        _result.record_id = _cursor.getInt(_cursorIndexOfRecordId);
        _result.user_id = _cursor.getLong(_cursorIndexOfUserId);
      } else {
        // Null, not an exception, signals that no record has this timestamp, so callers must check
        // the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RowRecordBean> selectByUserId(long user_id) {
    // Filters on one user_id and keeps the same newest-first order as selectAll; an id with no
    // records yields an empty list.
    final String _sql = "SELECT * FROM RowRecordBean WHERE user_id = ? ORDER by timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // user_id is bound as a long, matching the getLong used to read it back.
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
      final int _cursorIndexOfStrokes = CursorUtil.getColumnIndexOrThrow(_cursor, "strokes");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
      final int _cursorIndexOfHeatSimilarId = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_id");
      final int _cursorIndexOfHeatSimilarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_quantity");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_name");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
      final int _cursorIndexOfPlanOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_order");
      final int _cursorIndexOfPlanLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_level");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
      final int _cursorIndexOfPlanGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_goal");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
      final int _cursorIndexOfMaxRhythm = CursorUtil.getColumnIndexOrThrow(_cursor, "max_rhythm");
      final int _cursorIndexOfIsContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_continue");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<RowRecordBean> _result = new ArrayList<RowRecordBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RowRecordBean _item;
        _item = new RowRecordBean();
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.heat = _cursor.getInt(_cursorIndexOfHeat);
        _item.strokes = _cursor.getInt(_cursorIndexOfStrokes);
        _item.end_timestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _item.heat_similar_id = _cursor.getInt(_cursorIndexOfHeatSimilarId);
        _item.heat_similar_quantity = _cursor.getInt(_cursorIndexOfHeatSimilarQuantity);
        _item.plan_id = _cursor.getInt(_cursorIndexOfPlanId);
        _item.plan_name = _cursor.getString(_cursorIndexOfPlanName);
        _item.plan_type = _cursor.getInt(_cursorIndexOfPlanType);
        _item.plan_order = _cursor.getInt(_cursorIndexOfPlanOrder);
        _item.plan_level = _cursor.getInt(_cursorIndexOfPlanLevel);
        _item.is_completed = _cursor.getInt(_cursorIndexOfIsCompleted);
        _item.plan_goal = _cursor.getInt(_cursorIndexOfPlanGoal);
        _item.is_upload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.max_rhythm = _cursor.getInt(_cursorIndexOfMaxRhythm);
        _item.is_continue = _cursor.getInt(_cursorIndexOfIsContinue);
        _item.record_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.user_id = _cursor.getLong(_cursorIndexOfUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same close-then-release order as the other reads, so the pooled query is returned even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
