/*
 * Displays a six-digit PIN delivered inside the app by a local broadcast, one digit per box. The
 * receiver is registered in onStart and removed in onStop, so a PIN reaches the boxes only while
 * the screen is visible. onCreate reads a verificationId extra when one is present.
 */
package com.es.triv.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.es.triv.R;
import com.es.triv.databinding.PinEntryBinding;
import com.google.firebase.auth.FirebaseAuth;

public class EnterPinActivity extends AppCompatActivity {

    private PinEntryBinding binding;
    /**
     * Last PIN text received; each broadcast overwrites it.
     */
    private String pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_pin);

        FirebaseAuth.getInstance();

        if(getIntent().hasExtra("verificationId")){
            Bundle bundle = getIntent().getExtras();
            String verificationId = bundle.getString("verificationId");
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Only intents with the action muqabla.receive.pin that are sent through
        // LocalBroadcastManager reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(pinReceiver,new IntentFilter("muqabla.receive.pin"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pinReceiver);
    }

    /**
     * Initialised as a field, so it already exists when onStart registers it.
     */
    private BroadcastReceiver pinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
           if (intent.getAction().matches("muqabla.receive.pin")){

               pin =  intent.getStringExtra("muqabla.receive.pin.value");
               // Digits are placed only when at least six characters arrive. "1234567" fills the
               // six boxes with 1 to 6 and drops the 7, while a five-character PIN leaves every
               // box as it was.
               char[] chars = pin.toCharArray();

               if (chars.length >= 6){

                   binding.pinOne.setText(String.valueOf(chars[0]));
                   binding.pinTwo.setText(String.valueOf(chars[1]));
                   binding.pinThree.setText(String.valueOf(chars[2]));
                   binding.pinFour.setText(String.valueOf(chars[3]));
                   binding.pinFive.setText(String.valueOf(chars[4]));
                   binding.pinSix.setText(String.valueOf(chars[5]));
               }

           }
        }
    };

}
