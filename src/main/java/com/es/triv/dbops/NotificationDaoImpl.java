/*
 * Runs the notification table's SQL for NotificationDao on the RoomDatabase given to its
 * constructor. The constructor compiles an insertion adapter and two shared statements, a
 * delete-all and a mark-read, which later calls reuse. Each write method acquires its statement,
 * runs it in a transaction, and releases it in finally. Each read method acquires a pooled
 * RoomSQLiteQuery, runs it through DBUtil.query, and closes the cursor and releases the query in
 * finally. Read state is the literal strings 'unread' and 'read'.
 */
package com.es.triv.dbops;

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

public final class NotificationDaoImpl implements NotificationDao {
    /**
     * All adapters and shared statements compile against and run on this database.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NotificationDBObject> __insertionAdapterOfNotificationDBObject;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfMarkAllRead;

    public NotificationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationDBObject = new EntityInsertionAdapter<NotificationDBObject>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns id 0 into NULL, so AUTOINCREMENT assigns the id, for example
                // 1 in a never-used table; a nonzero id is stored as given, and OR ABORT makes an
                // id that already exists fail instead of replacing the row.
                return "INSERT OR ABORT INTO `NotificationDBObject`(`id`,`notificationBy`,`notificationDateTime`,`statusOfReadUnread`,`bonusAmount`,`causeOfFCM`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationDBObject value) {
                // Indexes 1 to 6 follow the column order in createQuery; each null string is bound
                // with bindNull instead of bindString.
                stmt.bindLong(1, value.getId());
                if (value.getNotificationBy() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNotificationBy());
                }
                if (value.getNotificationDateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNotificationDateTime());
                }
                if (value.getStatusOfReadUnread() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStatusOfReadUnread());
                }
                if (value.getBonusAmount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBonusAmount());
                }
                if (value.getCauseOfFCM() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCauseOfFCM());
                }
            }
        };
        // delete and update adapters are built but never kept
        new EntityDeletionOrUpdateAdapter<NotificationDBObject>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `NotificationDBObject` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationDBObject value) {
                stmt.bindLong(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<NotificationDBObject>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `NotificationDBObject` SET `id` = ?,`notificationBy` = ?,`notificationDateTime` = ?,`statusOfReadUnread` = ?,`bonusAmount` = ?,`causeOfFCM` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationDBObject value) {
                stmt.bindLong(1, value.getId());
                if (value.getNotificationBy() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNotificationBy());
                }
                if (value.getNotificationDateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNotificationDateTime());
                }
                if (value.getStatusOfReadUnread() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStatusOfReadUnread());
                }
                if (value.getBonusAmount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBonusAmount());
                }
                if (value.getCauseOfFCM() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCauseOfFCM());
                }
                stmt.bindLong(7, value.getId());
            }
        };
        // One compiled DELETE is shared by deleteAll and clearAll.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM NotificationDBObject";
                return query;
            }
        };
        this.__preparedStmtOfMarkAllRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows whose status is exactly 'unread' change; rows with NULL or any other
                // status are left alone.
                final String query = "UPDATE NotificationDBObject SET statusOfReadUnread='read' WHERE statusOfReadUnread = 'unread'";
                return query;
            }
        };
    }

    @Override
    public void insert(NotificationDBObject notification) {
        // Fails when called inside a suspending transaction, which this blocking call cannot join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back.
            __insertionAdapterOfNotificationDBObject.insert(notification);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the shared statement goes
        // back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Row count removed, for example 3 for a three-row table and 0 for an empty one.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        // Same statement and steps as deleteAll, but the row count is discarded.
        final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(stmt);
        }

    }

    @Override
    public int markAllRead() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllRead.acquire();
        __db.beginTransaction();
        try {
            // Number of rows switched; a table with two unread rows and one read row returns 2.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkAllRead.release(_stmt);
        }
    }

    @Override
    public List<NotificationDBObject> getAll() {
        // Higher ids come first, which for AUTOINCREMENT-assigned ids means the latest inserted
        // row leads.
        final String _sql = "SELECT * FROM NotificationDBObject ORDER BY id DESC";
        // 0 is the number of bind arguments; the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Columns are found by name rather than by SELECT * position, and a missing column
            // throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNotificationBy = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationBy");
            final int _cursorIndexOfNotificationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationDateTime");
            final int _cursorIndexOfStatusOfReadUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "statusOfReadUnread");
            final int _cursorIndexOfBonusAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusAmount");
            final int _cursorIndexOfCauseOfFCM = CursorUtil.getColumnIndexOrThrow(_cursor, "causeOfFCM");
            // Sized from the row count; the list is empty when the table has no rows.
            final List<NotificationDBObject> _result = new ArrayList<NotificationDBObject>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NotificationDBObject _item;
                _item = new NotificationDBObject();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpNotificationBy;
                // getString returns null for NULL cells, so nullable fields survive a write and
                // read unchanged.
                _tmpNotificationBy = _cursor.getString(_cursorIndexOfNotificationBy);
                _item.setNotificationBy(_tmpNotificationBy);
                final String _tmpNotificationDateTime;
                _tmpNotificationDateTime = _cursor.getString(_cursorIndexOfNotificationDateTime);
                _item.setNotificationDateTime(_tmpNotificationDateTime);
                final String _tmpStatusOfReadUnread;
                _tmpStatusOfReadUnread = _cursor.getString(_cursorIndexOfStatusOfReadUnread);
                _item.setStatusOfReadUnread(_tmpStatusOfReadUnread);
                final String _tmpBonusAmount;
                _tmpBonusAmount = _cursor.getString(_cursorIndexOfBonusAmount);
                _item.setBonusAmount(_tmpBonusAmount);
                final String _tmpCauseOfFCM;
                _tmpCauseOfFCM = _cursor.getString(_cursorIndexOfCauseOfFCM);
                _item.setCauseOfFCM(_tmpCauseOfFCM);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countUnread() {
        // Counts only exact 'unread' values, matching the rows markAllRead changes.
        final String _sql = "SELECT COUNT(*) FROM NotificationDBObject where statusOfReadUnread='unread'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _result;
            // COUNT(*) yields one row, so the else branch only guards a cursor with no rows,
            // returning 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
