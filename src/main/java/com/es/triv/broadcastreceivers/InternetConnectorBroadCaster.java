/*
 * Turns a system connectivity broadcast into an in-app event. On each delivery it asks
 * NetworkUtils whether a network is available, and only then logs and sends an empty local intent.
 */
package com.es.triv.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.es.triv.util.DebugLog;
import com.es.triv.util.NetworkUtils;

/**
 * Receives the system's connectivity changes. When the device is connected again, it sends the
 * local broadcast "wifionoff_broadcast_key", on which the game screen restarts its stream.
 */
public class InternetConnectorBroadCaster extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A disconnection sends nothing, so listeners hear only about a network being available;
        // each further broadcast while connected sends another intent.
        if (NetworkUtils.isNetworkAvailable(context)) {
            DebugLog.logWithOrigin("wifi1289", "connected", "InternetConnectorBroadCaster", "onReceive");
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("wifionoff_broadcast_key"));
        }
    }
}
