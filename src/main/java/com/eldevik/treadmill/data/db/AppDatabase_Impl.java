/*
 * Builds and checks the SQLite schema behind AppDatabase and hands out its data-access objects.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop, open and validate
 * five tables: RecordInfo, LRUVideoLessonBean, cache, RowRecordBean and EllipticalRecordBean. It
 * then asks the configured factory for the open helper. The same five table names appear in the
 * CREATE, DROP, DELETE and invalidation-tracker lists and in the validation block, so a schema
 * change must touch every one of them together. Each DAO getter lazily builds one instance per
 * database object, and all callers then share it.
 */
package com.eldevik.treadmill.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.eldevik.treadmill.data.db.cache.CacheDao;
import com.eldevik.treadmill.data.db.cache.CacheDao_Impl;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordDao;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordDao_Impl;
import com.eldevik.treadmill.data.db.row.RowRecordDao;
import com.eldevik.treadmill.data.db.row.RowRecordDao_Impl;
import com.eldevik.treadmill.data.db.treadmill.RunRecordInfoDao;
import com.eldevik.treadmill.data.db.treadmill.RunRecordInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instances, null until their getter is first called. They are volatile so that a
     * thread taking the unlocked fast path in a getter sees a fully constructed object published
     * by another thread.
     */
    private volatile RunRecordInfoDao _runRecordInfoDao;

    private volatile LRUVideoDao _lRUVideoDao;

    private volatile CacheDao _cacheDao;

    private volatile RowRecordDao _rowRecordDao;

    private volatile EllipticalRecordDao _ellipticalRecordDao;

    /**
     * The base class calls this during initialisation. The returned helper does not open the file
     * until a readable or writable database is first requested, so none of the delegate callbacks
     * below run before that.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 12 is handed to the delegate. RoomOpenHelper compares it with the version
        // stored in the file to choose between creating tables, running migrations or a
        // destructive rebuild. It also compares the identity hash passed at the end with the one
        // kept in room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
            // Runs only for a brand-new file. Every statement uses IF NOT EXISTS, so running it
            // against tables that already exist leaves their rows untouched.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // RecordInfo is keyed by time. Only planName and planLevel may be null. All 37
                // columns lack defaults, so an insert must supply every NOT NULL INTEGER column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordInfo` (`time` INTEGER NOT NULL, `planId` INTEGER NOT NULL, `planType` INTEGER NOT NULL, `planOrder` INTEGER NOT NULL, `planName` TEXT, `planLevel` TEXT, `duration` INTEGER NOT NULL, `durationReferenceId` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `heat` INTEGER NOT NULL, `extraHeat` INTEGER NOT NULL, `heatReferenceId` INTEGER NOT NULL, `heatReferenceQuantity` INTEGER NOT NULL, `maxSpeed` INTEGER NOT NULL, `speedReferenceId` INTEGER NOT NULL, `uploadMethod` INTEGER NOT NULL, `basalMetabolismIncPromotion` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `isUpload` INTEGER NOT NULL, `endTimestamp` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `recordId` INTEGER NOT NULL, `additionalDuration` INTEGER NOT NULL, `additionalDistance` INTEGER NOT NULL, `additionalIsCompleted` INTEGER NOT NULL, `train_distance` INTEGER NOT NULL, `train_duration` INTEGER NOT NULL, `activity_id` INTEGER NOT NULL, `is_continue_run` INTEGER NOT NULL, `continue_run_timestamp` INTEGER NOT NULL, `continue_run_index` INTEGER NOT NULL, `continue_run_offset_duration` INTEGER NOT NULL, `current_action_start_duration` INTEGER NOT NULL, `encourage_term_id` INTEGER NOT NULL, `coach_id` INTEGER NOT NULL, `coach_advice_term_id` INTEGER NOT NULL, `running_user_in_24h` INTEGER NOT NULL, PRIMARY KEY(`time`))");
                // The unique index repeats the primary key's uniqueness on time. onValidateSchema
                // expects index_RecordInfo_time, though, so removing this statement would make
                // validation fail the next time a freshly created file is opened.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RecordInfo_time` ON `RecordInfo` (`time`)");
                // One row per fileName, each with an integer time beside it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LRUVideoLessonBean` (`fileName` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`fileName`))");
                // Key-value table: key is a required text primary key and data an optional blob,
                // so a row can exist with a null payload.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `data` BLOB, PRIMARY KEY(`key`))");
                // Unlike RecordInfo, plan_level here is INTEGER and distance is REAL. Validation
                // compares declared types exactly, so these cannot be aligned across tables
                // without a matching migration.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RowRecordBean` (`timestamp` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `distance` REAL NOT NULL, `heat` INTEGER NOT NULL, `strokes` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `heat_similar_id` INTEGER NOT NULL, `heat_similar_quantity` INTEGER NOT NULL, `plan_id` INTEGER NOT NULL, `plan_name` TEXT, `plan_type` INTEGER NOT NULL, `plan_order` INTEGER NOT NULL, `plan_level` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `plan_goal` INTEGER NOT NULL, `is_upload` INTEGER NOT NULL, `max_rhythm` INTEGER NOT NULL, `is_continue` INTEGER NOT NULL, `record_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
                // speed, avaSpeed, distance, power and work are REAL while max_speed is INTEGER.
                // plan_name is the only nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EllipticalRecordBean` (`timestamp` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `record_id` INTEGER NOT NULL, `speed` REAL NOT NULL, `avaSpeed` REAL NOT NULL, `resistanceLevel` INTEGER NOT NULL, `distance` REAL NOT NULL, `duration` INTEGER NOT NULL, `power` REAL NOT NULL, `work` REAL NOT NULL, `frequency` INTEGER NOT NULL, `heat` INTEGER NOT NULL, `plan_name` TEXT, `plan_type` INTEGER NOT NULL, `plan_order` INTEGER NOT NULL, `plan_level` INTEGER NOT NULL, `plan_goal` INTEGER NOT NULL, `isUpload` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `plan_id` INTEGER NOT NULL, `max_speed` INTEGER NOT NULL, `heat_similar_id` INTEGER NOT NULL, `heat_similar_quantity` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
                // room_master_table holds the identity hash that RoomOpenHelper checks on every
                // later open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row even if table creation
                // runs a second time.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d6305f1a963fa0ce10a8b8a302a9759')");
            }

            // Used for destructive migration. It removes the five app tables but leaves
            // room_master_table in place, then notifies each registered callback.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `RecordInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `LRUVideoLessonBean`");
                _db.execSQL("DROP TABLE IF EXISTS `cache`");
                _db.execSQL("DROP TABLE IF EXISTS `RowRecordBean`");
                _db.execSQL("DROP TABLE IF EXISTS `EllipticalRecordBean`");
                // mCallbacks is null when the builder registered none, hence the guard. Callbacks
                // run in registration order, after the tables are already gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a new file and only forwards to registered callbacks,
            // which therefore see the tables already present.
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
                // The open handle is stored on the base class first. Change tracking is then set
                // up on it, and only afterwards do callbacks run, so they see a database whose
                // invalidation tracker is ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Called before migrations run, it clears any FTS content-sync triggers. The
            // invalidation tracker below lists no shadow tables, so this schema declares no FTS
            // tables for these triggers to belong to.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No work is needed after migrations. onValidateSchema then checks the migrated result
            // against the expected shape.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
            
            // Rebuilds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file, table by table in the same order as createAllTables. It stops at
            // the first mismatch, so later tables go unchecked and the message names only one
            // entity, with its expected and found descriptions.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Capacity 37 equals the column count. Each Column gives the name, declared type,
                // NOT NULL flag and primary-key position. time has position 1 as the sole key
                // column, and every other column has 0.
                final HashMap<String, TableInfo.Column> _columnsRecordInfo = new HashMap<String, TableInfo.Column>(37);
                _columnsRecordInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, 1));
                _columnsRecordInfo.put("planId", new TableInfo.Column("planId", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("planType", new TableInfo.Column("planType", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("planOrder", new TableInfo.Column("planOrder", "INTEGER", true, 0, null, 1));
                // planName and planLevel pass false for NOT NULL, matching the TEXT columns
                // created without it. Flipping either flag on its own makes the equality check
                // below fail.
                _columnsRecordInfo.put("planName", new TableInfo.Column("planName", "TEXT", false, 0, null, 1));
                _columnsRecordInfo.put("planLevel", new TableInfo.Column("planLevel", "TEXT", false, 0, null, 1));
                _columnsRecordInfo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("durationReferenceId", new TableInfo.Column("durationReferenceId", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("heat", new TableInfo.Column("heat", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("extraHeat", new TableInfo.Column("extraHeat", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("heatReferenceId", new TableInfo.Column("heatReferenceId", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("heatReferenceQuantity", new TableInfo.Column("heatReferenceQuantity", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("maxSpeed", new TableInfo.Column("maxSpeed", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("speedReferenceId", new TableInfo.Column("speedReferenceId", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("uploadMethod", new TableInfo.Column("uploadMethod", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("basalMetabolismIncPromotion", new TableInfo.Column("basalMetabolismIncPromotion", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("endTimestamp", new TableInfo.Column("endTimestamp", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("additionalDuration", new TableInfo.Column("additionalDuration", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("additionalDistance", new TableInfo.Column("additionalDistance", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("additionalIsCompleted", new TableInfo.Column("additionalIsCompleted", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("train_distance", new TableInfo.Column("train_distance", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("train_duration", new TableInfo.Column("train_duration", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("is_continue_run", new TableInfo.Column("is_continue_run", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("continue_run_timestamp", new TableInfo.Column("continue_run_timestamp", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("continue_run_index", new TableInfo.Column("continue_run_index", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("continue_run_offset_duration", new TableInfo.Column("continue_run_offset_duration", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("current_action_start_duration", new TableInfo.Column("current_action_start_duration", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("encourage_term_id", new TableInfo.Column("encourage_term_id", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("coach_id", new TableInfo.Column("coach_id", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("coach_advice_term_id", new TableInfo.Column("coach_advice_term_id", "INTEGER", true, 0, null, 1));
                _columnsRecordInfo.put("running_user_in_24h", new TableInfo.Column("running_user_in_24h", "INTEGER", true, 0, null, 1));
                // No foreign keys are expected, and this empty set must still equal the empty set
                // read from the file.
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecordInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecordInfo = new HashSet<TableInfo.Index>(1);
                // The unique flag and the single-column list must match the CREATE UNIQUE INDEX
                // statement exactly, name included.
                _indicesRecordInfo.add(new TableInfo.Index("index_RecordInfo_time", true, Arrays.asList("time")));
                final TableInfo _infoRecordInfo = new TableInfo("RecordInfo", _columnsRecordInfo, _foreignKeysRecordInfo, _indicesRecordInfo);
                // Reads the live columns, foreign keys and indices of RecordInfo from the open
                // file.
                final TableInfo _existingRecordInfo = TableInfo.read(_db, "RecordInfo");
                // Equality covers columns, foreign keys and indices. For example, a migrated file
                // that lacks the coach_id column makes this comparison false, and validation ends
                // here.
                if (! _infoRecordInfo.equals(_existingRecordInfo)) {
                    // The failure result carries both descriptions. RoomOpenHelper turns a false
                    // result into an exception instead of completing the open.
                    return new RoomOpenHelper.ValidationResult(false, "RecordInfo(com.eldevik.treadmill.data.db.treadmill.RecordInfo).\n"
                            + " Expected:\n" + _infoRecordInfo + "\n"
                            + " Found:\n" + _existingRecordInfo);
                }
                // Two columns, with fileName as primary key at position 1 and no extra indices.
                final HashMap<String, TableInfo.Column> _columnsLRUVideoLessonBean = new HashMap<String, TableInfo.Column>(2);
                _columnsLRUVideoLessonBean.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 1, null, 1));
                _columnsLRUVideoLessonBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLRUVideoLessonBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLRUVideoLessonBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLRUVideoLessonBean = new TableInfo("LRUVideoLessonBean", _columnsLRUVideoLessonBean, _foreignKeysLRUVideoLessonBean, _indicesLRUVideoLessonBean);
                final TableInfo _existingLRUVideoLessonBean = TableInfo.read(_db, "LRUVideoLessonBean");
                if (! _infoLRUVideoLessonBean.equals(_existingLRUVideoLessonBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "LRUVideoLessonBean(com.eldevik.treadmill.data.entity.course.videoCourse.LRUVideoLessonBean).\n"
                            + " Expected:\n" + _infoLRUVideoLessonBean + "\n"
                            + " Found:\n" + _existingLRUVideoLessonBean);
                }
                final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(2);
                _columnsCache.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                // data is the one nullable column, so a cache entry may be stored with no payload.
                _columnsCache.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);
                final TableInfo _existingCache = TableInfo.read(_db, "cache");
                if (! _infoCache.equals(_existingCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "cache(com.eldevik.treadmill.data.db.cache.Cache).\n"
                            + " Expected:\n" + _infoCache + "\n"
                            + " Found:\n" + _existingCache);
                }
                // 20 columns keyed by timestamp, with no foreign keys or secondary indices.
                final HashMap<String, TableInfo.Column> _columnsRowRecordBean = new HashMap<String, TableInfo.Column>(20);
                _columnsRowRecordBean.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
                _columnsRowRecordBean.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                _columnsRowRecordBean.put("heat", new TableInfo.Column("heat", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("strokes", new TableInfo.Column("strokes", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("end_timestamp", new TableInfo.Column("end_timestamp", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("heat_similar_id", new TableInfo.Column("heat_similar_id", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("heat_similar_quantity", new TableInfo.Column("heat_similar_quantity", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("plan_name", new TableInfo.Column("plan_name", "TEXT", false, 0, null, 1));
                _columnsRowRecordBean.put("plan_type", new TableInfo.Column("plan_type", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("plan_order", new TableInfo.Column("plan_order", "INTEGER", true, 0, null, 1));
                // plan_level is INTEGER here rather than TEXT as in RecordInfo, matching the
                // CREATE statement for this table.
                _columnsRowRecordBean.put("plan_level", new TableInfo.Column("plan_level", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("plan_goal", new TableInfo.Column("plan_goal", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("is_upload", new TableInfo.Column("is_upload", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("max_rhythm", new TableInfo.Column("max_rhythm", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("is_continue", new TableInfo.Column("is_continue", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("record_id", new TableInfo.Column("record_id", "INTEGER", true, 0, null, 1));
                _columnsRowRecordBean.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRowRecordBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRowRecordBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRowRecordBean = new TableInfo("RowRecordBean", _columnsRowRecordBean, _foreignKeysRowRecordBean, _indicesRowRecordBean);
                final TableInfo _existingRowRecordBean = TableInfo.read(_db, "RowRecordBean");
                if (! _infoRowRecordBean.equals(_existingRowRecordBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "RowRecordBean(com.eldevik.treadmill.data.db.row.RowRecordBean).\n"
                            + " Expected:\n" + _infoRowRecordBean + "\n"
                            + " Found:\n" + _existingRowRecordBean);
                }
                // 25 columns keyed by timestamp; only plan_name allows null.
                final HashMap<String, TableInfo.Column> _columnsEllipticalRecordBean = new HashMap<String, TableInfo.Column>(25);
                _columnsEllipticalRecordBean.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
                _columnsEllipticalRecordBean.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("record_id", new TableInfo.Column("record_id", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("avaSpeed", new TableInfo.Column("avaSpeed", "REAL", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("resistanceLevel", new TableInfo.Column("resistanceLevel", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("power", new TableInfo.Column("power", "REAL", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("work", new TableInfo.Column("work", "REAL", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("heat", new TableInfo.Column("heat", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("plan_name", new TableInfo.Column("plan_name", "TEXT", false, 0, null, 1));
                _columnsEllipticalRecordBean.put("plan_type", new TableInfo.Column("plan_type", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("plan_order", new TableInfo.Column("plan_order", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("plan_level", new TableInfo.Column("plan_level", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("plan_goal", new TableInfo.Column("plan_goal", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("end_timestamp", new TableInfo.Column("end_timestamp", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("max_speed", new TableInfo.Column("max_speed", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("heat_similar_id", new TableInfo.Column("heat_similar_id", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("heat_similar_quantity", new TableInfo.Column("heat_similar_quantity", "INTEGER", true, 0, null, 1));
                _columnsEllipticalRecordBean.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEllipticalRecordBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEllipticalRecordBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEllipticalRecordBean = new TableInfo("EllipticalRecordBean", _columnsEllipticalRecordBean, _foreignKeysEllipticalRecordBean, _indicesEllipticalRecordBean);
                final TableInfo _existingEllipticalRecordBean = TableInfo.read(_db, "EllipticalRecordBean");
                if (! _infoEllipticalRecordBean.equals(_existingEllipticalRecordBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "EllipticalRecordBean(com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean).\n"
                            + " Expected:\n" + _infoEllipticalRecordBean + "\n"
                            + " Found:\n" + _existingEllipticalRecordBean);
                }
                // Reached only when all five tables matched their expected shapes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1d6305f1a963fa0ce10a8b8a302a9759", "45614ff76480e1ee1adcbb1a29879834");
        // configuration.name may be null, which the Android open helper treats as an in-memory
        // database. The callback built above is what drives create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = builder.build();
        // The factory comes from the database configuration, so the kind of helper returned
        // depends on how the database was built.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * No shadow tables or views are declared, and only the five listed tables are watched. A table
     * left out of this list would never notify observers when its rows change.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecordInfo","LRUVideoLessonBean","cache","RowRecordBean","EllipticalRecordBean");
    }

    /**
     * Empties every table but keeps the schema, then tries to shrink the file. assertNotMainThread
     * rejects a call from the main thread before any work is done.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        // The writable database is fetched before the transaction so the finally block can still
        // run the checkpoint and VACUUM on it.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction. Either every table is emptied, or, if one
            // statement throws, none are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `RecordInfo`");
            _db.execSQL("DELETE FROM `LRUVideoLessonBean`");
            _db.execSQL("DELETE FROM `cache`");
            _db.execSQL("DELETE FROM `RowRecordBean`");
            _db.execSQL("DELETE FROM `EllipticalRecordBean`");
            super.setTransactionSuccessful();
        } finally {
            // Always runs, even after an exception, and commits only if setTransactionSuccessful
            // was reached.
            super.endTransaction();
            // A FULL checkpoint copies write-ahead log pages into the main file so the following
            // VACUUM can reclaim their space. The cursor is closed at once because no rows are
            // needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If an outer transaction is still open on
            // this connection, the file is left unshrunk rather than failing.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation: once the field is set, the unlocked read returns quickly. The
     * second check inside synchronized(this) stops two threads that both saw null from building
     * two DAOs, so every later call returns the same instance.
     */
    @Override
    public RunRecordInfoDao recordInfoDao() {
        if (_runRecordInfoDao != null) {
            return _runRecordInfoDao;
        } else {
            synchronized(this) {
                if(_runRecordInfoDao == null) {
                    _runRecordInfoDao = new RunRecordInfoDao_Impl(this);
                }
                return _runRecordInfoDao;
            }
        }
    }

    /**
     * Same lazy single-instance pattern as recordInfoDao, sharing one LRUVideoDao_Impl per
     * database object.
     */
    @Override
    public LRUVideoDao lruVideoDao() {
        if (_lRUVideoDao != null) {
            return _lRUVideoDao;
        } else {
            synchronized(this) {
                if(_lRUVideoDao == null) {
                    _lRUVideoDao = new LRUVideoDao_Impl(this);
                }
                return _lRUVideoDao;
            }
        }
    }

    /**
     * Same pattern: the first caller builds the CacheDao_Impl under the lock, and later callers
     * reuse it.
     */
    @Override
    public CacheDao cacheDao() {
        if (_cacheDao != null) {
            return _cacheDao;
        } else {
            synchronized(this) {
                if(_cacheDao == null) {
                    _cacheDao = new CacheDao_Impl(this);
                }
                return _cacheDao;
            }
        }
    }

    /**
     * Same pattern for the row-record DAO, also locking on this database object.
     */
    @Override
    public RowRecordDao rowRecordDao() {
        if (_rowRecordDao != null) {
            return _rowRecordDao;
        } else {
            synchronized(this) {
                if(_rowRecordDao == null) {
                    _rowRecordDao = new RowRecordDao_Impl(this);
                }
                return _rowRecordDao;
            }
        }
    }

    /**
     * Same pattern for the elliptical-record DAO. All five getters share the one monitor, so their
     * first calls briefly serialise.
     */
    @Override
    public EllipticalRecordDao ellipticalRecordDao() {
        if (_ellipticalRecordDao != null) {
            return _ellipticalRecordDao;
        } else {
            synchronized(this) {
                if(_ellipticalRecordDao == null) {
                    _ellipticalRecordDao = new EllipticalRecordDao_Impl(this);
                }
                return _ellipticalRecordDao;
            }
        }
    }
}
