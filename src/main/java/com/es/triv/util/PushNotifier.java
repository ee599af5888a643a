/*
 * Sends push messages to one user through the Firebase Cloud Messaging HTTP endpoint, addressed to
 * that user's topic. The public send methods build a JSON payload and, when the user name is
 * usable, post it asynchronously. The response then decides whether an analytics success or
 * failure event is recorded. When a builder returns null, nothing is sent and the case is only
 * logged. The system property triv.fcm.url can replace the endpoint.
 */
package com.es.triv.util;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

public class PushNotifier {

    /**
     * Builds a data-only message whose data object holds text, type key, target and sender, with
     * "to" set to "/topics/" plus the user name. Returns null for an invalid name or when a put
     * throws.
     */
    private static JSONObject buildTopicMessage(String msg, String userName, String notificationType, String senderUid) {
        JSONObject jsonObject = null;
        try {
            if (AppConfig.isValid(userName)) {
                // Plus signs are removed before the name becomes a topic, so "+123" becomes "123";
                // FCM topic names allow only letters, digits and -_.~%.
                userName = userName.replace("+", "");
                jsonObject = new JSONObject();
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("msg", msg);
                jsonObject1.put("msg_key", notificationType);
                jsonObject1.put("targetNumber", userName);
                jsonObject1.put("senderUid", senderUid);
                jsonObject.put("data", jsonObject1);
                jsonObject.put("to", "/topics/" + userName);
            }
        } catch (final Exception e) {
            Log.e("exp", "error:::" + e.toString());
        }
        return jsonObject;
    }

    /**
     * Works like buildTopicMessage but also adds bonus and cause to the data. It adds a
     * notification object whose body repeats msg so the system tray can show it, and sets priority
     * to high.
     */
    private static JSONObject buildNotificationMessage(String msg, String userName, String notificationType, String senderUid, String bonus, String title) {
        JSONObject jsonObject = null;
        try {
            if (AppConfig.isValid(userName)) {
                userName = userName.replace("+", "");
                jsonObject = new JSONObject();
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("msg", msg);
                jsonObject1.put("msg_key", notificationType);
                jsonObject1.put("targetNumber", userName);
                jsonObject1.put("senderUid", senderUid);
                jsonObject1.put("bonus", bonus);
                jsonObject1.put("cause", title);


                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("body", msg);

                jsonObject.put("data", jsonObject1);
                jsonObject.put("notification", jsonObject2);
                jsonObject.put("priority", "high");
                jsonObject.put("to", "/topics/" + userName);
            }
        } catch (final Exception e) {
            Log.e("exp", "error:::" + e.toString());
        }
        return jsonObject;
    }

    public static void sendChatPush(String msg, String userName, AppCompatActivity activity, String senderUid) {
        // This type goes into msg_key; the two notification senders use a different key, so the
        // two kinds of message can be told apart.
        JSONObject jsonObject = buildTopicMessage(msg, userName, "muqablaSingleChatTopic1289", senderUid);
        if (jsonObject != null) {
            Log.e("muqablafcm", "json:::" + jsonObject.toString());
            postToFcm(jsonObject, userName, activity);
        } else {
            Log.e("muqablafcm", "json is NULL:::");
        }
    }

    /**
     * Amount is stored as bonus and cause as cause in the notification payload, the same payload
     * that sendTopicNotification builds.
     */
    public static void sendNotificationPush(String msg, String userName, AppCompatActivity activity, String senderUid, String amount, String cause) {
        JSONObject jsonObject = buildNotificationMessage(msg, userName, "muqablaNotificationTopic1289", senderUid, amount, cause);
        if (jsonObject != null) {
            Log.e("muqablafcm", "json:::" + jsonObject.toString());
            postToFcm(jsonObject, userName, activity);
        } else {
            Log.e("muqablafcm", "json is NULL:::");
        }
    }

    /**
     * recipient is used only in the analytics event, because the payload already carries the topic
     * address.
     */
    private static void postToFcm(final JSONObject jsonObject, final String recipient, final AppCompatActivity activity) {
        ANRequest.PostRequestBuilder aNRequest = AndroidNetworking.post(System.getProperty("triv.fcm.url", "https://android.googleapis.com/gcm/send"));
        aNRequest.addHeaders("Content-Type", "application/json");
        aNRequest.addHeaders("Authorization", "key=YOUR_FCM_SERVER_KEY");
        aNRequest.setTag("testingFCM");
        // Uses the OkHttp client from SharedHttpClient instead of the library's default client.
        aNRequest.setOkHttpClient(SharedHttpClient.getClient());
        aNRequest.addJSONObjectBody(jsonObject);
        aNRequest.setPriority(Priority.HIGH);
        // Asynchronous: this method returns before any reply, and one of the listener callbacks
        // runs later.
        aNRequest.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError anError) {
                // Logs the error body, code, detail and raw response separately; no analytics
                // event is recorded for request errors.
                DebugLog.logWithOrigin("muqablafcm", "response:::" + anError.getErrorBody(), "FCMPushNotificationUtility", "postNotification");
                DebugLog.logWithOrigin("muqablafcm", "response:::" + anError.getErrorCode(), "FCMPushNotificationUtility", "postNotification");
                DebugLog.logWithOrigin("muqablafcm", "response:::" + anError.getErrorDetail(), "FCMPushNotificationUtility", "postNotification");
                DebugLog.logWithOrigin("muqablafcm", "response:::" + anError.getResponse(), "FCMPushNotificationUtility", "postNotification");
            }

            @Override
            public void onResponse(JSONObject response) {
                try {
                    String outcome;
                    // Success is judged by the text "message_id" appearing anywhere in the
                    // response; any reply without it records the failure event.
                    if (response.toString().contains("message_id")) {
                        AnalyticsHelper.logEvent(activity, "timeStamp", DateFormatter.currentTimestamp(), "fcmNotificationSendTo", recipient, "message_id", response.getString("message_id"), "fcm_notification_send_success");
                        outcome = "fcm sent:::";
                    } else {
                        AnalyticsHelper.logEvent(activity, "timeStamp", DateFormatter.currentTimestamp(), "fcmNotificationSendTo", recipient, "message_id", "failed_with_no_id", "fcm_notification_send_failure");
                        outcome = "fcm NOT Send";
                    }
                    DebugLog.logWithOrigin("muqablafcm", outcome, "FCMPushNotificationUtility", "postNotification");
                    Log.e("exp", "response:::" + response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the same notification payload as sendNotificationPush, with title stored as cause.
     */
    public static void sendTopicNotification(String msg, String userName, AppCompatActivity activity, String senderUid, String amount, String title) {
        JSONObject jsonObject = buildNotificationMessage(msg, userName, "muqablaNotificationTopic1289", senderUid, amount, title);
        if (jsonObject != null) {
            Log.e("muqablafcm", "json:::" + jsonObject.toString());
            postToFcm(jsonObject, userName, activity);
        } else {
            Log.e("muqablafcm", "json is NULL:::");
        }
    }

}
