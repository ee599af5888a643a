/*
 * Checks the notification DAO end to end: two unread rows go in, the list order is read back, then
 * counting unread rows, marking all of them read and deleting all of them are checked by the
 * counts each call returns. Every DAO call runs on one background thread. The counts travel out in
 * an int array, which the test thread asserts after Future.get.
 */
package com.es.triv.dbops;

import static org.junit.Assert.assertEquals;


import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationStoreTest {

    /** Stores two notifications, lists them newest first, counts and marks the unread ones, wipes them. */
    @Test
    public void storesListsMarksAndWipesNotifications() throws Exception {
        NotificationDao dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .getDatabase().notificationDao();
        // Room refuses the main thread.
        Future<int[]> run = Executors.newSingleThreadExecutor().submit(() -> {
            dao.insert(row("ali", "unread"));
            dao.insert(row("sara", "unread"));
            List<NotificationDBObject> all = dao.getAll();
            // Both rows carry the same date-time string, so that field alone cannot be what puts
            // the second insert first.
            assertEquals("sara", all.get(0).getNotificationBy());
            assertEquals("ali", all.get(1).getNotificationBy());
            int unread = dao.countUnread();
            int marked = dao.markAllRead();
            int unreadAfter = dao.countUnread();
            int deleted = dao.deleteAll();
            return new int[] {unread, marked, unreadAfter, deleted, dao.getAll().size()};
        });
        // An assertEquals that fails inside the task throws out of it, and get() rethrows that
        // failure wrapped in an ExecutionException, so the test still fails.
        int[] r = run.get();
        assertEquals(2, r[0]);
        assertEquals(2, r[1]);
        assertEquals(0, r[2]);
        assertEquals(2, r[3]);
        assertEquals(0, r[4]);
    }

    private static NotificationDBObject row(String by, String status) {
        NotificationDBObject n = new NotificationDBObject();
        n.setNotificationBy(by);
        n.setStatusOfReadUnread(status);
        n.setBonusAmount("0");
        n.setCauseOfFCM("invitedThroughInviteLink");
        n.setNotificationDateTime("15-Dec-26 09:00 PM");
        return n;
    }
}
