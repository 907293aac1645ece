/*
 * Stores and reads RecordInfo rows in the RecordInfo SQLite table through a Room database, and
 * finds single rows by their time column in deletes, updates and lookups. The constructor builds
 * one statement holder per kind of write (insert-or-replace, delete, update, delete-all) and keeps
 * them for the life of the object. Each public write method wraps its holder's call in its own
 * transaction, so a failing write leaves no partial change. Reads take a pooled query, map every
 * column of each cursor row into a new RecordInfo by column name, and close the cursor and release
 * the pooled query in a finally block, whether mapping succeeds or throws.
 */
package com.eldevik.treadmill.data.db.treadmill;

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
 * Implements RunRecordInfoDao against a single RoomDatabase. The column lists in the SQL, the bind
 * indexes and the cursor column names must all change together when a RecordInfo field is added,
 * renamed or removed. On writes nothing here checks them against each other; only
 * getColumnIndexOrThrow checks names, and only on reads.
 */
public final class RunRecordInfoDao_Impl implements RunRecordInfoDao {
  /**
   * Database that every method runs against; its transaction calls and DBUtil.query are how
   * statements here reach SQLite, and each adapter below is built from it too.
   */
  private final RoomDatabase __db;

  /**
   * Insert holder, built once in the constructor and shared by insert and insertAll, so both get
   * the same conflict behaviour from its SQL.
   */
  private final EntityInsertionAdapter<RecordInfo> __insertionAdapterOfRecordInfo;

  /**
   * Delete holder; it finds the row only by time, so every other field of the object passed in is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<RecordInfo> __deletionAdapterOfRecordInfo;

  /**
   * Update holder; it writes every column of the row whose time equals the object's time.
   */
  private final EntityDeletionOrUpdateAdapter<RecordInfo> __updateAdapterOfRecordInfo;

