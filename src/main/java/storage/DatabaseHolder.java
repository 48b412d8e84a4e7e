package storage;

import com.jalmelin.monitor.database.AntisneakshotDatabase;

/**
 * Holds the app's one Room database, built at start.
 */
public final class DatabaseHolder {
    /**
     * Null until it is assigned at start, so reading it earlier gives null.
     */
    public static AntisneakshotDatabase database;
}
