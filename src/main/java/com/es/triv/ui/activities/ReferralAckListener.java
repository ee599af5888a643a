/*
 * Handles the acknowledgement that follows a validateReferralCode emit from
 * UserRegistrationActivity. A reply of "No Ack" sends the request again. Any other reply cancels
 * the activity's pending timer and is parsed as JSON with rescode and resdescription. Rescode 200
 * passes the JSON to ReferralBonusTask on the UI thread. Rescode 100 logs referral failure
 * analytics, shows the description in a dialog and saves the session. The listener reads the
 * activity's referralCode, usedInviteLink, usedReferralCode and pendingAck fields directly.
 */
package com.es.triv.ui.activities;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import com.es.triv.events.AnalyticsLogger;
import com.es.triv.model.UserDataSModel;
import com.es.triv.model.UserDetailSModel;
import com.es.triv.server.AckTimeout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ReferralAckListener extends AckTimeout {
    final UserRegistrationActivity activity;
    final String inviteeMsisdn;
    /**
     * This is the registration result that is saved as the session. It may be null, and then the
     * save is skipped.
     */
    final UserDetailSModel<UserDataSModel> model;


    ReferralAckListener(UserRegistrationActivity activity, long timeout, String inviteeMsisdn, UserDetailSModel<UserDataSModel> model) {
        super(timeout);
        this.activity = activity;
        this.inviteeMsisdn = inviteeMsisdn;
        this.model = model;
    }


    @Override
    public void call(Object... args) {
        try {
            // A null first argument is ignored: nothing is retried, shown or saved.
            if (args[0] != null) {
                Log.d("server", "validateReferralCodeListener called.");
                String noAck = "No Ack";

                // no acknowledgement in time: send the request again
                if (args[0].toString().equalsIgnoreCase(noAck)) {
                    // validateReferralCode creates a new listener and stores it in pendingAck, so
                    // the retry reuses inviteeMsisdn and model but takes the activity's current
                    // referralCode.
                    activity.validateReferralCode(inviteeMsisdn, activity.referralCode, model);
                } else {

                    // pendingAck points at the listener that the latest validateReferralCode call
                    // created, and its timer is stopped before the reply is handled.
                    if (activity.pendingAck != null) {
                        activity.pendingAck.cancelTimer();
                    }
                    JSONObject jsonObject = new JSONObject(args[0].toString());
                    // getInt and getString throw JSONException when either key is absent. The
                    // catch below only prints it, so no dialog is shown and the screen does not
                    // move on.
                    int status = jsonObject.getInt("rescode");
                    String description = jsonObject.getString("resdescription");

                    Log.d("server", "myAck called. jsonObject : " + jsonObject.toString());
                    if (status == 200) {
                        Log.d("server", "status 200 ");
                        // If the activity is already finishing, the bonus task is skipped and no
                        // session is saved on this path.
                        if (!activity.isFinishing())
                            activity.runOnUiThread(new ReferralBonusTask(this, jsonObject, description));
                    } else {
                        Log.d("server", "status not 200 status = " + status);

                        // Rescodes other than 200 and 100 are only logged.
                        if (status == 100) {
                            // onCreate sets exactly one of the two flags, so exactly one pair of
                            // failure events is logged here.
                            if (activity.usedInviteLink) {


                                Map<String, String> params1 = new HashMap<>();
                                params1.put("phoneNumber", String.valueOf(activity.getIntent().getExtras().get("user.info")));
                                params1.put("description", description);
                                AnalyticsLogger.logEvent(activity, "invitee_dynamic_referral_life_failure", params1);


                                Map<String, String> params = new HashMap<>();
                                params.put("phoneNumber", String.valueOf(activity.getIntent().getExtras().get("user.info")));
                                params.put("description", description);
                                AnalyticsLogger.logEvent(activity, "inviter_dynamic_referral_life_failure", params);


                            } else if (activity.usedReferralCode) {

                                Map<String, String> params1 = new HashMap<>();
                                params1.put("phoneNumber", String.valueOf(activity.getIntent().getExtras().get("user.info")));
                                params1.put("refCode", activity.referralCode);
                                AnalyticsLogger.logEvent(activity, "signedup_from_ref_manual_failure", params1);


                                Map<String, String> params = new HashMap<>();
                                params.put("phoneNumber", String.valueOf(activity.getIntent().getExtras().get("user.info")));
                                params.put("refCode", activity.referralCode);
                                AnalyticsLogger.logEvent(activity, "manual_referral_bonus_failure", params);

                            }

                            // The dialog is shown first. Then, even though the referral was
                            // refused, saveUserSession finishes this activity and opens
                            // ProfileActivity.
                            activity.showMessageDialog(description, activity);
                            if (model != null) {
                                activity.saveUserSession(model);
                            }

                        }
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
