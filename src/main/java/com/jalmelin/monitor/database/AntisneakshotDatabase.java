/*
 * Room database at schema version 1 whose single entity is SearchHistory, with schema export
 * turned off.
 */
package com.jalmelin.monitor.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import entity.SearchHistory;

@Database(entities = {SearchHistory.class}, version = 1, exportSchema = false)
public abstract class AntisneakshotDatabase extends RoomDatabase {
}
