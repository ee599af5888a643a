/*
 * Declares the Room database type that exposes the notification DAO.
 */
package com.es.triv.dbops;

import androidx.room.RoomDatabase;

public abstract class MuqablaDataBase extends RoomDatabase {
    public abstract NotificationDao notificationDao();
}
