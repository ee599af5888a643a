/*
 * Lazily creates one process-wide Room database file named "MuqablaDataBase" and hands the same
 * instance to every caller.
 */
package com.es.triv.dbops;

import android.content.Context;

import androidx.room.Room;

public class DatabaseManager {

    private static DatabaseManager instance;
    private MuqablaDataBase database;

    private DatabaseManager(Context context) {
        database = Room.databaseBuilder(context, MuqablaDataBase.class, "MuqablaDataBase").build();
    }

    /**
     * Only the first call's Context builds the database; later calls ignore their argument.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public MuqablaDataBase getDatabase() {
        return database;
    }
}
