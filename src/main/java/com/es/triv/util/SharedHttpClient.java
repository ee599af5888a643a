/*
 * Builds one OkHttpClient lazily on the first getClient call and returns that same instance from
 * then on.
 */
package com.es.triv.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client that requests to outside services share, so they share its connections.
 */
public class SharedHttpClient {

    private static OkHttpClient client;

    /**
     * synchronized keeps two threads from both seeing null and each building a client.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            // Connecting, reading and writing may each wait up to 30 seconds.
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
