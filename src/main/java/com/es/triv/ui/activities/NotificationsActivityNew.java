/*
 * Loads notification rows from the local database through DatabaseManager on a background
 * AsyncTask, converts each usable row into a NotificationsModelNew and shows them in a recycler,
 * falling back to an empty view. Each load shows a non-cancelable progress dialog that is
 * dismissed when results arrive. Rows sent by "Admin" need fewer fields than others, since their
 * sender is fixed and their bonus is 0. The broadcast receiver is registered in onResume and
 * unregistered in onPause, so broadcast reloads happen only while the screen is resumed.
 */
package com.es.triv.ui.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.es.triv.R;
import com.es.triv.databinding.ToolbarRecyclerBinding;
import com.es.triv.dbops.DatabaseManager;
import com.es.triv.dbops.NotificationDBObject;
import com.es.triv.model.NotificationsModelNew;
import com.es.triv.adapters.NotificationsNewAdapter;
import com.es.triv.util.AppConfig;
import com.es.triv.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists notifications from the local database. It reloads on every resume and when the
 * "fcmBroadCastLocalBroadcast" local broadcast arrives, and marks them read on pause and stop.
 */
public class NotificationsActivityNew extends AppCompatActivity {

    private ToolbarRecyclerBinding binding;
    /**
     * Null until the first non-empty load; the broadcast receiver treats a non-null adapter as a
     * sign that a list is already showing.
     */
    private NotificationsNewAdapter adapter;


    /**
     * The DAO update runs in doInBackground, off the main thread. onPostExecute only logs.
     */
    private void markNotificationsRead() {
        // A new task instance is needed on every call because an AsyncTask can be executed only
        // once.
        class MarkReadTask extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                // Every unread notification in the database becomes read.
                DatabaseManager.getInstance(getApplicationContext()).getDatabase().notificationDao().markAllRead();
                return null;
            }

            @Override
            protected void onPostExecute(Void s) {
                super.onPostExecute(s);
                DebugLog.logWithOrigin("dbops", "saved in db", "profile activity", "save notification in ");
            }

