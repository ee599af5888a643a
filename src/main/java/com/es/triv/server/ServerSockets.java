package com.es.triv.server;

import android.util.Log;

import d.d.b.e_2;

import java.net.URISyntaxException;

// ServerSockets class for establishing the two server sockets
public class ServerSockets {

    /**
     * Each socket is created lazily on first request and then reused for every later call.
     */
    private static e_2 primarySocket;
    private static e_2 secondarySocket;

    public  static e_2 getPrimarySocket(){
        if (primarySocket == null){
            // If URISyntaxException is thrown, the error is logged and null is returned. The field
            // stays null, so the next call tries again.
            try {
                d.d.b.b_2.a_2 options = new d.d.b.b_2.a_2();
                options.p = "channel=android";
                primarySocket = d.d.b.b_2.a("http://203.0.113.1:4000/",options);
                return primarySocket;
            }catch (URISyntaxException e){
                Log.e("server", "error:::" + e.toString());
                return primarySocket;
            }
        } else {
            return primarySocket;
        }
    }

    public  static e_2 getSecondarySocket(){
        if (secondarySocket == null){
            try {
                // Same options as the primary socket; only the endpoint differs.
                d.d.b.b_2.a_2 options = new d.d.b.b_2.a_2();
                options.p = "channel=android";
                secondarySocket = d.d.b.b_2.a("http://203.0.113.1:4001/",options);
                return secondarySocket;
            }catch (URISyntaxException e){
                Log.e("server", "error:::" + e.toString());
                return secondarySocket;
            }
        } else {
            return secondarySocket;
        }
    }
}
