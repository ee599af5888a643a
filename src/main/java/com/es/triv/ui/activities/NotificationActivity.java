/*
 * Shows notifications handed over as a parcelable list in the "noti" intent extra, with an empty
 * view when that list is null or empty. The list is read once in onCreate and never reloaded, so
 * it stays fixed for the life of the screen. Pausing and resuming take the shared FirebaseDatabase
 * instance offline and online.
 */
package com.es.triv.ui.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.es.triv.R;
import com.es.triv.databinding.RecyclerScreenBinding;
import com.es.triv.model.Notification;
import com.es.triv.adapters.NotificationsAdapter;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerScreenBinding binding;
    /**
     * Starts as an empty list and is replaced by the extra's list, which can be null when the
     * extra holds no list.
     */
    private List<Notification> notifications;

    @Override
    void hideExtraViews() {
        binding.toolbar.logoImage.setVisibility(View.GONE);
        binding.toolbar.menuButton.setVisibility(View.GONE);
        binding.toolbar.titleText.setVisibility(View.VISIBLE);
        binding.toolbar.titleText.setText(R.string.notifications);
        binding.toolbar.rightText.setVisibility(View.GONE);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        notifications = new ArrayList<>();
        // These toolbar changes repeat the ones made in hideExtraViews.
        binding.toolbar.rightText.setVisibility(View.GONE);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        // Without the "noti" extra no layout manager or adapter is set and neither view changes
        // visibility, so the layout's default state shows.
        if (getIntent().hasExtra("noti")) {
            notifications = getIntent().getParcelableArrayListExtra("noti");
            // A null list is logged as size 0 so the size call cannot throw.
            Log.e("notificationListSize", "notificationList:::" + (notifications == null ? 0 : notifications.size()));

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);

            // Example: a list of 3 notifications gets an adapter and shows the recycler; a null or
            // size-0 list hides the recycler and shows the empty view.
            if (notifications != null && notifications.size() > 0) {
                NotificationsAdapter adapter = new NotificationsAdapter(this, notifications);
                binding.recyclerView.setAdapter(adapter);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        FirebaseDatabase.getInstance().goOffline();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseDatabase.getInstance().goOnline();
    }

    @Override
    void bindClickListeners() {
        binding.toolbar.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back button has this listener, so ic_back is the only id to handle.
        if (v.getId() == R.id.ic_back)
            onBackPressed();

    }

}
