/*
 * Creates and caches two socket.io client sockets, one addressed by the triv.game.url property and
 * one by triv.chat.url. Each socket is built on its first request and reused afterwards. Both tag
 * the connection with the query channel=android. Building a socket does not connect it; callers
 * connect it themselves.
 */
package com.es.triv.server;

import android.util.Log;

import io.socket.client.Socket;

import java.net.URISyntaxException;

// ServerSockets class for establishing the two server sockets
public class ServerSockets {

    /**
     * Static and shared by every caller in the process; null until first requested or after a
     * failed build.
     */
    private static Socket primarySocket;
    private static Socket secondarySocket;

    public  static Socket getPrimarySocket(){
        if (primarySocket == null){
            try {
                io.socket.client.IO.Options options = new io.socket.client.IO.Options();
                options.query = "channel=android";
                // Reads triv.game.url from the system properties and falls back to the built-in
                // default address when it is unset.
                primarySocket = io.socket.client.IO.socket(System.getProperty("triv.game.url", "http://203.0.113.1:4000/"),options);
                return primarySocket;
            }catch (URISyntaxException e){
                // A malformed URL is logged and null is returned. The field stays null, so the
                // next call tries again.
                Log.e("server", "error:::" + e.toString());
                return primarySocket;
            }
        } else {
            return primarySocket;
        }
    }

    public  static Socket getSecondarySocket(){
        if (secondarySocket == null){
            try {
                io.socket.client.IO.Options options = new io.socket.client.IO.Options();
                options.query = "channel=android";
                // Follows the same path as the primary socket but reads triv.chat.url.
                secondarySocket = io.socket.client.IO.socket(System.getProperty("triv.chat.url", "http://203.0.113.1:4001/"),options);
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
