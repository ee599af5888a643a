/*
 * Applies a 200 referral reply on the UI thread. It parses the reply JSON into
 * UserDetailSModel<InviteeLife> and copies the invitee life count into the registration model that
 * the listener holds. Depending on whether the code came from an invite link or was typed, it
 * stores a local notification, notifies the inviter and logs analytics. The referral prize chooses
 * between a direct push that carries the amount and a topic notification that sends 0. It ends by
 * saving the session, which leaves the registration screen.
 */
package com.es.triv.ui.activities;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import com.es.triv.events.AnalyticsLogger;
import com.es.triv.model.InviteeLife;
import com.es.triv.model.UserDetailSModel;
import com.es.triv.util.PushNotifier;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ReferralBonusTask implements Runnable {
    final ReferralAckListener listener;
    final JSONObject object;
    final String description;

    ReferralBonusTask(ReferralAckListener listener, JSONObject object, String description) {
        this.listener = listener;
        this.object = object;
        this.description = description;
    }

    @Override
    public void run() {

        Gson gson = new Gson();

        // Creating the TypeToken subclass gives the parameterised Type, so Gson builds InviteeLife
        // objects for data instead of generic maps.
        Type valueType = new InviteeLifeTypeToken(this).getType();

        UserDetailSModel<InviteeLife> model = gson.fromJson(object.toString(), valueType);
        Log.d("server", "user Data is : " + model.getData().toString());


        //just update the number of life in the server model of user details.

        listener.model.getData().setLife(model.getData().getInvitee_life());

        // Only invitee_life is written back into the session model. The prize, inviter name and
        // inviter number are used only for the notifications and analytics below.
        int invitee_bonus = model.getData().getReferral_prize();
        String inviter_username = model.getData().getInviter_username();
        String inviter_msisdn = model.getData().getInviter_msisdn();

        String bonus_message = "";
        // Both -1 and 0 count as no cash prize. For example, a prize of 50 takes this branch and
        // the push reads "... You got Rs.50 and a Life.", while 0 or -1 takes the else branch with
        // the amount sent as "0".
        if (invitee_bonus != -1 && invitee_bonus != 0) {
            Log.d("server", "bonus FCM called");

            if (listener.activity.usedInviteLink) {

                // The local notification records the inviter's name, the prize as text, and a
                // cause string.
                listener.activity.saveNotification(inviter_username, String.valueOf(invitee_bonus), "invitedThroughInviteLink");

                // The username is read from the registration input at this moment, not from the
                // server reply.
                bonus_message = listener.activity.binding.usernameInput.getText().toString() + " has used your referral link. You got Rs." + invitee_bonus + " and a Life.";
                PushNotifier.sendNotificationPush(bonus_message, inviter_msisdn, listener.activity, listener.activity.binding.usernameInput.getText().toString(), Integer.toString(invitee_bonus), "joinedThroughInviteLink");
                Toast.makeText(listener.activity, "Refferel Code Used Successfully", Toast.LENGTH_LONG).show();


            } else if (listener.activity.usedReferralCode) {
                // This branch stores the cause invitedThroughInviteLink as well. Only the push
                // type, joinedThroughReferralCode, tells the typed-code path apart.
                listener.activity.saveNotification(inviter_username, String.valueOf(invitee_bonus), "invitedThroughInviteLink");


                bonus_message = listener.activity.binding.usernameInput.getText().toString() + " has used your referral code. You got Rs." + invitee_bonus + " and a Life.";
                PushNotifier.sendNotificationPush(bonus_message, inviter_msisdn, listener.activity, listener.activity.binding.usernameInput.getText().toString(), Integer.toString(invitee_bonus), "joinedThroughReferralCode");
                Toast.makeText(listener.activity, "Refferel Code Used Successfully", Toast.LENGTH_LONG).show();


            }
        } else {

            Log.d("server", "without bonus FCM called");
            if (listener.activity.usedInviteLink) {

                listener.activity.saveNotification(inviter_username, String.valueOf(0), "invitedThroughInviteLink");

                bonus_message = listener.activity.binding.usernameInput.getText().toString() + " has used your referral link. You got a Life.";
                // Without a prize the topic-notification call is used instead of the direct push,
                // and no Toast is shown.
                PushNotifier.sendTopicNotification(bonus_message, inviter_msisdn, listener.activity, listener.activity.binding.usernameInput.getText().toString(), Integer.toString(0), "joinedThroughInviteLink");


            } else if (listener.activity.usedReferralCode) {

                listener.activity.saveNotification(inviter_username, String.valueOf(0), "invitedThroughInviteLink");

                bonus_message = listener.activity.binding.usernameInput.getText().toString() + " has used your referral code. You got a Life.";
                PushNotifier.sendTopicNotification(bonus_message, inviter_msisdn, listener.activity, listener.activity.binding.usernameInput.getText().toString(), Integer.toString(0), "joinedThroughReferralCode");

            }
        }
        // Analytics run after the messaging, whatever the prize, and again follow exactly one of
        // the two flags.
        if (listener.activity.usedInviteLink) {
            Map<String, String> params = new HashMap<>();
            params.put("phoneNumber", String.valueOf(listener.activity.getIntent().getExtras().get("user.info")));
            params.put("refCode", listener.activity.referralCode);
            AnalyticsLogger.logEvent(listener.activity, "invitee_dynamic_referral_success", params);

            Map<String, String> params1 = new HashMap<>();
            params1.put("phoneNumber", String.valueOf(listener.activity.getIntent().getExtras().get("user.info")));
            params1.put("description", description);
            AnalyticsLogger.logEvent(listener.activity, "inviter_dynamic_referral_success", params1);


        } else if (listener.activity.usedReferralCode) {
            Map<String, String> params = new HashMap<>();
            params.put("phoneNumber", String.valueOf(listener.activity.getIntent().getExtras().get("user.info")));
            params.put("description", description);
            AnalyticsLogger.logEvent(listener.activity, "signedup_from_ref_manual_success", params);

            Map<String, String> params1 = new HashMap<>();
            // Manual-code success is logged under the inviter's number from the reply, while every
            // other event here uses the user.info extra.
            params1.put("phoneNumber", String.valueOf(model.getData().getInviter_msisdn()));
            params1.put("description", description);
            AnalyticsLogger.logEvent(listener.activity, "manual_referral_bonus_success", params1);

        }

        // The session is saved last because saveUserSession calls finish and starts
        // ProfileActivity, so it must come after every read of the registration views above.
        if (listener.model != null) {
            listener.activity.saveUserSession(listener.model);
        }

    }
}
