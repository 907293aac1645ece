/*
 * Reads and writes elliptical workout rows in the EllipticalRecordBean table of a RoomDatabase,
 * mapping each row to and from an EllipticalRecordBean object field by field. The constructor
 * builds four reusable statement helpers over the shared database handle: an insert-or-replace
 * adapter, delete and update adapters that locate rows by timestamp, and a statement that deletes
 * every row. Each write method wraps its statement in a transaction that commits only when the
 * statement finishes without throwing. Each read method binds its arguments into a pooled query,
 * walks the cursor and copies all 25 columns into new beans, closing the cursor and releasing the
 * query on every path.
 */
package com.eldevik.treadmill.data.db.elliptical;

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
 * Implements EllipticalRecordDao over one RoomDatabase; every method runs synchronously on the
 * calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EllipticalRecordDao_Impl implements EllipticalRecordDao {
  // Database handle shared by every method here; all transactions and queries run against it, and
  // the helpers below are bound to it at construction.
  private final RoomDatabase __db;

  // Writes all 25 columns of a bean; reused by both insert and insertAll.
  private final EntityInsertionAdapter<EllipticalRecordBean> __insertionAdapterOfEllipticalRecordBean;

  // Removes rows chosen only by the bean's timestamp; no other field of the bean is consulted.
  private final EntityDeletionOrUpdateAdapter<EllipticalRecordBean> __deletionAdapterOfEllipticalRecordBean;

  // Rewrites every column of the row whose timestamp equals the bean's timestamp; reused by update
  // and updateAll.
  private final EntityDeletionOrUpdateAdapter<EllipticalRecordBean> __updateAdapterOfEllipticalRecordBean;

  // Statement that empties the whole table; acquired and released around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Nothing is run against the database here; each helper only supplies SQL text and binding code
  // that the methods below use later.
  public EllipticalRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEllipticalRecordBean = new EntityInsertionAdapter<EllipticalRecordBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing row on a key or unique column
        // replaces that row instead of throwing, so the later values win. The column order here
        // fixes the bind positions below: 25 columns, 25 placeholders.
        return "INSERT OR REPLACE INTO `EllipticalRecordBean` (`timestamp`,`userId`,`record_id`,`speed`,`avaSpeed`,`resistanceLevel`,`distance`,`duration`,`power`,`work`,`frequency`,`heat`,`plan_name`,`plan_type`,`plan_order`,`plan_level`,`plan_goal`,`isUpload`,`end_timestamp`,`steps`,`plan_id`,`max_speed`,`heat_similar_id`,`heat_similar_quantity`,`is_completed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EllipticalRecordBean value) {
        // Positions are 1-based and follow the column order in the INSERT text: timestamp is 1,
        // userId 2, and so on up to is_completed at 25. Adding or reordering a column means
        // changing the SQL and every index after it, or values land in the wrong columns.
        stmt.bindLong(1, value.timestamp);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.record_id);
        stmt.bindDouble(4, value.speed);
        stmt.bindDouble(5, value.avaSpeed);
        stmt.bindLong(6, value.resistanceLevel);
        stmt.bindDouble(7, value.distance);
        stmt.bindLong(8, value.duration);
        stmt.bindDouble(9, value.power);
        stmt.bindDouble(10, value.work);
        stmt.bindLong(11, value.frequency);
        stmt.bindLong(12, value.heat);
        // plan_name is the only field given a null check; bindString does not accept null, so a
        // missing name is stored as SQL NULL and reads back as null through getString.
        if (value.plan_name == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.plan_name);
        }
        stmt.bindLong(14, value.plan_type);
        stmt.bindLong(15, value.plan_order);
        stmt.bindLong(16, value.plan_level);
        stmt.bindLong(17, value.plan_goal);
        stmt.bindLong(18, value.isUpload);
        stmt.bindLong(19, value.end_timestamp);
        stmt.bindLong(20, value.steps);
        stmt.bindLong(21, value.plan_id);
        stmt.bindLong(22, value.max_speed);
        stmt.bindLong(23, value.heat_similar_id);
        stmt.bindLong(24, value.heat_similar_quantity);
        stmt.bindLong(25, value.is_completed);
      }
    };
    this.__deletionAdapterOfEllipticalRecordBean = new EntityDeletionOrUpdateAdapter<EllipticalRecordBean>(__db) {
      @Override
      public String createQuery() {
        // Only the timestamp is bound, so deleting a bean whose timestamp matches no row changes
        // nothing and raises no error.
        return "DELETE FROM `EllipticalRecordBean` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EllipticalRecordBean value) {
        stmt.bindLong(1, value.timestamp);
      }
    };
    this.__updateAdapterOfEllipticalRecordBean = new EntityDeletionOrUpdateAdapter<EllipticalRecordBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and throw, which skips
        // setTransactionSuccessful in the callers and rolls the transaction back. The 26
        // placeholders are the 25 SET values followed by one WHERE value.
        return "UPDATE OR ABORT `EllipticalRecordBean` SET `timestamp` = ?,`userId` = ?,`record_id` = ?,`speed` = ?,`avaSpeed` = ?,`resistanceLevel` = ?,`distance` = ?,`duration` = ?,`power` = ?,`work` = ?,`frequency` = ?,`heat` = ?,`plan_name` = ?,`plan_type` = ?,`plan_order` = ?,`plan_level` = ?,`plan_goal` = ?,`isUpload` = ?,`end_timestamp` = ?,`steps` = ?,`plan_id` = ?,`max_speed` = ?,`heat_similar_id` = ?,`heat_similar_quantity` = ?,`is_completed` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EllipticalRecordBean value) {
        // Positions 1 to 25 follow the SET list in order, the same layout as the insert binding.
        stmt.bindLong(1, value.timestamp);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.record_id);
        stmt.bindDouble(4, value.speed);
        stmt.bindDouble(5, value.avaSpeed);
        stmt.bindLong(6, value.resistanceLevel);
        stmt.bindDouble(7, value.distance);
        stmt.bindLong(8, value.duration);
        stmt.bindDouble(9, value.power);
        stmt.bindDouble(10, value.work);
        stmt.bindLong(11, value.frequency);
        stmt.bindLong(12, value.heat);
        if (value.plan_name == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.plan_name);
        }
        stmt.bindLong(14, value.plan_type);
        stmt.bindLong(15, value.plan_order);
        stmt.bindLong(16, value.plan_level);
        stmt.bindLong(17, value.plan_goal);
        stmt.bindLong(18, value.isUpload);
        stmt.bindLong(19, value.end_timestamp);
        stmt.bindLong(20, value.steps);
        stmt.bindLong(21, value.plan_id);
        stmt.bindLong(22, value.max_speed);
        stmt.bindLong(23, value.heat_similar_id);
        stmt.bindLong(24, value.heat_similar_quantity);
        stmt.bindLong(25, value.is_completed);
        // Position 26 fills the WHERE clause with the same timestamp set at position 1, so an
        // update can only rewrite a row that already has this timestamp; a bean with a changed
        // timestamp updates zero rows rather than moving an old one.
        stmt.bindLong(26, value.timestamp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no placeholders, so nothing needs binding before each run.
        final String _query = "DELETE FROM EllipticalRecordBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<EllipticalRecordBean> ellipticalRecordBeans) {
    // Room's guard against running this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so either every bean is stored or, if any
    // insert throws, none are.
    __db.beginTransaction();
    try {
      // The adapter runs the insert once per element in list order; an empty list runs no
      // statement and commits an empty transaction.
      __insertionAdapterOfEllipticalRecordBean.insert(ellipticalRecordBeans);
      // Marks the work to be committed; reached only if the insert did not throw.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if marked successful and otherwise rolls back; placed in finally so the
      // transaction is closed even when an exception propagates to the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(EllipticalRecordBean ellipticalRecordBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insertAll, applied to a single bean.
      __insertionAdapterOfEllipticalRecordBean.insert(ellipticalRecordBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(EllipticalRecordBean ellipticalRecordBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of removed rows that handle returns is not passed on; the method returns
      // normally whether or not any row matched.
      __deletionAdapterOfEllipticalRecordBean.handle(ellipticalRecordBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<EllipticalRecordBean> ellipticalRecordBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each bean is updated in turn within one transaction; if one violates a constraint, the
      // abort throws and the earlier updates in the list are rolled back too.
      __updateAdapterOfEllipticalRecordBean.handleMultiple(ellipticalRecordBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(EllipticalRecordBean ellipticalRecordBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A bean whose timestamp has no row leaves the table unchanged without error.
      __updateAdapterOfEllipticalRecordBean.handle(ellipticalRecordBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and given back in the finally
    // block after it ends, so it is released even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; an already empty table simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing makes the statement available again for the next deleteAll call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<EllipticalRecordBean> selectAll() {
    // SQLite matches column names without regard to case, so timeStamp here sorts by the timestamp
    // column, largest value first.
    final String _sql = "SELECT * FROM EllipticalRecordBean ORDER by timeStamp DESC";
    // Takes a pooled query object with zero argument slots; it must be released in the finally
    // block so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query at once and returns a cursor positioned before the first row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once before the loop rather than per row; a missing
      // column throws here before any bean is built.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfAvaSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avaSpeed");
      final int _cursorIndexOfResistanceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "resistanceLevel");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
      final int _cursorIndexOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "work");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_name");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
      final int _cursorIndexOfPlanOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_order");
      final int _cursorIndexOfPlanLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_level");
      final int _cursorIndexOfPlanGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_goal");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "max_speed");
      final int _cursorIndexOfHeatSimilarId = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_id");
      final int _cursorIndexOfHeatSimilarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_quantity");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
      // Sized from the row count so the list does not grow while filling; no rows yields an empty
      // list, never null.
      final List<EllipticalRecordBean> _result = new ArrayList<EllipticalRecordBean>(_cursor.getCount());
      // moveToNext returns false once past the last row, so the loop visits every row once in
      // query order.
      while (_cursor.moveToNext()) {
        final EllipticalRecordBean _item;
        _item = new EllipticalRecordBean();
        // Each bean is freshly created and filled from the current row; integer columns are read
        // with getInt, decimal ones with getFloat and plan_name with getString.
        _item.timestamp = _cursor.getInt(_cursorIndexOfTimestamp);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.record_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.speed = _cursor.getFloat(_cursorIndexOfSpeed);
        _item.avaSpeed = _cursor.getFloat(_cursorIndexOfAvaSpeed);
        _item.resistanceLevel = _cursor.getInt(_cursorIndexOfResistanceLevel);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.power = _cursor.getFloat(_cursorIndexOfPower);
        _item.work = _cursor.getFloat(_cursorIndexOfWork);
        _item.frequency = _cursor.getInt(_cursorIndexOfFrequency);
        _item.heat = _cursor.getInt(_cursorIndexOfHeat);
        // getString returns null for a SQL NULL, matching the bindNull used when a bean without a
        // name is written.
        _item.plan_name = _cursor.getString(_cursorIndexOfPlanName);
        _item.plan_type = _cursor.getInt(_cursorIndexOfPlanType);
        _item.plan_order = _cursor.getInt(_cursorIndexOfPlanOrder);
        _item.plan_level = _cursor.getInt(_cursorIndexOfPlanLevel);
        _item.plan_goal = _cursor.getInt(_cursorIndexOfPlanGoal);
        _item.isUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.end_timestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _item.steps = _cursor.getInt(_cursorIndexOfSteps);
        _item.plan_id = _cursor.getInt(_cursorIndexOfPlanId);
        _item.max_speed = _cursor.getInt(_cursorIndexOfMaxSpeed);
        _item.heat_similar_id = _cursor.getInt(_cursorIndexOfHeatSimilarId);
        _item.heat_similar_quantity = _cursor.getInt(_cursorIndexOfHeatSimilarQuantity);
        _item.is_completed = _cursor.getInt(_cursorIndexOfIsCompleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run on success and on any exception thrown
      // while mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EllipticalRecordBean> selectByIsUpload(int isUpload) {
    // No ORDER BY, so the order of the returned rows is left to SQLite and callers should not
    // depend on it.
    final String _sql = "SELECT * FROM EllipticalRecordBean WHERE isUpload = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument slot 1 receives the isUpload filter; only rows whose isUpload equals it exactly are
    // returned, and a value no row has gives an empty list.
    _statement.bindLong(_argIndex, isUpload);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup and bean filling as selectAll; only the filter and the missing sort
      // differ.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfAvaSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avaSpeed");
      final int _cursorIndexOfResistanceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "resistanceLevel");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
      final int _cursorIndexOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "work");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_name");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
      final int _cursorIndexOfPlanOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_order");
      final int _cursorIndexOfPlanLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_level");
      final int _cursorIndexOfPlanGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_goal");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "max_speed");
      final int _cursorIndexOfHeatSimilarId = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_id");
      final int _cursorIndexOfHeatSimilarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_quantity");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
      final List<EllipticalRecordBean> _result = new ArrayList<EllipticalRecordBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EllipticalRecordBean _item;
        _item = new EllipticalRecordBean();
        _item.timestamp = _cursor.getInt(_cursorIndexOfTimestamp);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.record_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.speed = _cursor.getFloat(_cursorIndexOfSpeed);
        _item.avaSpeed = _cursor.getFloat(_cursorIndexOfAvaSpeed);
        _item.resistanceLevel = _cursor.getInt(_cursorIndexOfResistanceLevel);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.power = _cursor.getFloat(_cursorIndexOfPower);
        _item.work = _cursor.getFloat(_cursorIndexOfWork);
        _item.frequency = _cursor.getInt(_cursorIndexOfFrequency);
        _item.heat = _cursor.getInt(_cursorIndexOfHeat);
        _item.plan_name = _cursor.getString(_cursorIndexOfPlanName);
        _item.plan_type = _cursor.getInt(_cursorIndexOfPlanType);
        _item.plan_order = _cursor.getInt(_cursorIndexOfPlanOrder);
        _item.plan_level = _cursor.getInt(_cursorIndexOfPlanLevel);
        _item.plan_goal = _cursor.getInt(_cursorIndexOfPlanGoal);
        _item.isUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.end_timestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _item.steps = _cursor.getInt(_cursorIndexOfSteps);
        _item.plan_id = _cursor.getInt(_cursorIndexOfPlanId);
        _item.max_speed = _cursor.getInt(_cursorIndexOfMaxSpeed);
        _item.heat_similar_id = _cursor.getInt(_cursorIndexOfHeatSimilarId);
        _item.heat_similar_quantity = _cursor.getInt(_cursorIndexOfHeatSimilarQuantity);
        _item.is_completed = _cursor.getInt(_cursorIndexOfIsCompleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EllipticalRecordBean> selectByUserId(int user_id) {
    // Filters to one user's rows and sorts them by timestamp, largest first, the same order
    // selectAll uses for the whole table.
    final String _sql = "SELECT * FROM EllipticalRecordBean WHERE userId = ? ORDER by timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // user_id is widened to long for binding; the comparison is an exact match against the userId
    // column.
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfAvaSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avaSpeed");
      final int _cursorIndexOfResistanceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "resistanceLevel");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
      final int _cursorIndexOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "work");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_name");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
      final int _cursorIndexOfPlanOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_order");
      final int _cursorIndexOfPlanLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_level");
      final int _cursorIndexOfPlanGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_goal");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "max_speed");
      final int _cursorIndexOfHeatSimilarId = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_id");
      final int _cursorIndexOfHeatSimilarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_quantity");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
      final List<EllipticalRecordBean> _result = new ArrayList<EllipticalRecordBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EllipticalRecordBean _item;
        _item = new EllipticalRecordBean();
        _item.timestamp = _cursor.getInt(_cursorIndexOfTimestamp);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.record_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.speed = _cursor.getFloat(_cursorIndexOfSpeed);
        _item.avaSpeed = _cursor.getFloat(_cursorIndexOfAvaSpeed);
        _item.resistanceLevel = _cursor.getInt(_cursorIndexOfResistanceLevel);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.power = _cursor.getFloat(_cursorIndexOfPower);
        _item.work = _cursor.getFloat(_cursorIndexOfWork);
        _item.frequency = _cursor.getInt(_cursorIndexOfFrequency);
        _item.heat = _cursor.getInt(_cursorIndexOfHeat);
        _item.plan_name = _cursor.getString(_cursorIndexOfPlanName);
        _item.plan_type = _cursor.getInt(_cursorIndexOfPlanType);
        _item.plan_order = _cursor.getInt(_cursorIndexOfPlanOrder);
        _item.plan_level = _cursor.getInt(_cursorIndexOfPlanLevel);
        _item.plan_goal = _cursor.getInt(_cursorIndexOfPlanGoal);
        _item.isUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.end_timestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _item.steps = _cursor.getInt(_cursorIndexOfSteps);
        _item.plan_id = _cursor.getInt(_cursorIndexOfPlanId);
        _item.max_speed = _cursor.getInt(_cursorIndexOfMaxSpeed);
        _item.heat_similar_id = _cursor.getInt(_cursorIndexOfHeatSimilarId);
        _item.heat_similar_quantity = _cursor.getInt(_cursorIndexOfHeatSimilarQuantity);
        _item.is_completed = _cursor.getInt(_cursorIndexOfIsCompleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EllipticalRecordBean selectByTimeStamp(long timestamp) {
    // Looks rows up by timestamp, the same column the update and delete statements use to locate a
    // row.
    final String _sql = "SELECT * FROM EllipticalRecordBean WHERE timestamp = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The full long is bound, so the match uses the caller's exact 64-bit value.
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfAvaSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avaSpeed");
      final int _cursorIndexOfResistanceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "resistanceLevel");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
      final int _cursorIndexOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "work");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_name");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
      final int _cursorIndexOfPlanOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_order");
      final int _cursorIndexOfPlanLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_level");
      final int _cursorIndexOfPlanGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_goal");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "max_speed");
      final int _cursorIndexOfHeatSimilarId = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_id");
      final int _cursorIndexOfHeatSimilarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_similar_quantity");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
      final EllipticalRecordBean _result;
      // Only the first row is mapped; if several rows share the timestamp the rest are ignored,
      // and which one comes first is not fixed because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        _result = new EllipticalRecordBean();
        _result.timestamp = _cursor.getInt(_cursorIndexOfTimestamp);
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        _result.record_id = _cursor.getInt(_cursorIndexOfRecordId);
        _result.speed = _cursor.getFloat(_cursorIndexOfSpeed);
        _result.avaSpeed = _cursor.getFloat(_cursorIndexOfAvaSpeed);
        _result.resistanceLevel = _cursor.getInt(_cursorIndexOfResistanceLevel);
        _result.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _result.duration = _cursor.getInt(_cursorIndexOfDuration);
        _result.power = _cursor.getFloat(_cursorIndexOfPower);
        _result.work = _cursor.getFloat(_cursorIndexOfWork);
        _result.frequency = _cursor.getInt(_cursorIndexOfFrequency);
        _result.heat = _cursor.getInt(_cursorIndexOfHeat);
        _result.plan_name = _cursor.getString(_cursorIndexOfPlanName);
        _result.plan_type = _cursor.getInt(_cursorIndexOfPlanType);
        _result.plan_order = _cursor.getInt(_cursorIndexOfPlanOrder);
        _result.plan_level = _cursor.getInt(_cursorIndexOfPlanLevel);
        _result.plan_goal = _cursor.getInt(_cursorIndexOfPlanGoal);
        _result.isUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _result.end_timestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _result.steps = _cursor.getInt(_cursorIndexOfSteps);
        _result.plan_id = _cursor.getInt(_cursorIndexOfPlanId);
        _result.max_speed = _cursor.getInt(_cursorIndexOfMaxSpeed);
        _result.heat_similar_id = _cursor.getInt(_cursorIndexOfHeatSimilarId);
        _result.heat_similar_quantity = _cursor.getInt(_cursorIndexOfHeatSimilarQuantity);
        _result.is_completed = _cursor.getInt(_cursorIndexOfIsCompleted);
      } else {
        // No matching row yields null rather than an exception, so callers must check the result
        // before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
