/*
 * Builds the SQLite open helper and invalidation tracker for a Room database of three tables, and
 * hands out one lazily created DAO of each kind. On a new file, createAllTables writes the schema
 * and records an identity hash in room_master_table. On later opens, onValidateSchema compares
 * each table's expected shape with what the file holds and reports the first mismatch. onOpen
 * stores the handle and starts invalidation tracking before registered callbacks run, so the DAOs'
 * observable queries learn when a listed table changes. clearAllTables empties all three tables in
 * one transaction and then reclaims disk space.
 */
package ir.telraro.dunro.dataaccess.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the unlocked null check in businessDao sees a fully built instance published by
  // another thread; the same holds for the two fields below.
  private volatile BusinessDao _businessDao;

  private volatile AreaDao _areaDao;

  private volatile StoryDao _storyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version. Of the two hash strings at the end, the
    // first must equal the value createAllTables writes into room_master_table, or RoomOpenHelper
    // refuses to open the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uuid is the key; lat, lng, rateAverage, rateCount and phoneNumber are the only columns
        // that may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_seen_businesses` (`uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `address` TEXT NOT NULL, `isSpecial` INTEGER NOT NULL, `lat` REAL, `lng` REAL, `logoUrl` TEXT NOT NULL, `dateSeen` INTEGER NOT NULL, `rateAverage` REAL, `rateCount` INTEGER, `checkInCount` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL, `phoneNumber` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `areas` (`areaId` INTEGER NOT NULL, `address` TEXT NOT NULL, `dateSeen` INTEGER NOT NULL, PRIMARY KEY(`areaId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seen_stories` (`storyId` TEXT NOT NULL, `businessUuid` TEXT NOT NULL, `storyCreatedAt` INTEGER NOT NULL, PRIMARY KEY(`storyId`))");
        // Room's bookkeeping table holds one row, id 42, carrying the identity hash; INSERT OR
        // REPLACE keeps it at one row if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d747a079c6c6f28d608de7b38495e1a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration, so every row in the three tables is lost; callbacks are
        // told only after the drops.
        _db.execSQL("DROP TABLE IF EXISTS `last_seen_businesses`");
        _db.execSQL("DROP TABLE IF EXISTS `areas`");
        _db.execSQL("DROP TABLE IF EXISTS `seen_stories`");
        // mCallbacks stays null when no callbacks were registered, hence the guard here and in
        // onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks run after createAllTables has built the schema, so they can already write to
        // the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker set up before callbacks run, so queries a callback
        // issues are already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers Room installed before a migration alters tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migrating, since the tracker below lists no shadow tables or
      // views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of last_seen_businesses. In each Column, the boolean is NOT NULL and the
        // int is the primary-key position: 1 for uuid, 0 for every other column. The map is sized
        // for its 13 columns.
        final HashMap<String, TableInfo.Column> _columnsLastSeenBusinesses = new HashMap<String, TableInfo.Column>(13);
        _columnsLastSeenBusinesses.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenBusinesses.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenBusinesses.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenBusinesses.put("isSpecial", new TableInfo.Column("isSpecial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenBusinesses.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenBusinesses.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenBusinesses.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenBusinesses.put("dateSeen", new TableInfo.Column("dateSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenBusinesses.put("rateAverage", new TableInfo.Column("rateAverage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenBusinesses.put("rateCount", new TableInfo.Column("rateCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenBusinesses.put("checkInCount", new TableInfo.Column("checkInCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenBusinesses.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenBusinesses.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastSeenBusinesses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastSeenBusinesses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastSeenBusinesses = new TableInfo("last_seen_businesses", _columnsLastSeenBusinesses, _foreignKeysLastSeenBusinesses, _indicesLastSeenBusinesses);
        // TableInfo.read takes the table's real columns, keys and indices from the open file, and
        // equals compares the two shapes.
        final TableInfo _existingLastSeenBusinesses = TableInfo.read(_db, "last_seen_businesses");
        if (! _infoLastSeenBusinesses.equals(_existingLastSeenBusinesses)) {
          // The message names the table and entity class and prints both shapes; RoomOpenHelper
          // throws with it, so the app never runs against a table of the wrong shape.
          return new RoomOpenHelper.ValidationResult(false, "last_seen_businesses(ir.telraro.dunro.dataaccess.local.model.BusinessEntity).\n"
                  + " Expected:\n" + _infoLastSeenBusinesses + "\n"
                  + " Found:\n" + _existingLastSeenBusinesses);
        }
        // areas: integer key areaId, with address and dateSeen both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAreas = new HashMap<String, TableInfo.Column>(3);
        _columnsAreas.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreas.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreas.put("dateSeen", new TableInfo.Column("dateSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreas = new TableInfo("areas", _columnsAreas, _foreignKeysAreas, _indicesAreas);
        final TableInfo _existingAreas = TableInfo.read(_db, "areas");
        if (! _infoAreas.equals(_existingAreas)) {
          return new RoomOpenHelper.ValidationResult(false, "areas(ir.telraro.dunro.dataaccess.local.model.AreaEntity).\n"
                  + " Expected:\n" + _infoAreas + "\n"
                  + " Found:\n" + _existingAreas);
        }
        // seen_stories: text key storyId; all three columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSeenStories = new HashMap<String, TableInfo.Column>(3);
        _columnsSeenStories.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeenStories.put("businessUuid", new TableInfo.Column("businessUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeenStories.put("storyCreatedAt", new TableInfo.Column("storyCreatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeenStories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeenStories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeenStories = new TableInfo("seen_stories", _columnsSeenStories, _foreignKeysSeenStories, _indicesSeenStories);
        final TableInfo _existingSeenStories = TableInfo.read(_db, "seen_stories");
        if (! _infoSeenStories.equals(_existingSeenStories)) {
          return new RoomOpenHelper.ValidationResult(false, "seen_stories(ir.telraro.dunro.dataaccess.local.model.SeenStoryEntity).\n"
                  + " Expected:\n" + _infoSeenStories + "\n"
                  + " Found:\n" + _existingSeenStories);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0d747a079c6c6f28d608de7b38495e1a", "3efa0cbbbb185e687f3d553c502c25d7");
    // The name comes from the Room configuration; by SupportSQLiteOpenHelper's rules, a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views. The tracker watches exactly these three names, which must
    // match the table names the DAOs pass to RxRoom, such as "areas".
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "last_seen_businesses","areas","seen_stories");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together; if one throws, endTransaction in the finally block
      // rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `last_seen_businesses`");
      _db.execSQL("DELETE FROM `areas`");
      _db.execSQL("DELETE FROM `seen_stories`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves write-ahead log pages into the main file. VACUUM cannot run inside a
      // transaction, so it is skipped when an outer transaction is still open after
      // endTransaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BusinessDao businessDao() {
    // Fast path without the lock once the DAO exists.
    if (_businessDao != null) {
      return _businessDao;
    } else {
      synchronized(this) {
        // A second check under the lock stops two threads that both saw null from each building a
        // DAO.
        if(_businessDao == null) {
          _businessDao = new BusinessDao_Impl(this);
        }
        return _businessDao;
      }
    }
  }

  @Override
  public AreaDao areaDao() {
    // Same double-checked creation as businessDao.
    if (_areaDao != null) {
      return _areaDao;
    } else {
      synchronized(this) {
        if(_areaDao == null) {
          _areaDao = new AreaDao_Impl(this);
        }
        return _areaDao;
      }
    }
  }

  @Override
  public StoryDao storyDao() {
    // Same double-checked creation as businessDao.
    if (_storyDao != null) {
      return _storyDao;
    } else {
      synchronized(this) {
        if(_storyDao == null) {
          _storyDao = new StoryDao_Impl(this);
        }
        return _storyDao;
      }
    }
  }
}
