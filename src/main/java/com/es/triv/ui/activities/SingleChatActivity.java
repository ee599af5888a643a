/*
 * Sends a chat push to a phone number typed by the user. The send button checks the number with
 * AppConfig.isValid, strips every "+" from it and passes the message to PushNotifier.sendChatPush
 * with an empty last argument.
 */
package com.es.triv.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.es.triv.R;
import com.es.triv.util.AppConfig;
import com.es.triv.util.PushNotifier;

public class SingleChatActivity extends AppCompatActivity {
    private EditText chatMessageInput;
    private EditText phoneNumberField;
    private Button sendButton;

    /**
     * Must run after setContentView, since the views are looked up in that layout.
     */
    protected void bindViews() {
        chatMessageInput = findViewById(R.id.chatMessageInput);
        phoneNumberField = findViewById(R.id.phoneNumberField);
        sendButton = findViewById(R.id.sendButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_chat);
        bindViews();
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.isValid(phoneNumberField.getText().toString())) {
                    // replace removes every "+", so "+123456" becomes "123456".
                    String number = phoneNumberField.getText().toString().replace("+", "");
                    // An invalid message is silently ignored; only an invalid number shows the
                    // toast.
                    if (AppConfig.isValid(chatMessageInput.getText().toString())) {
                        PushNotifier.sendChatPush(chatMessageInput.getText().toString(),
                                number, SingleChatActivity.this, "");
                    }
                } else {
                    Toast.makeText(SingleChatActivity.this, "Please enter a number", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
