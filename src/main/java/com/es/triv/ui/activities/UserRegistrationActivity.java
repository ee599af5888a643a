/*
 * Registration screen, opened with the user's phone number in the user.info extra. Tapping
 * register checks the typed username, shows a spinner and emits addUserDetails over the primary
 * socket. addUserDetailsListener handles the reply: for rescode 200 it parses the reply and hands
 * the model to ReferralSubmitter, for 102 it passes the description to MessageDisplayer, and for
 * 100 it shows a dialog. validateReferralCode sends the referral code with a ReferralAckListener
 * kept in pendingAck. That listener and ReferralBonusTask call back into saveNotification and
 * saveUserSession. onCreate decides, from AppConfig, whether the referral came from an invite link
 * or is typed.
 */
package com.es.triv.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.es.triv.R;
import com.es.triv.databinding.RegisterLayoutBinding;
import com.es.triv.dbops.DatabaseManager;
import com.es.triv.dbops.NotificationDBObject;
import com.es.triv.events.AnalyticsLogger;
import com.es.triv.model.UserDataSModel;
import com.es.triv.model.UserDetailSModel;
import com.es.triv.util.AppConfig;
import com.es.triv.util.DateFormatter;
import com.es.triv.util.DebugLog;
import com.es.triv.util.PreferenceStore;
import com.es.triv.server.AckTimeout;
import com.es.triv.server.ServerSockets;
import com.google.firebase.database.FirebaseDatabase;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRegistrationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-private because ReferralBonusTask reads the username input through it.
     */
    RegisterLayoutBinding binding;
    /**
     * registrationDialog stays visible while addUserDetails is pending, and the reply listener
     * dismisses it.
     */
    private ProgressDialog progressDialog, registrationDialog;
    PreferenceStore prefs;
    /**
     * Comes from the isVerified extra and defaults to "true". onClick turns it into a Boolean with
     * Boolean.valueOf.
     */
    private String isVerified;
    /**
     * Read by ReferralAckListener for retries and failure analytics, and by ReferralBonusTask for
     * success analytics.
     */
    String referralCode;


    /**
     * Passed as the timeout of every ReferralAckListener that validateReferralCode creates.
     */
    private int ackTimeout = 30000;
    /**
     * Replaced on each validateReferralCode call. The listener cancels its timer when a real reply
     * arrives.
     */
    AckTimeout pendingAck;

    /**
     * Taken from ServerSockets.getPrimarySocket in onCreate and shared by both emits in this
     * class.
     */
    private Socket socketClient;

    /**
     * Switched offline in onPause and back online in onResume.
     */
    FirebaseDatabase database;
    String phoneNumber;


    /**
     * onCreate sets these as exact opposites, and the referral classes branch on them.
     */
    boolean usedReferralCode, usedInviteLink;


    // plays the notification sound when unread notifications are stored
    private void checkUnreadNotifications() {

        // The unread count is read in doInBackground, off the main thread, and the sound is
        // decided in onPostExecute, back on the main thread.
        class CheckUnreadNotifications extends AsyncTask<Void, Void, Integer> {
            @Override
            protected Integer doInBackground(Void... voids) {
                return DatabaseManager.getInstance(
                        getApplicationContext())
                        .getDatabase()
                        .notificationDao()
                        .countUnread();
            }

            @Override
            protected void onPostExecute(Integer unreadCount) {
                super.onPostExecute(unreadCount);
                // A count of zero plays nothing, and neither does a screen that is closing.
                if (unreadCount > 0 && !isFinishing()) {
                    playNotificationSound();
                }
            }
        }

        new CheckUnreadNotifications().execute();
    }

    private void playNotificationSound() {

        // The system's default notification sound is used, so no sound file is bundled.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(this, Uri.parse(notification.toString()));

        // Nothing plays when no Ringtone can be resolved for that URI.
        if (r != null) {

            Ringtone r1 = RingtoneManager.getRingtone(this, Uri.parse(notification.toString()));

            r1.play();
        }
    }

    //save user data to preferences for session start
    void saveUserSession(UserDetailSModel<UserDataSModel> userDataSModel) {
        // Logs signup_success on every call, and that includes the call made after a refused
        // referral.
        Map<String, String> props = new HashMap<>();
        props.put("phoneNumber", String.valueOf(getIntent().getExtras().get("user.info")));
        AnalyticsLogger.logEvent(this, "signup_success", props);


        // These two counts are read from the existing store first and written back below, so the
        // session write leaves them as they were.
        int oldLifePoints = prefs.getInt("serverlife_points");
        int oldEraserPoints = prefs.getInt("servereraser_points");

        PreferenceStore sessionPrefs = new PreferenceStore(UserRegistrationActivity.this);

        sessionPrefs.putBoolean("user.logged.in", true);
        sessionPrefs.putBoolean("user.cached.check", true);

        sessionPrefs.putBoolean("first.play", true);
        sessionPrefs.putBoolean("first.play.msg", true);
        sessionPrefs.putString("user.data", userDataSModel.getData().getUsername());
        sessionPrefs.putString("user.avatar", userDataSModel.getData().getAvatarurl());
        sessionPrefs.putString("user.number", userDataSModel.getData().getMobilenumber());
        sessionPrefs.putInt("user.rank", userDataSModel.getData().getWeeklyrank());
        // When ReferralBonusTask ran, this life value is the invitee life from the referral reply
        // rather than the registration reply's value.
        sessionPrefs.putInt("user.life", userDataSModel.getData().getLife());
        sessionPrefs.putDouble("user.balance", userDataSModel.getData().getBalance());
        sessionPrefs.putDouble("user.earning", userDataSModel.getData().getTotalearnings());
        sessionPrefs.putString("user.status", userDataSModel.getData().getVerifiedUser());
        sessionPrefs.putInt("serverlife_points", oldLifePoints);
        sessionPrefs.putInt("servereraser_points", oldEraserPoints);


        Intent intent = new Intent(UserRegistrationActivity.this, ProfileActivity.class);
        // CLEAR_TOP with SINGLE_TOP, followed by finish, leaves ProfileActivity on top with this
        // screen removed, so back from the profile does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();

    }

    private void registerUser(String userPhoneNumber, Boolean isVerified) {
        // Commas are stripped from both inputs before the checks and the send; for example "
        // ab,cde " becomes "abcde".
        String userName = binding.usernameInput.getText().toString().trim().replace(",", "");
        String referralCodes = binding.referralCodeInput.getText().toString().trim().replace(",", "");

        // Checks run in this order: empty, equal to the referral code ignoring case, then shorter
        // than five characters. For example, "abcd" is rejected and "abcde" passes. An empty
        // referral code never matches, because the username is not empty at that point.
        if (userName.trim().length() == 0) {
            Toast.makeText(this, "Please enter user name to continue", Toast.LENGTH_SHORT).show();
        } else if (userName.equalsIgnoreCase(referralCodes)) {
            Toast.makeText(this, "Cant use your own username as referral code", Toast.LENGTH_SHORT).show();
        } else {
            if (userName.trim().length() < 5) {
                Toast.makeText(this, "Please enter more than four", Toast.LENGTH_SHORT).show();
                return;
            }
            // The spinner is set up again on every attempt, and it is not cancelable, so it stays
            // until the reply listener or a lifecycle method dismisses it.
            registrationDialog.setIndeterminate(true);
            registrationDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            registrationDialog.setTitle("Registering...");
            registrationDialog.setMessage("Please wait...");
            registrationDialog.setCancelable(false);


            if (!isFinishing() && registrationDialog != null) {
                if (!registrationDialog.isShowing())
                    registrationDialog.show();
            }

            JSONObject jsonObject = new JSONObject();

            // The two branches differ only in the isVerified string "true" or "false" sent in the
            // payload.
            if (isVerified == true) {
                try {
                    jsonObject.put("msisdn", userPhoneNumber);
                    jsonObject.put("avatarurl", "");
                    jsonObject.put("username", userName);
                    jsonObject.put("isVerified", "true");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // When not connected, connect() is called first and then the same two calls follow. If
                // socketClient is null, nothing is sent.
                if (socketClient != null && socketClient.connected()) {
                    // The one-shot handler is registered before the emit, so it is in place when
                    // the reply arrives, and it is removed after it fires once.
                    socketClient.once("addUserDetails", addUserDetailsListener);
                    socketClient.emit("addUserDetails", jsonObject.toString(), "android");


                } else if (socketClient != null && !socketClient.connected()) {

                    socketClient.connect();
                    socketClient.once("addUserDetails", addUserDetailsListener);
                    socketClient.emit("addUserDetails", jsonObject.toString(), "android");


                }
            } else if (isVerified == false) {
                try {
                    jsonObject.put("msisdn", userPhoneNumber);
                    jsonObject.put("avatarurl", "");
                    jsonObject.put("username", userName);
                    jsonObject.put("isVerified", "false");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (socketClient != null && socketClient.connected()) {
                    socketClient.once("addUserDetails", addUserDetailsListener);
                    socketClient.emit("addUserDetails", jsonObject.toString(), "android");


                } else if (socketClient != null && !socketClient.connected()) {

                    socketClient.connect();
                    socketClient.once("addUserDetails", addUserDetailsListener);
                    socketClient.emit("addUserDetails", jsonObject.toString(), "android");


                }
            }

        }


    }

    //handles the server's reply to addUserDetails.
    public Emitter.Listener addUserDetailsListener = args -> {

        try {
            // A null first argument returns without dismissing the spinner.
            if (args[0] != null) {

                // The spinner is dismissed before parsing, so it closes for every rescode,
                // including ones that have no branch below.
                if (!isFinishing() && registrationDialog != null) {

                    if (registrationDialog.isShowing()) {
                        registrationDialog.dismiss();
                        registrationDialog.cancel();

                    }

                }

                Log.d("server", "addUserDetailsListener called.");
                JSONObject jsonObject = new JSONObject(args[0].toString());
                int status = jsonObject.getInt("rescode");
                // get(...).toString() accepts a description of any JSON type, but a missing key
                // throws JSONException, which is only printed.
                String description = jsonObject.get("resdescription").toString();

                if (status == 200) {

                    Gson gson = new Gson();
                    Type type = new RegistrationUserDataType(this).getType();
                    final UserDetailSModel<UserDataSModel> userDataSModel = gson.fromJson(jsonObject.toString(), type);

                    // This checks the rescode parsed by Gson, after the raw JSON value was already
                    // 200, so both must agree before ReferralSubmitter runs.
                    if (userDataSModel.getRescode() == 200) {

                        if (!isFinishing()) {
                            // The parsed model goes to ReferralSubmitter on the UI thread, and
                            // this is skipped if the activity is already finishing.
                            runOnUiThread(new ReferralSubmitter(this, userDataSModel));
                        }
                    }

                } else if (status == 102) {
                    Log.d("server", "102 " + description);
                    runOnUiThread(new MessageDisplayer(this, description));

                } else if (status == 100) {
                    // Failure analytics use the phone number passed in the user.info extra, the
                    // same key that onCreate reads into phoneNumber.
                    Map<String, String> props = new HashMap<>();
                    props.put("phoneNumber", String.valueOf(getIntent().getExtras().get("user.info")));
                    AnalyticsLogger.logEvent(this, "signup_failed", props);
                    Log.d("server", "100 " + description);
                    showMessageDialog(description, UserRegistrationActivity.this);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    };


    /**
     * Sends the invitee number, the referral code and the channel. The model passes through to the
     * listener so the session can be saved once the reply arrives.
     */
    void validateReferralCode(String phoneNumber, String userReferralCode, UserDetailSModel<UserDataSModel> model) {
        Log.d("server", "serverReferralCode called.");
        JSONObject obj = new JSONObject();
        try {
            obj.put("invitee_msisdn", phoneNumber);
            obj.put("referralCode", userReferralCode);
            obj.put("channel", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each call replaces pendingAck with a new listener, so a retry after "No Ack" starts a
        // new timeout with the same model.
        pendingAck = new ReferralAckListener(this, ackTimeout, phoneNumber, model);

        if (socketClient != null && socketClient.connected()) {
            // Unlike registerUser, the ack object is the last emit argument, so the reply arrives
            // through the listener's call method rather than through a named event.
            socketClient.emit("validateReferralCode", obj.toString(), pendingAck);
        } else if (socketClient != null && !socketClient.connected()) {

            socketClient.connect();
            socketClient.emit("validateReferralCode", obj.toString(), pendingAck);

        }
    }

    // stores a notification about the referral and then checks for unread ones
    void saveNotification(final String username, final String amount, final String type) {

        class SaveNotification extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                // The row is marked unread, and the unread check runs only after the insert
                // finishes, from onPostExecute.
                NotificationDBObject notification = new NotificationDBObject();
                notification.setNotificationBy(username);
                notification.setNotificationDateTime(DateFormatter.currentTimestamp());
                notification.setStatusOfReadUnread("unread");
                notification.setBonusAmount(amount);
                notification.setCauseOfFCM(type);
                DatabaseManager.getInstance(
                        getApplicationContext())
                        .getDatabase()
                        .notificationDao()
                        .insert(notification);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread after the insert, so checkUnreadNotifications starts its
                // own background count from here.
                DebugLog.logWithOrigin("dbops", "saved in db", "profile activity", "save notification in ");
                checkUnreadNotifications();
            }
        }

        new SaveNotification().execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_profile:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 123 is the code that onActivityResult checks here and in
                // BaseActivity.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 123);
                break;

            case R.id.btn_register:

                // Boolean.valueOf returns true only for "true" in any letter case; any other
                // value, such as "yes", registers as unverified.
                registerUser(phoneNumber, Boolean.valueOf(isVerified));


                break;
        }
    }


    @Override
    void hideExtraViews() {
        // INVISIBLE hides these toolbar items but keeps their layout space, unlike GONE.
        binding.toolbar.lifeView.setVisibility(View.INVISIBLE);
        binding.toolbar.balanceView.setVisibility(View.INVISIBLE);
        binding.toolbar.notificationButton.setVisibility(View.INVISIBLE);
        binding.toolbar.menuButton.setVisibility(View.INVISIBLE);
    }

    @Override
    void bindClickListeners() {
        // Only the register button is routed to onClick, where the switch picks the action by view
        // id.
        binding.registerButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so BaseActivity's sign-in logging for code 123 also sees this picker
        // result.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            data.getData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before onStart, because BaseActivity's onStart calls the hooks
        // that use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info_);
        socketClient = ServerSockets.getPrimarySocket();
        // Connecting starts here, but registerUser and validateReferralCode still check
        // connected() before each emit.
        socketClient.connect();
        database = MainActivity.getFirebaseDatabase();
        progressDialog = new ProgressDialog(this);
        registrationDialog = new ProgressDialog(this);
        // getExtras() is used directly, so the launching Intent must carry extras.
        isVerified = getIntent().getExtras().getString("isVerified", "true");
        prefs = new PreferenceStore(this);

        if (!getIntent().hasExtra("user.info")) {
            finish();
        }
        phoneNumber = (String) getIntent().getExtras().get("user.info");

        // a referral code from an invite link is shown read-only
        if (AppConfig.getInstance().hasReferralCode()) {
            usedInviteLink = true;
            usedReferralCode = false;
            // The string concatenation turns whatever getReferralCode returns into text for the
            // field.
            binding.referralCodeInput.setText("" + AppConfig.getInstance().getReferralCode());
            binding.referralCodeInput.setEnabled(false);
            binding.referralCodeInput.setFocusable(false);
            binding.referralCodeInput.setFocusableInTouchMode(true);
            binding.referralCodeInput.setCursorVisible(false);
            // With no key listener and editing disabled, the invite-link code cannot be changed,
            // and it is shown in bold.
            binding.referralCodeInput.setKeyListener(null);
            binding.referralCodeInput.setTypeface(null, Typeface.BOLD);
        } else {
            // Without an invite-link code the typed-code path is assumed, even if the user leaves
            // the field empty.
            usedInviteLink = false;
            usedReferralCode = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Any dialog still showing is dismissed before the window is destroyed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (registrationDialog != null && registrationDialog.isShowing()) {
            registrationDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the goOnline() call in onResume.
        if (database != null) {
            database.goOffline();
        }
        // A pause during registration hides the spinner, and the reply listener dismisses it only
        // if it is still showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (registrationDialog != null && registrationDialog.isShowing()) {
            registrationDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reconnects the Firebase database after onPause took it offline.
        if (database != null) {
            database.goOnline();
        }
    }


}
