/*
 * Shows the user's stored life and eraser counts, styles the bottom navigation so the lives tab
 * looks active, and asks the server over a socket for progress toward earning a life line.
 * onCreate reads the counts and the user's number from PreferenceStore, styles the count views,
 * takes the primary socket and then calls fetchGamification. That method's ack callback parses the
 * JSON reply and fills the streak text and progress bar on the UI thread. Clicks are routed
 * through one switch that opens other activities.
 */
package com.es.triv.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;

import com.es.triv.R;
import com.es.triv.databinding.GameLayoutBinding;
import com.es.triv.server.AckTimeout;
import com.es.triv.server.ServerSockets;
import com.es.triv.util.PreferenceStore;

import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLifeActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Read once in onCreate from preferences; updateLifeViews styles each count as inactive at
     * zero and active when positive.
     */
    private int lifeCount, eraserCount;
    private GameLayoutBinding binding;
    private PreferenceStore prefs;
    private Socket connection;
    /**
     * The user's number, loaded from preferences; it is sent as "msisdn" in the gamification
     * request and passed to GetLivesActivity as "userNumber".
     */
    String msisdn;
    /**
     * Kept in a field so the callback can cancel its own timer from inside call.
     */
    private AckTimeout gamificationCallback;
    /**
     * Timeout handed to AckTimeout, 30000 ms being 30 seconds.
     */
    private int timeoutMillis = 30000;
    @Override
    void hideExtraViews() {

    }

    /**
     * Registers this activity as the click handler and gives the lives tab the curved background
     * and active icon while the home and leaderboard items get their inactive look.
     */
    @Override
    void bindClickListeners() {
        binding.inviteFriendButton.setOnClickListener(this);
        binding.bottomNavigationLayout.findViewById(R.id.btn_leaderboard).setOnClickListener(this);
        binding.bottomNavigationLayout.findViewById(R.id.btn_home).setOnClickListener(this);
        binding.bottomNavigationLayout.findViewById(R.id.btn_lives).setOnClickListener(this);
        binding.bottomNavigationLayout.findViewById(R.id.btn_friends).setOnClickListener(this);
        binding.getEraserButton.setOnClickListener(this);
        binding.bottomNavigationLayout.findViewById(R.id.btn_home).setBackground(null);
        binding.bottomNavigationLayout.findViewById(R.id.btn_leaderboard).setBackground(null);
        binding.bottomNavigationLayout.findViewById(R.id.ivFirends).setBackground(null);
        binding.bottomNavigationLayout.findViewById(R.id.ivHome).setBackground(getResources().getDrawable(R.drawable.ic_home_inactive));
        binding.bottomNavigationLayout.findViewById(R.id.ivHome).setBackground(getResources().getDrawable(R.drawable.ic_home_inactive));
        binding.bottomNavigationLayout.findViewById(R.id.ll_leader_board).setBackground(getResources().getDrawable(R.drawable.ic_leaderboard_inactive));
        binding.bottomNavigationLayout.findViewById(R.id.btn_lives).setBackground(getResources().getDrawable(R.drawable.curve));
        ((ImageView)binding.bottomNavigationLayout.findViewById(R.id.iv_lives)).setImageResource(R.drawable.ic_lives_active);



    }

    /**
     * Each count is styled on its own: zero gives the inactive background, inactive icon and white
     * text, a positive count gives the userlife_view background. A negative count matches neither
     * branch, so its views keep whatever they showed before.
     */
    public void updateLifeViews(){
        if(lifeCount==0){
            binding.userLifeCountWrapper.setBackground(getResources().getDrawable(R.drawable.inactive_life_and_eraser_bg));
            binding.userLifeCount.setBackground(getResources().getDrawable(R.drawable.inactive_life_and_eraser_bg));
            binding.lifeHeart.setImageResource(R.drawable.ic_life_inactive);
            binding.userLifeCount.setTextColor(getResources().getColor(R.color.colorWhite));
        }else if(lifeCount>0){
            binding.userLifeCountWrapper.setBackground(getResources().getDrawable(R.drawable.userlife_view));
            binding.userLifeCount.setBackground(getResources().getDrawable(R.drawable.userlife_view));
            binding.lifeHeart.setBackground(getResources().getDrawable(R.drawable.ic_red_heart));
        }
        if(eraserCount==0){
            binding.eraserCountWrapper.setBackground(getResources().getDrawable(R.drawable.inactive_life_and_eraser_bg));
            binding.eraserCount.setBackground(getResources().getDrawable(R.drawable.inactive_life_and_eraser_bg));
            binding.eraserImage.setImageResource(R.drawable.ic_eraser_inactive);
            binding.eraserCount.setTextColor(getResources().getColor(R.color.colorWhite));
        }else if(eraserCount>0){
            binding.eraserCountWrapper.setBackground(getResources().getDrawable(R.drawable.userlife_view));
            binding.eraserCount.setBackground(getResources().getDrawable(R.drawable.userlife_view));
            binding.eraserImage.setImageResource(R.drawable.ic_eraser);
        }
    }

    /**
     * Sends {"msisdn": number} as the "getGamification" event with the platform tag "android" and
     * a callback that updates the streak views.
     */
    public void fetchGamification() {

        JSONObject request = new JSONObject();

        // A failed put is only logged, and the request is still sent.
        try {
            request.put("msisdn", msisdn);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        gamificationCallback = new AckTimeout(timeoutMillis) {
            @Override
            public void call(Object... args) {
                // Lets AckTimeout run its own handling before the reply is inspected.
                super.call(args);

                try {

                    if (args[0] != null) {

                        // A "No Ack" argument is treated as no reply: the timer is cancelled and
                        // nothing on screen changes.
                        if (args[0].toString().equalsIgnoreCase("No Ack")) {
                            if (gamificationCallback != null) {
                                gamificationCallback.cancelTimer();
                            }
                        } else {
                            if (gamificationCallback != null) {
                                gamificationCallback.cancelTimer();
                            }
                            // The reply must hold rescode, resdescription and data; a missing key
                            // throws JSONException, which is caught below and leaves the screen
                            // unchanged.
                            JSONObject response = new JSONObject(args[0].toString());
                            final int responseCode = response.getInt("rescode");
                            final String resDescription = response.getString("resdescription");
                            final JSONObject data = response.getJSONObject("data");

                            if (responseCode == 200) {



                                // View changes are posted to the UI thread because the ack can
                                // arrive on the socket's own thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The casts expect the JSON numbers as Integers; with
                                            // maxDays 7 and daycounter 5, remainingDays is 2, the
                                            // label reads "Play 2 More Days" and the bar shows 5
                                            // of 7.
                                            final int maxDays = (int) data.get("maxDays");
                                            int dayCounter = (int) data.get("daycounter");
                                            int remainingDays =  maxDays - dayCounter;
                                            binding.totalDaysContinues.setText("Play " + maxDays + " days in a row to get a life line");
                                            // Exactly one remaining day uses the singular "Day".
                                            if(remainingDays==1){
                                                binding.remainingDays.setText("Play " + remainingDays + " More Day ");
                                            }else {
                                                binding.remainingDays.setText("Play " + remainingDays + " More Days ");
                                            }

                                            if( dayCounter == 0){
                                                binding.eraserProgress.setProgress(R.color.colorBlack);
                                            }
                                            // The max is set before the progress because
                                            // ProgressBar clamps progress to the current max;
                                            // filling the secondary progress to the max draws the
                                            // whole track.
                                            binding.eraserProgress.setMax(maxDays);
                                            binding.eraserProgress.setSecondaryProgress(maxDays);
                                            binding.eraserProgress.setProgress(dayCounter);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                // Any code other than 200 shows the server's description in a
                                // dialog instead of updating the views.
                                runOnUiThread(() -> showMessageDialog(resDescription, UserLifeActivity.this));
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // Reconnect first when the socket is not connected
        if (connection != null && connection.connected()) {
            connection.emit("getGamification", request.toString(), "android", gamificationCallback);
        }else if(connection != null && !connection.connected()){
            // When connection is null neither branch runs, so no request is sent and the streak
            // views keep their layout defaults.
            connection.connect();
            connection.emit("getGamification", request.toString(), "android", gamificationCallback);
        }

    }

    /**
     * After the default back handling, ProfileActivity is started explicitly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(UserLifeActivity.this, ProfileActivity.class));
    }

    /**
     * Most cases only pick an intent that is started after the switch; back and home act and
     * return early, and an id matching no case leaves intent null so nothing starts.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {

            case R.id.inviteFriedBtn:
                intent =  new Intent(UserLifeActivity.this, GetLivesActivity.class);
                intent.putExtra("userNumber", msisdn);
                break;
            case R.id.ic_back:
                onBackPressed();
                return;
            case R.id.ic_menu:
                intent =  new Intent(UserLifeActivity.this, AboutActivity.class);
                break;
            case R.id.btn_leaderboard:
                intent =  new Intent(UserLifeActivity.this,LeaderBoardActivity.class);
                break;
            case R.id.btn_friends:
                intent =  new Intent(UserLifeActivity.this,FriendsActivity.class);
                break;
            // Home finishes this screen after starting the profile, while the other tabs leave it
            // on the back stack.
            case R.id.btn_home:
                 startActivity(new Intent(UserLifeActivity.this, ProfileActivity.class));
                finish();
                return;
            case R.id.getEraser:
                intent =  new Intent(UserLifeActivity.this, EraserActivity.class);
                break;
        }

        if(intent != null) {
            startActivity(intent);
        }
    }



    /**
     * Order matters: the binding must exist before counts are shown and styled, and the socket
     * must be assigned before fetchGamification reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(UserLifeActivity.this, R.layout.activity_user_life);
        prefs = new PreferenceStore(UserLifeActivity.this);
        lifeCount = prefs.getInt("user.life");
        eraserCount = prefs.getInt("user.eraser");
        msisdn = prefs.getString("user.number");
        // Concatenating with "" turns the int into text, so setText does not treat the number as a
        // string resource id.
        binding.userLifeCount.setText(""+lifeCount);
        binding.eraserCount.setText(""+eraserCount);
        updateLifeViews();
        connection = ServerSockets.getPrimarySocket();
        fetchGamification();


    }
}
