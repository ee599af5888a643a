// Stand-in for Fast Android Networking's ANRequest (HTTP client library, not served): sends the built request with OkHttp and hands the JSON reply or an ANError to the listener on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient defaultClient;

    private final Request request;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ANRequest(PostRequestBuilder builder) {
        Request.Builder request = new Request.Builder().url(builder.url).tag(builder.tag).headers(builder.headers.build());
        String body = builder.jsonBody == null ? "" : builder.jsonBody.toString();
        this.request = request.post(RequestBody.create(JSON, body)).build();
        // With no client set, every request shares one plain OkHttpClient with OkHttp's default
        // timeouts, while the library's default client sets 60-second connect, read and write
        // timeouts.
        this.client = builder.okHttpClient != null ? builder.okHttpClient : defaultClient();
    }

    private static synchronized OkHttpClient defaultClient() {
        if (defaultClient == null) {
            defaultClient = new OkHttpClient();
        }
        return defaultClient;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(listener, new ANError(ANError.CONNECTION_ERROR, 0, null, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliverError(listener, new ANError(ANError.CONNECTION_ERROR, 0, null, response, e));
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    deliverError(listener, new ANError(ANError.RESPONSE_FROM_SERVER_ERROR, response.code(), body, response, null));
                    return;
                }
                final JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    deliverError(listener, new ANError(ANError.PARSE_ERROR, response.code(), body, response, e));
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(json);
                    }
                });
            }
        });
    }

    private void deliverError(final JSONObjectRequestListener listener, final ANError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    public static class PostRequestBuilder {
        private final String url;
        private final Headers.Builder headers = new Headers.Builder();
        private Object tag;
        private OkHttpClient okHttpClient;
        private JSONObject jsonBody;
        private Priority priority = Priority.MEDIUM;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            headers.add(key, value);
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public PostRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject body) {
            this.jsonBody = body;
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            // Kept but never read here; the library uses it to order requests in its own queue,
            // which this stub lacks because each call goes straight to OkHttp.
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
