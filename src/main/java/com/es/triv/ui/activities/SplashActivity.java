/*
 * Runs the launch screen: it plays a looping animation, reads any pending invite link in the
 * background, then asks the shared server socket for the list of accepted app versions. onCreate
 * opens the primary socket and starts checkInviteLink. onResume arms a repeat counter on the
 * animation, and after the fourth repeat it either calls connectSocket (network available) or
 * shows the no-internet dialog. The version reply goes through appVersionListener to
 * handleAppVersionResponse on the UI thread. From there the screen routes to an update prompt, to
 * SecondSplashActivity for logged-out users, or to checkProfanity, then optionally checkSlangs,
 * and finally openProfile for logged-in users.
 */
package com.es.triv.ui.activities;

import android.animation.Animator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonSyntaxException;

import com.airbnb.lottie.LottieAnimationView;
import com.crashlytics.android.Crashlytics;
import com.es.triv.R;
import com.es.triv.ads.InterstitialAdManager;
import com.es.triv.events.AnalyticsLogger;
import com.es.triv.model.AppVersionModel;
import com.es.triv.util.AppConfig;
import com.es.triv.util.AppSession;
import com.es.triv.util.DebugLog;
import com.es.triv.util.NetworkUtils;
import com.es.triv.util.PreferenceStore;
import com.es.triv.util.ProfilePrefs;
import com.es.triv.util.UserPrefs;
import com.es.triv.server.ServerSockets;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import io.fabric.sdk.android.Fabric;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * Event name used both to send the version request and to receive its reply, so emit and once
     * must use the same string.
     */
    private static final String EVENT_GET_APP_VERSION = "getAppVersion1";
    /**
     * Socket.IO lifecycle event names; connectSocket only logs them, and onDestroy detaches every
     * listener for them.
     */
    private static final String EVENT_CONNECT = "connect";
    private static final String EVENT_DISCONNECT = "disconnect";
    private static final String EVENT_CONNECT_ERROR = "connect_error";
    private static final String EVENT_CONNECT_TIMEOUT = "connect_timeout";
    private static final String EVENT_CONNECTING = "connecting";
    private static final String EVENT_RECONNECT = "reconnect";
    private static final String EVENT_ERROR = "error";
    private LottieAnimationView animationView;
    private Socket socket;
    private UserPrefs sessionStore;
    private ShimmerTextView loadTextView;
    private Shimmer shimmer;
    /**
     * Stays null until the logged-out path hands off, which keeps the second splash from starting
     * twice.
     */
    private Intent secondSplashIntent;
    /**
     * Both dialog fields are reset to null by their dismiss helpers once a showing dialog is
     * closed, so a later dismiss call does nothing.
     */
    private Dialog noInternetDialog = null;
    private AlertDialog updateDialog = null;
    /**
     * Filled on every onResume from the package versionName and matched exactly against the
     * server's accepted versions.
     */
    private String appVersion;
    private Intent profileIntent;
    /**
     * Created lazily in onResume, shown while the profanity settings load, and set back to null
     * after it is dismissed.
     */
    private ProgressDialog progressDialog;
    /**
     * Reset to 1 on each resume and raised on each animation repeat; the network step runs once it
     * passes 4.
     */
    private int repeatCount;
    private InterstitialAdManager interstitialAdManager;
    /**
     * The shared instance taken from MainActivity, so goOnline and goOffline calls from other
     * screens affect it too.
     */
    FirebaseDatabase database;
    private DatabaseReference liveScheduleRef;
    private DatabaseReference slangsRef;
    /**
     * Despite the name, this store also holds the profile picture path checked in onResume.
     */
    ProfilePrefs slangStore;
    /**
     * Built only in the animation repeat callback, just before connectSocket, because
     * handleAppVersionResponse reads the login flag and phone number from it.
     */
    PreferenceStore userPrefs;
    DatabaseReference questionRef;

    /**
     * Reads the pending dynamic link, if any,
     * it is used to get the invitedBy code
     */
    private void checkInviteLink() {
        // The listeners are bound to this activity, so the Task API drops them when the activity
        // stops and a late result does not run on a stopped screen.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        // A failed lookup is logged as an analytics event with no parameters.
                        Map<String, String> map = new HashMap<>();
                        AnalyticsLogger.logEvent(SplashActivity.this, "invite_link_dynamic_open_failed", map);

                        DebugLog.logWithOrigin("refererLink"
                                , "error:::" + e.toString()
                                , "SplashActivity"
                                , "onfailure");
                    }
                })

                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {

                        // A null result means the app was opened without a pending dynamic link.
                        if (pendingDynamicLinkData != null) {
                            AppSession.getInstance().setLocked(false);
                            Uri deepLink = pendingDynamicLinkData.getLink();

                            // A missing invitedby parameter becomes an empty string, so the
                            // isValid check below rejects it instead of split being called on
                            // null.
                            String linkParams = deepLink.getQueryParameter("invitedby") == null
                                    ? ""
                                    : deepLink.getQueryParameter("invitedby");

                            DebugLog.logWithOrigin("refererLink"
                                    , "invite:::" + linkParams
                                    , "SplashActivity"
                                    , "check link");

                            // The one-element default makes the length check fail for an invalid
                            // parameter. Splitting on the fixed separator gives two parts for
                            // "abc<sep>12345". Plain "abc" gives one part and is ignored.
                            // "abc<sep>" also gives one part, because split drops trailing empty
                            // strings.
                            String[] linkParts = {""};
                            if (AppConfig.isValid(linkParams))
                                linkParts = linkParams.split("muqabla1289");

                            // linkParts[0] = uid
                            // linkParts[1] = phone
                            if (linkParts.length == 2) {
                                String uid = linkParts[0];

                                String phone = linkParts[1];

                                if (uid == null) {
                                    DebugLog.logWithOrigin("refererLink"
                                            , "uid is null:::"
                                            , "SplashActivity"
                                            , "check link");
                                } else if (phone == null) {
                                    DebugLog.logWithOrigin("refererLink"
                                            , "phone is null:::"
                                            , "SplashActivity"
                                            , "check link");
                                } else {

                                    // A uid of "facebook" stops here, so the invite flag stays
                                    // false and no referral code or phone number is stored.
                                    if (uid.equals("facebook")) {
                                        return;
                                    }

                                    AppConfig.getInstance().setInviteLinkOpened(true);

                                    // The phone part carries no plus sign, so one is added:
                                    // "12345" becomes "+12345".
                                    String invitedPhone = "+" + phone;
                                    AppConfig.getInstance().handleMessage(invitedPhone);

                                    AppConfig.getInstance().setReferralCode(uid);

                                    DebugLog.logWithOrigin("refererLink"
                                            , "linkParams:::" + uid + " phone:::" + invitedPhone
                                            , "SplashActivity"
                                            , "settingDefaultValues");

                                    Map<String, String> map = new HashMap<>();
                                    map.put("phoneNumber", invitedPhone);
                                    map.put("referalUid", uid);

                                    AnalyticsLogger.logEvent(SplashActivity.this, "invite_link_dynamic_open_success", map);
                                }
                            }
                        } else {

                            // Reaching success with null data is still logged as a failed invite
                            // open.
                            Map<String, String> map = new HashMap<>();
                            AnalyticsLogger.logEvent(SplashActivity.this, "invite_link_open_failure", map);

                            DebugLog.logWithOrigin("refererLink"
                                    , "link is null:::"
                                    , "SplashActivity"
                                    , "check link");
                        }
                    }
                });
    }

    /**
     * Shows the progress dialog unless the activity is finishing, then reads the isProfanityCheck
     * flag once. When the flag is true, checkSlangs takes over both dismissal and navigation.
     * Otherwise the word list comes from the comma-separated cache. Whether the flag is false,
     * missing or unreadable, the dialog is dismissed and the profile screen opens.
     */
    private void checkProfanity() {
        if (!isFinishing()) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

        liveScheduleRef = database.getReference("live_session_schedule");
        liveScheduleRef.child("isProfanityCheck").addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists() && dataSnapshot.getValue() != null && !isFinishing()) {

                    // The early return matters because checkSlangs calls openProfile itself;
                    // falling through would start the profile screen twice.
                    if ((boolean) dataSnapshot.getValue()) {
                        checkSlangs();
                        Log.e("asdasd", "yesss");
                        return;
                    }
                    Log.e("asdasd", "noooo");
                    slangStore = new ProfilePrefs();
                    // A null cache counts as empty. A cached "a,b,c" sets three profanity words,
                    // and an empty cache leaves the current words unchanged.
                    String savedSlangs = slangStore.getProfanitySlangs(SplashActivity.this) == null ? "" : slangStore.getProfanitySlangs(SplashActivity.this);
                    if (AppConfig.isValid(savedSlangs)) {
                        String[] slangsArray = savedSlangs.split(",");
                        AppConfig.getInstance().setProfanityWords(slangsArray);
                    }
                }
                dismissProgressDialog();
                openProfile();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                slangStore = new ProfilePrefs();
                String savedSlangs = slangStore.getProfanitySlangs(SplashActivity.this) == null ? "" : slangStore.getProfanitySlangs(SplashActivity.this);

                if (AppConfig.isValid(savedSlangs)) {
                    String[] slangsArray = savedSlangs.split(",");
                    AppConfig.getInstance().setProfanityWords(slangsArray);
                }
                dismissProgressDialog();
                DebugLog.logWithOrigin("profanity"
                        , "error:::" + databaseError.getMessage()
                        , "SplashActivity"
                        , "checkProfanity");
                openProfile();
            }
        });
    }

    /**
     * Registers the one-shot version reply listener, then sends the request at once if the socket
     * is connected. If it is not connected, it calls connect and emits immediately. The once
     * listener on connect sends the request again when the link comes up, so the request can go
     * out twice. Only the first reply reaches handleAppVersionResponse, because the reply listener
     * is one-shot.
     */
    private void connectSocket() {

        // Registered before the request: a reply that comes before a later registration is lost.
        socket.once(EVENT_GET_APP_VERSION, appVersionListener);
        boolean isConnected = socket != null && socket.connected();
        if (isConnected) {
            socket.emit(EVENT_GET_APP_VERSION, "android");

        } else {
            if (!socket.connected()) {

                socket.connect();
                socket.emit(EVENT_GET_APP_VERSION, "android");
            }
        }

        // One-shot, so a later reconnect does not send another request through this listener.
        socket.once(EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d("server", "EVENT_CONNECT");
                socket.emit(EVENT_GET_APP_VERSION, "android");
            }
        });

        socket.once(EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d("server", "EVENT_DISCONNECT");
            }
        });

        socket.once(EVENT_CONNECTING, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d("server", "EVENT_CONNECTING");
            }
        });

        // These use on rather than once and stay attached for repeated errors until onDestroy
        // removes them.
        socket.on(EVENT_CONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d("server", "EVENT_CONNECT_ERROR");
            }
        });

        socket.on(EVENT_CONNECT_TIMEOUT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d("server", "EVENT_CONNECT_TIMEOUT");
            }
        });

        socket.on(EVENT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d("server", "EVENT_ERROR");
            }
        });

        socket.on(EVENT_RECONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d("server", "EVENT_RECONNECT");
            }
        });

    }

    /**
     * Reads the comma-separated slang list once and saves it to preferences. The in-memory word
     * list is then rebuilt from the saved copy. An empty server value falls back to whatever is
     * already cached.
     */
    private void checkSlangs() {
        slangsRef = database.getReference("live_session_schedule");
        slangsRef.child("slangs").addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
                    String slangs = dataSnapshot.getValue().toString();
                    if (AppConfig.isValid(slangs)) {
                        slangStore = new ProfilePrefs();
                        slangStore.setProfanitySlangs(SplashActivity.this, slangs);
                        // The words are read back from preferences, so the in-memory list matches
                        // exactly what was stored.
                        if (AppConfig.isValid(slangStore.getProfanitySlangs(SplashActivity.this))) {
                            String[] slangsArray = slangStore.getProfanitySlangs(SplashActivity.this).split(",");
                            AppConfig.getInstance().setProfanityWords(slangsArray);
                        }
                    } else {
                        slangStore = new ProfilePrefs();
                        String savedSlangs = slangStore.getProfanitySlangs(SplashActivity.this) == null ? "" : slangStore.getProfanitySlangs(SplashActivity.this);
                        if (AppConfig.isValid(savedSlangs)) {
                            String[] slangsArray = savedSlangs.split(",");
                            AppConfig.getInstance().setProfanityWords(slangsArray);
                        }
                    }

                    slangsRef.child("isProfanityCheck").removeEventListener(this);
                }
                // This runs even when the snapshot is missing, so navigation always proceeds after
                // the read completes.
                dismissProgressDialog();
                openProfile();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                slangStore = new ProfilePrefs();
                String savedSlangs = slangStore.getProfanitySlangs(SplashActivity.this) == null ? "" : slangStore.getProfanitySlangs(SplashActivity.this);
                if (AppConfig.isValid(savedSlangs)) {
                    String[] slangsArray = savedSlangs.split(",");
                    AppConfig.getInstance().setProfanityWords(slangsArray);
                }
                dismissProgressDialog();
                DebugLog.logWithOrigin("profanity"
                        , "error:::" + databaseError.getMessage()
                        , "SplashActivity"
                        , "checkProfanity");
                openProfile();
            }
        });
    }

    /**
     * The field is cleared only when the dialog was showing; a created but hidden dialog stays
     * referenced.
     */
    private void dismissNoInternetDialog() {
        if (noInternetDialog != null) {
            if (noInternetDialog.isShowing()) {
                noInternetDialog.dismiss();
                noInternetDialog = null;
            }
        }
    }

    /**
     * Does nothing once the activity is finishing, which is why callers dismiss before openProfile
     * calls finish.
     */
    private void dismissProgressDialog() {
        if (!isFinishing()) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        }
    }

    private void dismissUpdateDialog() {
        if (updateDialog != null) {
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
                updateDialog = null;
            }
        }
    }

    /**
     * Reuses one intent per instance and calls finish, so Back from the profile screen does not
     * return here.
     */
    private void openProfile() {

        if (profileIntent == null) {
            profileIntent = new Intent(SplashActivity.this, ProfileActivity.class);
        }
        startActivity(profileIntent);
        finish();

    }

    /**
     * Closes any update dialog first, so only one blocking dialog is up at a time. The dialog
     * cannot be cancelled, and its button closes the whole activity.
     */
    private void showNoInternetDialog() {
        try {
            if (isFinishing()) {
                return;
            }
            dismissUpdateDialog();
            noInternetDialog = new Dialog(this);
            noInternetDialog.setCancelable(false);
            noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noInternetDialog.setContentView(R.layout.nointernet_layout);
            TextView noNetText = noInternetDialog.findViewById(R.id.noNetText);
            LottieAnimationView noNetAnimation = noInternetDialog.findViewById(R.id.nonetAnimationView);
            Button button = noInternetDialog.findViewById(R.id.noNetButton);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissNoInternetDialog();
                    finish();
                }
            });
            noInternetDialog.show();
        } catch (Exception e) {
            Log.e("dialogxyz", "error:::" + e.toString());
        }
    }

    /**
     * Builds a dialog that cannot be cancelled after closing the no-internet dialog. Update opens
     * the store listing and finishes, and No Thanks only finishes.
     */
    private void showUpdateDialog() {
        try {
            if (isFinishing()) {
                return;
            }
            dismissNoInternetDialog();
            updateDialog = new AlertDialog.Builder(SplashActivity.this).create();
            updateDialog.setCancelable(false);
            updateDialog.setMessage("You are using older version of the app! Please Update.");
            updateDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Update",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissNoInternetDialog();
                            dismissUpdateDialog();
                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                            try {
                                // If no installed app handles the URI, a toast is shown; the
                                // dialog is already closed and the screen stays open.
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                    finish();
                                } else
                                    Toast.makeText(SplashActivity.this, "No app found for this", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(SplashActivity.this, "No app found for this", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
            updateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No Thanks", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dismissNoInternetDialog();
                    dismissUpdateDialog();
                    finish();
                }
            });
            updateDialog.show();
        } catch (Exception e) {
            Log.e("dialogxyz", "error2:::" + e.toString());
        }
    }

    /**
     * This method is used to get application version e.g 3.0
     *
     * @param context a context object
     * @return returns a version of the application
     */
    public static String getAppVersionName(Context context) {
        // A null context gives "". A lookup failure shows a toast and also returns "", so
        // appVersion then matches no server version.
        if (context == null)
            return "";

        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null)
                version = packageInfo.versionName;
        } catch (Exception exc) {
            Toast.makeText(context, "Error : make screen shot and log to quizora support team", Toast.LENGTH_LONG).show();
        }
        return version;
    }

    /**
     * Socket.IO calls this on its own thread with the reply as the first argument. JSON parse
     * errors are printed and dropped, which leaves the splash screen waiting.
     */
    public Emitter.Listener appVersionListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                if (args[0] != null) {
                    Log.d("server", "getAppVersionEventListener called.");
                    handleAppVersionResponse(args[0]);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Parses the reply into a JSONObject first, so malformed JSON throws JSONException. The same
     * text is then mapped with Gson to AppVersionModel. Only rescode 200 and 100 produce UI work,
     * posted through runOnUiThread because this runs on the socket thread. Any other code does
     * nothing.
     */
    private void handleAppVersionResponse(Object value) throws JSONException {

        Runnable runnable = null;
        JSONObject jsonRootObject = new JSONObject(value.toString());
        Gson gson = new Gson();
        Type modelType = new TypeToken<AppVersionModel>(){}.getType();
        final AppVersionModel model = gson.fromJson(jsonRootObject.toString(), modelType);
        if (model.getRescode() == 200) {
            runnable = () -> {
                    // Exact string match: a local "3.0" passes against ["3.0","3.1"] but "3.0.1"
                    // does not.
                    if (model.getData().getAppversions().contains(appVersion)) {
                        if (userPrefs.getBoolean("user.logged.in")) {

                            Map<String, String> map = new HashMap<>();
                            map.put("phoneNumber", userPrefs.getString("user.number"));
                            AnalyticsLogger.logEvent(SplashActivity.this, "user_auto_session_login", map);

                            // Server life and eraser counts are saved to preferences before the
                            // profanity step starts.
                            int eraser = model.getData().getEraser();
                            int life = model.getData().getLife();
                            userPrefs.putInt("serverlife_points", life);

                            userPrefs.putInt("servereraser_points", eraser);

                            checkProfanity();
                        } else {
                            if (secondSplashIntent == null) {
                                secondSplashIntent = new Intent(SplashActivity.this, SecondSplashActivity.class);
                                startActivity(secondSplashIntent);
                                finish();
                            }
                        }
                    } else {
                        // The animation and loading text are hidden so only the update prompt
                        // remains.
                        animationView.cancelAnimation();
                        loadTextView.setVisibility(View.GONE);
                        animationView.setVisibility(View.GONE);
                        showUpdateDialog();
                    }
            };

        } else if (model.getRescode() == 100) {
            // Rescode 100 shows the server's description text and leaves the user on this screen
            // with no further navigation.
            runnable = () -> {

                    animationView.cancelAnimation();
                    loadTextView.setVisibility(View.GONE);
                    animationView.setVisibility(View.GONE);
                    Toast.makeText(SplashActivity.this, "" + model.getResdescription(), Toast.LENGTH_LONG).show();
            };
        }
        if (runnable != null) {
            runOnUiThread(runnable);
        }
    }

    /**
     * Starts the ad load and the socket connection right away, so connecting overlaps the
     * animation; connectSocket reuses the link if it is already up. It then resets the invite
     * flag, repairs the stored login state and starts reading the invite link.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_j);

        interstitialAdManager = new InterstitialAdManager(SplashActivity.this);

        interstitialAdManager.loadAd(SplashActivity.this);

        Fabric.with(this, new Crashlytics());
        Log.d("server", "mSocket init...");

        socket = ServerSockets.getPrimarySocket();
        socket.connect();

        // Cleared on every launch; only a valid invite link in checkInviteLink sets it back to
        // true.
        AppConfig.getInstance().setInviteLinkOpened(false);

        AppSession.getInstance().setHidden(false);

        sessionStore = new UserPrefs();

        try {
            // A missing login state throws here and is reset below
            sessionStore.getUserLogged(SplashActivity.this).equals("userlogged");
        } catch (Exception e) {
            sessionStore.setUserLogged(SplashActivity.this, "usernotlogged");
        }

        database = MainActivity.getFirebaseDatabase();

        slangStore = new ProfilePrefs();

        animationView = findViewById(R.id.animation_view);
        loadTextView = findViewById(R.id.loadText);

        // Runs in parallel with the animation; its results only change shared app state and do not
        // affect routing here.
        checkInviteLink();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are closed so their windows are not left attached to a destroyed activity.
        dismissProgressDialog();
        dismissNoInternetDialog();
        dismissUpdateDialog();
        // Only this screen listens to these events on the shared socket.
        if (socket != null) {
            for (String event : new String[] {EVENT_CONNECT, EVENT_GET_APP_VERSION, EVENT_DISCONNECT,
                    EVENT_CONNECTING, EVENT_CONNECT_ERROR, EVENT_CONNECT_TIMEOUT, EVENT_ERROR, EVENT_RECONNECT}) {
                socket.off(event);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The progress dialog is dismissed and set to null here, then recreated by the next
        // onResume.
        dismissProgressDialog();
        dismissNoInternetDialog();
        dismissUpdateDialog();
    }

    /**
     * Brings the shared database back online, because other screens such as SubmitQuestionActivity
     * take it offline in onPause. It then resets the repeat counter, prepares the progress dialog
     * and restarts the animation with a fresh repeat listener.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (database != null) {
            database.goOnline();
        }
        appVersion = getAppVersionName(SplashActivity.this);

        repeatCount = 1;

        loadTextView.setVisibility(View.GONE);
        animationView.setVisibility(View.VISIBLE);

        loadTextView.setTypeface(c.g.a.a_2.a(this));

        shimmer = new Shimmer();
        shimmer.start(loadTextView);

        try {

            // A missing or empty path, or an exception while reading it, stores the "No Path"
            // marker so later reads get a non-empty value.
            String profilePath = slangStore.getProfilePicturePath(getApplicationContext());
            if (profilePath != null && profilePath.length() != 0) {
                //Nothing to do
            } else {
                Log.e("arx", "path is null");
                slangStore.setProfilePicturePath(getApplicationContext(), "No Path");
            }
        } catch (Exception e) {
            Log.e("arx", "path is exception");
            slangStore.setProfilePicturePath(getApplicationContext(), "No Path");
            e.printStackTrace();
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("Please Wait...");
        }

        animationView.playAnimation();

        // One repeat listener per resume, not one more each time.
        animationView.removeAllAnimatorListeners();
        // Only the repeat callback does any work; the start, end and cancel callbacks are left
        // empty.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

                // The counter starts at 1, and repeats one to four raise it to 2, 3, 4 and 5. The
                // value 5 is the first to pass the check, so the network step runs after the
                // fourth repeat.
                ++repeatCount;
                if (repeatCount > 4) {
                    if (animation.isRunning()) {
                        // Cancelling stops further repeats, so the server request is not started
                        // again from this listener.
                        animation.cancel();
                    }

                    if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {
                        userPrefs = new PreferenceStore(SplashActivity.this);
                        questionRef = database.getReference("Question");
                        connectSocket();
                    } else {
                        loadTextView.setVisibility(View.GONE);
                        animationView.setVisibility(View.GONE);
                        shimmer.cancel();
                        showNoInternetDialog();
                    }
                }
            }
        });

    }

    /**
     * The progress dialog is left to onPause and onDestroy; only the two blocking dialogs are
     * closed here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dismissNoInternetDialog();
        dismissUpdateDialog();

    }
}