            /**
             * Does nothing beyond the superclass call.
             */
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
        }
        new MarkReadTask().execute();
    }

    /**
     * Tasks started with execute() run one after another on AsyncTask's default serial executor,
     * so a mark-read queued on pause finishes before the load queued on the next resume, and that
     * load shows the rows as read.
     */
    private void loadNotifications(AppCompatActivity activity) {
        new LoadNotificationsTask(activity).execute();
    }

    /**
     * An inner class, so it can call getApplicationContext, isFinishing and displayNotifications
     * on the activity.
     */
    private class LoadNotificationsTask extends AsyncTask<Void, Void, List<NotificationDBObject>> {
        private ProgressDialog progressDialog;

        public LoadNotificationsTask(AppCompatActivity activity) {
            // The dialog is built in the constructor, on the caller's thread, which is the main
            // thread for the resume and broadcast calls.
            progressDialog = new ProgressDialog(activity);
        }

        @Override
        protected List<NotificationDBObject> doInBackground(Void... voids) {
            // Runs off the main thread and returns every row, read and unread.
            return DatabaseManager.getInstance(getApplicationContext()).getDatabase().notificationDao().getAll();
        }

        @Override
        protected void onPostExecute(List<NotificationDBObject> rows) {
            super.onPostExecute(rows);
            ArrayList<NotificationsModelNew> notificationsModelNews = new ArrayList<>();
            // A row is added only if each field it needs is non-null and passes AppConfig.isValid;
            // the first field that fails sends the loop to the next row through continue.
            for (int i = 0; i < rows.size(); i++) {
                // Entries with a missing or invalid field are skipped
                NotificationsModelNew model = null;
                // The literal is the receiver, so a null sender does not throw; it goes to this
                // branch and is then dropped by the null check below. "admin" in any case takes
                // the other branch.
                if (!"Admin".equalsIgnoreCase(rows.get(i).getNotificationBy())) {
                    String notificationBy, dateTime, readStatus, cause;
                    int bonusAmount;
                    if (rows.get(i).getNotificationBy() != null) {
                        if (AppConfig.isValid(rows.get(i).getNotificationBy())) {
                            notificationBy = rows.get(i).getNotificationBy();
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    if (rows.get(i).getBonusAmount() != null) {
                        if (AppConfig.isValid(rows.get(i).getBonusAmount())) {
                            // The bonus text must be a plain integer: "50" becomes 50, while
                            // parseInt throws on text that is not an integer.
                            bonusAmount = Integer.parseInt(rows.get(i).getBonusAmount());
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    if (rows.get(i).getNotificationDateTime() != null) {
                        if (AppConfig.isValid(rows.get(i).getNotificationDateTime())) {
                            dateTime = rows.get(i).getNotificationDateTime();
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    if (rows.get(i).getStatusOfReadUnread() != null) {
                        if (AppConfig.isValid(rows.get(i).getStatusOfReadUnread())) {
                            readStatus = rows.get(i).getStatusOfReadUnread();
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    if (rows.get(i).getCauseOfFCM() != null) {
                        if (AppConfig.isValid(rows.get(i).getCauseOfFCM())) {
                            cause = rows.get(i).getCauseOfFCM();
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    // The second argument is 1 for both kinds of row.
                    model = new NotificationsModelNew(notificationBy, 1, bonusAmount, dateTime, readStatus, cause);
                } else {
                    String dateTime, readStatus, cause;
                    // Admin rows ignore the sender and bonus columns: the bonus is always 0 and
                    // the sender is written as "Admin" whatever case the row used, so "admin"
                    // becomes "Admin".
                    int bonusAmount = 0;
                    if (rows.get(i).getNotificationDateTime() != null) {
                        if (AppConfig.isValid(rows.get(i).getNotificationDateTime())) {
                            dateTime = rows.get(i).getNotificationDateTime();
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    if (rows.get(i).getStatusOfReadUnread() != null) {
                        if (AppConfig.isValid(rows.get(i).getStatusOfReadUnread())) {
                            readStatus = rows.get(i).getStatusOfReadUnread();
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    if (rows.get(i).getCauseOfFCM() != null) {
                        if (AppConfig.isValid(rows.get(i).getCauseOfFCM())) {
                            cause = rows.get(i).getCauseOfFCM();
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    model = new NotificationsModelNew(
                            "Admin",
                            1, bonusAmount, dateTime, readStatus, cause);
                }
                // model is non-null here because each branch either assigns it or skips the row
                // with continue.
                notificationsModelNews.add(model);
            }

            // A non-empty list gets a new adapter, so notifyDataSetChanged() acts on that fresh one. With an
            // empty list, any earlier adapter stays attached but the recycler is hidden.
            displayNotifications(notificationsModelNews);
            if (adapter != null)
                adapter.notifyDataSetChanged();

            // Setting the field to null after dismissing keeps a second dismiss from running on
            // the same dialog.
            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The isFinishing check keeps the dialog from being shown for an activity that is
            // already closing.
            if (progressDialog != null) {
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait");
                if (!isFinishing())
                    progressDialog.show();
            }
        }
    }

    private void displayNotifications(ArrayList<NotificationsModelNew> notificationsModelNews) {

        // Each load sets a fresh layout manager, replacing the one from the previous load.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        if (notificationsModelNews != null && notificationsModelNews.size() > 0) {
            // Example: 4 valid rows give a new adapter over those 4 items and show the recycler; 0
            // valid rows keep the old adapter and show the empty view.
            adapter = new NotificationsNewAdapter(this, notificationsModelNews);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Broadcasts are ignored until a non-empty list has been shown, so if the first load on resume
     * found 0 rows, a broadcast does not reload until the next resume.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter != null)
                loadNotifications(NotificationsActivityNew.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications_new);
        binding.toolbar.rightText.setVisibility(View.GONE);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        // Back only closes this screen and sets no result.
        binding.toolbar.backButton.setOnClickListener(view -> finish());
        binding.toolbar.menuButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marking is queued before the receiver is unregistered, so rows shown on screen are
        // stored as read while the visible list keeps their earlier status until the next load.
        markNotificationsRead();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause; the filter matches only the
        // "fcmBroadCastLocalBroadcast" action.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("fcmBroadCastLocalBroadcast"));
        loadNotifications(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marking also runs on stop, so a pause followed by a stop marks twice.
        markNotificationsRead();
    }
}
