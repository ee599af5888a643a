/*
 * A start screen with a blinking begin button, a terms link and the app version. onCreate connects
 * the primary socket and makes sure a profile picture path is stored, writing "No Path" when none
 * is set or reading it fails. Tapping begin with the network up opens ProfileActivity for a cached
 * user, or else asks the server for the app version and opens phone verification. The version
 * reply arrives on a socket thread and its life and eraser points are saved into preferences on
 * the UI thread.
 */
package com.es.triv.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;

import com.es.triv.R;
import com.es.triv.databinding.SplashBinding;
import com.es.triv.model.AppVersionModel;
import com.es.triv.util.PreferenceStore;
import com.es.triv.util.ProfilePrefs;
import com.es.triv.server.ServerSockets;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class SecondSplashActivity extends BaseActivity implements View.OnClickListener {
    private SplashBinding binding;
    private Socket socket;
    private PreferenceStore preferences;
    private Animation blinkAnimation;
    private ProfilePrefs pathHelper;

    /**
     * The listener is registered before emitting so the reply has a handler; when the socket is
     * not connected it is connected first and the same request is sent.
     */
    private void requestAppVersion() {
        if (socket != null && socket.connected()) {
            socket.on("getAppVersion1", versionListener);
            // The same event name is used for the request and the reply, with "android" sent as
            // the argument.
            socket.emit("getAppVersion1", "android");
        } else {
            if (!socket.connected()) {
                socket.connect();
                socket.on("getAppVersion1", versionListener);
                socket.emit("getAppVersion1", "android");
            }
        }
    }

    /**
     * Called on the socket's thread, not the main thread, which is why the handler posts its work
     * with runOnUiThread.
     */
    public Emitter.Listener versionListener = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            try {
                // Only the first argument is read; any others are ignored.
                if (objects[0] != null) {
                    Log.d("server", "getAppVersionEventListener called.");
                    handleAppVersionResponse(objects[0]);
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private void handleAppVersionResponse(Object data) throws JSONException {
        // Parsing through JSONObject first makes malformed text throw JSONException, which the
        // listener catches; the text is then mapped by Gson onto AppVersionModel.
        JSONObject obj = new JSONObject(data.toString());
        final Gson gson = new Gson();
        TypeToken<AppVersionModel> key = new TypeToken<AppVersionModel>() {
        };
        AppVersionModel response = gson.fromJson(obj.toString(), key.getType());


        // Code 200 stores the points, code 100 runs an empty block, and any other code does
        // nothing.
        if (response.getRescode() == 200) {
            runOnUiThread(() -> {

                final int eraser = response.getData().getEraser();
                final int life = response.getData().getLife();
                // Example: data with life 3 and eraser 2 stores 3 under "serverlife_points" and 2
                // under "servereraser_points".
                preferences.putInt("serverlife_points", life);
                preferences.putInt("servereraser_points", eraser);
            });

        } else if(response.getRescode()==100){
            runOnUiThread(()->{


            });
        }
    }


    @Override
    void hideExtraViews() {
        // Alpha goes from 0.3 to 1.0 over 1000 ms, then reverses and repeats forever, so the
        // button pulses from faint to full and back about every 2 seconds.
        blinkAnimation = new AlphaAnimation(0.3f, 1.0f);
        blinkAnimation.setDuration(1000); //You can manage the blinking time with this parameter
        blinkAnimation.setStartOffset(20);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        binding.beginButton.setAnimation(blinkAnimation);
        blinkAnimation.start();
    }

    @Override
    void bindClickListeners() {
        binding.beginButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_begin) {
            // Blinking stops while the tap is handled and restarts only when there is no network.
            blinkAnimation.cancel();
            if (ProfileActivity.isNetworkAvailable(this)) {
                Intent intent;
                // A true "user.cached.check" goes straight to the profile; otherwise the version
                // request is sent just before this screen finishes and opens verification.
                if (preferences.getBoolean("user.cached.check")) {
                    intent = new Intent(this, ProfileActivity.class);
                } else {
                    requestAppVersion();
                    intent = new Intent(this, PhoneNumberVerification.class);
                }
                startActivity(intent);
                finish();
            } else {
                blinkAnimation.start();
                // Without network nothing navigates: blinking resumes and a dialog shows the
                // message.
                showMessageDialog("No Internet Access", this);
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_);
        preferences = new PreferenceStore(this);
        pathHelper = new ProfilePrefs();
        socket = ServerSockets.getPrimarySocket();
        // Connecting as soon as the screen opens gives the socket time to be connected before
        // begin is tapped.
        socket.connect();
        try {
            String picturePath = pathHelper.getProfilePicturePath(getApplicationContext());
            // Both a null and an empty path count as unset.
            if (picturePath == null || picturePath.length() == 0) {
                Log.e("arx", "path is null");
                pathHelper.setProfilePicturePath(
                        getApplicationContext(), "No Path");
            }
        } catch (Exception e) {
            Log.e("arx", "path is exception");
            pathHelper.setProfilePicturePath(
                    getApplicationContext(), "No Path");
            e.printStackTrace();
        }
        binding.termsText.setText(Html.fromHtml("<a>By signing up you agree to the  </a><u> <a href=''> Term of Use</a></u>"));
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        // The terms screen is opened by this click listener on the view.
        binding.termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SecondSplashActivity.this, TermsAndConditons.class));
            }
        });
        binding.appVersionText.setText("Version   " + SplashActivity.getAppVersionName(this));


    }


    @Override
    protected void onPause() {
        super.onPause();
        // The blinking is cancelled on pause and restarted on resume, following the activity
        // lifecycle.
        blinkAnimation.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        blinkAnimation.start();
    }
}
