/*
 * Invite screen for earning lives by sharing a referral link. onCreate shows the stored referral
 * text, takes the user's number from the intent's "userNumber" extra, and reads an invite
 * description once from Firebase Realtime Database. Tapping the get-lives button builds a Firebase
 * short dynamic link from the referral text and number, with a progress dialog shown while it is
 * made. On success it logs an analytics event and opens a share chooser with the invite text and
 * link. The shared database goes offline in onPause and online in onResume.
 */
package com.es.triv.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.es.triv.R;
import com.es.triv.databinding.InviteDialogBinding;
import com.es.triv.events.AnalyticsLogger;
import com.es.triv.util.AppSession;
import com.es.triv.util.DebugLog;
import com.es.triv.util.PreferenceStore;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.util.HashMap;
import java.util.Map;

public class GetLivesActivity
        extends BaseActivity
        implements View.OnClickListener {

    /* Variables */
    private String userNumber = null;

    /* Objects */
    private InviteDialogBinding binding;
    /**
     * Created and configured in onCreate. shareInvitationLink shows it, and every path out of the
     * screen hides it through hideProgressDialog.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Points at live_session_schedule/invite_description. The listener attached to it detaches
     * after its first delivery.
     */
    private DatabaseReference inviteDescriptionRef;
    /**
     * Shared instance from MainActivity.getFirebaseDatabase(). goOffline and goOnline act on the
     * instance as a whole.
     */
    private FirebaseDatabase database;






    /**
     * Dismisses only when the dialog exists and is showing, so calls from several lifecycle
     * methods in a row do nothing more.
     */
    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * progressDialog must already exist, so this works only after onCreate. The referral text goes
     * into the link's query value, followed by the number with its "+" removed; for example,
     * "+15550001" becomes "15550001".
     */
    private void shareInvitationLink(String text, String number) {
        progressDialog.show();
        String strippedNumber = number.replace("+", "");

        // The message names the user from AppSession.getUserName(), quoted on its own line, not
        // the referral text.
        String invitationText = "Join Muqabla - The exciting game where you can win cash! Use my Referral code \n" + "\" " + AppSession.getUserName() + " \"\n";
        String invitationLink = "https://invite.example/app/?invitedby=" + text + "muqabla1289" + strippedNumber;
        // The link targets the Android package com.es.triv at minimum version 1 and also an iOS
        // bundle. buildShortDynamicLink runs asynchronously and reports through one of the two
        // listeners below.
        DynamicLink.Builder linkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        linkBuilder.setLink(Uri.parse(invitationLink));
        linkBuilder.setDynamicLinkDomain("invite.example");
        DynamicLink.AndroidParameters.Builder androidParameters = new DynamicLink.AndroidParameters.Builder("com.es.triv");
        androidParameters.setMinimumVersion(1);
        linkBuilder.setAndroidParameters(androidParameters.build());
        DynamicLink.IosParameters.Builder iosParameters = new DynamicLink.IosParameters.Builder("com.es.trivia");
        iosParameters.setAppStoreId("YOUR_APP_STORE_ID");
        iosParameters.setMinimumVersion("1.0.0");
        linkBuilder.setIosParameters(iosParameters.build());

        linkBuilder.buildShortDynamicLink().addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // On failure the spinner is hidden and a toast is shown; nothing is shared.
                DebugLog.logWithOrigin("deeplink", "error:::" + e.toString(), "GetLivesActivity", "generateTheInvitationCode");
                hideProgressDialog();
                Toast.makeText(
                        GetLivesActivity.this,
                        "Error creating the invitation link (No data connection).",
                        Toast.LENGTH_SHORT).show();
            }
        }).addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
            @Override
            public void onSuccess(final ShortDynamicLink shortDynamicLink) {
                Map<String, String> params = new HashMap<String, String>();
                // Analytics receive the number as it was passed in, still with any "+".
                params.put("phoneNumber", number);
                AnalyticsLogger.logEvent(GetLivesActivity.this, "invite_link_shared", params);
                DebugLog.logWithOrigin("actualdeeplink", "link:::" + shortDynamicLink.getShortLink(), "GetLivesActivity", "generateTheInvitationCode");
                hideProgressDialog();
                String invitationLinkToBeShared = shortDynamicLink.getShortLink().toString();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is the invitation message followed directly by the short link.
                shareIntent.putExtra(Intent.EXTRA_TEXT, invitationText + invitationLinkToBeShared);
                GetLivesActivity.this.startActivity(Intent.createChooser(shareIntent, "choose one"));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared database is taken offline while this screen is not in front, and onResume
        // brings it back.
        if (database != null) {
            database.goOffline();
        }
        hideProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (database != null) {
            database.goOnline();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgressDialog();

    }

    @Override
    void hideExtraViews() {

    }

    @Override
    void bindClickListeners() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cross:
                hideProgressDialog();
                finish();
                break;
            case R.id.getLivesBtn:

                try {

                    // A missing or empty number shows an error toast instead of building a link.
                    // Any exception thrown while starting the share is caught with no action.
                    if (userNumber != null && !userNumber.equalsIgnoreCase("")) {
                        shareInvitationLink(binding.referralText.getText().toString(), userNumber);
                    } else {
                        Toast.makeText(this, "Error fetching details!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_lives);
        // Portrait is forced only below API 26.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        PreferenceStore preferenceStore = new PreferenceStore(GetLivesActivity.this);
        // referralText shows the value stored under "user.data" and is later read back as the
        // link's text.
        binding.referralText.setText(preferenceStore.getString("user.data"));
        binding.crossButton.setOnClickListener(this);
        binding.getLivesButton.setOnClickListener(this);

        progressDialog = new ProgressDialog(GetLivesActivity.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Invitation Link...");
        progressDialog.setMessage("Please wait, your invitation link is generating...");
        progressDialog.setCancelable(false);

        // Without extras userNumber stays null, and the get-lives button then only shows the error
        // toast.
        if (getIntent().getExtras() != null) {
            userNumber = getIntent().getStringExtra("userNumber");
        }

        database = MainActivity.getFirebaseDatabase();
        inviteDescriptionRef = database.getReference("live_session_schedule").child("invite_description");

        inviteDescriptionRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    binding.inviteDescription.setText("" + dataSnapshot.getValue(String.class));
                }
                // Removing the listener inside onDataChange limits it to one read. onCancelled
                // does nothing, so on error the description keeps its layout default.
                inviteDescriptionRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
