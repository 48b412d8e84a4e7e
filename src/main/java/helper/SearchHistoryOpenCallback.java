/*
 * Room's open-helper delegate for AntisneakshotDatabase_Impl. Room calls createAllTables on a new
 * file, dropAllTables on a destructive migration, onCreate and onOpen afterwards, and
 * onValidateSchema to check the stored table. The callback lists are fetched from the database
 * through its static accessors at each call. onOpen has to hand the open SupportSQLiteDatabase to
 * the database before its open callbacks run.
 */
package helper;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jalmelin.monitor.database.AntisneakshotDatabase_Impl;

import java.util.List;

/**
 * Creates, drops, opens and checks the schema (version 1) of AntisneakshotDatabase_Impl: the table
 * tb_search_history and Room's master table.
 */
public final class SearchHistoryOpenCallback extends RoomOpenHelper.Delegate {
    private final AntisneakshotDatabase_Impl database;

    public SearchHistoryOpenCallback(AntisneakshotDatabase_Impl database) {
        // Schema version 1, which Room compares with the version stored in the file.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT, `time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that Room compares on open to detect a changed schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca7e137d235fb86592008f606ee8535a')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tb_search_history`");
        // A null list is skipped. Each registered callback gets onDestructiveMigration after the
        // table is gone.
        List<RoomDatabase.Callback> callbacks = AntisneakshotDatabase_Impl.getDropCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<RoomDatabase.Callback> callbacks = AntisneakshotDatabase_Impl.getCreateCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Set first, so the open callbacks and later queries see the live database.
        AntisneakshotDatabase_Impl.setDatabase(database, db);
        List<RoomDatabase.Callback> callbacks = AntisneakshotDatabase_Impl.getOpenCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        android.database.Cursor cursor = db.query("PRAGMA table_info(`tb_search_history`)");
        try {
            // Only the column count is checked, so three columns with other names or types still
            // pass. For example, a table with 4 columns fails with "Found: 4 columns".
            if (cursor.getCount() != 3) {
                return new RoomOpenHelper.ValidationResult(false, "tb_search_history(entity.SearchHistory).\n Found: " + cursor.getCount() + " columns");
            }
        } finally {
            // Closed in finally, so the cursor is released whether the check passes or fails.
            cursor.close();
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
