/*
 * Shows a menu screen whose button opens SingleChatActivity, and ties the Firebase Realtime
 * Database connection to this screen's visibility. onResume fetches the database from MainActivity
 * into a field and calls goOnline. onPause uses that same field to call goOffline, so pausing
 * depends on the value stored by the latest resume.
 */
package com.es.triv.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.es.triv.R;
import com.google.firebase.database.FirebaseDatabase;

public class ChatMenuActivity extends AppCompatActivity {

    private Button singleChatButton;
    FirebaseDatabase database;

    /**
     * Must run after setContentView, otherwise findViewById finds no view.
     */
    protected void findViews() {
        singleChatButton = findViewById(R.id.singleChatButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_menu_);

        findViews();

        singleChatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SingleChatActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (database != null) {
            database.goOffline();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on every resume, so a database that MainActivity provides later is picked
        // up.
        database = MainActivity.getFirebaseDatabase();
        if (database != null) {
            Log.e("userdata", "fb not null");
            database.goOnline();
        } else {
            Log.e("userdata", "fb null");
        }
    }

}