  /**
   * Parameterless DELETE shared across deleteAll calls; it has to be acquired before use and
   * released afterwards, in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds all four statement holders from the same database; only query text and binding rules
   * are defined here, and no row is read or written.
   */
  public RunRecordInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordInfo = new EntityInsertionAdapter<RecordInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that a new row colliding with an existing one on the primary key
        // or a unique constraint makes SQLite delete the old row and insert this one. As a result,
        // insert and insertAll act as upserts instead of failing. The 37 placeholders map
        // one-to-one, in order, onto the 37 column names listed.
        return "INSERT OR REPLACE INTO `RecordInfo` (`time`,`planId`,`planType`,`planOrder`,`planName`,`planLevel`,`duration`,`durationReferenceId`,`distance`,`heat`,`extraHeat`,`heatReferenceId`,`heatReferenceQuantity`,`maxSpeed`,`speedReferenceId`,`uploadMethod`,`basalMetabolismIncPromotion`,`isCompleted`,`isUpload`,`endTimestamp`,`steps`,`recordId`,`additionalDuration`,`additionalDistance`,`additionalIsCompleted`,`train_distance`,`train_duration`,`activity_id`,`is_continue_run`,`continue_run_timestamp`,`continue_run_index`,`continue_run_offset_duration`,`current_action_start_duration`,`encourage_term_id`,`coach_id`,`coach_advice_term_id`,`running_user_in_24h`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders by 1-based position, following the column list: planName is the
      // fifth column, so it goes to index 5, and running_user_in_24h, the 37th, goes to index 37.
      // Reordering either the list or these calls without the other would store values under the
      // wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, RecordInfo value) {
        stmt.bindLong(1, value.time);
        stmt.bindLong(2, value.planId);
        stmt.bindLong(3, value.planType);
        stmt.bindLong(4, value.planOrder);
        // planName and planLevel are the only values bound as text and the only ones checked for
        // null; a null field is written as SQL NULL, since bindString is not given null here.
        if (value.planName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.planName);
        }
        if (value.planLevel == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.planLevel);
        }
        // Every remaining field is bound with bindLong, so each is stored as an SQLite integer.
        stmt.bindLong(7, value.duration);
        stmt.bindLong(8, value.durationReferenceId);
        stmt.bindLong(9, value.distance);
        stmt.bindLong(10, value.heat);
        stmt.bindLong(11, value.extraHeat);
        stmt.bindLong(12, value.heatReferenceId);
        stmt.bindLong(13, value.heatReferenceQuantity);
        stmt.bindLong(14, value.maxSpeed);
        stmt.bindLong(15, value.speedReferenceId);
        stmt.bindLong(16, value.uploadMethod);
        stmt.bindLong(17, value.basalMetabolismIncPromotion);
        stmt.bindLong(18, value.isCompleted);
        stmt.bindLong(19, value.isUpload);
        stmt.bindLong(20, value.endTimestamp);
        stmt.bindLong(21, value.steps);
        stmt.bindLong(22, value.recordId);
        stmt.bindLong(23, value.additionalDuration);
        stmt.bindLong(24, value.additionalDistance);
        stmt.bindLong(25, value.additionalIsCompleted);
        stmt.bindLong(26, value.train_distance);
        stmt.bindLong(27, value.train_duration);
        stmt.bindLong(28, value.activity_id);
        stmt.bindLong(29, value.is_continue_run);
        stmt.bindLong(30, value.continue_run_timestamp);
        stmt.bindLong(31, value.continue_run_index);
        stmt.bindLong(32, value.continue_run_offset_duration);
        stmt.bindLong(33, value.current_action_start_duration);
        stmt.bindLong(34, value.encourage_term_id);
        stmt.bindLong(35, value.coach_id);
        stmt.bindLong(36, value.coach_advice_term_id);
        stmt.bindLong(37, value.running_user_in_24h);
      }
    };
    // Delete holder: if no row has the object's time, the statement changes nothing and raises no
    // error.
    this.__deletionAdapterOfRecordInfo = new EntityDeletionOrUpdateAdapter<RecordInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RecordInfo` WHERE `time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordInfo value) {
        // The single placeholder takes the object's time, the same value the update holder uses to
        // find its row.
        stmt.bindLong(1, value.time);
      }
    };
    // Update holder, used for both single and batch updates.
    this.__updateAdapterOfRecordInfo = new EntityDeletionOrUpdateAdapter<RecordInfo>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation and undoes that
        // statement's changes. A time that matches no row updates zero rows, without error.
        // Because the WHERE value comes from the same object as the new time, time is set to
        // itself and cannot be changed through this statement.
        return "UPDATE OR ABORT `RecordInfo` SET `time` = ?,`planId` = ?,`planType` = ?,`planOrder` = ?,`planName` = ?,`planLevel` = ?,`duration` = ?,`durationReferenceId` = ?,`distance` = ?,`heat` = ?,`extraHeat` = ?,`heatReferenceId` = ?,`heatReferenceQuantity` = ?,`maxSpeed` = ?,`speedReferenceId` = ?,`uploadMethod` = ?,`basalMetabolismIncPromotion` = ?,`isCompleted` = ?,`isUpload` = ?,`endTimestamp` = ?,`steps` = ?,`recordId` = ?,`additionalDuration` = ?,`additionalDistance` = ?,`additionalIsCompleted` = ?,`train_distance` = ?,`train_duration` = ?,`activity_id` = ?,`is_continue_run` = ?,`continue_run_timestamp` = ?,`continue_run_index` = ?,`continue_run_offset_duration` = ?,`current_action_start_duration` = ?,`encourage_term_id` = ?,`coach_id` = ?,`coach_advice_term_id` = ?,`running_user_in_24h` = ? WHERE `time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordInfo value) {
        // Indexes 1 to 37 mirror the insert binding exactly, so both holders must be kept in step
        // with each other and with their own SQL.
        stmt.bindLong(1, value.time);
        stmt.bindLong(2, value.planId);
        stmt.bindLong(3, value.planType);
        stmt.bindLong(4, value.planOrder);
        // Same null handling for the two text columns as in the insert binding.
        if (value.planName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.planName);
        }
        if (value.planLevel == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.planLevel);
        }
        stmt.bindLong(7, value.duration);
        stmt.bindLong(8, value.durationReferenceId);
        stmt.bindLong(9, value.distance);
        stmt.bindLong(10, value.heat);
        stmt.bindLong(11, value.extraHeat);
        stmt.bindLong(12, value.heatReferenceId);
        stmt.bindLong(13, value.heatReferenceQuantity);
        stmt.bindLong(14, value.maxSpeed);
        stmt.bindLong(15, value.speedReferenceId);
        stmt.bindLong(16, value.uploadMethod);
        stmt.bindLong(17, value.basalMetabolismIncPromotion);
        stmt.bindLong(18, value.isCompleted);
        stmt.bindLong(19, value.isUpload);
        stmt.bindLong(20, value.endTimestamp);
        stmt.bindLong(21, value.steps);
        stmt.bindLong(22, value.recordId);
        stmt.bindLong(23, value.additionalDuration);
        stmt.bindLong(24, value.additionalDistance);
        stmt.bindLong(25, value.additionalIsCompleted);
        stmt.bindLong(26, value.train_distance);
        stmt.bindLong(27, value.train_duration);
        stmt.bindLong(28, value.activity_id);
        stmt.bindLong(29, value.is_continue_run);
        stmt.bindLong(30, value.continue_run_timestamp);
        stmt.bindLong(31, value.continue_run_index);
        stmt.bindLong(32, value.continue_run_offset_duration);
        stmt.bindLong(33, value.current_action_start_duration);
        stmt.bindLong(34, value.encourage_term_id);
        stmt.bindLong(35, value.coach_id);
        stmt.bindLong(36, value.coach_advice_term_id);
        stmt.bindLong(37, value.running_user_in_24h);
        // Index 38 fills the WHERE placeholder. For an object with time 1000, the statement writes
        // all 37 columns of the row where time = 1000, and rewrites time as 1000.
        stmt.bindLong(38, value.time);
      }
    };
    // Holder for the table-wide delete, handed out by acquire and taken back by release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the statement removes every row in the table.
        final String _query = "DELETE FROM RecordInfo";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction. If the third of five records throws,
   * endTransaction runs without the success mark, and the first two inserts are rolled back as
   * well.
   */
  @Override
  public void insertAll(final List<RecordInfo> recordInfoEntities) {
    // Throws if called from within a coroutine context that carries a suspending Room transaction,
    // where this blocking call does not belong.
    __db.assertNotSuspendingTransaction();
    // The transaction opened here is closed only in the finally block, so every exit from the try
    // ends it, including an exception.
    __db.beginTransaction();
    try {
      // Each element goes through the same INSERT OR REPLACE statement; an empty list inserts
      // nothing and still commits an empty transaction.
      __insertionAdapterOfRecordInfo.insert(recordInfoEntities);
      // Only this mark lets endTransaction commit. It is skipped when insert throws, so the
      // exception propagates and the changes are discarded.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-record insert in its own transaction, so a replace caused by a key collision and the
   * new row commit together.
   */
  @Override
  public void insert(final RecordInfo recordInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordInfo.insert(recordInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose time equals recordInfo.time. The number of removed rows is not returned,
   * so a caller cannot tell a match from a miss.
   */
  @Override
  public void delete(final RecordInfo recordInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object and runs the DELETE once.
      __deletionAdapterOfRecordInfo.handle(recordInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that has the same time as recordInfo; a record that was never inserted
   * leaves the table unchanged.
   */
  @Override
  public void update(final RecordInfo recordInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecordInfo.handle(recordInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the update statement to each element in list order inside one transaction, so either
   * all updates commit or, if one throws, none do.
   */
  @Override
  public void updataAll(final List<RecordInfo> recordInfoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the same UPDATE once per element. Two elements with equal
      // time both hit the same row, and the later one in the list wins.
      __updateAdapterOfRecordInfo.handleMultiple(recordInfoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the table in one transaction; the shared statement is acquired before the transaction
   * opens and released after it ends.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try, so a failure while acquiring leaves nothing to release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE; the count of affected rows it returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the shared statement is handed
      // back for the next call even when the delete fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every record, highest time first; an empty table gives an empty list, never null.
   */
  @Override
  public List<RecordInfo> selectAll() {
    // ORDER by time DESC puts higher time values first: rows with time 300, 100 and 200 come back
    // as 300, 200, 100.
    final String _sql = "SELECT * FROM RecordInfo ORDER by time DESC";
    // Takes a query object from Room's pool with zero bound arguments; it has to be released
    // afterwards, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal, so it cannot be cancelled
    // from outside once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws here, before any row is read.
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfPlanOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "planLevel");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDurationReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "durationReferenceId");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
      final int _cursorIndexOfExtraHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "extraHeat");
      final int _cursorIndexOfHeatReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "heatReferenceId");
      final int _cursorIndexOfHeatReferenceQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "heatReferenceQuantity");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfSpeedReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "speedReferenceId");
      final int _cursorIndexOfUploadMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadMethod");
      final int _cursorIndexOfBasalMetabolismIncPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "basalMetabolismIncPromotion");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfAdditionalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDuration");
      final int _cursorIndexOfAdditionalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDistance");
      final int _cursorIndexOfAdditionalIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalIsCompleted");
      final int _cursorIndexOfTrainDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "train_distance");
      final int _cursorIndexOfTrainDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "train_duration");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfIsContinueRun = CursorUtil.getColumnIndexOrThrow(_cursor, "is_continue_run");
      final int _cursorIndexOfContinueRunTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "continue_run_timestamp");
      final int _cursorIndexOfContinueRunIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "continue_run_index");
      final int _cursorIndexOfContinueRunOffsetDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "continue_run_offset_duration");
      final int _cursorIndexOfCurrentActionStartDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "current_action_start_duration");
      final int _cursorIndexOfEncourageTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "encourage_term_id");
      final int _cursorIndexOfCoachId = CursorUtil.getColumnIndexOrThrow(_cursor, "coach_id");
      final int _cursorIndexOfCoachAdviceTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "coach_advice_term_id");
      final int _cursorIndexOfRunningUserIn24h = CursorUtil.getColumnIndexOrThrow(_cursor, "running_user_in_24h");
      // Sized to the row count up front, so adding the rows never has to grow the list.
      final List<RecordInfo> _result = new ArrayList<RecordInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row exists; each pass builds a fresh RecordInfo.
      while(_cursor.moveToNext()) {
        final RecordInfo _item;
        _item = new RecordInfo();
        // Each integer column is read with getInt at its own looked-up index, so the order of
        // these assignments has no effect.
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _item.planId = _cursor.getInt(_cursorIndexOfPlanId);
        _item.planType = _cursor.getInt(_cursorIndexOfPlanType);
        _item.planOrder = _cursor.getInt(_cursorIndexOfPlanOrder);
        // planName and planLevel are the only columns read with getString, matching the only two
        // bound as text.
        _item.planName = _cursor.getString(_cursorIndexOfPlanName);
        _item.planLevel = _cursor.getString(_cursorIndexOfPlanLevel);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.durationReferenceId = _cursor.getInt(_cursorIndexOfDurationReferenceId);
        _item.distance = _cursor.getInt(_cursorIndexOfDistance);
        _item.heat = _cursor.getInt(_cursorIndexOfHeat);
        _item.extraHeat = _cursor.getInt(_cursorIndexOfExtraHeat);
        _item.heatReferenceId = _cursor.getInt(_cursorIndexOfHeatReferenceId);
        _item.heatReferenceQuantity = _cursor.getInt(_cursorIndexOfHeatReferenceQuantity);
        _item.maxSpeed = _cursor.getInt(_cursorIndexOfMaxSpeed);
        _item.speedReferenceId = _cursor.getInt(_cursorIndexOfSpeedReferenceId);
        _item.uploadMethod = _cursor.getInt(_cursorIndexOfUploadMethod);
        _item.basalMetabolismIncPromotion = _cursor.getInt(_cursorIndexOfBasalMetabolismIncPromotion);
        _item.isCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
        _item.isUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.endTimestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _item.steps = _cursor.getInt(_cursorIndexOfSteps);
        _item.recordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.additionalDuration = _cursor.getInt(_cursorIndexOfAdditionalDuration);
        _item.additionalDistance = _cursor.getInt(_cursorIndexOfAdditionalDistance);
        _item.additionalIsCompleted = _cursor.getInt(_cursorIndexOfAdditionalIsCompleted);
        _item.train_distance = _cursor.getInt(_cursorIndexOfTrainDistance);
        _item.train_duration = _cursor.getInt(_cursorIndexOfTrainDuration);
        _item.activity_id = _cursor.getInt(_cursorIndexOfActivityId);
        _item.is_continue_run = _cursor.getInt(_cursorIndexOfIsContinueRun);
        _item.continue_run_timestamp = _cursor.getInt(_cursorIndexOfContinueRunTimestamp);
        _item.continue_run_index = _cursor.getInt(_cursorIndexOfContinueRunIndex);
        _item.continue_run_offset_duration = _cursor.getInt(_cursorIndexOfContinueRunOffsetDuration);
        _item.current_action_start_duration = _cursor.getInt(_cursorIndexOfCurrentActionStartDuration);
        _item.encourage_term_id = _cursor.getInt(_cursorIndexOfEncourageTermId);
        _item.coach_id = _cursor.getInt(_cursorIndexOfCoachId);
        _item.coach_advice_term_id = _cursor.getInt(_cursorIndexOfCoachAdviceTermId);
        _item.running_user_in_24h = _cursor.getInt(_cursorIndexOfRunningUserIn24h);
        _result.add(_item);
      }
      // The list is complete before the finally block runs, and its objects hold copied values
      // that do not depend on the cursor once it is closed.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on success and on any exception from
      // the mapping above.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the records whose isUpload equals the argument exactly. There is no ORDER BY, so the
   * order of the rows is left to SQLite.
   */
  @Override
  public List<RecordInfo> selectByIsUpload(final int isUpload) {
    final String _sql = "SELECT * FROM RecordInfo WHERE isUpload = ?";
    // Pool slot sized for one argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound at index 1 as a long; a call with 0 keeps only rows stored with isUpload 0.
    _statement.bindLong(_argIndex, isUpload);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfPlanOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "planLevel");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDurationReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "durationReferenceId");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
      final int _cursorIndexOfExtraHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "extraHeat");
      final int _cursorIndexOfHeatReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "heatReferenceId");
      final int _cursorIndexOfHeatReferenceQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "heatReferenceQuantity");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfSpeedReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "speedReferenceId");
      final int _cursorIndexOfUploadMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadMethod");
      final int _cursorIndexOfBasalMetabolismIncPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "basalMetabolismIncPromotion");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfAdditionalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDuration");
      final int _cursorIndexOfAdditionalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDistance");
      final int _cursorIndexOfAdditionalIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalIsCompleted");
      final int _cursorIndexOfTrainDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "train_distance");
      final int _cursorIndexOfTrainDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "train_duration");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfIsContinueRun = CursorUtil.getColumnIndexOrThrow(_cursor, "is_continue_run");
      final int _cursorIndexOfContinueRunTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "continue_run_timestamp");
      final int _cursorIndexOfContinueRunIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "continue_run_index");
      final int _cursorIndexOfContinueRunOffsetDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "continue_run_offset_duration");
      final int _cursorIndexOfCurrentActionStartDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "current_action_start_duration");
      final int _cursorIndexOfEncourageTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "encourage_term_id");
      final int _cursorIndexOfCoachId = CursorUtil.getColumnIndexOrThrow(_cursor, "coach_id");
      final int _cursorIndexOfCoachAdviceTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "coach_advice_term_id");
      final int _cursorIndexOfRunningUserIn24h = CursorUtil.getColumnIndexOrThrow(_cursor, "running_user_in_24h");
      // Same mapping as selectAll; a filter that matches nothing yields an empty list, not null.
      final List<RecordInfo> _result = new ArrayList<RecordInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordInfo _item;
        _item = new RecordInfo();
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _item.planId = _cursor.getInt(_cursorIndexOfPlanId);
        _item.planType = _cursor.getInt(_cursorIndexOfPlanType);
        _item.planOrder = _cursor.getInt(_cursorIndexOfPlanOrder);
        _item.planName = _cursor.getString(_cursorIndexOfPlanName);
        _item.planLevel = _cursor.getString(_cursorIndexOfPlanLevel);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.durationReferenceId = _cursor.getInt(_cursorIndexOfDurationReferenceId);
        _item.distance = _cursor.getInt(_cursorIndexOfDistance);
        _item.heat = _cursor.getInt(_cursorIndexOfHeat);
        _item.extraHeat = _cursor.getInt(_cursorIndexOfExtraHeat);
        _item.heatReferenceId = _cursor.getInt(_cursorIndexOfHeatReferenceId);
        _item.heatReferenceQuantity = _cursor.getInt(_cursorIndexOfHeatReferenceQuantity);
        _item.maxSpeed = _cursor.getInt(_cursorIndexOfMaxSpeed);
        _item.speedReferenceId = _cursor.getInt(_cursorIndexOfSpeedReferenceId);
        _item.uploadMethod = _cursor.getInt(_cursorIndexOfUploadMethod);
        _item.basalMetabolismIncPromotion = _cursor.getInt(_cursorIndexOfBasalMetabolismIncPromotion);
        _item.isCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
        _item.isUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.endTimestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _item.steps = _cursor.getInt(_cursorIndexOfSteps);
        _item.recordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.additionalDuration = _cursor.getInt(_cursorIndexOfAdditionalDuration);
        _item.additionalDistance = _cursor.getInt(_cursorIndexOfAdditionalDistance);
        _item.additionalIsCompleted = _cursor.getInt(_cursorIndexOfAdditionalIsCompleted);
        _item.train_distance = _cursor.getInt(_cursorIndexOfTrainDistance);
        _item.train_duration = _cursor.getInt(_cursorIndexOfTrainDuration);
        _item.activity_id = _cursor.getInt(_cursorIndexOfActivityId);
        _item.is_continue_run = _cursor.getInt(_cursorIndexOfIsContinueRun);
        _item.continue_run_timestamp = _cursor.getInt(_cursorIndexOfContinueRunTimestamp);
        _item.continue_run_index = _cursor.getInt(_cursorIndexOfContinueRunIndex);
        _item.continue_run_offset_duration = _cursor.getInt(_cursorIndexOfContinueRunOffsetDuration);
        _item.current_action_start_duration = _cursor.getInt(_cursorIndexOfCurrentActionStartDuration);
        _item.encourage_term_id = _cursor.getInt(_cursorIndexOfEncourageTermId);
        _item.coach_id = _cursor.getInt(_cursorIndexOfCoachId);
        _item.coach_advice_term_id = _cursor.getInt(_cursorIndexOfCoachAdviceTermId);
        _item.running_user_in_24h = _cursor.getInt(_cursorIndexOfRunningUserIn24h);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, so the query object goes back to Room's pool for the
      // next caller.
      _statement.release();
    }
  }

  /**
   * Same shape as selectByIsUpload but filtered on isCompleted: selectByIsCompleted(1) returns
   * only the rows whose isCompleted holds 1, in no guaranteed order.
   */
  @Override
  public List<RecordInfo> selectByIsCompleted(final int isCompleted) {
    final String _sql = "SELECT * FROM RecordInfo WHERE isCompleted = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound, not concatenated into the SQL, so the query text stays the same for
    // every call.
    _statement.bindLong(_argIndex, isCompleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfPlanOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "planLevel");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDurationReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "durationReferenceId");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
      final int _cursorIndexOfExtraHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "extraHeat");
      final int _cursorIndexOfHeatReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "heatReferenceId");
      final int _cursorIndexOfHeatReferenceQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "heatReferenceQuantity");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfSpeedReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "speedReferenceId");
      final int _cursorIndexOfUploadMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadMethod");
      final int _cursorIndexOfBasalMetabolismIncPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "basalMetabolismIncPromotion");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfAdditionalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDuration");
      final int _cursorIndexOfAdditionalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDistance");
      final int _cursorIndexOfAdditionalIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalIsCompleted");
      final int _cursorIndexOfTrainDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "train_distance");
      final int _cursorIndexOfTrainDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "train_duration");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfIsContinueRun = CursorUtil.getColumnIndexOrThrow(_cursor, "is_continue_run");
      final int _cursorIndexOfContinueRunTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "continue_run_timestamp");
      final int _cursorIndexOfContinueRunIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "continue_run_index");
      final int _cursorIndexOfContinueRunOffsetDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "continue_run_offset_duration");
      final int _cursorIndexOfCurrentActionStartDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "current_action_start_duration");
      final int _cursorIndexOfEncourageTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "encourage_term_id");
      final int _cursorIndexOfCoachId = CursorUtil.getColumnIndexOrThrow(_cursor, "coach_id");
      final int _cursorIndexOfCoachAdviceTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "coach_advice_term_id");
      final int _cursorIndexOfRunningUserIn24h = CursorUtil.getColumnIndexOrThrow(_cursor, "running_user_in_24h");
      // An empty cursor leaves this list empty, and the loop below never runs.
      final List<RecordInfo> _result = new ArrayList<RecordInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordInfo _item;
        _item = new RecordInfo();
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _item.planId = _cursor.getInt(_cursorIndexOfPlanId);
        _item.planType = _cursor.getInt(_cursorIndexOfPlanType);
        _item.planOrder = _cursor.getInt(_cursorIndexOfPlanOrder);
        _item.planName = _cursor.getString(_cursorIndexOfPlanName);
        _item.planLevel = _cursor.getString(_cursorIndexOfPlanLevel);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.durationReferenceId = _cursor.getInt(_cursorIndexOfDurationReferenceId);
        _item.distance = _cursor.getInt(_cursorIndexOfDistance);
        _item.heat = _cursor.getInt(_cursorIndexOfHeat);
        _item.extraHeat = _cursor.getInt(_cursorIndexOfExtraHeat);
        _item.heatReferenceId = _cursor.getInt(_cursorIndexOfHeatReferenceId);
        _item.heatReferenceQuantity = _cursor.getInt(_cursorIndexOfHeatReferenceQuantity);
        _item.maxSpeed = _cursor.getInt(_cursorIndexOfMaxSpeed);
        _item.speedReferenceId = _cursor.getInt(_cursorIndexOfSpeedReferenceId);
        _item.uploadMethod = _cursor.getInt(_cursorIndexOfUploadMethod);
        _item.basalMetabolismIncPromotion = _cursor.getInt(_cursorIndexOfBasalMetabolismIncPromotion);
        _item.isCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
        _item.isUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.endTimestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _item.steps = _cursor.getInt(_cursorIndexOfSteps);
        _item.recordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.additionalDuration = _cursor.getInt(_cursorIndexOfAdditionalDuration);
        _item.additionalDistance = _cursor.getInt(_cursorIndexOfAdditionalDistance);
        _item.additionalIsCompleted = _cursor.getInt(_cursorIndexOfAdditionalIsCompleted);
        _item.train_distance = _cursor.getInt(_cursorIndexOfTrainDistance);
        _item.train_duration = _cursor.getInt(_cursorIndexOfTrainDuration);
        _item.activity_id = _cursor.getInt(_cursorIndexOfActivityId);
        _item.is_continue_run = _cursor.getInt(_cursorIndexOfIsContinueRun);
        _item.continue_run_timestamp = _cursor.getInt(_cursorIndexOfContinueRunTimestamp);
        _item.continue_run_index = _cursor.getInt(_cursorIndexOfContinueRunIndex);
        _item.continue_run_offset_duration = _cursor.getInt(_cursorIndexOfContinueRunOffsetDuration);
        _item.current_action_start_duration = _cursor.getInt(_cursorIndexOfCurrentActionStartDuration);
        _item.encourage_term_id = _cursor.getInt(_cursorIndexOfEncourageTermId);
        _item.coach_id = _cursor.getInt(_cursorIndexOfCoachId);
        _item.coach_advice_term_id = _cursor.getInt(_cursorIndexOfCoachAdviceTermId);
        _item.running_user_in_24h = _cursor.getInt(_cursorIndexOfRunningUserIn24h);
        _result.add(_item);
      }
      // When the filter matched nothing, the empty list is returned as it is.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one record by its time and returns null when no row has that time, so callers must
   * check the result before using it.
   */
  @Override
  public RecordInfo selectByTime(final int time) {
    // LIMIT 1 caps the cursor at one row; if several rows shared a time, SQLite would decide which
    // one comes back.
    final String _sql = "SELECT * FROM RecordInfo WHERE time = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    // Same cycle of pooled query and cursor as selectAll: acquire, bind, query, and in finally
    // close and release.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfPlanOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "planLevel");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDurationReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "durationReferenceId");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
      final int _cursorIndexOfExtraHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "extraHeat");
      final int _cursorIndexOfHeatReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "heatReferenceId");
      final int _cursorIndexOfHeatReferenceQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "heatReferenceQuantity");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfSpeedReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "speedReferenceId");
      final int _cursorIndexOfUploadMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadMethod");
      final int _cursorIndexOfBasalMetabolismIncPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "basalMetabolismIncPromotion");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfAdditionalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDuration");
      final int _cursorIndexOfAdditionalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDistance");
      final int _cursorIndexOfAdditionalIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalIsCompleted");
      final int _cursorIndexOfTrainDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "train_distance");
      final int _cursorIndexOfTrainDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "train_duration");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfIsContinueRun = CursorUtil.getColumnIndexOrThrow(_cursor, "is_continue_run");
      final int _cursorIndexOfContinueRunTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "continue_run_timestamp");
      final int _cursorIndexOfContinueRunIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "continue_run_index");
      final int _cursorIndexOfContinueRunOffsetDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "continue_run_offset_duration");
      final int _cursorIndexOfCurrentActionStartDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "current_action_start_duration");
      final int _cursorIndexOfEncourageTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "encourage_term_id");
      final int _cursorIndexOfCoachId = CursorUtil.getColumnIndexOrThrow(_cursor, "coach_id");
      final int _cursorIndexOfCoachAdviceTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "coach_advice_term_id");
      final int _cursorIndexOfRunningUserIn24h = CursorUtil.getColumnIndexOrThrow(_cursor, "running_user_in_24h");
      final RecordInfo _result;
      // moveToFirst returns false on an empty cursor, which leads to the null branch below instead
      // of building an object.
      if (_cursor.moveToFirst()) {
        _result = new RecordInfo();
        _result.time = _cursor.getInt(_cursorIndexOfTime);
        _result.planId = _cursor.getInt(_cursorIndexOfPlanId);
        _result.planType = _cursor.getInt(_cursorIndexOfPlanType);
        _result.planOrder = _cursor.getInt(_cursorIndexOfPlanOrder);
        // Text columns are read with getString, as in the list queries.
        _result.planName = _cursor.getString(_cursorIndexOfPlanName);
        _result.planLevel = _cursor.getString(_cursorIndexOfPlanLevel);
        _result.duration = _cursor.getInt(_cursorIndexOfDuration);
        _result.durationReferenceId = _cursor.getInt(_cursorIndexOfDurationReferenceId);
        _result.distance = _cursor.getInt(_cursorIndexOfDistance);
        _result.heat = _cursor.getInt(_cursorIndexOfHeat);
        _result.extraHeat = _cursor.getInt(_cursorIndexOfExtraHeat);
        _result.heatReferenceId = _cursor.getInt(_cursorIndexOfHeatReferenceId);
        _result.heatReferenceQuantity = _cursor.getInt(_cursorIndexOfHeatReferenceQuantity);
        _result.maxSpeed = _cursor.getInt(_cursorIndexOfMaxSpeed);
        _result.speedReferenceId = _cursor.getInt(_cursorIndexOfSpeedReferenceId);
        _result.uploadMethod = _cursor.getInt(_cursorIndexOfUploadMethod);
        _result.basalMetabolismIncPromotion = _cursor.getInt(_cursorIndexOfBasalMetabolismIncPromotion);
        _result.isCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
        _result.isUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _result.endTimestamp = _cursor.getInt(_cursorIndexOfEndTimestamp);
        _result.steps = _cursor.getInt(_cursorIndexOfSteps);
        _result.recordId = _cursor.getInt(_cursorIndexOfRecordId);
        _result.additionalDuration = _cursor.getInt(_cursorIndexOfAdditionalDuration);
        _result.additionalDistance = _cursor.getInt(_cursorIndexOfAdditionalDistance);
        _result.additionalIsCompleted = _cursor.getInt(_cursorIndexOfAdditionalIsCompleted);
        _result.train_distance = _cursor.getInt(_cursorIndexOfTrainDistance);
        _result.train_duration = _cursor.getInt(_cursorIndexOfTrainDuration);
        _result.activity_id = _cursor.getInt(_cursorIndexOfActivityId);
        _result.is_continue_run = _cursor.getInt(_cursorIndexOfIsContinueRun);
        _result.continue_run_timestamp = _cursor.getInt(_cursorIndexOfContinueRunTimestamp);
        _result.continue_run_index = _cursor.getInt(_cursorIndexOfContinueRunIndex);
        _result.continue_run_offset_duration = _cursor.getInt(_cursorIndexOfContinueRunOffsetDuration);
        _result.current_action_start_duration = _cursor.getInt(_cursorIndexOfCurrentActionStartDuration);
        _result.encourage_term_id = _cursor.getInt(_cursorIndexOfEncourageTermId);
        _result.coach_id = _cursor.getInt(_cursorIndexOfCoachId);
        _result.coach_advice_term_id = _cursor.getInt(_cursorIndexOfCoachAdviceTermId);
        _result.running_user_in_24h = _cursor.getInt(_cursorIndexOfRunningUserIn24h);
      } else {
        // With no matching row the result is null, not an empty RecordInfo.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Hands the pooled query object back even when the lookup found nothing or mapping threw.
      _statement.release();
    }
  }
}
