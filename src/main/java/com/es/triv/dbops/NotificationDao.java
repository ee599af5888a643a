/*
 * Lists the notification table operations that NotificationDaoImpl carries out in SQL.
 */
package com.es.triv.dbops;

import java.util.List;

public interface NotificationDao {
    void insert(NotificationDBObject notification);

    List<NotificationDBObject> getAll();

    int markAllRead();

    int deleteAll();

    int countUnread();

    void clearAll();
}
