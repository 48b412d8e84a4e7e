/*
 * Concrete Room database for the tb_search_history table. It builds the SQLite open helper,
 * watches that one table for changes and can empty it. createOpenHelper wraps a
 * SearchHistoryOpenCallback made from this instance in a RoomOpenHelper, which checks two schema
 * identity strings against the file when it opens. The static accessors let code in other packages
 * reach this instance's callback list and database handle. OptionsHolder is listed with no
 * required converter instances, and no auto-migrations are supplied.
 */
package com.jalmelin.monitor.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import converter.OptionsHolder;
import helper.SearchHistoryOpenCallback;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AntisneakshotDatabase_Impl extends AntisneakshotDatabase {
  // Accessors for the open-helper delegate, which lives outside this package.
  public static List getDropCallbacks(AntisneakshotDatabase_Impl impl) {
    // Returns the live list itself, not a copy, so any change a caller makes affects this
    // database.
    return impl.mCallbacks;
  }

  public static List getCreateCallbacks(AntisneakshotDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  // Overwrites the inherited database handle with whatever the caller passes.
  public static void setDatabase(AntisneakshotDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static List getOpenCallbacks(AntisneakshotDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings are schema identity values that RoomOpenHelper compares with those stored in
    // the file on open, so they have to stay in step with the entity schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new SearchHistoryOpenCallback(this), "ca7e137d235fb86592008f606ee8535a", "7672dd7cf3e7e33d7daa1aba93e27049");
    // configuration.name is passed straight through; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so observers can follow only tb_search_history.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_search_history");
  }

  @Override
  public final void clearAllTables() {
    // Room rejects this call on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_search_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even after a failure: a full WAL checkpoint moves logged pages into the main
      // file before VACUUM reclaims space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The empty list means Room expects no builder-supplied converter instance for OptionsHolder.
    _typeConvertersMap.put(OptionsHolder.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The map argument is not read, and the list is always empty.
  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }
}
